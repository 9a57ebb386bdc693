/*
 * Serves as a maintenance screen that reaches the app's local database and its tables. onCreate
 * wraps every layout button in a ButtonPlus with this activity as listener and fills an
 * order-number spinner. All clicks then go through onClick, which picks an action by comparing the
 * clicked view with each wrapper's button: calendar sync, table check, backup, a password dialog
 * before restore or the Dev_Activity screen, or a table viewer from DlgText. The viewers for order
 * tables are filtered on the spinner's current selection. The others show whole tables. Every
 * handler relies on mContext, which onCreate sets before building any control.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenDS;
import de.bradadex.pn_mobil_gemas.Anlagen.AutoCode_AnlagenDS;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AutoCode_AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypenDS;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AutoCode_AnlagenTypenDS;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.AutoCode_ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.Auftrag.AutoCode_AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AuftragAddDataDS;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AutoCode_AuftragAddDataDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AutoCode_AuftragPosDS;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatDS;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AutoCode_AuftragPosMatDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AutoCode_AuftragStatusHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.AutoCode_BelegHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisDS;
import de.bradadex.pn_mobil_gemas.Buero.AutoCode_BueroDS;
import de.bradadex.pn_mobil_gemas.Buero.BueroDS;
import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DokumentDatei.AutoCode_DokumentDateiDS;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiDS;
import de.bradadex.pn_mobil_gemas.Einst.AutoCode_EinstDS;
import de.bradadex.pn_mobil_gemas.Einst.EinstDS;
import de.bradadex.pn_mobil_gemas.Kdn.AutoCode_KdnDS;
import de.bradadex.pn_mobil_gemas.Kdn.KdnDS;
import de.bradadex.pn_mobil_gemas.KdnObj.AutoCode_KdnObjDS;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObjDS;
import de.bradadex.pn_mobil_gemas.Lohnart.AutoCode_LohnartDS;
import de.bradadex.pn_mobil_gemas.Lohnart.LohnartDS;
import de.bradadex.pn_mobil_gemas.ME.AutoCode_MEDS;
import de.bradadex.pn_mobil_gemas.ME.MEDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.AutoCode_MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.AutoCode_SachbearbeiterDS;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.SachbearbeiterDS;
import de.bradadex.pn_mobil_gemas.Status.AutoCode_StatusDS;
import de.bradadex.pn_mobil_gemas.Status.StatusDS;
import de.bradadex.pn_mobil_gemas.StatusFolge.AutoCode_StatusFolgeDS;
import de.bradadex.pn_mobil_gemas.StatusFolge.StatusFolgeDS;
import de.bradadex.pn_mobil_gemas.StatusU.AutoCode_StatusUDS;
import de.bradadex.pn_mobil_gemas.StatusU.StatusUDS;
import de.bradadex.pn_mobil_gemas.Termin.AutoCode_TerminDS;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Termin.TerminDS;
import de.bradadex.pn_mobil_gemas.Test.test;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.SpinnerPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

// ****************************************************************************************************************
// Name:            Betreuer_Activity
// ****************************************************************************************************************
public class Betreuer_Activity extends AppCompatActivity implements View.OnClickListener {

    // ---- App-Variablen ---
    private static TextView tvNumber;
    /**
     * Request code that ties a gallery pick started with startActivityForResult to its branch in
     * onActivityResult; results with any other request code are passed to super and otherwise
     * ignored.
     */
    private final static int RQ_GALLERY_PICK = 1;
    /**
     * Holds this activity once onCreate runs; dialogs, toasts, error messages, DBHelper and the
     * table viewers all take it as their context.
     */
    private Context mContext;

    // ---- Controls ---
    ButtonPlus btnDev
            , btnRestore
            , btnBackup
            , btnKalenderSync;

    /**
     * One wrapper per table viewer plus the table check; onClick's if-chain decides what each
     * opens and with which sort column.
     */
    ButtonPlus
              btnTableAnlagen
            , btnTableAnlagenMesswerte
            , btnTableAnlagenTypen
            , btnTableArbeitszeit
            , btnTableAuftrag
            , btnTableAuftragAddData
            , btnTableAuftragPos
            , btnTableAuftragPosMat
            , btnTableAuftragStatusHis
            , btnTableBelegHis
            , btnTableBuero
            , btnTableDokumentDatei
            , btnTableEinst
            , btnTableKdn
            , btnTableKdnObj
            , btnTableLohnart
            , btnTableME
            , btnTableMitarbeiter
            , btnTableSachbearbeiter
            , btnTableStatus
            , btnTableStatusU
            , btnTableStatusFolge
            , btnTableTermin
            , btnCheckDBs
    ;
    /**
     * Read at click time in openTable, so the order chosen just before a table button is pressed
     * is the one used for filtering.
     */
    private SpinnerPlus spiAuftragNr;

    private boolean Open_PicBilder(Context context) {
        try {
            // --- eine Intent zum einen Bild auswählen --
            Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            // --- Activity starten ---
            startActivityForResult(picIntent, RQ_GALLERY_PICK);

        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return false;
    }

    // ----------------------------------------------------------------------------------------------------
    // Dialogfenster zur Passworteingabe
    // ----------------------------------------------------------------------------------------------------
    public void OnClick_btnRestore() {

        // Created outside the try and declared final so both anonymous listeners below can capture
        // it and close it.
        final Dialog dlg = new Dialog(mContext);
        try {
            dlg.setTitle("Passwort eingeben");
            // Must run before the findViewById calls, since the password field and both buttons
            // exist only inside this layout.
            dlg.setContentView(R.layout.dlg_pwd);
            final EditText txtPasswort = (EditText) dlg.findViewById(R.id.txtPasswort);

            // -- Event-Handler des OK-Buttons --
            ((Button) dlg.findViewById(R.id.btnOK)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The typed text is converted with af.c_str and compared with equals, so
                        // the match is exact and case-sensitive; only a match starts the database
                        // restore.
                        if (af.c_str(txtPasswort.getText()).equals("restore")) {
                            test.DB_Restore_PNMobil(mContext);
                        } else {
                            af.msgToast(mContext, "Falsche Passwort!");
                        }
                        // Runs after a match and after a mismatch alike, so a wrong entry closes
                        // the dialog after the toast and the button must be pressed again; if the
                        // restore throws, this line is skipped and the dialog stays open behind
                        // the error message.
                        dlg.dismiss();
                    } catch (Exception e) {
                        af.msgErr(mContext, e);
                    }
                }
            });
            // -- Event-Handler des Abbruch-Buttons --
            ((Button) dlg.findViewById(R.id.btnAbbrechen)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dlg.dismiss();
                    } catch (Exception e) {
                        af.msgErr(mContext, e);
                    }
                }
            });
            // Shown only after both listeners are attached, so neither button can be pressed while
            // still unwired.
            dlg.show();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Dialogfenster zur Passworteingabe
    // ----------------------------------------------------------------------------------------------------
    public void OnClick_btnDev() {

        // Same dialog pattern as the restore dialog; here a matching entry opens the developer
        // screen through the support fragment manager instead of restoring.
        final Dialog dlg = new Dialog(mContext);
        try {
            dlg.setTitle("Passwort eingeben");
            dlg.setContentView(R.layout.dlg_pwd);
            final EditText txtPasswort = (EditText) dlg.findViewById(R.id.txtPasswort);

            // -- Event-Handler des OK-Buttons --
            ((Button) dlg.findViewById(R.id.btnOK)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Exact, case-sensitive comparison as in the restore dialog; any other
                        // input, including an empty field, only shows the toast.
                        if (af.c_str(txtPasswort.getText()).equals("DEV_PASSWORD_PLACEHOLDER")) {
                            Dev_Activity.Open(mContext, getSupportFragmentManager());
                        } else {
                            af.msgToast(mContext, "Falsche Passwort!");
                        }
                        dlg.dismiss();
                    } catch (Exception e) {
                        af.msgErr(mContext, e);
                    }
                }
            });
            // -- Event-Handler des Abbruch-Buttons --
            ((Button) dlg.findViewById(R.id.btnAbbrechen)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dlg.dismiss();
                    } catch (Exception e) {
                        af.msgErr(mContext, e);
                    }
                }
            });
            dlg.show();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    // ---- OnCreateMenu --------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The superclass result is kept and returned unchanged, so whether the menu is displayed
        // is left to the base class while menu_app adds its items.
        boolean bRetVal = super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_app, menu);

        return bRetVal;
    }

    // ---- onActivityResult ----------------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the gallery request are handled here; super has already seen every
        // result.
        if (requestCode == RQ_GALLERY_PICK) {
            // With RESULT_OK the picked image's URI is handed to an ACTION_VIEW intent so another
            // app displays it; if data is null nothing happens.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedImageUri = data.getData();
                    Intent intent = new Intent(Intent.ACTION_VIEW, selectedImageUri);
                    startActivity(intent);
                }
            } else {
                // Any result other than RESULT_OK, such as the user backing out of the picker,
                // closes this activity.
                finish();
            }
        }
    }

    // ****************************************************************************************************************
    // Name:            onCreate
    // ****************************************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.betreuer_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Assigned before any ButtonPlus or SpinnerPlus is built, because each receives mContext
        // as its first argument.
        mContext = this;

        // Every wrapper gets this activity as its last argument; as this class implements
        // View.OnClickListener, all these buttons report to the single onClick below.
        btnKalenderSync = new ButtonPlus(mContext, this, R.id.btnSync, this);

        btnCheckDBs = new ButtonPlus(mContext, this, R.id.btnCheckDBs, this);
        btnBackup = new ButtonPlus(mContext, this, R.id.btnBackup, this);
        btnRestore = new ButtonPlus(mContext, this, R.id.btnRestore, this);
        btnDev = new ButtonPlus(mContext, this, R.id.btnDev, this);

        // The order list is read once here; orders added while the screen is open are not offered
        // until the activity is created again.
        ArrayList<String> arr = Auftrag.Read_ArrList(mContext);
        spiAuftragNr = new SpinnerPlus(mContext, this, R.id.spiAuftragNr, arr);

        // These nine tables hold order-related rows and are opened through openTable with
        // filtering on; the group starting with Buero below is opened unfiltered.
        btnTableAuftrag = new ButtonPlus(mContext, this, R.id.btnTableAuftrag, this);
        btnTableAuftragAddData = new ButtonPlus(mContext, this, R.id.btnTableAuftragAddData, this);
        btnTableAuftragPos = new ButtonPlus(mContext, this, R.id.btnTableAuftragPos, this);
        btnTableAuftragPosMat = new ButtonPlus(mContext, this, R.id.btnTableAuftragPosMat, this);
        btnTableAuftragStatusHis = new ButtonPlus(mContext, this, R.id.btnTableAuftragStatusHis, this);
        btnTableArbeitszeit = new ButtonPlus(mContext, this, R.id.btnTableArbeitszeit, this);
        btnTableBelegHis = new ButtonPlus(mContext, this, R.id.btnTableBelegHis, this);
        btnTableDokumentDatei = new ButtonPlus(mContext, this, R.id.btnTableDokumentDatei, this);
        btnTableTermin = new ButtonPlus(mContext, this, R.id.btnTableTermin, this);

        btnTableBuero = new ButtonPlus(mContext, this, R.id.btnTableBuero, this);
        btnTableEinst = new ButtonPlus(mContext, this, R.id.btnTableEinst, this);
        btnTableLohnart = new ButtonPlus(mContext, this, R.id.btnTableLohnart, this);
        btnTableME = new ButtonPlus(mContext, this, R.id.btnTableME, this);
        btnTableMitarbeiter = new ButtonPlus(mContext, this, R.id.btnTableMitarbeiter, this);
        btnTableSachbearbeiter = new ButtonPlus(mContext, this, R.id.btnTableSachbearbeiter, this);
        btnTableStatus = new ButtonPlus(mContext, this, R.id.btnTableStatus, this);
        btnTableStatusU = new ButtonPlus(mContext, this, R.id.btnTableStatusU, this);
        btnTableStatusFolge = new ButtonPlus(mContext, this, R.id.btnTableStatusFolge, this);
        btnTableKdn = new ButtonPlus(mContext, this, R.id.btnTableKdn, this);
        btnTableKdnObj = new ButtonPlus(mContext, this, R.id.btnTableKdnObj, this);
        btnTableAnlagen = new ButtonPlus(mContext, this, R.id.btnTableAnlagen, this);
        btnTableAnlagenMesswerte = new ButtonPlus(mContext, this, R.id.btnTableAnlagenMesswerte, this);
        btnTableAnlagenTypen = new ButtonPlus(mContext, this, R.id.btnTableAnlagenTypen, this);
    }

    // Öffnet die Tabelle, optional gefiltert auf den gewählten Auftrag
    private void openTable(String tableName, boolean withAuftrag, String orderByColumn) {
        // Stays empty when no filter applies; an empty where string is passed on as is, and the
        // viewer then shows the whole table.
        String strWhere = "";
        if (withAuftrag) {
            String AuftragNr = (String) spiAuftragNr.spinner.getSelectedItem();
            // An empty selected entry leaves the filter empty, so the table is listed in full
            // instead of matching rows with a blank order number.
            if (AuftragNr.length() > 0) {
                // Single quotes inside the number are doubled so the value stays one SQL string
                // literal; for example A'12 becomes AuftragNr = 'A''12' rather than ending the
                // literal after A.
                strWhere = AutoCode_AuftragDS.Col.AuftragNr + " = '" + AuftragNr.replace("'", "''") + "'";
            }
        }

        // The order-by column comes from the caller, so each table keeps its own sort while
        // sharing the same filter logic.
        DlgText.openTable(mContext, getSupportFragmentManager(), tableName, strWhere, orderByColumn);
    }

    // ****************************************************************************************************************
    // OnClick
    // ****************************************************************************************************************
    @Override
    public void onClick(View v) {
        try {
            // The click sound is played before dispatch so it is heard even when the chosen action
            // fails.
            v.playSoundEffect(SoundEffectConstants.CLICK);

            // Views are compared by reference against each wrapper's button field; the first match
            // wins and a view matching none does nothing.
            if (v == btnKalenderSync.button) {
                Termin.syncCalendar(mContext);
            } else if (v == btnCheckDBs.button) {
                DBHelper dbHelper = new DBHelper(mContext);
                // The finally block closes the helper even when Check_Tbls throws; that exception
                // still reaches the outer catch and is shown with af.msgErr.
                try {
                    SQLiteDatabase db = dbHelper.getReadableDatabase();
                    dbHelper.Check_Tbls(db);
                } finally {
                    dbHelper.close();
                }
            } else if (v == btnBackup.button) {
                test.DB_Backup_PNMobil(mContext);
            } else if (v == btnRestore.button) {
                OnClick_btnRestore();
            } else if (v == btnDev.button) {
                OnClick_btnDev();
            } else if (v == btnTableAuftrag.button) {
                // Filter on the selected order, sorted by order number; the following eight
                // branches do the same with their table's date, position or field-name column.
                openTable(AuftragDS.Tbl, true, AutoCode_AuftragDS.Col.AuftragNr);
            } else if (v == btnTableAuftragAddData.button) {
                openTable(AuftragAddDataDS.Tbl, true, AutoCode_AuftragAddDataDS.Col.FeldName);
            } else if (v == btnTableAuftragPos.button) {
                openTable(AuftragPosDS.Tbl, true, AutoCode_AuftragPosDS.Col.PosNr);
            } else if (v == btnTableAuftragPosMat.button) {
                openTable(AuftragPosMatDS.Tbl, true, AutoCode_AuftragPosMatDS.Col.PosNr);
            } else if (v == btnTableAuftragStatusHis.button) {
                openTable(AuftragStatusHisDS.Tbl, true, AutoCode_AuftragStatusHisDS.Col.StatusDatumZeit);
            } else if (v == btnTableArbeitszeit.button) {
                openTable(ArbeitszeitDS.Tbl, true, AutoCode_ArbeitszeitDS.Col.VonDatumZeit);
            } else if (v == btnTableBelegHis.button) {
                openTable(BelegHisDS.Tbl, true, AutoCode_BelegHisDS.Col.Datum);
            } else if (v == btnTableDokumentDatei.button) {
                openTable(DokumentDateiDS.Tbl, true, AutoCode_DokumentDateiDS.Col.DatumZeit);
            } else if (v == btnTableTermin.button) {
                openTable(TerminDS.Tbl, true, AutoCode_TerminDS.Col.VonDatumZeit);
            } else if (v == btnTableEinst.button) {
                // Reference tables are opened directly with an empty where string, so no order
                // filter applies whatever the spinner shows.
                DlgText.openTable(mContext, getSupportFragmentManager(), EinstDS.Tbl, "", AutoCode_EinstDS.Col.Name);
            } else if (v == btnTableBuero.button) {
                DlgText.openTable(mContext, getSupportFragmentManager(), BueroDS.Tbl, "", AutoCode_BueroDS.Col.Name);
            } else if (v == btnTableME.button) {
                DlgText.openTable(mContext, getSupportFragmentManager(), MEDS.Tbl, "", AutoCode_MEDS.Col.ME);
            } else if (v == btnTableMitarbeiter.button) {
                DlgText.openTable(mContext, getSupportFragmentManager(), MitarbeiterDS.Tbl, "", AutoCode_MitarbeiterDS.Col.MitarbText);
            } else if (v == btnTableLohnart.button) {
                DlgText.openTable(mContext, getSupportFragmentManager(), LohnartDS.Tbl, "", AutoCode_LohnartDS.Col.LohnartNr);
            } else if (v == btnTableSachbearbeiter.button) {
                DlgText.openTable(mContext, getSupportFragmentManager(), SachbearbeiterDS.Tbl, "", AutoCode_SachbearbeiterDS.Col.Name);
            } else if (v == btnTableStatus.button) {
                DlgText.openTable(mContext, getSupportFragmentManager(), StatusDS.Tbl, "", AutoCode_StatusDS.Col.Status);
            } else if (v == btnTableStatusU.button) {
                // The sort string joins two column names with a comma, so rows are sorted by the
                // first column and then by the second within each value.
                DlgText.openTable(mContext, getSupportFragmentManager(), StatusUDS.Tbl, "", AutoCode_StatusUDS.Col.Status + ", " + AutoCode_StatusUDS.Col.StatusU);
            } else if (v == btnTableStatusFolge.button) {
                DlgText.openTable(mContext, getSupportFragmentManager(), StatusFolgeDS.Tbl, "", AutoCode_StatusFolgeDS.Col.Status + ", " + AutoCode_StatusFolgeDS.Col.FolgeStatus);
            } else if (v == btnTableKdn.button) {
                // These five tables use openTableAdr instead of openTable, also without filter;
                // the Kdn table is sorted by its search term alone and the other four by two
                // columns.
                DlgText.openTableAdr(mContext, getSupportFragmentManager(), KdnDS.Tbl, "", AutoCode_KdnDS.Col.KdnSuchbegriff);
            } else if (v == btnTableKdnObj.button) {
                DlgText.openTableAdr(mContext, getSupportFragmentManager(), KdnObjDS.Tbl, "", AutoCode_KdnObjDS.Col.ObjKdnNr + ", " + AutoCode_KdnObjDS.Col.Objekt);
            } else if (v == btnTableAnlagen.button) {
                DlgText.openTableAdr(mContext, getSupportFragmentManager(), AnlagenDS.Tbl, "", AutoCode_AnlagenDS.Col.AnlKdnNr + ", " + AutoCode_AnlagenDS.Col.AnlObjekt);
            } else if (v == btnTableAnlagenMesswerte.button) {
                DlgText.openTableAdr(mContext, getSupportFragmentManager(), AnlagenMesswerteDS.Tbl, "", AutoCode_AnlagenMesswerteDS.Col.MesswAnlGUID + ", " + AutoCode_AnlagenMesswerteDS.Col.MesswDatum);
            } else if (v == btnTableAnlagenTypen.button) {
                DlgText.openTableAdr(mContext, getSupportFragmentManager(), AnlagenTypenDS.Tbl, "", AutoCode_AnlagenTypenDS.Col.AnlTypeBez);
            }
        } catch (Exception e) {
            // Any exception from the chosen action, including those from the dialogs' setup, table
            // viewers, sync or backup, ends here and is shown to the user instead of stopping the
            // activity.
            af.msgErr(mContext, e);
        }
    }
}
