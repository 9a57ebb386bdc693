/*
 * Shows the site and contact data of one order in a dialog, filled once from the order record when
 * the view is created. newInstance puts the order number into the arguments, onCreate reads it
 * back, and onCreateView inflates the layout, wraps each widget and copies the order's fields into
 * them. One shared ListenerClick handles every tap: it closes the dialog, dials a phone field,
 * starts a mail to the mail field, or opens a map for the address. mContext is set only in
 * onCreateView, so the click handlers, Dial, SendTo and the geocoding helper depend on the view
 * having been created first.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;

import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afGoogleMaps;

import java.util.Arrays;
import java.util.List;

public class AuftragObj extends DialogFragment {
    /**
     * Bundle key under which newInstance stores the order number and onCreate reads it back.
     */
    public static final String ARG_AUFTRAGNR = "argAuftragNr";
    /**
     * Stays null when the fragment was built without arguments; it is then passed unchanged to the
     * Auftrag constructor.
     */
    private String argAuftragNr;

    /**
     * Set only when the host context implements the interface, and cleared again in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * A single instance serves all clickable widgets; onClick tells them apart by comparing view
     * identity.
     */
    private ListenerClick mListenerClick;

    private Auftrag mAuftrag;
    EditTextPlus txtObjekt;
    EditTextPlus txtObjSuchbegriff;
    EditTextPlus txtObjAnrede;
    EditTextPlus txtObjName1;
    EditTextPlus txtObjName2;
    EditTextPlus txtObjName3;
    EditTextPlus txtObjStrasse;
    EditTextPlus txtObjPLZ;
    EditTextPlus txtObjOrt;
    EditTextPlus txtMontagestelle;
    EditTextPlus txtObjTel1;
    EditTextPlus txtObjTel2;
    EditTextPlus txtObjTel3;
    EditTextPlus txtObjMail;
    ButtonPlus btnAbbrechen;
    ButtonPlus btnOK;
    ImageButtonPlus btnNav;


    public AuftragObj() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor, because Android restores the arguments Bundle
     * when it recreates the fragment but not plain fields.
     */
    public static AuftragObj newInstance(String AuftragNr) {
        AuftragObj fragment = new AuftragObj();
        Bundle args = new Bundle();
        args.putString(ARG_AUFTRAGNR, AuftragNr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created directly through the empty
        // constructor.
        if (getArguments() != null) {
            argAuftragNr = getArguments().getString(ARG_AUFTRAGNR);
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = null;
        // Any failure while inflating or loading is reported through af.msgErr, and the view,
        // which may be null, is still returned.
        try {
            view = inflater.inflate(R.layout.auftrag_obj, container, false);
            mContext = getContext();
            // Created before the widgets because the phone, mail and button wrappers below
            // register it.
            mListenerClick  = new ListenerClick();

            txtObjekt          = new EditTextPlus(mContext, view, R.id.Objekt);
            txtObjSuchbegriff = new EditTextPlus(mContext, view, R.id.ObjSuchbegriff);
            txtObjAnrede      = new EditTextPlus(mContext, view, R.id.ObjAnrede);
            txtObjName1       = new EditTextPlus(mContext, view, R.id.ObjName1);
            txtObjName2       = new EditTextPlus(mContext, view, R.id.ObjName2);
            txtObjName3       = new EditTextPlus(mContext, view, R.id.ObjName3);
            txtObjStrasse     = new EditTextPlus(mContext, view, R.id.ObjStrasse);
            txtObjPLZ         = new EditTextPlus(mContext, view, R.id.ObjPLZ);
            txtObjOrt         = new EditTextPlus(mContext, view, R.id.ObjOrt);
            txtMontagestelle  = new EditTextPlus(mContext, view, R.id.Montagestelle);
            // Only the three phone fields and the mail field get the click listener, so tapping
            // them starts a call or a mail.
            txtObjTel1        = new EditTextPlus(mContext, view, R.id.ObjTel1,mListenerClick);
            txtObjTel2        = new EditTextPlus(mContext, view, R.id.ObjTel2,mListenerClick);
            txtObjTel3        = new EditTextPlus(mContext, view, R.id.ObjTel3,mListenerClick);
            txtObjMail        = new EditTextPlus(mContext, view, R.id.ObjMail,mListenerClick);
            btnAbbrechen      =  new ButtonPlus(mContext, view, R.id.btnAbbrechen,mListenerClick);
            btnOK             =  new ButtonPlus(mContext, view, R.id.btnOK,mListenerClick);
            btnNav            =  new ImageButtonPlus(mContext, view, R.id.btnNav,mListenerClick);

            // The order is loaded by its number and its values are copied into the widgets only
            // here; nothing in this class writes them back.
            mAuftrag = new Auftrag(mContext,argAuftragNr);
            txtObjekt.setString(mAuftrag.getObjekt());
            txtObjSuchbegriff.setString(mAuftrag.getObjSuchbegriff());
            txtObjAnrede.setString(mAuftrag.getObjAnrede());
            txtObjName1.setString(mAuftrag.getObjName1());
            txtObjName2.setString(mAuftrag.getObjName2());
            txtObjName3.setString(mAuftrag.getObjName3());
            txtObjStrasse.setString(mAuftrag.getObjStrasse());
            txtObjPLZ.setString(mAuftrag.getObjPLZ());
            txtObjOrt.setString(mAuftrag.getObjOrt());
            txtMontagestelle.setString(mAuftrag.getMontagestelle());
            txtObjTel1.setString(mAuftrag.getObjTel1());
            txtObjTel2.setString(mAuftrag.getObjTel2());
            txtObjTel3.setString(mAuftrag.getObjTel3());
            txtObjMail.setString(mAuftrag.getObjMail());
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return view;
    }

    /**
     * Forwards the URI to the host; it does nothing when the host does not implement
     * OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume because the dialog window exists only once the dialog is shown; it
        // uses the mContext captured in onCreateView.
        af.DlgFragment_setMaxSize(mContext,getDialog().getWindow());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * An inner class, so it can reach the widget fields and the Dial and SendTo methods of the
     * fragment.
     */
    class ListenerClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Wenn ein OK- / Speichern Button gedrückt wurde,
            // dann abfeuern ...
            if (v == btnAbbrechen.button) {
                dismiss();
            }
            else
            if (v == btnOK.button) {
                // OK closes the dialog the same way as cancel.
                dismiss();
            }
            else
            if (v == txtObjTel1.textView) {
                // The field text is read at tap time, so whatever is currently in the field is
                // dialed.
                Dial(txtObjTel1.getString());
            }
            else
            if (v == txtObjTel2.textView) {
                Dial(txtObjTel2.getString());
            }
            else
                if (v == txtObjTel3.textView) {
                Dial(txtObjTel3.getString());
            }
            else
            if (v == txtObjMail.textView) {
                SendTo(txtObjMail.getString());
            }
            else
            if (v==btnNav.imageButton) {
                // Passes the address in the order city, postal code, street.
                afGoogleMaps.openMap(mContext,txtObjOrt.getString(),txtObjPLZ.getString(),txtObjStrasse.getString());
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Returns true only when af.Permission_CallPhone grants the permission and startActivity does
     * not throw; if permission is refused, nothing is dialed and the result is false.
     */
    public boolean Dial(String Nummer) {
        boolean bResult = false;
        try {
            if (af.Permission_CallPhone(getActivity())) {
                // ACTION_CALL places the call directly instead of opening the dialer for
                // confirmation, which is why the call permission is checked first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + Nummer));
                startActivity(intent);
                bResult = true;
            }
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return bResult;
    }

    public boolean SendTo(String aMail) {
        boolean bResult = false;
        try {
            // ACTION_SENDTO with a mailto URI is answered only by mail apps; if none is installed,
            // startActivity throws, the error is reported and false is returned.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" +aMail));
            startActivity(intent);

            bResult = true;
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return bResult;
    }

    /**
     * Turns a free-text address into coordinates with the platform Geocoder and returns null when
     * there is no match or the lookup fails.
     */
    public LatLng LatLongFromGivenAddress(String param) {
        LatLng result = null;
        Geocoder coder = new Geocoder(mContext);

        try {
            // maxResults is 1, so only the first match can ever be used.
            List<Address> adressen = coder.getFromLocationName(param, 1);
            // A null list and an empty list are logged with the same message and both leave the
            // result null.
            if (adressen == null) {
                ErrLog.add(mContext,param + " konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");
            }
            else
            if (adressen.size() > 0) {
                Address local = adressen.get(0);
                result  = new LatLng(local.getLatitude(),local.getLongitude());
            }
            else {
                ErrLog.add(mContext,param + " konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // The log entry gets the address plus the exception message, with the stack trace as
            // its second argument.
            ErrLog.add(mContext,param + " " + ex.getMessage(),Arrays.toString(ex.getStackTrace()));
            result = null;
        }
        return result;
    }

}
