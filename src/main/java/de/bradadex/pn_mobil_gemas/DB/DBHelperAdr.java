/*
 * Manages the address database file with the same existence checks as the main helper, but
 * onCreate and onUpgrade both run Check_Tbls. A new install and an upgrade therefore take one
 * path: tables are created only where absent, and then the four LastUpdateMobil columns are added
 * where missing. Errors are caught at each level, so one failure does not stop the remaining
 * checks.
 */
package de.bradadex.pn_mobil_gemas.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenDS;
import de.bradadex.pn_mobil_gemas.Anlagen.AutoCode_AnlagenDS;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AutoCode_AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypenDS;
import de.bradadex.pn_mobil_gemas.Kdn.AutoCode_KdnDS;
import de.bradadex.pn_mobil_gemas.Kdn.KdnDS;
import de.bradadex.pn_mobil_gemas.KdnObj.AutoCode_KdnObjDS;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObjDS;

public class DBHelperAdr extends SQLiteOpenHelper {

    public static final String DB_NAME         = "adressen.db";
    /**
     * Raising this number makes existing installs run Check_Tbls again through onUpgrade.
     */
    public static final int    DB_VERSION      = 2;
    private Context mContext;

    public DBHelperAdr(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    public DBHelperAdr(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, null, DB_VERSION, errorHandler);
        mContext = context;
    }

    /**
     * On a new file every Tbl_IsExist is false, so every table is created. Check_Field then adds a
     * column only if the create statement left it out.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            Check_Tbls(db);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Check_Tbls(db);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Column checks follow the table checks so that each ALTER TABLE finds its table.
     */
    public boolean Check_Tbls(SQLiteDatabase db) {
        boolean result = false;
        try {
            Check_Tbl(db, AnlagenDS.Tbl, AnlagenDS.TblCreate);
            Check_Tbl(db, AnlagenMesswerteDS.Tbl, AnlagenMesswerteDS.TblCreate);
            Check_Tbl(db, AnlagenTypenDS.Tbl, AnlagenTypenDS.TblCreate);
            Check_Tbl(db, KdnDS.Tbl, KdnDS.TblCreate);
            Check_Tbl(db, KdnObjDS.Tbl, KdnObjDS.TblCreate);

            // All four columns are added as TEXT with no default, so rows that already exist read
            // NULL in them.
            Check_Field(db, AnlagenDS.Tbl, AutoCode_AnlagenDS.Col.AnlLastUpdateMobil, DBLib.TYPE_TEXT);
            Check_Field(db, AnlagenMesswerteDS.Tbl, AutoCode_AnlagenMesswerteDS.Col.MesswLastUpdateMobil, DBLib.TYPE_TEXT);
            Check_Field(db, KdnDS.Tbl, AutoCode_KdnDS.Col.KdnLastUpdateMobil, DBLib.TYPE_TEXT);
            Check_Field(db, KdnObjDS.Tbl, AutoCode_KdnObjDS.Col.ObjLastUpdateMobil, DBLib.TYPE_TEXT);

            result=true;
        } catch (Exception ignored) {
        }
        return result;
    }

    public boolean Check_Tbl(SQLiteDatabase db, String Tbl, String TblCreate) {
        boolean result = false;
        try {
            if ( !Tbl_IsExist(db,Tbl) )
                db.execSQL(TblCreate);
            result=true;
        } catch (Exception ignored) {
        }
        return result;
    }

    public boolean Check_Field(SQLiteDatabase db, String Table, String Col, String Type) {
        boolean result = false;
        try {
            if ( !Fld_IsExist(db,Table,Col) )
                db.execSQL("ALTER TABLE " + Table + " ADD COLUMN " + Col + " " + Type + ";");
            result=true;
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * A missing table makes the "Where 0" query throw during compilation, and the method returns
     * false.
     */
    public boolean Tbl_IsExist(SQLiteDatabase db, String TblName)
    {
        boolean result = false;
        try
        {
            Cursor c;
            c = db.rawQuery("Select * From " + TblName + " Where 0", null);
            c.close();
            //Tabelle existiert
            result = true;
        }
        catch(Exception ignored)
        {
            //Tabelle existiert nicht
        }
        return result;
    }
    /**
     * Returns false when either the column or the table is missing, because the query then fails
     * to compile.
     */
    public boolean Fld_IsExist(SQLiteDatabase db, String TblName, String FldName)
    {
        boolean result = false;
        try
        {
            Cursor c;
            c = db.rawQuery("Select " + FldName + " From " + TblName + " Where 0", null);
            c.close();
            //Feld existiert
            result = true;
        }
        catch(Exception ignored)
        {
            //Feld existiert nicht
        }
        return result;
    }

}
