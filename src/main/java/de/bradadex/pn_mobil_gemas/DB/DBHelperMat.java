/*
 * Opens the material database file but defines no tables. onCreate is empty, so a new file gets
 * none from this class. The only schema change it makes is on upgrade, where Check_Idx tries to
 * create a case-insensitive index on the IdentNr column of the artikel table. The table and column
 * helpers work like those in the other helpers but are not called from this class.
 */
package de.bradadex.pn_mobil_gemas.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelperMat extends SQLiteOpenHelper {

    public static final String DB_NAME         = "material.db";
    public static final int    DB_VERSION      = 7;

    public DBHelperMat(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
    public DBHelperMat(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, null, DB_VERSION, errorHandler);
    }

    /**
     * The file is still stamped with DB_VERSION after this empty method, so onUpgrade, and with it
     * the index, runs for this file only once the version is raised above 7.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Check_Idx(db);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean Check_Tbls(SQLiteDatabase db) {
        return true;
    }
    /**
     * The statement has no IF NOT EXISTS. If the index already exists, or the artikel table is
     * missing, it throws; the error is swallowed and the method returns false.
     */
    public boolean Check_Idx(SQLiteDatabase db) {
        boolean result = false;
        try {
            // With COLLATE NOCASE, lookups on IdentNr that compare without case can use this
            // index.
            db.execSQL("CREATE INDEX Artikel_IdentNr ON artikel (IdentNr Collate Nocase);");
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
