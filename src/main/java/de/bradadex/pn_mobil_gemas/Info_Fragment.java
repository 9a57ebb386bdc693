/*
 * Shows an info dialog with the app name and version, then the company number, employee number and
 * web service URL from Einst, one per line. Open adds the dialog through a fragment transaction,
 * onCreateView fills the text and the OK button, and onResume widens the window.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Info dialog of the main menu: app name, version and the company and employee set in Einst.
 */
public class Info_Fragment extends DialogFragment {
    private Context mContext;

    public Info_Fragment() {
    }

    public static boolean Open(Context context, FragmentManager fm) {
        try {
            // On success it returns true once the commit is queued. If an exception is thrown, the
            // error is shown through af.msgErr and it returns false.
            fm.beginTransaction().add(new Info_Fragment(), "Info").commit();
            return true;
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info, container, false);
        mContext = getContext();
        try {
            // sNLs inserts the line break only when both parts are non-empty, so an empty version
            // text leaves just the app name on the first line.
            String info = af.sNLs(getString(R.string.app_name), Einst.getVersionText(mContext));
            info = af.sNLs(info, "Firma: " + Einst.getFirmaNr(mContext));
            info = af.sNLs(info, "Mitarbeiter: " + Einst.getMitarbeiterNr(mContext));
            info = af.sNLs(info, "Web-Service: " + Einst.getWSUrl(mContext));
            new TextViewPlus(mContext, view, R.id.txtInfo).setString(info);
            new ButtonPlus(mContext, view, R.id.btnOK, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only closes the dialog; nothing is saved.
                    dismiss();
                }
            });
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window only exists from onResume on, so this is where it is set to full size.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }
}
