/*
 * Adds loading by key and an insert-or-update step on top of AutoCode_Kdn. The key constructor
 * reads through a new KdnDS, whose read opens and closes its own connection; with no matching row
 * the object keeps its constructed values.
 */
package de.bradadex.pn_mobil_gemas.Kdn;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Kdn extends AutoCode_Kdn {

    Context mCtx;


    public Kdn(Context context) {
        super(context);
        mCtx = context;
    }

    public Kdn(Context context, String KdnNr) {
        super(context);
        mCtx = context;
        try {
            new KdnDS(context).read(this, KdnNr);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    public long insertFromFirma() {
        long ret = 0;
        try {
            // Calls update() when isExist finds the current KdnNr and insert() otherwise; the
            // result is 0 after a caught exception.
            if (isExist(mCtx, getKdnNr()))
                ret = update();
            else
                ret = insert();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }


    // Statics *****************************************************************
    // Statics *****************************************************************

    public static String getKdnHinweis(Context context, String KdnNr) {
        String ret = "";
        try {
            Kdn o = new Kdn(context, KdnNr);
            ret = o.getKdnHinweis();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

}
