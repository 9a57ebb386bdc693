/*
 * Stores and reads app settings as named records through the inherited Einst record: setName,
 * setWert, setDateiType and save write a record, and read and getWert load one. Almost every
 * public method is a static getter or setter for one fixed key. Each one goes through saveValue or
 * readValue, or builds a fresh Einst itself, so every call reads or writes storage again and
 * nothing is cached. Exceptions are caught and passed to msgErr, and the caller gets a default
 * value. Settings given a file type are stored as JPEG files in the "einst" folder. Derived flags
 * are built from other settings: demo mode depends on the BUO check and the company number.
 */
package de.bradadex.pn_mobil_gemas.Einst;

import android.content.Context;
import android.graphics.Bitmap;

import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.io.File;
import java.io.FileOutputStream;

import static de.bradadex.pn_mobil_gemas.afLibs.af.*;

public class Einst extends AutoCode_Einst {
    /**
     * Fallback returned by getWSUrl and getWSUrlDefault whenever the stored "WSUrl" text has zero
     * length; it is public and not final, so other code can replace it at runtime.
     */
    public static String defaultWSUrl = "http://ws.example/ws/TransferServiceREST/TransferServiceRest.svc";

    public Einst(Context context) {
        super(context);
    }

    public static String getVersion(Context context) {
        String value = "";
        try {
            // If the resource lookup throws, the empty string is returned, so getVersionText still
            // builds a string like "Version  - " rather than failing.
            value = context.getString(R.string.app_version);
        } catch (Exception ex) {
        }
        return value;
    }

    public static String getVersionDate(Context context) {
        String value = "";
        try {
            value = context.getString(R.string.app_versionDate);
        } catch (Exception ex) {
        }
        return value;
    }

    // Demo mode: no BUO version and no or "Demo" company number
    public static boolean getIsDemo(Context context){
        boolean value = false;
        try {
            // BUO builds are never in demo mode, whatever the company number. Otherwise an empty
            // number or "Demo" in any letter case, such as "DEMO", turns demo mode on.
            if (!getIsBuoVersion(context)) {
                String nr = Einst.getFirmaNr(context);
                if (c_len(nr) == 0 || nr.equalsIgnoreCase("Demo")) {
                    value = true;
                }
            }
        } catch (Exception ex) {
            // The error is reported with the context, and the result stays false, so a failing
            // lookup counts as not demo.
            msgErr(context, ex);
        }
        return value;
    }

    public static String getVersionText(Context context) {
        return "Version "+ Einst.getVersion(context)  +" - "+ Einst.getVersionDate(context);
    }

    public static String getDirApp_Einst(Context context) {
        return EinstConst.getDirApp_Str(context, "einst");
    }

    public static boolean setDefaultAuftragFilter(Context context, int defaultFilter) {
        boolean result = false;
        try {
            // The int is stored as text by c_str. getDefaultAuftragFilter converts it back with
            // c_int and returns 0 only if reading throws.
            result = Einst.saveValue(context, "DefaultAuftragFilter", c_str(defaultFilter), "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static int getDefaultAuftragFilter(Context context) {
        int value = 0;
        try {
            value = c_int(Einst.readValue(context, "DefaultAuftragFilter"));
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return value;
    }

    public static boolean setCurrent_UnterschriftNr(Context context, int Current_UnterschriftNr) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "Current_UnterschriftNr", c_str(Current_UnterschriftNr), "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static int getCurrent_UnterschriftNr(Context context) {
        // The starting value 1 is returned only when readValue or c_int throws; otherwise the
        // converted stored text is returned.
        int value = 1;
        try {
            value = c_int(Einst.readValue(context, "Current_UnterschriftNr"));
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return value;
    }

    // With a file type the value is stored as an image file instead of as text
    public static boolean saveValue(Context context, String name, String Value, String dateiType) {
        boolean result = false;
        try {
            // Each call builds a new record. Name and file type are always set, but a text value
            // is set only for plain settings, not for image settings.
            Einst einst = new Einst(context);
            einst.setName(name);
            einst.setDateiType(dateiType);
            // A non-empty dateiType sends the value to saveFile first. If writing the image fails,
            // the method returns false before save(), so no record is stored for that name.
            if (c_len(dateiType) > 0) {
                if (!saveFile(context, Value, name, dateiType)) {
                    return false;
                }
            } else {
                einst.setWert(Value);
            }
            einst.save();
            // True only after save() has returned without throwing.
            result = true;
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static String readValue(Context context, String name) {
        String value = "";
        try {
            Einst einst = new Einst(context);
            einst.read(name);
            // Failures are passed to msgErr with a null context and leave the empty string as the
            // result, so callers cannot tell a missing setting from a failed read.
            value = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static boolean setServiceStatus(Context context, String serviceStatus) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "ServiceStatus", serviceStatus, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static boolean setWSUrl(Context context, String WSUrl) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "WSUrl", WSUrl, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static boolean setFirmaNr(Context context, String FirmaNr) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "FirmaNr", FirmaNr, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static boolean setAnmeldungOK(Context context, boolean AnmeldungOK) {
        boolean result = false;
        try {
            // Booleans are stored as the text c_str produces and read back through c_bool in
            // getAnmeldungOK; both sides must keep using the same pair of helpers.
            result = Einst.saveValue(context, "AnmeldungOK", c_str(AnmeldungOK), "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static boolean getAnmeldungOK(Context context) {
        boolean value = false;
        try {
            value = c_bool(Einst.readValue(context, "AnmeldungOK"));
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return value;
    }


    public static boolean setMitarbeiterNr(Context context, String MitarbeiterNr) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "MitarbeiterNr", MitarbeiterNr, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static boolean setMitarbeiterPasswort(Context context, String MitarbeiterPasswort) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "MitarbeiterPasswort", MitarbeiterPasswort, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static boolean setEinstID(Context context, String EinstID) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "EinstID", EinstID, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }
    public static boolean setStatusID(Context context, String StatusID) {
        boolean result = false;
        try {
            result = Einst.saveValue(context, "StatusID", StatusID, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static Integer getEinstID(Context context) {
        Integer i = 0;
        try {
            Einst einst = new Einst(context);
            einst.read("EinstID");
            // The stored text is converted by c_int and returned as a boxed Integer; the result is
            // 0 when reading throws.
            i = c_int(einst.getWert());
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return i;
    }
    public static Integer getStatusID(Context context) {
        Integer i = 0;
        try {
            Einst einst = new Einst(context);
            einst.read("StatusID");
            i = c_int(einst.getWert());
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return i;
    }

    //Bereich: setStammID
    public static boolean setStammID(Context context, String keyName, String stammID) {
        boolean result = false;
        try {
            // An empty string or "0" means no master ID: the key "StammID_" + keyName is deleted
            // instead of saved, and the method returns false. For keyName "Kunde" and stammID
            // "42", the key "StammID_Kunde" gets "42". A null stammID throws NullPointerException
            // here, which the catch reports, and false is returned.
            if (!stammID.equalsIgnoreCase("") && !stammID.equalsIgnoreCase("0")) {
                result = Einst.saveValue(context, "StammID_" + keyName, stammID, "");
            } else {
                Einst.delete(context, "StammID_" + keyName);
            }
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }


    public static void setRefresh_Auftragliste(Context context, boolean value) {
        try {
            // Unlike the other setters this returns nothing; the result of saveValue is discarded.
            Einst.saveValue(context, "Refresh_Auftragliste", c_str(value), "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
    }

    public static boolean getRefresh_Auftragliste(Context context) {
        boolean value = false;
        try {
            value = c_bool(Einst.readValue(context, "Refresh_Auftragliste"));
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return value;
    }

    public static void setRefresh_Syncliste(Context context, boolean value) {
        try {
            Einst.saveValue(context, "Refresh_Syncliste", c_str(value), "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
    }

    public static boolean getRefresh_Syncliste(Context context) {
        boolean value = false;
        try {
            value = c_bool(Einst.readValue(context, "Refresh_Syncliste"));
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return value;
    }

    public static int getDelOldDataDays(Context context) {
        int value = 0;
        try {
            Einst einst = new Einst(context);
            einst.read("DelOldDataDays");
            value = c_int(einst.getWert());
            // A stored value that converts to 0 falls back to 30 days: stored "0" gives 30, and
            // stored "14" gives 14.
            if (value == 0) {
                value = 30;
            }
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }



    public static String getStammID(Context context, String keyName) {
        String text = "";
        try {
            Einst einst = new Einst(context);
            einst.read("StammID_" + keyName);
            text = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return text;
    }

    public static String getWSUrlDefault(Context context) {
        String wsUrl = "";
        try {
            Einst einst = new Einst(context);
            einst.read("WSUrl");
            wsUrl = einst.getWert();
            // A zero-length stored URL, including one never set, is replaced by defaultWSUrl.
            if (c_len(wsUrl)==0){
                wsUrl = defaultWSUrl;
            }
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return wsUrl;
    }

    public static String getWSUrl(Context context) {
        String wsUrl = "";
        try {
            Einst einst = new Einst(context);
            einst.read("WSUrl");
            wsUrl = einst.getWert();
            if (c_len(wsUrl)==0){
                wsUrl = defaultWSUrl;
            }
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return wsUrl;
    }

    public static String getFirmaNr(Context context) {
        String text = "";
        try {
            Einst einst = new Einst(context);
            einst.read("FirmaNr");
            text = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return text;
    }


    public static String getMitarbeiterNr(Context context) {
        String text = "";
        try {
            Einst einst = new Einst(context);
            einst.read("MitarbeiterNr");
            text = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return text;
    }

    public static String getMitarbeiterPasswort(Context context) {
        String text = "";
        try {
            // In demo mode a fixed built-in password is returned and "MitarbeiterPasswort" is not
            // read. Deciding this already reads the "Version" and "FirmaNr" records through
            // getIsDemo.
            if (Einst.getIsDemo(context)){
                text = "<DEMO_PASSWORD>";
            } else {
                Einst einst = new Einst(context);
                einst.read("MitarbeiterPasswort");
                text = einst.getWert();
            }
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return text;
    }

    public static String getRptKopfText(Context context, int StaetteID) {
        String text = "";
        try {
            Einst einst = new Einst(context);
            // A per-site key is used only in BUO builds and only when c_len counts StaetteID as
            // non-empty. For example, StaetteID 7 reads "RptKopfText_7"; otherwise the shared
            // "RptKopfText" key is read.
            if (c_len(StaetteID) > 0 && Einst.getIsBuoVersion(context)) {
                einst.read("RptKopfText_" + StaetteID);
            } else {
                einst.read("RptKopfText");
            }
            text = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return text;
    }

    public static boolean getRptLangtext(Context context) {
        boolean value = false;
        try {
            value = c_bool(Einst.readValue(context, "RptLangtext"));
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static Bitmap getRptLogo(Context context, int StaetteID) {
        Bitmap bm = null;
        try {
            Einst einst = new Einst(context);
            if (c_len(StaetteID) > 0 && Einst.getIsBuoVersion(context)) {
                // Site selection follows the same rule as getRptKopfText, so a logo and a header
                // text for the same site come from matching keys.
                einst.read("RptLogo_" + StaetteID);
            } else {
                einst.read("RptLogo");
            }
            // The path is rebuilt from the record's stored name and file type, the same way
            // saveFile named the file. Name "RptLogo_7" with type "jpg" gives the file
            // RptLogo_7.jpg in the einst folder. The result stays null if reading or decoding
            // throws.
            bm = Bitmap_getFromFile(getDirApp_Einst(context) + einst.getName() + "." + einst.getDateiType());
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return bm;
    }

    public static String getRptTemplate(Context context){
        String text = "";
        try {
            Einst einst = new Einst(context);
            einst.read("RptTemplate");
            text = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return text;
    }

    public static java.util.Date getSendeZeitpunkt(Context context){
        java.util.Date Value = null;
        try {
            Einst einst = new Einst(context);
            einst.read("SendeZeitpunkt");
            // The stored text is parsed by afDate.DateTimeFromDBStr; the result stays null if that
            // throws.
            Value = afDate.DateTimeFromDBStr(einst.getWert());
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return Value;
    }

    public static int getSyncIntervall(Context context){
        int value = 0;
        try {
            Einst einst = new Einst(context);
            einst.read("SyncIntervall");
            value = c_int(einst.getWert());
        } catch (Exception ex) {
            msgErr(null, ex);
            // The value 60 is used only when reading or converting throws; a successful read
            // returns whatever c_int yields, including 0.
            value = 60;
        }
        return value;
    }

    public static int getbisArbeitszeitMaxMinuten(Context context){
        int value = 0;
        try {
            Einst einst = new Einst(context);
            einst.read("bisArbeitszeitMaxMinuten");
            value = c_int(einst.getWert());
        } catch (Exception ex) {
            msgErr(null, ex);
            // As with getSyncIntervall, 15 is used only on an exception, not when the setting is
            // missing.
            value = 15;
        }
        return value;
    }


    public static boolean getIsBuoVersion(Context context) {
        boolean value = false;
        try {
            Einst einst = new Einst(context);
            einst.read("Version");
            // True when the stored "Version" is "BUO" in any letter case, or when the app_name
            // resource equals app_name_gemas. The second test lets the build's resources alone
            // make the app a BUO version, with no stored setting.
            if (einst.getWert().equalsIgnoreCase("BUO")
                    || context.getString(R.string.app_name).equalsIgnoreCase(context.getString(R.string.app_name_gemas))) {
                value = true;
            }
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static boolean getFesteAuftragsfolge(Context context) {
        boolean result = false;
        try {
            // Outside BUO builds the stored flag is never read, and false is returned.
            if (Einst.getIsBuoVersion(context)) {
                Einst einst = new Einst(context);
                einst.read("FesteAuftragsfolge");
                result = c_bool(einst.getWert());
                if (result) {
                    if (Einst.getIsBuoVersion(context)) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return result;
    }

    public static boolean getMitarbRechtEK(Context context) {
        boolean value = false;
        try {
            Einst einst = new Einst(context);
            einst.read("MitarbRechtEK");
            value = c_bool(einst.getWert());
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static boolean getMitarbRechtVK(Context context) {
        boolean value = false;
        try {
            Einst einst = new Einst(context);
            einst.read("MitarbRechtVK");
            value = c_bool(einst.getWert());
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    // Decodes the Base64 image and writes it as JPEG into the settings folder
    private static boolean saveFile(Context context, String Base64String, String fileName, String dateiType) {
        boolean result = false;
        try {
            // The value is decoded as Base64 image data. Whatever dateiType says, the bitmap is
            // written as JPEG at quality 100, named fileName + "." + dateiType in the einst
            // folder.
            Bitmap bm = Base64ToBitamp(Base64String);
            File fileImage = new File(getDirApp_Einst(context), fileName+"."+dateiType);
            FileOutputStream fos = new FileOutputStream(fileImage);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                // The finally block closes the stream even when compress throws. That exception
                // then reaches the outer catch, and false is returned.
                fos.close();
            }
            result = true;
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return result;
    }

    public static boolean setStopSync(Context context, boolean value) {
        boolean result = false;
        try {
            result = saveValue(context, "StopSync", c_str(value), "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static boolean getStopSync(Context context) {
        boolean value = false;
        try {
            value = c_bool(Einst.readValue(context, "StopSync"));
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }


    public static boolean setDataGUID_Firma_New(Context context, String DataGUID_Firma_New) {
        boolean result = false;
        try {
            // The New and Old GUIDs for company and employee are four separate plain keys; nothing
            // in this class copies a value from New to Old.
            result = saveValue(context, "DataGUID_Firma_New", DataGUID_Firma_New, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static String getDataGUID_Firma_New(Context context) {
        String value = "";
        try {
            Einst einst = new Einst(context);
            einst.read("DataGUID_Firma_New");
            value = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static boolean setDataGUID_Firma_Old(Context context, String DataGUID_Firma_Old) {
        boolean result = false;
        try {
            result = saveValue(context, "DataGUID_Firma_Old", DataGUID_Firma_Old, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static String getDataGUID_Firma_Old(Context context) {
        String value = "";
        try {
            Einst einst = new Einst(context);
            einst.read("DataGUID_Firma_Old");
            value = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static boolean setDataGUID_Mitarbeiter_New(Context context, String DataGUID_Mitarbeiter_New) {
        boolean result = false;
        try {
            result = saveValue(context, "DataGUID_Mitarbeiter_New", DataGUID_Mitarbeiter_New, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static String getDataGUID_Mitarbeiter_New(Context context) {
        String value = "";
        try {
            Einst einst = new Einst(context);
            einst.read("DataGUID_Mitarbeiter_New");
            value = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static boolean setDataGUID_Mitarbeiter_Old(Context context, String DataGUID_Mitarbeiter_Old) {
        boolean result = false;
        try {
            result = saveValue(context, "DataGUID_Mitarbeiter_Old", DataGUID_Mitarbeiter_Old, "");
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return result;
    }

    public static String getDataGUID_Mitarbeiter_Old(Context context) {
        String value = "";
        try {
            Einst einst = new Einst(context);
            einst.read("DataGUID_Mitarbeiter_Old");
            value = einst.getWert();
        } catch (Exception ex) {
            msgErr(null, ex);
        }
        return value;
    }

    public static boolean ZeitenRunden25(Context context) {
        boolean value = false;
        try {
            Einst einst = new Einst(context);
            einst.read("ZeitenRunden25");
            // The stored text goes through c_bool. If reading throws, the error is reported with
            // the context and false is returned.
            value = c_bool(einst.getWert());
        } catch (Exception ex) {
            msgErr(context, ex);
        }

        return value;
    }
}
