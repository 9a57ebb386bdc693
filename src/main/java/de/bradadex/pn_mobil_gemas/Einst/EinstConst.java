/*
 * Holds image settings and folder helpers. The image sizes and the rotation angle are mutable
 * static defaults that any code can read or change. The folder getters either return public
 * external folders or create app-private subfolders under the files folder, which Einst uses for
 * its image settings. The remaining methods return fixed drawing values, or take the default
 * employee from the stored settings through Einst and Mitarbeiter.
 */
package de.bradadex.pn_mobil_gemas.Einst;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.io.File;

public class EinstConst {
    /**
     * Overwritten by each of the three external-folder getters, so it holds whichever folder was
     * requested last.
     */
    private static File mImagePath;
    private static int mImageSize_L = 1024;
    private static int mImageSize_XL = 1280;
    private static int mImageSize_S = 640;
    private static int mImageRotate = 90;

    public static int getImageSize_S() {
        return mImageSize_S;
    }

    public static void setImageSize_S(int mImageSize_S) {
        EinstConst.mImageSize_S = mImageSize_S;
    }

    public static int getImageSize_L() {
        return mImageSize_L;
    }

    public static void setImageSize_L(int imageSize_L) {
        mImageSize_L = imageSize_L;
    }

    public static int getImageSize_XL() {
        return mImageSize_XL;
    }

    public static void setImageSize_XL(int imageSize_XL) {
        mImageSize_XL = imageSize_XL;
    }

    public static int getImageRotate() {
        return mImageRotate;
    }

    public static void setImageRotate(int imageRotate) {
        mImageRotate = imageRotate;
    }


    public static File getDirApp_Pictures() {
        mImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return mImagePath;
    }

    // Returns the app's files folder (plus optional subfolder) with trailing slash, creating it if missing
    public static String getDirApp_Str(Context context, String subFolder) {
        String retVal = "";
        try {
            // For a files folder "/data/x/files" and subFolder "einst", the result is
            // "/data/x/files/einst/". An empty subFolder yields the files folder itself. Callers
            // append file names directly, so the trailing slash is required.
            retVal = context.getFilesDir().getPath() + "/";
            if (af.c_len(subFolder) > 0) {
                retVal += subFolder + "/";
            }
            File f = new File(retVal);
            if (!f.exists() || !f.isDirectory()) {
                f.mkdirs();
            }
        } catch (Exception ex) {
            af.msgErr(context, ex);
            // On failure the empty string is returned, so a caller that appends a file name gets a
            // bare relative name.
            retVal = "";
        }
        return retVal;
    }

    public static String getDirApp_Signatur(Context context) {
        return getDirApp_Str(context, "signatur");
    }

    public static File getDirExt_Documents() {
        mImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        return mImagePath;
    }

    public static File getDirExt_Pictures() {
        mImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return mImagePath;
    }

    public static String defaultMitarbNr(Context context) {
        // The default employee is the one stored in the settings under "MitarbeiterNr".
        return Einst.getMitarbeiterNr(context);
    }

    public static String defaultMitarbText(Context context) {
        // The employee text is looked up afresh each time from the stored number.
        return Mitarbeiter.getMitarbeiterText(context, defaultMitarbNr(context));
    }

    public static int defaultLohnartNr() {
        return 100;
    }

    public static int getUnterschrift_Backcolor() {
        return Color.WHITE;
    }

    public static int getUnterschrift_StrokeColor() {
        return Color.BLACK;
    }

    public static float getUnterschrift_StrokeWidth() {
        // The value is returned as a float so it can be used directly as a paint stroke width.
        return 10;
    }
}
