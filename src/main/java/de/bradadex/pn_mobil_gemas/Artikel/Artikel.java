/*
 * Extends the generated article record with a no-match flag and two operations. The first loads an
 * article by `IdentNr` into this object through `ArtikelDS`. The second starts an asynchronous
 * download of a zip file into the directory of the material database. `download` runs only after a
 * sign-in check, with network available and over WiFi or a 4G mobile link.
 */
package de.bradadex.pn_mobil_gemas.Artikel;

import android.content.Context;
import android.net.Uri;

import de.bradadex.pn_mobil_gemas.DB.DBHelperMat;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.WCF.AsyncDownloadMetaTask;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.af_Network;

public class Artikel extends AutoCode_Artikel {
    /**
     * Set by `ArtikelDS.readItemByIdentNr`: true when the `IdentNr` lookup found no row, so
     * callers can tell an empty article from a loaded one.
     */
    private  boolean mNoMatch=false;

    public boolean isNomatch() {
        return mNoMatch;
    }

    public void setNomatch(boolean nomatch) {
        mNoMatch = nomatch;
    }

    public Artikel(Context context) {
        super(context);
    }
    /**
     * Loads into this object; if nothing matches, the fields stay unset and `isNomatch()` returns
     * true.
     */
    public Artikel(Context context,String IdentNr) {
        super(context);
        try {
            readByIdentNr(IdentNr);
        } catch (Exception ee) {
            af.msgErr(mContext, ee);
        }
    }

    public static void download(Context mContext) {
        try {
            Boolean blnAnmOK;
            String FirmaNr;
            String MitarbeiterNr;
            String MitarbeiterPasswort;

            // Demo mode uses fixed credentials and counts the sign-in as valid without reading the
            // stored settings.
            if (Einst.getIsDemo(mContext)) {
                MitarbeiterNr = "1001";
                MitarbeiterPasswort = "demo" + MitarbeiterNr;
                FirmaNr = "Demo";
                blnAnmOK = true;
            } else {
                FirmaNr = Einst.getFirmaNr(mContext);
                MitarbeiterNr = Einst.getMitarbeiterNr(mContext);
                MitarbeiterPasswort = Einst.getMitarbeiterPasswort(mContext);
                blnAnmOK = Einst.getAnmeldungOK(mContext);
            }
            String stadFileName = "material.zip";
            String sDBFileName = DBHelperMat.DB_NAME;

            if (blnAnmOK) {
                if (af_Network.isNetworkAvailable(mContext)) {
                    // only download over WiFi or 4G
                    boolean wificonnected = false;
                    // Both 'WiFi' and a 'Mobile' link of class '4G' set the flag despite its name;
                    // any other combination, such as 3G, only shows a toast.
                    if (af_Network.getNetworkType(mContext).equals("WiFi"))
                        wificonnected = true;
                    if (af_Network.getNetworkType(mContext).equals("Mobile"))
                        if (af_Network.getNetworkClass(mContext).equals("4G"))
                            wificonnected = true;

                    if (wificonnected) {
                        // `Uri.encode` escapes each credential, so a slash or space in a value
                        // stays inside its own path segment.
                        String sUrl = Einst.getWSUrl(mContext) + "/DownloadFileMeta/" + Uri.encode(FirmaNr) + "/" + Uri.encode(MitarbeiterNr) + "/" + Uri.encode(MitarbeiterPasswort) + "/" + stadFileName;
                        String sfad = mContext.getCacheDir().toString();
                        // The zip goes to the cache directory, while the target is the folder that
                        // holds the material database file.
                        String sfadDB = mContext.getDatabasePath(sDBFileName).getParent();

                        AsyncDownloadMetaTask t1 = new AsyncDownloadMetaTask(mContext, sDBFileName, stadFileName, sfad, sfadDB, MitarbeiterNr, MitarbeiterPasswort, FirmaNr);
                        // The task runs in the background, so `download` returns before the file
                        // arrives.
                        t1.execute(sUrl);
                    } else af.msgToast(mContext, "Für den Download der Artikel benötigen Sie eine WiFi- oder 4G- Verbindung");
                } else {
                    af.msgToast(mContext, "Kein Internet verfügbar");
                }
            } else {
                af.msgToast(mContext, "Anmeldung ist nicht korrekt. Bitte prüfen Sie ihre Zugangsdaten");
            }
        } catch (Exception ee) {
            af.msgErr(mContext, ee);
        }

    }


    public Artikel readByIdentNr(String IdentNr) {
        // Returned only if creating `ArtikelDS` throws; on the normal path the method returns
        // `this`, which `readItemByIdentNr` fills.
        Artikel artikel = new Artikel(mContext);
        try {
            ArtikelDS ds = new ArtikelDS(mContext);
            try {
                ds.open();
                artikel = ds.readItemByIdentNr(this,IdentNr);
            } finally {
                ds.close();
            }
        } catch (Exception ee) {
            af.msgErr(mContext, ee);
        }

        return artikel;
    }

    @Override
    public String toString() {
        // Returns the field directly rather than through `getKurztext`'s `af.c_str`.
        return mKurztext;
    }
}
