/*
 * Adds a formatted display date to the form bean, which takes its fields and persistence from
 * AutoCode_Form.
 */
package de.bradadex.pn_mobil_gemas.Form;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class Form extends AutoCode_Form {


    public Form (Context context) {
        super(context);
    }





    /**
     * Formats mDatum with afDate.getDisplay_Date and returns an empty string if that throws.
     */
    public String getDisplayDatum() {
        String res="";
        try {
            res = afDate.getDisplay_Date(mDatum);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return res;
    }


}
