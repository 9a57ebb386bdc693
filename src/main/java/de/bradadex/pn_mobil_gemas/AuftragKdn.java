/*
 * Dialog showing the customer data of one order, with call, mail and map actions. newInstance
 * stores the order number in the arguments, onCreate reads it, and onCreateView wraps each layout
 * field, loads the Auftrag for that number and copies its customer fields into the inputs. One
 * shared ListenerClick tells the clicked view apart by comparing it with the wrapped views: phone
 * fields call Dial, the mail field calls SendTo, the map button opens a map for the address, and
 * both buttons close the dialog.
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

public class AuftragKdn extends DialogFragment
{
    // Parameter
    public static final String ARG_AUFTRAGNR = "argAuftragNr";

    // Intern
    private Context         mContext;

    /**
     * Created in onCreateView and passed only to the phone, mail and button wrappers; the other
     * text fields get no click handling.
     */
    private ListenerClick   mListenerClick;
    private String          argAuftragNr ;
    private Auftrag         mAuftrag = null;

    EditTextPlus        txtKdnNr;
    EditTextPlus        txtKdnSuchbegriff;
    EditTextPlus        txtKdnAnrede;
    EditTextPlus        txtKdnName1;
    EditTextPlus        txtKdnName2;
    EditTextPlus        txtKdnName3;
    EditTextPlus        txtKdnStrasse;
    EditTextPlus        txtKdnPLZ;
    EditTextPlus        txtKdnOrt;
    EditTextPlus        txtKdnAnsprechpartner;
    EditTextPlus        txtKdnTel1;
    EditTextPlus        txtKdnTel2;
    EditTextPlus        txtKdnTel3;
    EditTextPlus        txtKdnMail;

    ButtonPlus          btnAbbrechen;
    ButtonPlus          btnOK;
    ImageButtonPlus     btnNav;

    /**
     * Set in onAttach only if the host implements the interface and cleared in onDetach, which is
     * why onButtonPressed checks for null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Android recreates fragments through this empty constructor, so the order number has to
     * travel in the arguments Bundle from newInstance.
     */
    public AuftragKdn()
    {
    }

    public static AuftragKdn newInstance(String item)
    {
        AuftragKdn fragment = new AuftragKdn();
        Bundle args = new Bundle();
        args.putString(ARG_AUFTRAGNR, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments argAuftragNr stays null and is passed as such to the Auftrag
        // constructor.
        if (getArguments() != null)
        {
            argAuftragNr = getArguments().getString(ARG_AUFTRAGNR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = null;

        try
        {
            rootView = inflater.inflate(R.layout.auftrag_kdn, container, false);
            // The context is taken here and later reused by onResume and every action.
            mContext = getContext();
            mListenerClick = new ListenerClick();

            txtKdnNr = new EditTextPlus(mContext, rootView, R.id.KdnNr);
            txtKdnSuchbegriff = new EditTextPlus(mContext, rootView, R.id.KdnSuchbegriff);
            txtKdnAnrede = new EditTextPlus(mContext, rootView, R.id.KdnAnrede);
            txtKdnName1 = new EditTextPlus(mContext, rootView, R.id.KdnName1);
            txtKdnName2 = new EditTextPlus(mContext, rootView, R.id.KdnName2);
            txtKdnName3 = new EditTextPlus(mContext, rootView, R.id.KdnName3);
            txtKdnStrasse = new EditTextPlus(mContext, rootView, R.id.KdnStrasse);
            txtKdnPLZ = new EditTextPlus(mContext, rootView, R.id.KdnPLZ);
            txtKdnOrt = new EditTextPlus(mContext, rootView, R.id.KdnOrt);
            txtKdnAnsprechpartner = new EditTextPlus(mContext, rootView, R.id.KdnAnsprechpartner);
            txtKdnTel1 = new EditTextPlus(mContext, rootView, R.id.KdnTel1, mListenerClick);
            txtKdnTel2 = new EditTextPlus(mContext, rootView, R.id.KdnTel2, mListenerClick);
            txtKdnTel3 = new EditTextPlus(mContext, rootView, R.id.KdnTel3, mListenerClick);
            txtKdnMail = new EditTextPlus(mContext, rootView, R.id.KdnMail, mListenerClick);

            btnAbbrechen    = new ButtonPlus(mContext, rootView, R.id.btnAbbrechen, mListenerClick);
            btnOK           = new ButtonPlus(mContext, rootView, R.id.btnOK, mListenerClick);
            btnNav          =  new ImageButtonPlus(mContext, rootView, R.id.btnNav, mListenerClick);

            // Loaded only once per view creation; the fields below show its values at that moment.
            mAuftrag = new Auftrag(mContext, argAuftragNr);

            txtKdnNr.setString(mAuftrag.getKdnNr());
            txtKdnSuchbegriff.setString(mAuftrag.getKdnSuchbegriff());
            txtKdnAnrede.setString(mAuftrag.getKdnAnrede());
            txtKdnName1.setString(mAuftrag.getKdnName1());
            txtKdnName2.setString(mAuftrag.getKdnName2());
            txtKdnName3.setString(mAuftrag.getKdnName3());
            txtKdnStrasse.setString(mAuftrag.getKdnStrasse());
            txtKdnPLZ.setString(mAuftrag.getKdnPLZ());
            txtKdnOrt.setString(mAuftrag.getKdnOrt());
            txtKdnAnsprechpartner.setString(mAuftrag.getKdnAnsprechpartner());
            txtKdnTel1.setString(mAuftrag.getKdnTel1());
            txtKdnTel2.setString(mAuftrag.getKdnTel2());
            txtKdnTel3.setString(mAuftrag.getKdnTel3());
            txtKdnMail.setString(mAuftrag.getKdnMail());
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
        // After an exception this is still the inflated view, or null if inflating itself failed.
        return rootView;
    }

    // onButtonPressed
    // Anhand Uri in der entsprechenden Aktivität update
    public void onButtonPressed(Uri uri)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On each resume af.DlgFragment_setMaxSize is applied to the dialog window, so the
        // dialog's size is set again whenever it returns.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    /**
     * Starts a direct call only if af.Permission_CallPhone returns true for the host activity;
     * "0301234" gives the URI tel:0301234. Returns true only when startActivity returned normally,
     * otherwise false with no call started.
     */
    public boolean Dial(String Tel)
    {
        boolean Result = false;
        try
        {
            if (af.Permission_CallPhone(getActivity()))
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + Tel));
                startActivity(callIntent);
                Result = true;
            }
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
        return Result;
    }

    /**
     * Opens a mail draft for mailto: plus the address; returns false when startActivity throws,
     * for example ActivityNotFoundException when no app handles the intent.
     */
    public boolean SendTo(String mailAddress)
    {
        boolean Result = false;

        try
        {
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + mailAddress));
            startActivity(intent);
            Result = true;
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
        return Result;
    }

    // Koordinaten zu einer Adresse ermitteln, null wenn nicht gefunden
    public LatLng LatLongFromGivenAddress(String addressString)
    {
        Geocoder geocoder   = new Geocoder(mContext);
        LatLng latLong      = null;

        try
        {
            // getFromLocationName() will provide you with a list of locations that match the addressString that you passed.
            List<Address> addressList = geocoder.getFromLocationName(addressString, 1);

            // A null list and an empty list are logged with the same text; the empty case falls
            // through and returns latLong, which is still null.
            if(addressList == null)
            {
                ErrLog.add(mContext, addressString + " konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");
                return null;
            }
            else
            {
                if(addressList.size() > 0)
                {
                    // Only one match was requested, so the first entry is the whole result.
                    Address location = addressList.get(0);
                    location.getLatitude();
                    location.getLongitude();
                    latLong = new LatLng(location.getLatitude(), location.getLongitude());
                }
                else
                    ErrLog.add(mContext, addressString + " konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Exceptions such as Geocoder IO failures are logged with message and stack trace and
            // also give null.
            ErrLog.add(mContext, addressString + " " + ex.getMessage(), Arrays.toString(ex.getStackTrace()));
        }
        return latLong;
    }

    // Listener
    // Achtung!!! alle Controls werden von einem Listener(ListenerClick) überwacht sobald ein click stattfindet
    class ListenerClick implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            try
            {
                // Views are compared by identity with the views exposed by the wrappers; a click
                // on any other view does nothing. OK and Abbrechen both only close the dialog.
                if (view == btnAbbrechen.button)
                {
                    dismiss();
                }
                else if (view == btnNav.imageButton)
                {
                    // Uses Ort, PLZ and Strasse as currently shown in the fields, so edited values
                    // go to the map rather than the stored order.
                    afGoogleMaps.openMap(mContext, txtKdnOrt.getString(), txtKdnPLZ.getString(), txtKdnStrasse.getString());
                }
                else if (view == btnOK.button)
                {
                    dismiss();
                }
                else if (view == txtKdnTel1.textView)
                {
                    // Dials the number as currently shown in the field.
                    Dial(txtKdnTel1.getString());
                }
                else if (view == txtKdnTel2.textView)
                {
                    Dial(txtKdnTel2.getString());
                }
                else if (view == txtKdnTel3.textView)
                {
                    Dial(txtKdnTel3.getString());
                }
                else if (view == txtKdnMail.textView)
                {
                    SendTo(txtKdnMail.getString());
                }
            }
            catch (Exception e)
            {
                af.msgErr(mContext, e);
            }
        }
    }


    // Fragment Kommunikation
    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }
 }
