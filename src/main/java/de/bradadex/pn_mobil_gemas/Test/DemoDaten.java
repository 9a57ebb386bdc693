/*
 * Seeds the app's local database with demo data and clears it again. del empties the order,
 * appointment, master-data, form and log tables. create runs del and then writes settings,
 * statuses with their allowed transitions and reasons, wage types, units, clerks, employees and
 * three orders for today. createDemoAuftraegeOnly adds employees and orders without clearing,
 * optionally with four older orders that mix two employees, and createArtikel builds a small
 * article tree on its own. Most rows go through a private add helper that builds a record object,
 * sets its fields, saves it and reports any exception through af.msgErr instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.Test;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.ArtikelTree.ArtikelTree;
import de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel.ArtikelTreeArtikel;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AuftragAddDataDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosDS;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisDS;
import de.bradadex.pn_mobil_gemas.Buero.BueroDS;
import de.bradadex.pn_mobil_gemas.Checkliste.ChecklisteDS;
import de.bradadex.pn_mobil_gemas.ChecklisteFeld.ChecklisteFeldDS;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiDS;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Einst.EinstDS;
import de.bradadex.pn_mobil_gemas.Form.FormDS;
import de.bradadex.pn_mobil_gemas.FormPages.FormPagesDS;
import de.bradadex.pn_mobil_gemas.FormProperties.FormPropertiesDS;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHisDS;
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

import java.util.Date;
import java.util.UUID;

/**
 * Holds only static members, and the employee fields below are shared by every seeding method that
 * refers to them.
 */
public class DemoDaten
{
    /**
     * Number and display name of the main employee. createEinst stores this number as the employee
     * setting, and createAuftrag assigns all three of its orders to it, so those orders carry the
     * configured employee number.
     */
    public static String MITARB_NR = "1001";
    public static String MITARB_NAME = "Hannes";

    /**
     * Second employee, used by createDemoAuftraegeOnly and createAuftrag_Mitarb2.
     * createMitarbeiter writes the same number and name as literals, so a change here is not
     * picked up there.
     */
    public static String MITARB2_NR = "1002";
    public static String MITARB2_NAME = "Willi";

    /**
     * Empties each listed table with an unconditional DELETE, one statement at a time. If one
     * statement throws, the tables after it are left untouched and the error is shown via
     * af.msgErr. The article, article-tree and tree-link tables written by createArtikel are not
     * in the list, so those rows outlive del.
     */
    public static void del(Context pContext)
    {
        try {
            DBLib.execSQL(pContext, "Delete from " + ArbeitszeitDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + AuftragDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + AuftragAddDataDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + AuftragStatusHisDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + BelegHisDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + TerminDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + AuftragPosDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + AuftragPosMatDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + DokumentDateiDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + BueroDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + EinstDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + LohnartDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + MEDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + MitarbeiterDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + SachbearbeiterDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + StatusDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + StatusUDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + StatusFolgeDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + ChecklisteDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + ChecklisteFeldDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + FormDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + FormPagesDS.Tbl);
            DBLib.execSQL(pContext, "Delete from " + FormPropertiesDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + SpoolDS.Tbl);

            DBLib.execSQL(pContext, "Delete from " + ImportHisDS.Tbl);
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Adds four employees and the demo orders without calling del, so it relies on whatever
     * settings and statuses are already stored. Whether a repeated call duplicates the employees
     * and orders depends on the save methods of those records. The employee with number 1234 is
     * created only here.
     */
    public static void createDemoAuftraegeOnly(Context pContext, boolean pMitarb2)
    {
        try {
            addMitarbeiter(pContext, "1234", "Fredi");

            addMitarbeiter(pContext, MITARB_NR, MITARB_NAME);
            addMitarbeiter(pContext, MITARB2_NR, MITARB2_NAME);
            addMitarbeiter(pContext, "1003", "Alfred");

            // Employees are saved before any order because addAuftrag reads the employee's name
            // back from the stored employee rows.
            createAuftrag(pContext);

            // With pMitarb2 true the four back-dated orders are added as well, giving seven orders
            // in total, since their numbers differ from those of createAuftrag.
            if(pMitarb2) {
                createAuftrag_Mitarb2(pContext);
            }
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Rebuilds the full demo set: del first, then settings and master data, then employees, then
     * orders. The order of the last steps matters: addAuftrag looks up the employee name, and the
     * status history written by createAuftrag names statuses and a clerk that createStatus and
     * createSachbearbeiter have just stored. createArtikel and createAuftrag_Mitarb2 are not part
     * of this run.
     */
    public static void create(Context pContext)
    {
        try {
            // del runs first so a repeated create starts from empty tables instead of adding a
            // second copy of each row.
            del(pContext);

            createEinst(pContext);
            createStatus(pContext);
            createLohnart(pContext);
            createME(pContext);

            createSachbearbeiter(pContext);

            createMitarbeiter(pContext);

            createAuftrag(pContext);
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Builds a two-level article tree and 17 articles. addTree takes parent ID, node ID and text;
     * nodes 1 and 4 have parent 0 and are top-level, nodes 2 and 3 hang under 1, and node 5 under
     * 4. Each addArtikel call passes a link ID, the tree node and the article data; for example,
     * the first call saves the article and a link row with ID 0 under node 2. Link IDs run from 0
     * to 16 without gaps, and every article uses the unit Stck that createME stores.
     */
    public static void createArtikel(Context pContext)
    {
        try {
            addTree(pContext, 0, 1, "01 Sanitär");
            addTree(pContext, 1, 2, "01 Waschtische");
            addArtikel(pContext, 0, 2, "GCRENO60N", "Waschtisch Renova Nr.1 60x49cm weiss NEU\nKeramag", "", "Stck");
            addArtikel(pContext, 1, 2, "GCRENO60NBB", "Waschtisch Renova Nr.1 60x49cm bahama-\nbeige NEU Keramag", "", "Stck");
            addArtikel(pContext, 2, 2, "GCRENO60NMH", "Waschtisch Renova Nr.1 60x49cm manhattan\nNEU Keramag", "", "Stck");
            addArtikel(pContext, 3, 2, "GCSUBW260", "Waschtisch Subway 2.0 60x47cm\nweiss Villeroy+Boch", "", "Stck");
            addArtikel(pContext, 4, 2, "GCSUBW265", "Waschtisch Subway 2.0 65x47cm\nweiss Villeroy+Boch", "", "Stck");

            addTree(pContext, 1, 3, "02 Badewannen");
            addArtikel(pContext, 5, 3, "GCSUBW170", "Badewanne Acryl V+B Wellness Subway\n170x75cm weiss Villeroy+Boch", "", "Stck");
            addArtikel(pContext, 6, 3, "GCSUBW180", "Badewanne Acryl V+B Wellness Subway\n180x80cm weiss Villeroy+Boch", "", "Stck");
            addArtikel(pContext, 7, 3, "GCSUBW190", "Badewanne Acryl Subway 190x90cm\nweiss Villeroy+Boch", "", "Stck");
            addArtikel(pContext, 8, 3, "GCWTSUBW170", "Wannenträger 170x75cm f.Badewanne Subway\n(V&B) m.2 geraden Seiten", "", "Stck");
            addArtikel(pContext, 9, 3, "GCWTSUBW180", "Wannenträger 180x80cm f.Badewanne Subway\n(V&B) m.2 geraden Seiten", "", "Stck");
            addArtikel(pContext, 10, 3, "GCWTSUBW190", "Wannenträger 190x90cm f.Badewanne Subway\n", "", "Stck");

            addTree(pContext, 0, 4, "02 Heizung");
            addTree(pContext, 4, 5, "01 Heizkörper");
            addArtikel(pContext, 11, 5, "GCBMP114070", "Brötje Ventil-Flachheizkörper MidiProfil\nTyp 11 400/ 700 mm lackiert - rechts", "", "Stck");
            addArtikel(pContext, 12, 5, "GCBMP114070L", "Brötje Ventil-Flachheizkörper MidiProfil\nTyp 11 400/ 700 mm lackiert - links", "", "Stck");
            addArtikel(pContext, 13, 5, "GCBMP114080", "Brötje Ventil-Flachheizkörper MidiProfil\nTyp 11 400/ 800 mm lackiert - rechts", "", "Stck");
            addArtikel(pContext, 14, 5, "GCBMP114080L", "Brötje Ventil-Flachheizkörper MidiProfil\nTyp 11 400/ 800 mm lackiert - links", "", "Stck");
            addArtikel(pContext, 15, 5, "GCBMP114090", "Brötje Ventil-Flachheizkörper MidiProfil\nTyp 11 400/ 900 mm lackiert - rechts", "", "Stck");
            addArtikel(pContext, 16, 5, "GCBMP114090L", "Brötje Ventil-Flachheizkörper MidiProfil\nTyp 11 400/ 900 mm lackiert - links", "", "Stck");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Stores five units of measure, the first of which, Stck, is the unit every demo article uses.
     * Only rows are added here, so running it twice without del leaves it to ME.save what happens
     * to the existing units.
     */
    public static void createME(Context pContext)
    {
        try {
            addME(pContext, "Stck");
            addME(pContext, "paus");
            addME(pContext, "m");
            addME(pContext, "cm");
            addME(pContext, "m²");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Creates three orders dated today for the main employee, each with one appointment for that
     * employee and a two-step status history. The appointments follow each other through the day:
     * 8:30 to 10:30, 10:30 to 12:00 and 13:00 to 15:30, as passed to afDate.addTime. Each history
     * records 01 Angelegt and, five minutes later, 02 Beauftragt, both before the appointment
     * starts. The history therefore ends on the same status that addAuftrag writes into the order
     * itself.
     */
    public static void createAuftrag(Context pContext)
    {
        try {
            String vAuftragNr;
            // Read once so that all three orders and their times share one day.
            Date vDatum = afDate.Today();

            vAuftragNr = "A20180001";
            addAuftrag(pContext, vAuftragNr, vDatum, MITARB_NR, "Heizkörper wird nicht warm", "", "Wohni GmbH", "Hauptstr. 1",
                "12345", "Musterhausen", "0123-123456", "Am Wall 1, 1.OG rechts", "Herr", "Hans Mahnken", "Am Wall 1",
                "28195", "Bremen", "0123-123456");
            addTermin(pContext, vAuftragNr, MITARB_NR, MITARB_NAME, afDate.addTime(vDatum, 8, 30), afDate.addTime(vDatum,  10, 30),
                "Suchbegriff ... ", "Beschreibung ...");
            // Called directly rather than through a helper, so an exception here skips every order
            // still to come in this method. The clerk name equals one stored by
            // createSachbearbeiter, and the category text is the same for every entry in this
            // class.
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "01 Angelegt", "", afDate.addTime(vDatum, 7, 30), "Hansen",
                "", null, "Kategorie 1");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "02 Beauftragt", "", afDate.addTime(vDatum, 7, 35), "Hansen",
                "", null, "Kategorie 1");

            vAuftragNr = "A20180002";
            addAuftrag(pContext, vAuftragNr, vDatum, MITARB_NR, "Sprung im Waschtisch", "", "Wohni GmbH", "Hauptstr. 1",
                "12345", "Musterhausen", "0123-123456", "Am Wall 1, 2.OG rechts", "Frau", "Frieda Onnecken", "Am Wall 1",
                "28195", "Bremen", "0123-123456");
            addTermin(pContext, vAuftragNr, MITARB_NR, MITARB_NAME, afDate.addTime(vDatum, 10, 30), afDate.addTime(vDatum, 12, 0),
                "Suchbegriff ... ", "Beschreibung ...");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "01 Angelegt", "", afDate.addTime(vDatum, 7, 40), "Hansen",
                "", null, "Kategorie 1");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "02 Beauftragt", "", afDate.addTime(vDatum, 7, 45), "Hansen",
                "", null, "Kategorie 1");

            vAuftragNr = "A20180003";
            addAuftrag(pContext, vAuftragNr, vDatum, MITARB_NR, "Heizung springt nicht an", "", "Wohni GmbH", "Hauptstr. 1",
                "12345", "Musterhausen", "0123-123456", "Am Wall 1, 2.OG rechts", "Frau", "Frieda Onnecken", "Am Wall 1",
                "28195", "Bremen", "0123-123456");
            addTermin(pContext, vAuftragNr, MITARB_NR, MITARB_NAME,afDate.addTime(vDatum, 13, 0), afDate.addTime(vDatum, 15, 30),
                "Suchbegriff ... ", "Beschreibung ...");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "01 Angelegt", "", afDate.addTime(vDatum, 7, 45), "Hansen",
                "", null, "Kategorie 1");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "02 Beauftragt", "", afDate.addTime(vDatum, 7, 50), "Hansen",
                "", null, "Kategorie 1");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Adds four back-dated orders that cover combinations of an order's own employee and the
     * employees holding appointments for it. Their dates are today minus 14, 13, 12 and 13 days.
     * A20180101 belongs to the second employee, with appointments for both. A20180102 belongs to
     * the main employee, with appointments for both. A20180103 belongs to the main employee and
     * has no appointment. A20180104 belongs to the second employee, but only the main employee has
     * an appointment.
     */
    public static void createAuftrag_Mitarb2(Context pContext)
    {
        try {
            String vAuftragNr;

            // 2. Mann 14 Tage her
            Date vDatum = afDate.addDays(afDate.Today(), -14);

            vAuftragNr = "A20180101";
            addAuftrag(pContext, vAuftragNr, vDatum, MITARB2_NR, "2. Mann 14 Tage alt", "", "Wohni GmbH", "Hauptstr. 1",
                    "12345", "Musterhausen", "0123-123456", "Am Wall 1, 1.OG rechts", "Herr", "Hans Mahnken", "Am Wall 1",
                    "28195", "Bremen", "0123-123456");
            // Both employees get the identical 8:30 to 10:30 slot on the same order, so this order
            // has two overlapping appointment rows.
            addTermin(pContext, vAuftragNr, MITARB_NR, MITARB_NAME, afDate.addTime(vDatum, 8, 30), afDate.addTime(vDatum,  10, 30),
                    "Suchbegriff ... ", "Beschreibung ...");
            addTermin(pContext, vAuftragNr, MITARB2_NR, MITARB2_NAME, afDate.addTime(vDatum, 8, 30), afDate.addTime(vDatum,  10, 30),
                    "Suchbegriff ... ", "Beschreibung ...");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "01 Angelegt", "", afDate.addTime(vDatum, 7, 30), "Hansen",
                    "", null, "Kategorie 1");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "02 Beauftragt", "", afDate.addTime(vDatum, 7, 35), "Hansen",
                    "", null, "Kategorie 1");

            // Hauptmonteur 13 Tage her
            vDatum = afDate.addDays(afDate.Today(), -13);

            vAuftragNr = "A20180102";
            addAuftrag(pContext, vAuftragNr, vDatum, MITARB_NR, "Hauptmonteur mit 2. Mann", "", "Wohni GmbH", "Hauptstr. 1",
                    "12345", "Musterhausen", "0123-123456", "Am Wall 1, 1.OG rechts", "Herr", "Hans Mahnken", "Am Wall 1",
                    "28195", "Bremen", "0123-123456");
            addTermin(pContext, vAuftragNr, MITARB_NR, MITARB_NAME, afDate.addTime(vDatum, 8, 30), afDate.addTime(vDatum,  10, 30),
                    "Suchbegriff ... ", "Beschreibung ...");
            addTermin(pContext, vAuftragNr, MITARB2_NR, MITARB2_NAME, afDate.addTime(vDatum, 8, 30), afDate.addTime(vDatum,  10, 30),
                    "Suchbegriff ... ", "Beschreibung ...");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "01 Angelegt", "", afDate.addTime(vDatum, 7, 30), "Hansen",
                    "", null, "Kategorie 1");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "02 Beauftragt", "", afDate.addTime(vDatum, 7, 35), "Hansen",
                    "", null, "Kategorie 1");

            // Hauptmonteur 12 Tage her
            vDatum = afDate.addDays(afDate.Today(), -12);

            vAuftragNr = "A20180103";
            // This is the only order of the set with no addTermin call, so it has no appointment
            // row at all.
            addAuftrag(pContext, vAuftragNr, vDatum, MITARB_NR, "Hauptmonteur nur im Auftrag ohne Termin", "", "Wohni GmbH", "Hauptstr. 1",
                    "12345", "Musterhausen", "0123-123456", "Am Wall 1, 1.OG rechts", "Herr", "Hans Mahnken", "Am Wall 1",
                    "28195", "Bremen", "0123-123456");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "01 Angelegt", "", afDate.addTime(vDatum, 7, 30), "Hansen",
                    "", null, "Kategorie 1");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "02 Beauftragt", "", afDate.addTime(vDatum, 7, 35), "Hansen",
                    "", null, "Kategorie 1");

            // 2. Mann 13 Tage alt
            vDatum = afDate.addDays(afDate.Today(), -13);

            vAuftragNr = "A20180104";
            addAuftrag(pContext, vAuftragNr, vDatum, MITARB2_NR, "2. Mann, Hauptmitarbeiter ohne Termin", "", "Wohni GmbH", "Hauptstr. 1",
                    "12345", "Musterhausen", "0123-123456", "Am Wall 1, 1.OG rechts", "Herr", "Hans Mahnken", "Am Wall 1",
                    "28195", "Bremen", "0123-123456");
            // The appointment goes to the main employee while the order names the second employee,
            // the reverse ownership of A20180102.
            addTermin(pContext, vAuftragNr, MITARB_NR, MITARB_NAME, afDate.addTime(vDatum, 8, 30), afDate.addTime(vDatum,  10, 30),
                    "Suchbegriff ... ", "Beschreibung ...");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "01 Angelegt", "", afDate.addTime(vDatum, 7, 30), "Hansen",
                    "", null, "Kategorie 1");
            AuftragStatusHis.Save(pContext, "", vAuftragNr, "02 Beauftragt", "", afDate.addTime(vDatum, 7, 35), "Hansen",
                    "", null, "Kategorie 1");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Stores the three employees used by create. Unlike createDemoAuftraegeOnly, it does not add
     * the employee 1234.
     */
    public static void createMitarbeiter(Context pContext)
    {
        try {
            addMitarbeiter(pContext, MITARB_NR, MITARB_NAME);
            addMitarbeiter(pContext, "1002", "Willi");
            addMitarbeiter(pContext, "1003", "Alfred");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Stores three wage types, keyed by the number strings 100, 400 and 600.
     */
    public static void createLohnart(Context pContext)
    {
        try {
            addLohnart(pContext, "100", "Normal");
            addLohnart(pContext, "400", "Anfahrt");
            addLohnart(pContext, "600", "Mat-Beschaffung");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Stores three clerks that share one phone number and mail address. The last of them is the
     * name the demo status histories record as the person making each change.
     */
    public static void createSachbearbeiter(Context pContext)
    {
        try {
            Sachbearbeiter.Save(pContext, "Müller", "0123-123456", "info@demo-firma.example", "");
            Sachbearbeiter.Save(pContext, "Meyer", "0123-123456", "info@demo-firma.example", "");
            Sachbearbeiter.Save(pContext, "Hansen", "0123-123456", "info@demo-firma.example", "");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Writes the settings. The employee number becomes MITARB_NR, the number that the orders of
     * createAuftrag carry, and the company number becomes Demo. The remaining entries are
     * key/value pairs passed to Einst.saveValue as strings, numeric ones included, each with an
     * empty third argument. None of these calls goes through a helper, so a failure stops all
     * settings that follow.
     */
    public static void createEinst(Context pContext)
    {
        try {
            Einst.setMitarbeiterNr(pContext, MITARB_NR);
            Einst.setFirmaNr(pContext, "Demo");

            // The report header is a single string whose lines are separated by newline
            // characters.
            Einst.saveValue(pContext, "RptKopfText",
                "Demo Firma GmbH\nMusterweg 1\n12345 Musterstadt\nwww.demo-firma.example\nTel 0123 456 789\nFax 0123 456 789",
                "");
            Einst.saveValue(pContext, "RptTemplate", "Standard", "");

            Einst.saveValue(pContext, "SyncIntervall", "5", "");
            Einst.saveValue(pContext, "Version", "HW", "");
            Einst.saveValue(pContext, "MitarbRechtEK", "0", "");
            Einst.saveValue(pContext, "MitarbRechtVK", "-1", "");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Clears and rebuilds the three status tables itself, so it can run on its own without piling
     * up duplicates. Six statuses are stored, each as its own master status; only 03 Nicht
     * abgeschlossen and 04 Abgeschlossen pass 1 as the employee flag, the rest pass 0. The 17
     * follow rows list which statuses each status may move to, and every source status lists
     * itself; for example, 02 Beauftragt may go to 02, 03, 04 or 10. 05 Berechnet never appears as
     * a source, and 10 Storniert leads only to itself.
     */
    public static void createStatus(Context pContext)
    {
        try {
            // Status, StatusU und Status-Folge löschen
            DBLib.execSQL(pContext, "Delete FROM " + StatusDS.Tbl);
            DBLib.execSQL(pContext, "Delete FROM " + StatusUDS.Tbl);
            DBLib.execSQL(pContext, "Delete FROM " + StatusFolgeDS.Tbl);

            // Status 6 Stk
            addStatus(pContext, "01 Angelegt", 0, afIcon.bullet_square_grey, "01 Angelegt");
            addStatus(pContext, "02 Beauftragt", 0, afIcon.bullet_square_yellow, "02 Beauftragt");
            addStatus(pContext, "03 Nicht abgeschlossen", 1, afIcon.bullet_square_orange, "03 Nicht abgeschlossen");
            addStatus(pContext, "04 Abgeschlossen", 1, afIcon.check_green, "04 Abgeschlossen");
            addStatus(pContext, "05 Berechnet", 0, afIcon.bullet_square_blue, "05 Berechnet");
            addStatus(pContext, "10 Storniert", 0, afIcon.bullet_square_red, "10 Storniert");

            // Status-Folge 17 Stk
            addStatusFolge(pContext, "01 Angelegt", "01 Angelegt");
            addStatusFolge(pContext, "01 Angelegt", "02 Beauftragt");
            addStatusFolge(pContext, "01 Angelegt", "10 Storniert");

            addStatusFolge(pContext, "02 Beauftragt", "02 Beauftragt");
            addStatusFolge(pContext, "02 Beauftragt", "03 Nicht abgeschlossen");
            addStatusFolge(pContext, "02 Beauftragt", "04 Abgeschlossen");
            addStatusFolge(pContext, "02 Beauftragt", "10 Storniert");

            addStatusFolge(pContext, "03 Nicht abgeschlossen", "02 Beauftragt");
            addStatusFolge(pContext, "03 Nicht abgeschlossen", "03 Nicht abgeschlossen");
            addStatusFolge(pContext, "03 Nicht abgeschlossen", "04 Abgeschlossen");
            addStatusFolge(pContext, "03 Nicht abgeschlossen", "10 Storniert");

            addStatusFolge(pContext, "04 Abgeschlossen", "02 Beauftragt");
            addStatusFolge(pContext, "04 Abgeschlossen", "03 Nicht abgeschlossen");
            addStatusFolge(pContext, "04 Abgeschlossen", "04 Abgeschlossen");
            addStatusFolge(pContext, "04 Abgeschlossen", "05 Berechnet");
            addStatusFolge(pContext, "04 Abgeschlossen", "10 Storniert");

            addStatusFolge(pContext, "10 Storniert", "10 Storniert");

            // StatusU 3 Stk
            addStatusU(pContext, "03 Nicht abgeschlossen", "Kunde nicht angetroffen");
            addStatusU(pContext, "03 Nicht abgeschlossen", "Mat Bestellung");
            addStatusU(pContext, "03 Nicht abgeschlossen", "Weitere Einsatz erforderlich");
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one article and, when the tree ID is positive, a link row tying it to that tree node.
     * pArtikelID is used only as the link row's ID and is never set on the article itself. The
     * link is written after ds.save inside the same try, so if saving the article throws, no link
     * is added and af.msgErr shows the error.
     */
    private static void addArtikel(Context pContext, int pArtikelID, int pArtikelTreeID, String pIdentNr, String pKurztext, String pLangtext, String pME)
    {
        try {
            Artikel ds = new Artikel(pContext);

            ds.setIdentNr(pIdentNr);
            ds.setKurztext(pKurztext);
            ds.setLangtext(pLangtext);
            ds.setME(pME);

            ds.save();

            // Artikel und Baum verknüpfen
            if (pArtikelTreeID > 0)
                addTreeArtikel(pContext, pArtikelID, pArtikelTreeID, pIdentNr);
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one unit of measure. Its text is the only field set, and createArtikel passes that
     * same text, Stck, as each article's unit.
     */
    private static void addME(Context pContext, String pME)
    {
        try {
            ME ds = new ME(pContext);

            ds.setME(pME);

            ds.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one tree node with an ID chosen by the caller rather than generated. createArtikel
     * passes parent 0 for top-level nodes and reuses node IDs as the tree IDs of its articles.
     */
    private static void addTree(Context pContext, int pParentID, int pID, String pText)
    {
        try {
            ArtikelTree ds = new ArtikelTree(pContext);

            ds.setParentID(pParentID);
            ds.setID(pID);
            ds.setText(pText);

            ds.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves the link between a tree node and an article, matching the article by its ident number
     * rather than by a numeric article ID.
     */
    private static void addTreeArtikel(Context pContext, int pID, int pArtikelTreeID, String pIdentNr)
    {
        try {
            ArtikelTreeArtikel ds = new ArtikelTreeArtikel(pContext);

            ds.setID(pID);
            ds.setArtikelTreeID(pArtikelTreeID);
            ds.setIdentNr(pIdentNr);

            ds.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one employee. addAuftrag later reads the name back by this number, so the employee has
     * to be saved before any order refers to it.
     */
    private static void addMitarbeiter(Context pContext, String pMitarbeiterNr, String pMitarbeiterText)
    {
        try {
            Mitarbeiter ds = new Mitarbeiter(pContext);

            ds.setMitarbNr(pMitarbeiterNr);
            ds.setMitarbText(pMitarbeiterText);

            ds.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one order of type A with status 02 Beauftragt, whatever history the caller writes for
     * it. The customer fields (Kdn) and site fields (Obj) are copied unchanged, and every call in
     * this class passes an empty customer salutation. The employee name is not a parameter; it is
     * looked up with Mitarbeiter.getMitarbeiterText, so the employee row must already exist. The
     * installation site and the done-work text are always set empty.
     */
    private static void addAuftrag(Context pContext, String pAuftragNr, Date pDatum, String pMitarbNr, String pAuftragText,
        String pKdnAnrede, String pKdnName1, String pKdnStrasse, String pKdnPLZ, String pKdnOrt, String pKdnTel1,
        String pObjekt, String pObjAnrede, String pObjName1, String pObjStrasse, String pObjPLZ, String pObjOrt, String pObjTel1)
    {
        try {
            // A new GUID is drawn on each call, so two calls with the same order number still
            // produce distinct GUIDs.
            String vAuftragGUID = UUID.randomUUID().toString();

            Auftrag as = new Auftrag(pContext);

            as.setAuftragNr(pAuftragNr);
            as.setAuftragTyp("A");
            as.setStatus("02 Beauftragt");

            as.setAuftragGUID(vAuftragGUID);

            as.setDatum(pDatum);
            // Not closed yet: the null date, which DlgSetStatus looks for before it sets the closing date on "04".
            as.setAbgeschlossenDat(afDate.nullDate());

            as.setMitarbNr(pMitarbNr);
            as.setMitarbText(Mitarbeiter.getMitarbeiterText(pContext, pMitarbNr));

            as.setKdnAnrede(pKdnAnrede);
            as.setKdnName1(pKdnName1);
            as.setKdnStrasse(pKdnStrasse);
            as.setKdnPLZ(pKdnPLZ);
            as.setKdnTel1(pKdnTel1);
            as.setKdnOrt(pKdnOrt);

            as.setObjAnrede(pObjAnrede);
            as.setObjName1(pObjName1);
            as.setObjStrasse(pObjStrasse);
            as.setObjekt(pObjekt);
            as.setObjPLZ(pObjPLZ);
            as.setObjOrt(pObjOrt);
            as.setObjTel1(pObjTel1);

            as.setMontagestelle("");

            as.setAuftragText(pAuftragText);
            as.setAuftragTextDurchgef("");

            as.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one appointment with a fresh random GUID, tied to its order only by the order number.
     * Unlike addAuftrag, it takes the employee name from the caller instead of looking it up. The
     * stored name therefore matches the employee table only as long as callers pass the matching
     * constants.
     */
    private static void addTermin(Context pContext, String pAuftragNr, String pMitarbNr, String pMitarbText,
        Date pVonDatumZeit, Date pBisDatumZeit, String pSuchbegriff, String pBeschreibung)
    {
        try {
            String vTerminGUID = UUID.randomUUID().toString();
            Termin ds = new Termin(pContext);

            ds.setTerminGUID(vTerminGUID);
            ds.setAuftragNr(pAuftragNr);
            ds.setMitarbNr(pMitarbNr);
            ds.setMitarbText(pMitarbText);
            ds.setVonDatumZeit(pVonDatumZeit);
            ds.setBisDatumZeit(pBisDatumZeit);
            ds.setSuchbegriff(pSuchbegriff);
            ds.setBeschreibung(pBeschreibung);

            ds.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one status with the company flag fixed at -1; only the employee flag, the icon and the
     * master status vary by caller. The icon names come from the afIcon constants.
     */
    private static void addStatus(Context pContext, String pStatus, int pKzAuthMA, String pIconName, String pMasterStatus)
    {
        try {
            Status as = new Status(pContext);

            as.setStatus(pStatus);
            as.setKzAuthFirma(-1);
            as.setKzAuthMitarbeiter(pKzAuthMA);
            as.setIconName(pIconName);
            as.setMasterStatus(pMasterStatus);

            as.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one reason under a status using insert() rather than save(), as addStatusFolge does
     * too. createStatus clears this table first, so its inserts start from an empty table.
     */
    private static void addStatusU(Context pContext, String pStatus, String pStatusU)
    {
        try {
            StatusU as = new StatusU(pContext);

            as.setStatusU(pStatusU);
            as.setStatus(pStatus);

            as.insert();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one allowed transition from pStatus to pFolgeStatus. Both values are full status texts
     * such as 02 Beauftragt, matching the keys written by addStatus.
     */
    private static void addStatusFolge(Context pContext, String pStatus, String pFolgeStatus)
    {
        try {
            StatusFolge as = new StatusFolge(pContext);

            as.setStatus(pStatus);
            as.setFolgeStatus(pFolgeStatus);

            as.insert();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }

    /**
     * Saves one wage type with its number and text, both as given by createLohnart.
     */
    private static void addLohnart(Context pContext, String pLohnartNr, String pLohnartText)
    {
        try {
            Lohnart ds = new Lohnart(pContext);

            ds.setLohnartNr(pLohnartNr);
            ds.setLohnartText(pLohnartText);

            ds.save();
        }
        catch(Exception ex) {
            af.msgErr(pContext, ex);
        }
    }
}
