/*
 * Maintenance and demo-data routines for the app's local databases, all static and each driven by
 * a Context. The Del_ methods empty groups of tables with plain DELETE statements through DBLib or
 * DBLibAdr. The backup, restore and cache methods copy database files between app storage, the
 * cache directory and the public Downloads folder. TestDatenAdd first clears tables, then saves
 * reference data such as employees, wage types and statuses, and only then the orders,
 * appointments, positions and work times that refer to those codes by number. The private _addDB
 * helpers each build one entity, set its fields and persist it with save() or insert().
 */
package de.bradadex.pn_mobil_gemas.Test;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenDS;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypenDS;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.ArtikelTree.ArtikelTree;
import de.bradadex.pn_mobil_gemas.ArtikelTree.ArtikelTreeDS;
import de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel.ArtikelTreeArtikel;
import de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel.ArtikelTreeArtikelDS;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AuftragAddDataDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosDS;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisDS;
import de.bradadex.pn_mobil_gemas.Buero.Buero;
import de.bradadex.pn_mobil_gemas.Buero.BueroDS;
import de.bradadex.pn_mobil_gemas.Checkliste.ChecklisteDS;
import de.bradadex.pn_mobil_gemas.ChecklisteFeld.ChecklisteFeldDS;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DB.DBLibAdr;
import de.bradadex.pn_mobil_gemas.DB.DBLibMat;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiDS;
import de.bradadex.pn_mobil_gemas.Einst.AutoCode_EinstDS;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Einst.EinstDS;
import de.bradadex.pn_mobil_gemas.Form.Form;
import de.bradadex.pn_mobil_gemas.Form.FormDS;
import de.bradadex.pn_mobil_gemas.FormPages.FormPages;
import de.bradadex.pn_mobil_gemas.FormPages.FormPagesDS;
import de.bradadex.pn_mobil_gemas.FormProperties.FormProperties;
import de.bradadex.pn_mobil_gemas.FormProperties.FormPropertiesDS;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHisDS;
import de.bradadex.pn_mobil_gemas.Kdn.KdnDS;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObjDS;
import de.bradadex.pn_mobil_gemas.Lohnart.Lohnart;
import de.bradadex.pn_mobil_gemas.Lohnart.LohnartDS;
import de.bradadex.pn_mobil_gemas.ME.ME;
import de.bradadex.pn_mobil_gemas.ME.MEDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.Sachbearbeiter;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.SachbearbeiterDS;
import de.bradadex.pn_mobil_gemas.Spool.SpoolDS;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.Status.StatusDS;
import de.bradadex.pn_mobil_gemas.StatusFolge.StatusFolge;
import de.bradadex.pn_mobil_gemas.StatusFolge.StatusFolgeDS;
import de.bradadex.pn_mobil_gemas.StatusU.StatusU;
import de.bradadex.pn_mobil_gemas.StatusU.StatusUDS;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Termin.TerminDS;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;
import de.bradadex.pn_mobil_gemas.afLibs.afIcon;

import java.io.File;
import java.util.Date;
import java.util.UUID;

/**
 * Silences the listed IDE inspections for the whole class; it has no effect on runtime behaviour.
 */
@SuppressWarnings({"rawtypes","WeakerAccess","EmptyMethod","RedundantSuppression","BooleanMethodIsAlwaysInverted","unused","ConstantConditions","BooleanMethodIsAlwaysInverted","ExtractMethodRecommender"})
public class test {
    private static final int RQ_GALLERY_PICK = 1;

    //TEST
    public void test(Context context) {
        // The Auftrag is built for the given context and then dropped without save() or insert()
        // being called on it.
        Auftrag Obj1 = new Auftrag(context);

    }

    // Empties all order-related tables in one try block. If any DELETE throws, the statements
    // after it are skipped, the ones before it have already been executed, and af.msgErr reports
    // the exception instead of passing it to the caller.
    public static void Del_Auftraege(Context context) {
        try {
            // None of these statements has a WHERE clause, so each one removes every row of its
            // table: order headers, extra data, status and document history, appointments,
            // positions, position material, work times and document files.
            DBLib.execSQL(context,"Delete from " + AuftragDS.Tbl);
            DBLib.execSQL(context,"Delete from " + AuftragAddDataDS.Tbl);
            DBLib.execSQL(context,"Delete from " + AuftragStatusHisDS.Tbl);
            DBLib.execSQL(context,"Delete from " + BelegHisDS.Tbl);
            DBLib.execSQL(context,"Delete from " + TerminDS.Tbl);
            DBLib.execSQL(context,"Delete from " + AuftragPosDS.Tbl);
            DBLib.execSQL(context,"Delete from " + AuftragPosMatDS.Tbl);
            DBLib.execSQL(context,"Delete from " + ArbeitszeitDS.Tbl);
            DBLib.execSQL(context,"Delete from " + DokumentDateiDS.Tbl);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Clears the settings and lookup tables (offices, settings, wage types, units, employees,
    // clerks, statuses, sub-statuses, status transitions, checklists and forms) with the same
    // rule: the first failing DELETE stops the rest and is reported through af.msgErr.
    public static void Del_Einstellungen(Context context) {
        try {
            DBLib.execSQL(context,"Delete from " + BueroDS.Tbl);
            // Deleting all of EinstDS also removes the StammID_ rows that Del_StammIDs deletes
            // selectively, so calling both is only useful when Del_StammIDs runs alone.
            DBLib.execSQL(context,"Delete from " + EinstDS.Tbl);
            DBLib.execSQL(context,"Delete from " + LohnartDS.Tbl);
            DBLib.execSQL(context,"Delete from " + MEDS.Tbl);
            DBLib.execSQL(context,"Delete from " + MitarbeiterDS.Tbl);
            DBLib.execSQL(context,"Delete from " + SachbearbeiterDS.Tbl);
            DBLib.execSQL(context,"Delete from " + StatusDS.Tbl);
            DBLib.execSQL(context,"Delete from " + StatusUDS.Tbl);
            DBLib.execSQL(context,"Delete from " + StatusFolgeDS.Tbl);
            DBLib.execSQL(context,"Delete from " + ChecklisteDS.Tbl);
            DBLib.execSQL(context,"Delete from " + ChecklisteFeldDS.Tbl);
            DBLib.execSQL(context,"Delete from " + FormDS.Tbl);
            DBLib.execSQL(context,"Delete from " + FormPagesDS.Tbl);
            DBLib.execSQL(context,"Delete from " + FormPropertiesDS.Tbl);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Runs its statements through DBLibAdr instead of DBLib. It removes all customers, customer
    // objects, plants, plant readings and plant types, stopping at the first failure and reporting
    // it through af.msgErr.
    public static void Del_Adressen(Context context) {
        try {
            DBLibAdr.execSQL(context,"Delete from " + KdnDS.Tbl);
            DBLibAdr.execSQL(context,"Delete from " + KdnObjDS.Tbl);
            DBLibAdr.execSQL(context,"Delete from " + AnlagenDS.Tbl);
            DBLibAdr.execSQL(context,"Delete from " + AnlagenMesswerteDS.Tbl);
            DBLibAdr.execSQL(context,"Delete from " + AnlagenTypenDS.Tbl);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Removes only the settings rows whose name column starts with StammID and has at least one
    // more character, leaving every other setting in place.
    public static void Del_StammIDs(Context context) {
        try {
            // In SQL LIKE the underscore matches exactly one arbitrary character and % matches any
            // run of characters. So 'StammID_Kdn' and also 'StammIDX' match, while a bare
            // 'StammID' does not, because the underscore needs one character after it.
            DBLib.execSQL(context,
                    "DELETE FROM " + EinstDS.Tbl + " WHERE " + AutoCode_EinstDS.Col.Name + " LIKE 'StammID_%'");
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Copies material.db from the app cache directory into the place where Android keeps the app's
    // databases. getDatabasePath resolves the full path for a database of that name, and
    // af.File_Copy does the actual byte copy.
    public static void Download_CopyFromCache(Context context) {
        try {
            String CacheDir = context.getCacheDir().toString();
            // The source path is built by string concatenation, so the cache directory path plus
            // "/material.db" must name the file that was downloaded there.
            File srcFile = new File(CacheDir + "/material.db");
            File dstFile = context.getDatabasePath("material.db");
            af.File_Copy(srcFile, dstFile);

        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Copies the app's pnmobil.db into the shared Downloads folder under the same file name, so it
    // can be taken off the device.
    public static void DB_Backup_PNMobil(Context context) {
        try {
            // getExternalStoragePublicDirectory with DIRECTORY_DOWNLOADS gives the shared
            // Downloads folder, not an app-private directory.
            File pathTarget = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File pathSource = context.getDatabasePath("pnmobil.db");
            File Target = new File(pathTarget, "pnmobil.db");
            af.File_Copy2(context,pathSource,Target);
            // The toast is shown only when af.File_Copy2 returned without an exception; any
            // failure goes to af.msgErr instead.
            af.msgToast(context,"pnmobil.db nach Download kopiert!");
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // The reverse of DB_Backup_PNMobil: it copies Downloads/pnmobil.db over the app's own
    // pnmobil.db location, so the restored file takes the place of the current database content.
    public static void DB_Restore_PNMobil(Context context) {
        try {
            File pathSource = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File Target = context.getDatabasePath("pnmobil.db");
            File Source = new File(pathSource, "pnmobil.db");
            af.File_Copy2(context,Source,Target);
            // As in the backup, the confirmation toast is reached only after the copy call
            // returned normally.
            af.msgToast(context,"erledigt");
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Rebuilds the whole demo dataset. Unlike the Del_ methods it has no catch block, so an
    // exception from any DELETE or save call stops the sequence and reaches the caller. Reference
    // data is written before the orders that use its codes.
    public static void TestDatenAdd(Context context) {
        // These deletes clear the tables that are filled directly in this method.
        // AuftragStatusHis, BelegHis, Status, Spool and ImportHis are cleared inside their own
        // TestDatenAdd_ methods further down.
        DBLib.execSQL(context,"Delete from " + AuftragDS.Tbl);
        DBLib.execSQL(context,"Delete from " + TerminDS.Tbl);
        DBLib.execSQL(context,"Delete from " + AuftragPosDS.Tbl);
        DBLib.execSQL(context,"Delete from " + AuftragPosMatDS.Tbl);
        DBLib.execSQL(context,"Delete from " + ArbeitszeitDS.Tbl);
        DBLib.execSQL(context,"Delete from " + MEDS.Tbl);
        DBLib.execSQL(context,"Delete from " + DokumentDateiDS.Tbl);
        DBLib.execSQL(context,"Delete from " + MitarbeiterDS.Tbl);
        DBLib.execSQL(context,"Delete from " + LohnartDS.Tbl);
        // Offices, clerks and settings are saved without a DELETE beforehand, so what a repeated
        // run leaves in those tables depends on how Buero.Save, Sachbearbeiter.Save and
        // Einst.saveValue treat existing rows.
        TestDatenAdd_Buero(context);
        TestDatenAdd_Sachbearbeiter(context);
        TestDatenAdd_Einst(context);
        // Status history and document history are written for order A20160001 before that order
        // itself is saved at the next block; the rows link only by the order number string.
        TestDatenAdd_AuftragStatusHis(context);
        TestDatenAdd_BelegHis(context);
        // Employee numbers 98, 99 and 1001 are created here. Every appointment and work time below
        // uses number "99", so this row must exist to keep those references consistent.
        Mitarbeiter_addDB(context, "98", "Alfred");
        Mitarbeiter_addDB(context, "99", "Hannes");
        Mitarbeiter_addDB(context, "1001", "Willi");
        {
            // Wage types 100, 400 and 600. The work times for A20160001 use "400" and "100", so
            // renumbering here means changing those calls as well.
            Lohnart_addDB(context, "100", "Normal");
            Lohnart_addDB(context, "400", "Anfahrt");
            Lohnart_addDB(context, "600", "Mat-Beschaffung");
        }
        // Creates the status codes, including "02 Beauftragt", which Auftrag_addDB and
        // AuftragBuO_addDB assign to every demo order.
        TestDatenAdd_Status(context);
        // Both calls only empty their tables (spool and import history); no demo rows are added to
        // them.
        TestDatenAdd_Spool(context);
        TestImportHisAdd_Spool(context);
        {
            // A20160001 is the only demo order with positions and work times, and the history rows
            // written above also point to it.
            AuftragBuO_addDB(context, "A20160001", afDate.c_date("2016-11-30"),
                    "Bergstr. 31", "Musterhausen");
            Termin_addDB(context, "A20160001", "99", "Hannes",
                    afDate.DateTimeFromDBStr("2016-11-30 07:30:00"),
                    afDate.DateTimeFromDBStr("2016-11-30 08:30:00"), "Test", "Test ...");
            // This appointment has the same start and end time, so it has zero length, unlike the
            // one-hour appointment before it.
            Termin_addDB(context, "A20160001", "99", "Hannes",
                    afDate.DateTimeFromDBStr("2016-12-01 14:30:00"),
                    afDate.DateTimeFromDBStr("2016-12-01 14:30:00"), "Test", "Test ...");
            // Positions 1 and 2 of A20160001 with quantities 1.0 and 25.0 in unit "Stck"; the same
            // unit is added to the unit table at the end of this method.
            AuftragPos_addDB(context, "A20160001", 1, "GCRENO60N",
                    "Waschtisch Renova Nr.1 60x49cm weiss NEU\nKeramag", 1.0, "Stck");
            AuftragPos_addDB(context, "A20160001", 2, "GCRENO65N",
                    "Waschtisch Renova Nr.1 60x51cm weiss NEU\nKeramag", 25.0, "Stck");
            // Two work-time entries for employee 99: 13:30 to 14:00 is 30 minutes under wage type
            // 400, and 14:00 to 16:30 is 2.5 hours under wage type 100.
            Arbeitszeit_addDB(context, "A20160001", "99", "Hannes",
                    afDate.DateTimeFromDBStr("2016-11-30 13:30:00"),
                    afDate.DateTimeFromDBStr("2016-11-30 14:00:00"), "400");
            Arbeitszeit_addDB(context, "A20160001", "99", "Hannes",
                    afDate.DateTimeFromDBStr("2016-12-01 14:00:00"),
                    afDate.DateTimeFromDBStr("2016-12-01 16:30:00"), "100");
            // Unlike A20160001, this and every later order go through Auftrag_addDB, which also
            // sets the customer phone number and the Objekt field.
            Auftrag_addDB(context, "A20160002",afDate.c_date("2016-11-30"),
                    "Bergstr. 31", "Musterhausen",
                    "Waschtisch beschädigt, eventuell reparieren, sonst austauschen",
                    "Waschtisch getauscht!");
            Termin_addDB(context, "A20160002", "99", "Hannes",
                    afDate.DateTimeFromDBStr("2016-11-30 07:30:00"),
                    afDate.DateTimeFromDBStr("2016-11-30 08:30:00"), "Test", "Test ...");
        }
        // The W orders follow one pattern: one order and one one-hour or zero-length appointment
        // for employee 99. Only the number, date, object street and appointment times vary.
        Auftrag_addDB(context, "W20160002",afDate.c_date("2016-11-30"),
                "Feldweg 100", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160002", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-01 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-01 07:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160003",afDate.c_date("2016-11-30"),
                "Feldweg 20", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160003", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-01 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-01 07:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160004",afDate.c_date("2016-11-30"),
                "Feldweg 30", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160004", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-01 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-01 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160005",afDate.c_date("2016-12-01"),
                "Feldweg 55", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160005", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160006",afDate.c_date("2016-12-01"),
                "Feldweg 2", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160006", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160007",afDate.c_date("2016-12-02"),
                "Feldweg 3", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160007", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160008",afDate.c_date("2016-12-05"),
                "Feldweg 4", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160008", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160009",afDate.c_date("2016-12-06"),
                "Feldweg 5", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160009", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        {
            // A20160021 pairs the sink damage description with a heating maintenance result text.
            // The two text arguments are stored as given and are not checked against each other.
            Auftrag_addDB(context, "A20160021",afDate.c_date("2016-12-07"),
                    "Bergstr. 31", "Musterhausen", "Waschtisch beschädigt",
                    "Heizungswartung durchgeführt, Glühzünder ...");
            Termin_addDB(context, "A20160021", "99", "Hannes",
                    afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                    afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        }
        {
            Auftrag_addDB(context, "A20160022",afDate.c_date("2016-12-08"),
                    "Bergstr. 31", "Musterhausen",
                    "Waschtisch beschädigt, eventuell reparieren, sonst austauschen",
                    "Waschtisch getauscht!");
            Termin_addDB(context, "A20160022", "99", "Hannes",
                    afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                    afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        }
        // The second W series, W20160022 to W20160029, repeats the object streets of the first
        // series with new order numbers and appointments.
        Auftrag_addDB(context, "W20160022",afDate.c_date("2016-12-09"),
                "Feldweg 100", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160022", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160023",afDate.c_date("2016-12-12"),
                "Feldweg 20", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160023", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-02 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-02 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160024",afDate.c_date("2016-11-30"),
                "Feldweg 30", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160024", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-05 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-05 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160025",afDate.c_date("2016-11-30"),
                "Feldweg 55", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160025", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-05 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-05 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160026",afDate.c_date("2016-11-30"),
                "Feldweg 2", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160026", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-05 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-05 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160027",afDate.c_date("2016-11-30"),
                "Feldweg 3", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160027", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-05 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-05 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160028",afDate.c_date("2016-11-30"),
                "Feldweg 4", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160028", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-05 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-05 08:30:00"), "Test", "Test ...");
        Auftrag_addDB(context, "W20160029",afDate.c_date("2016-11-30"),
                "Feldweg 5", "Musterhausen",
                "Heizungswartung",
                "Heizungswartung durchgeführt, Glühzünder ...");
        Termin_addDB(context, "W20160029", "99", "Hannes",
                afDate.DateTimeFromDBStr("2016-12-05 07:30:00"),
                afDate.DateTimeFromDBStr("2016-12-05 08:30:00"), "Test", "Test ...");
        // The unit list is written last; "Stck" matches the unit given to the two positions of
        // A20160001.
        ME_addDB(context,"Stck");
        ME_addDB(context,"paus");
        ME_addDB(context,"m");
        ME_addDB(context,"cm");
        ME_addDB(context,"m²");
    }
    
    // Writes three history rows for A20160001 that trace the path 01 to 02 to 03. Each step is one
    // of the allowed transitions from TestDatenAdd_Status. The times are 16 minutes 30 seconds and
    // then 5 minutes apart.
    public static void TestDatenAdd_AuftragStatusHis(Context context) {
        DBLib.execSQL(context,"Delete from " + AuftragStatusHisDS.Tbl);
        // The first two calls pass null in the slot where the third passes a date built from year,
        // month and day only.
        AuftragStatusHis.Save(context, "", "A20160001",
                "01 Angelegt", "", afDate.c_date(2017,1,3,8,3,55), "Sachi", "", null, "Kategorie 1");
        AuftragStatusHis.Save(context, "", "A20160001",
                "02 Beauftragt", "", afDate.c_date(2017,1,3,8,20,25), "Sachi", "", null, "Kategorie 1");
        // The sub-status "Material bestellen" here is one of the three StatusU entries defined for
        // "03 Nicht abgeschlossen".
        AuftragStatusHis.Save(context, "", "A20160001",
                "03 Nicht abgeschlossen", "Material bestellen",
                afDate.c_date(2017,1,3,8,25,25),"Sachi", "Waschtisch Renova ....",
                afDate.c_date(2017,1,3), "Kategorie 1");
    }

    // Clears the document history and adds three entries for A20160001 on three consecutive days.
    // They differ only in the second argument and the date; all other fields come from the fixed
    // values in BelegHis_addDB.
    public static void TestDatenAdd_BelegHis(Context context) {
        DBLib.execSQL(context,"Delete from " + BelegHisDS.Tbl);
        BelegHis_addDB(context, "A20160001", "Auftrag 20160003", "1000", "Bergstr. 3, 1.",
                afDate.c_date(2017,1,1));
        BelegHis_addDB(context, "A20160001", "Auftrag 20160004", "1000", "Bergstr. 3, 1.",
                afDate.c_date(2017,1,2));
        BelegHis_addDB(context, "A20160001", "Auftrag 20160005", "1000", "Bergstr. 3, 1.",
                afDate.c_date(2017,1,3));
    }

    // Rebuilds the article tree in the DBLibMat database. Dropping each table before running its
    // TblCreate statement means the create runs against an absent table, so schema changes in
    // TblCreate take effect and old rows are gone.
    public static void TestDatenAdd_Tree(Context context) {
        DBLibMat.execSQL(context,"DROP TABLE IF EXISTS " + ArtikelTreeDS.Tbl);
        DBLibMat.execSQL(context,ArtikelTreeDS.TblCreate);
        DBLibMat.execSQL(context,"DROP TABLE IF EXISTS " + ArtikelTreeArtikelDS.Tbl);
        DBLibMat.execSQL(context,ArtikelTreeArtikelDS.TblCreate);
        // The second argument is the parent ID: 0 is given for the top nodes 100, 200, 300 and
        // 400, 110 hangs under 100, and 111 under 110. Nodes passed true get the 15 article links,
        // so the 16 flagged nodes produce 240 link rows.
        ArtikelTree_addDB(context,100,0, "Beispiel Grosshandel", false);
        ArtikelTree_addDB(context,110,100, "Elektro", false);
        ArtikelTree_addDB(context,111,110, "Waschtisch", true);
        ArtikelTree_addDB(context,112,110, "WC", true);
        ArtikelTree_addDB(context,113,110, "Wannen", true);
        ArtikelTree_addDB(context,120,100, "Sanitär", false);
        ArtikelTree_addDB(context,121,120, "Waschtisch", true);
        ArtikelTree_addDB(context,122,120, "WC", true);
        ArtikelTree_addDB(context,123,120, "Wannen", true);
        // Node 130 is flagged true directly under 100, while its siblings 110 and 120 are groups.
        // The true flag therefore marks nodes with articles at any depth, not only at the third
        // level.
        ArtikelTree_addDB(context,130,100, "Heizung", true);
        ArtikelTree_addDB(context,200,0, "Buderus", false);
        ArtikelTree_addDB(context,210,200, "Heizkessel", true);
        ArtikelTree_addDB(context,220,200, "Heizkörper", true);
        ArtikelTree_addDB(context,230,200, "Zubehör", true);
        ArtikelTree_addDB(context,300,0, "Vaillant", false);
        ArtikelTree_addDB(context,310,300, "Heizkessel", true);
        ArtikelTree_addDB(context,320,300, "Heizkörper", true);
        ArtikelTree_addDB(context,330,300, "Zubehör", true);
        ArtikelTree_addDB(context,400,0, "Beispielbau", false);
        ArtikelTree_addDB(context,410,400, "Elektro", true);
        ArtikelTree_addDB(context,420,400, "Sanitär", true);
        ArtikelTree_addDB(context,430,400, "Heizung", true);
    }

    // Clears the status, sub-status and transition tables, then defines six statuses. The second
    // argument, 0 or 1, goes to KzAuthMitarbeiter, and the icon name comes from afIcon constants
    // or is empty.
    public static void TestDatenAdd_Status(Context context) {
        DBLib.execSQL(context,"Delete FROM " + StatusDS.Tbl);
        DBLib.execSQL(context,"Delete FROM " + StatusUDS.Tbl);
        DBLib.execSQL(context,"Delete FROM " + StatusFolgeDS.Tbl);
        Status_addDB(context, "01 Angelegt", 0,"","01 Angelegt");
        Status_addDB(context, "02 Beauftragt", 0, afIcon.bullet_square_yellow, "02 Beauftragt");
        Status_addDB(context, "03 Nicht abgeschlossen", 1, afIcon.pylon, "03 Nicht abgeschlossen");
        Status_addDB(context, "04 Abgeschlossen", 1, afIcon.check_green, "04 Abgeschlossen");
        Status_addDB(context, "05 Berechnet", 0, "","05 Berechnet");
        // "10 Storniert" is the only status with an empty MasterStatus; the other five pass their
        // own code as master status.
        Status_addDB(context, "10 Storniert", 0, "","");

        // Each pair is source then allowed next status. From "03 Nicht abgeschlossen" the order
        // may move to 02, 03, 04 or 10. Statuses 05 and 10 never appear as a source, so they have
        // no follow-up status.
        StatusFolge_addDB(context, "01 Angelegt","01 Angelegt");
        StatusFolge_addDB(context, "01 Angelegt","02 Beauftragt");
        StatusFolge_addDB(context, "01 Angelegt","10 Storniert");

        StatusFolge_addDB(context, "02 Beauftragt","03 Nicht abgeschlossen");
        StatusFolge_addDB(context, "02 Beauftragt","04 Abgeschlossen");
        StatusFolge_addDB(context, "02 Beauftragt","10 Storniert");

        StatusFolge_addDB(context, "03 Nicht abgeschlossen","02 Beauftragt");
        StatusFolge_addDB(context, "03 Nicht abgeschlossen","03 Nicht abgeschlossen");
        StatusFolge_addDB(context, "03 Nicht abgeschlossen","04 Abgeschlossen");
        StatusFolge_addDB(context, "03 Nicht abgeschlossen","10 Storniert");

        StatusFolge_addDB(context, "04 Abgeschlossen","04 Abgeschlossen");
        StatusFolge_addDB(context, "04 Abgeschlossen","05 Berechnet");
        StatusFolge_addDB(context, "04 Abgeschlossen","10 Storniert");

        // Sub-statuses are defined only for "03 Nicht abgeschlossen"; the other statuses get none.
        StatusU_addDB(context,"03 Nicht abgeschlossen","Kunde nicht angetroffen");
        StatusU_addDB(context,"03 Nicht abgeschlossen","Material bestellen");
        StatusU_addDB(context,"03 Nicht abgeschlossen","Folgearbeiten erforderlich");
    }

    // Stores the settings as key and string value pairs, each with an empty third argument.
    // Numeric settings such as SyncIntervall, MitarbRechtEK and MitarbRechtVK are therefore saved
    // as text, for example "5" and "-1".
    public static void TestDatenAdd_Einst(Context context) {
        Einst.saveValue(context,"RptKopfText",
            "Musterfirma KG\nBeispielstr. 1\n12345 Musterstadt\nwww.musterfirma.example\nTel 0123 456789\nFax 0123 456789","");
        Einst.saveValue(context,"RptTemplate", "Standard", "");
        Einst.saveValue(context,"SendeZeitpunkt", "2016-12-29 16:20:21", "");
        Einst.saveValue(context,"SyncIntervall", "5", "");
        Einst.saveValue(context,"Version", "BUO", "");
        Einst.saveValue(context,"MitarbRechtEK", "0","");
        Einst.saveValue(context,"MitarbRechtVK", "-1","");
    }

    // Saves fifteen office names one per call. If a save throws, the remaining names are skipped
    // and the error is shown through af.msgErr.
    public static void TestDatenAdd_Buero(Context context) {
        try {
            Buero.Save(context,"Bremen");
            Buero.Save(context,"Hamburg");
            Buero.Save(context,"München");
            Buero.Save(context,"Köln");
            Buero.Save(context,"Hannover");
            Buero.Save(context,"Essen");
            Buero.Save(context,"Dortmund");
            Buero.Save(context,"Kassel");
            Buero.Save(context,"Stuttgard");
            Buero.Save(context,"Würzburg");
            Buero.Save(context,"Wiesbaden");
            Buero.Save(context,"Ruhr");
            Buero.Save(context,"Haustechnik");
            Buero.Save(context,"Bonn");
            Buero.Save(context,"Bielefeld/Osnabrück");
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Saves five clerks that share the same phone and e-mail placeholder values. A failure stops
    // the remaining saves and is reported through af.msgErr.
    public static void TestDatenAdd_Sachbearbeiter(Context context) {
        try {
            Sachbearbeiter.Save(context,"Admin", "0123-123456", "info@musterfirma.example","");
            Sachbearbeiter.Save(context,"Willi", "0123-123456", "info@musterfirma.example","");
            Sachbearbeiter.Save(context,"Otto", "0123-123456", "info@musterfirma.example","");
            Sachbearbeiter.Save(context,"Karl", "0123-123456", "info@musterfirma.example","");
            Sachbearbeiter.Save(context,"WV Bremen", "0123-123456", "info@musterfirma.example","");
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    // Only empties the spool table; no demo rows are written.
    public static void TestDatenAdd_Spool(Context context) {
        DBLib.execSQL(context,"Delete FROM " + SpoolDS.Tbl);
    }

    // Only empties the import history table.
    public static void TestImportHisAdd_Spool(Context context) {
        DBLib.execSQL(context,"Delete FROM " + ImportHisDS.Tbl);
    }

    // Builds one demo form. The form is saved first, then a page that refers to the form GUID,
    // then four fields that refer to the page GUID. Each step needs the GUID returned by the step
    // before it, so the order cannot change.
    public static void TestDatenAdd_Form(Context context) {
        DBLib.execSQL(context,"Delete FROM " + FormDS.Tbl);
        String FormGUID = Form_add(context,"CHECK 123");
        String PageGUID = Form_addPage(context,FormGUID,1);
        // The fields sit at 5 cm from the left and 1, 2, 3 and 4 cm from the top. With a height of
        // 0.5 cm each, TextBox02 covers 2.0 to 2.5 cm, so there is a 0.5 cm gap to the next field.
        Form_addTextBox(context,"TextBox01", PageGUID, "Feld 1", "Value Test 1",5,1);
        Form_addTextBox(context,"TextBox02", PageGUID, "Feld 2", "Value Test 2",5,2);
        Form_addTextBox(context,"TextBox03", PageGUID, "Feld 3", "Value Test 3",5,3);
        Form_addTextBox(context,"TextBox04", PageGUID, "Feld 4", "Value Test 4",5,4);

        // A second page is created for the same form and gets no fields.
        String PageGUID2 = Form_addPage(context,FormGUID,2);
    }

    // Creates a form row with a fresh random UUID as its key, the current time as its date and
    // Vorlage set to -1, and returns the UUID so that pages can refer to it.
    private static String Form_add(Context context,String FormName) {
        String FormGUID = UUID.randomUUID().toString();
        Form Obj1 = new Form(context);
        Obj1.setFormGUID(FormGUID);
        Obj1.setFormName(FormName);
        Obj1.setDatum(afDate.Now());
        Obj1.setVorlage(-1);
        Obj1.save();
        return FormGUID;
    }

    // Saves a page under the given form GUID with its own random UUID and returns that UUID; the
    // caller uses it to attach fields to the page.
    private static String Form_addPage(Context context,String FormGUID,int Number) {
        String PageGUID = UUID.randomUUID().toString();
        FormPages Obj1 = new FormPages(context);
        Obj1.setPageGUID(PageGUID);
        Obj1.setFormGUID(FormGUID);
        Obj1.save();
        return PageGUID;
    }

    // Saves one form field on the given page. Only the internal name, label, value and position
    // come from the arguments; size, font, colours, alignment and lock flags are fixed.
    private static void Form_addTextBox(Context context,String fieldnameInt,String PageGUID,String Fieldname,String Value,double Left,double Top) {
        FormProperties Obj1 = new FormProperties(context);
        Obj1.setPageGUID(PageGUID);
        Obj1.setFieldnameInt(fieldnameInt);
        Obj1.setFieldTyp(FormProperties.TYP_CHECKBOX);
        Obj1.setFieldname(Fieldname);
        Obj1.setValue(Value);
        Obj1.setFormat("");
        // Positions and sizes are in centimetres: left and top come from the caller, while height
        // 0.5 and width 3.0 are the same for every field.
        Obj1.setLeftcm(Left);
        Obj1.setTopcm(Top);
        Obj1.setHeightcm(0.5);
        Obj1.setWidthcm(3.0);
        Obj1.setTextAlign(0);
        Obj1.setItalic(0);
        Obj1.setBold(0);
        Obj1.setFontSize(12.0);
        // The colours are Android Color ints: black text on a white background.
        Obj1.setForeColor(Color.BLACK);
        Obj1.setBackStyle(1);
        Obj1.setBackColor(Color.WHITE);
        Obj1.setPictureSizeMode(3);
        Obj1.setPictureAlignment(0);
        Obj1.setLocked(0);
        Obj1.save();
    }

    // Saves one order with status "02 Beauftragt" and fixed customer and object contact data. The
    // object street argument fills both the object street and the Objekt field.
    private static void Auftrag_addDB(Context context,String AuftragNr,Date Datum, String ObjStrasse, String ObjOrt,
                                      String AuftragText, String AuftragTextDurchgef) {
        // A new random GUID is generated per call, so running the demo data again gives the same
        // order numbers different GUIDs.
        String AuftragGUID = UUID.randomUUID().toString();
        // Add
        Auftrag obj2 = new Auftrag(context);
        obj2.setAuftragNr(AuftragNr);
        obj2.setStatus("02 Beauftragt");
        obj2.setAuftragGUID(AuftragGUID);
        obj2.setDatum(Datum);
        obj2.setKdnAnrede("Frau");
        obj2.setKdnName1("Frieder Müller");
        obj2.setKdnStrasse("Musterweg 3");
        obj2.setKdnPLZ("12345");
        obj2.setKdnTel1("0123 - 000 00 00");
        obj2.setKdnOrt("Musterhausen");
        obj2.setObjAnrede("Herr");
        obj2.setObjName1("Heinz Meyer");
        obj2.setObjStrasse(ObjStrasse);
        obj2.setObjekt(ObjStrasse);
        obj2.setObjPLZ("12345");
        obj2.setObjOrt(ObjOrt);
        obj2.setMontagestelle("1. OG rechts");
        obj2.setAuftragText(AuftragText);
        obj2.setAuftragTextDurchgef(AuftragTextDurchgef);
        obj2.save();
    }

    // Variant for A20160001 with a company customer, no customer phone and a fixed multi-line
    // order text. The object town is set to a fixed value here, and the Objekt field is not set.
    private static void AuftragBuO_addDB(Context context,String AuftragNr,Date Datum, String ObjStrasse, String ObjOrt) {
        String AuftragGUID = UUID.randomUUID().toString();
        // Add
        Auftrag obj2 = new Auftrag(context);
        obj2.setAuftragNr(AuftragNr);
        obj2.setStatus("02 Beauftragt");
        obj2.setAuftragGUID(AuftragGUID);
        obj2.setDatum(Datum);
        obj2.setKdnAnrede("");
        obj2.setKdnName1("Beispielbau AG");
        obj2.setKdnStrasse("Beispielring 1");
        obj2.setKdnPLZ("12345");
        obj2.setKdnOrt("Musterstadt");
        obj2.setObjAnrede("Herr");
        obj2.setObjName1("Heinz Meyer");
        obj2.setObjStrasse(ObjStrasse);
        obj2.setObjPLZ("12345");
        obj2.setObjOrt("Musterhausen");
        obj2.setMontagestelle("1. OG rechts");
        obj2.setAuftragText("Ungeplante Instandhaltung\nWohnung - Bad/WC - WC-Sitz\nAustausch");
        obj2.setAuftragTextDurchgef("Bemerkungen ...");
        obj2.save();
    }

    // Saves one appointment under a new random GUID. It is tied to the order only by the order
    // number, and to the employee by number and display text.
    private static void Termin_addDB(Context context,String AuftragNr,String MitarbNr, String MitarbText,
                                     Date VonDatumZeit,Date BisDatumZeit,
                                        String Suchbegriff,String Beschreibung) {
        String TerminGUID = UUID.randomUUID().toString();
        // Add
        Termin obj2 = new Termin(context);
        obj2.setTerminGUID(TerminGUID);
        obj2.setAuftragNr(AuftragNr);
        obj2.setMitarbNr(MitarbNr);
        obj2.setMitarbText(MitarbText);
        obj2.setVonDatumZeit(VonDatumZeit);
        obj2.setBisDatumZeit(BisDatumZeit);
        obj2.setSuchbegriff(Suchbegriff);
        obj2.setBeschreibung(Beschreibung);
        obj2.save();
    }

    // Adds one order position through insert(), as BelegHis, StatusU and StatusFolge do, while
    // most other helpers call save(). The position number goes to setPosNrInt as an int.
    private static void AuftragPos_addDB(Context context,String AuftragNr,int PosNr,String IdentNr,String Text,Double Menge,String ME) {
        // Add
        AuftragPos obj2 = new AuftragPos(context);
        obj2.setAuftragNr(AuftragNr);
        obj2.setPosNrInt(PosNr);
        obj2.setIdentNr(IdentNr);
        obj2.setKurztext(Text);
        obj2.setMenge(Menge);
        obj2.setME(ME);
        obj2.insert();
    }

    // Saves one work-time entry under a new random GUID. The wage type number must be one of those
    // created by Lohnart_addDB for the reference to resolve.
    private static void Arbeitszeit_addDB(Context context,String AuftragNr,String MitarbNr, String MitarbText,
                                     Date VonDatumZeit,Date BisDatumZeit, String LohnArtNr) {
        String ArbeitszeitGUID = UUID.randomUUID().toString();
        // Add
        Arbeitszeit obj2 = new Arbeitszeit(context);
        obj2.setArbeitszeitGUID(ArbeitszeitGUID);
        obj2.setAuftragNr(AuftragNr);
        obj2.setMitarbNr(MitarbNr);
        obj2.setMitarbText(MitarbText);
        obj2.setVonDatumZeit(VonDatumZeit);
        obj2.setBisDatumZeit(BisDatumZeit);
        obj2.setLohnartNr(LohnArtNr);
        obj2.save();
    }

    // Saves one unit of measure, identified only by its text.
    private static void ME_addDB(Context context,String ME) {
        // Add
        ME obj2 = new ME(context);
        obj2.setME(ME);
        obj2.save();
    }

    // Inserts a document history row. Employee number "99", the position text block, order texts
    // and note are fixed, so only the order, document label, customer number, object and date vary
    // between calls.
    private static void BelegHis_addDB(Context context,String AuftragNr,String BelegartNr,String KdnNr, String Objekt,Date Datum) {
        // Add
        BelegHis obj2 = new BelegHis(context);
        obj2.setAuftragNr(AuftragNr);
        obj2.setBelegartNr(BelegartNr);
        obj2.setKdnNr(KdnNr);
        obj2.setObjekt(Objekt);
        obj2.setDatum(Datum);
        obj2.setMitarbNr("99");
        obj2.setMitarbMatchcode("Hannes");
        // The position text is one string: each item is a quantity with a comma decimal, the unit,
        // and a description, and items are separated by blank lines.
        obj2.setPostexte("1,00 Stck Waschtisch Renova Nr.1 60x49cm weiss NEU\nKeramag\n\n" +
                "2,00 Stck Waschtisch-Röhrensifon 1 1/4\"\nverchromt Der gute Griff\n\n" +
                "1,00 Stck Eckventil 1/2\" m.Schubrosette verchromt\nm.Längenausgleich u.ASAG Der gute Griff\n\n" +
                "30,00 Stck usw...\n\n" +
                "2,00 Stck Waschtisch-Röhrensifon 1 1/4\"\nverchromt Der gute Griff\n\n" +
                "1,00 Stck Eckventil 1/2\" m.Schubrosette verchromt\nm.Längenausgleich u.ASAG Der gute Griff\n\n" +
                "30,00 Stck usw...\n\n" +
                "2,00 Stck Waschtisch-Röhrensifon 1 1/4\"\nverchromt Der gute Griff\n\n" +
                "1,00 Stck Eckventil 1/2\" m.Schubrosette verchromt\nm.Längenausgleich u.ASAG Der gute Griff\n\n" +
                "30,00 Stck usw..."
        );
        obj2.setAuftragText("Auftragstext Waschtisch tauschen");
        obj2.setAuftragTextDurchgef("Waschtisch getauscht");
        obj2.setNotiz("Material bestellen");
        obj2.insert();
    }

    // Saves an employee with number and display text; these pairs are what the appointment and
    // work-time helpers repeat as MitarbNr and MitarbText.
    private static void Mitarbeiter_addDB(Context context,String MANr,String MatchCode) {
        // Add
        Mitarbeiter obj2 = new Mitarbeiter(context);
        obj2.setMitarbNr(MANr);
        obj2.setMitarbText(MatchCode);
        obj2.save();
    }

    // Saves a wage type number with its text.
    private static void Lohnart_addDB(Context context,String LoArtNr,String Text) {
        // Add
        Lohnart obj2 = new Lohnart(context);
        obj2.setLohnartNr(LoArtNr);
        obj2.setLohnartText(Text);
        obj2.save();
    }

    // Saves the tree node first. When Artikel is true it then links the same 15 article numbers to
    // this node through ArtikelTreeArtikel_addDB, so every flagged node shows an identical article
    // list.
    private static void ArtikelTree_addDB(Context context,int ID,int ParentID,String Text,boolean Artikel) {
        ArtikelTree obj = new ArtikelTree(context); obj.setID(ID); obj.setParentID(ParentID); obj.setText(Text);
        obj.save();
        if (Artikel) {
            // GCRENO60N is also the IdentNr of position 1 of A20160001, so the article linked in
            // the tree and the order position share that number.
            ArtikelTreeArtikel_addDB(context,ID,"GCRENO60N");
            ArtikelTreeArtikel_addDB(context,ID,"GCRENO60NPG");
            ArtikelTreeArtikel_addDB(context,ID,"GCRENO60NBB");
            ArtikelTreeArtikel_addDB(context,ID,"GCRS");
            ArtikelTreeArtikel_addDB(context,ID,"GCRS10");
            ArtikelTreeArtikel_addDB(context,ID,"GCRS100E");
            ArtikelTreeArtikel_addDB(context,ID,"GCRS10E");
            ArtikelTreeArtikel_addDB(context,ID,"GC155");
            ArtikelTreeArtikel_addDB(context,ID,"GC175");
            ArtikelTreeArtikel_addDB(context,ID,"GC177");
            ArtikelTreeArtikel_addDB(context,ID,"GC185");
            ArtikelTreeArtikel_addDB(context,ID,"GC188");
            ArtikelTreeArtikel_addDB(context,ID,"GCRENO55N");
            ArtikelTreeArtikel_addDB(context,ID,"GCRENO55TN");
            ArtikelTreeArtikel_addDB(context,ID,"GCRENO55HOUN");
        }

    }

    // Saves one link row between a tree node ID and an article number; it does not check that the
    // node exists.
    private static void ArtikelTreeArtikel_addDB(Context context,int ArtikelTreeID,String IdentNr) {
        ArtikelTreeArtikel obj = new ArtikelTreeArtikel(context); obj.setArtikelTreeID(ArtikelTreeID); obj.setIdentNr(IdentNr);
        obj.save();
    }

    // Saves a status with KzAuthFirma fixed at -1; only KzAuthMitarbeiter, the icon and the master
    // status vary per call.
    private static void Status_addDB(Context context,String Status,int KzAuthMitarbeiter,String IconName,String MasterStatus) {
        // Add
        Status obj2 = new Status(context);
        obj2.setStatus(Status);
        obj2.setKzAuthFirma(-1);
        obj2.setKzAuthMitarbeiter(KzAuthMitarbeiter);
        obj2.setIconName(IconName);
        obj2.setMasterStatus(MasterStatus);
        obj2.save();
    }

    // Inserts a sub-status under its parent status code; the parent code must match a status from
    // Status_addDB to be found under it.
    private static void StatusU_addDB(Context context,String Status,String StatusU) {
        // Add
        StatusU obj2 = new StatusU(context);
        obj2.setStatusU(StatusU);
        obj2.setStatus(Status);
        obj2.insert();
    }

    // Inserts one allowed transition from the source status to the destination status. A status
    // may list itself as a destination, as "03 Nicht abgeschlossen" and "04 Abgeschlossen" do.
    private static void StatusFolge_addDB(Context context, String SourceStatus, String DestStatus) {
        // Add
        StatusFolge obj2 = new StatusFolge(context);
        obj2.setStatus(SourceStatus);
        obj2.setFolgeStatus(DestStatus);
        obj2.insert();
    }

}
