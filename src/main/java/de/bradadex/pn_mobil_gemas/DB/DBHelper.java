/*
 * Manages the main app database file through SQLiteOpenHelper and keeps its schema in step with
 * the data-source classes that supply each table's name and create statement. A new file gets
 * every table from onCreate. On an upgrade, Check_Tbls creates any table that is absent and adds a
 * fixed list of later columns, without regard to the version numbers. Presence is probed by
 * compiling a query with "Where 0": it reads no rows but throws when the table or column is
 * absent. Every level catches its own errors, so one failing table or column does not stop the
 * rest.
 */
package de.bradadex.pn_mobil_gemas.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.AutoCode_ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.Auftrag.AutoCode_AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AuftragAddDataDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosDS;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisDS;
import de.bradadex.pn_mobil_gemas.Buero.BueroDS;
import de.bradadex.pn_mobil_gemas.Checkliste.ChecklisteDS;
import de.bradadex.pn_mobil_gemas.ChecklisteFeld.ChecklisteFeldDS;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiDS;
import de.bradadex.pn_mobil_gemas.Einst.EinstDS;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLogDS;
import de.bradadex.pn_mobil_gemas.Form.FormDS;
import de.bradadex.pn_mobil_gemas.FormPages.FormPagesDS;
import de.bradadex.pn_mobil_gemas.FormProperties.FormPropertiesDS;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHisDS;
import de.bradadex.pn_mobil_gemas.Lohnart.LohnartDS;
import de.bradadex.pn_mobil_gemas.ME.MEDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.SachbearbeiterDS;
import de.bradadex.pn_mobil_gemas.Spool.SpoolDS;
import de.bradadex.pn_mobil_gemas.Status.StatusDS;
import de.bradadex.pn_mobil_gemas.StatusFolge.StatusFolgeDS;
import de.bradadex.pn_mobil_gemas.StatusU.StatusUDS;
import de.bradadex.pn_mobil_gemas.Termin.AutoCode_TerminDS;
import de.bradadex.pn_mobil_gemas.Termin.TerminDS;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME         = "pnmobil.db";
    /**
     * Raising this number is the only way existing installs reach onUpgrade and so Check_Tbls.
     * onCreate does not call Check_Field, so a new column must also be in the table's create
     * statement, or fresh installs will lack it.
     */
    public static final int    DB_VERSION      = 45;
    private Context mContext;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    public DBHelper(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, null, DB_VERSION, errorHandler);
        mContext = context;
    }

    /**
     * Runs only when the file does not exist yet. An existing install gets any missing table
     * through Check_Tbls on upgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLiteOpenHelper runs onCreate inside a transaction, so if any statement here throws,
        // all of the tables created so far are rolled back and the file is left at version 0.
        db.execSQL(ArbeitszeitDS.TblCreate);
        db.execSQL(AuftragDS.TblCreate);
        db.execSQL(AuftragAddDataDS.TblCreate);
        db.execSQL(AuftragPosDS.TblCreate);
        db.execSQL(AuftragPosMatDS.TblCreate);
        db.execSQL(AuftragStatusHisDS.TblCreate);
        db.execSQL(BelegHisDS.TblCreate);
        db.execSQL(ChecklisteDS.TblCreate);
        db.execSQL(ChecklisteFeldDS.TblCreate);
        db.execSQL(DokumentDateiDS.TblCreate);
        db.execSQL(EinstDS.TblCreate);
        db.execSQL(ImportHisDS.TblCreate);
        db.execSQL(LohnartDS.TblCreate);
        db.execSQL(MEDS.TblCreate);
        db.execSQL(MitarbeiterDS.TblCreate);
        db.execSQL(BueroDS.TblCreate);
        db.execSQL(SachbearbeiterDS.TblCreate);
        db.execSQL(SpoolDS.TblCreate);
        db.execSQL(StatusDS.TblCreate);
        db.execSQL(StatusFolgeDS.TblCreate);
        db.execSQL(StatusUDS.TblCreate);
        db.execSQL(TerminDS.TblCreate);

        db.execSQL(ErrLogDS.TblCreate);
        db.execSQL(FormDS.TblCreate);
        db.execSQL(FormPagesDS.TblCreate);
        db.execSQL(FormPropertiesDS.TblCreate);
    }

    /**
     * Both version numbers are ignored, so every upgrade runs the same check. Going from 40 to 45
     * does exactly the same work as going from 44 to 45, and the check can safely be repeated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Check_Tbls(db);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true unless something outside Check_Tbl and Check_Field throws. Both of those catch
     * their own exceptions, so a table that cannot be created does not change this result.
     */
    public boolean Check_Tbls(SQLiteDatabase db) {
        boolean result = false;
        try {
            Check_Tbl(db, ArbeitszeitDS.Tbl, ArbeitszeitDS.TblCreate);
            Check_Tbl(db, AuftragDS.Tbl, AuftragDS.TblCreate);
            Check_Tbl(db, AuftragAddDataDS.Tbl, AuftragAddDataDS.TblCreate);
            Check_Tbl(db, AuftragPosDS.Tbl, AuftragPosDS.TblCreate);
            Check_Tbl(db, AuftragPosMatDS.Tbl, AuftragPosMatDS.TblCreate);
            Check_Tbl(db, AuftragStatusHisDS.Tbl, AuftragStatusHisDS.TblCreate);
            Check_Tbl(db, BelegHisDS.Tbl, BelegHisDS.TblCreate);
            Check_Tbl(db, ChecklisteDS.Tbl, ChecklisteDS.TblCreate);
            Check_Tbl(db, ChecklisteFeldDS.Tbl, ChecklisteFeldDS.TblCreate);
            Check_Tbl(db, DokumentDateiDS.Tbl, DokumentDateiDS.TblCreate);
            Check_Tbl(db, EinstDS.Tbl, EinstDS.TblCreate);
            Check_Tbl(db, ImportHisDS.Tbl, ImportHisDS.TblCreate);
            Check_Tbl(db, LohnartDS.Tbl, LohnartDS.TblCreate);
            Check_Tbl(db, MEDS.Tbl, MEDS.TblCreate);
            Check_Tbl(db, MitarbeiterDS.Tbl, MitarbeiterDS.TblCreate);
            Check_Tbl(db, BueroDS.Tbl, BueroDS.TblCreate);
            Check_Tbl(db, SachbearbeiterDS.Tbl, SachbearbeiterDS.TblCreate);
            Check_Tbl(db, SpoolDS.Tbl, SpoolDS.TblCreate);
            Check_Tbl(db, StatusDS.Tbl, StatusDS.TblCreate);
            Check_Tbl(db, StatusFolgeDS.Tbl, StatusFolgeDS.TblCreate);
            Check_Tbl(db, StatusUDS.Tbl, StatusUDS.TblCreate);
            Check_Tbl(db, TerminDS.Tbl, TerminDS.TblCreate);
            Check_Tbl(db, ErrLogDS.Tbl, ErrLogDS.TblCreate);
            Check_Tbl(db, FormDS.Tbl, FormDS.TblCreate);
            Check_Tbl(db, FormPagesDS.Tbl, FormPagesDS.TblCreate);
            Check_Tbl(db, FormPropertiesDS.Tbl, FormPropertiesDS.TblCreate);

            // The column checks run after all the tables have been ensured, because ALTER TABLE
            // fails on a table that does not exist.
            Check_Field(db, ArbeitszeitDS.Tbl, AutoCode_ArbeitszeitDS.Col.AnFirmaGesendet, DBLib.TYPE_INTEGER);
            Check_Field(db, AuftragDS.Tbl, AutoCode_AuftragDS.Col.RptNr, DBLib.TYPE_TEXT);
            Check_Field(db, AuftragDS.Tbl, AutoCode_AuftragDS.Col.AnlGUID, DBLib.TYPE_TEXT);
            Check_Field(db, TerminDS.Tbl, AutoCode_TerminDS.Col.KzFix, DBLib.TYPE_INTEGER);
            Check_Field(db, TerminDS.Tbl, AutoCode_TerminDS.Col.Farbe, DBLib.TYPE_TEXT);

            result=true;
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Returns true when the table already existed or its create statement ran, and false only when
     * that statement threw.
     */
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

    /**
     * Builds the statement by plain concatenation. For example, a missing Farbe column on the
     * Termin table gives "ALTER TABLE <Termin table> ADD COLUMN Farbe TEXT;". SQLite appends the
     * column at the end, and existing rows hold NULL in it because no default is given.
     */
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
     * "Where 0" is always false, so no rows are read. rawQuery still compiles the statement and
     * throws when the table is missing. Any other error is also reported as "absent", which makes
     * Check_Tbl try the create statement.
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
     * Works like Tbl_IsExist but selects only the named column. An unknown column, or a missing
     * table, makes the query fail to compile, and the method returns false.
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
