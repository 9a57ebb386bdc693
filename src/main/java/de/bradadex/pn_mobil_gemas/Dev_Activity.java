/*
 * Developer screen with one button per maintenance action: deleting transaction data, settings,
 * customer data or stored IDs, creating demo orders, syncing the calendar, checking the database
 * tables, and storing "BUO" or "HW" under the setting "Version". onCreate wraps each button and
 * points it at this activity as its click listener, and onClick finds the pressed button by
 * comparing the view with each wrapped button. It can also pick an image from the gallery: the
 * request code RQ_GALLERY_PICK links the pick request to onActivityResult, which opens the chosen
 * image.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Test.DemoDaten;
import de.bradadex.pn_mobil_gemas.Test.test;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Dev_Activity extends AppCompatActivity implements View.OnClickListener
{
    /// region Deklarationen
    // Activity Result
    private final static int RQ_GALLERY_PICK = 1; // request code for picking an image from the gallery

    // UI
    // -------------------------------------------
    ButtonPlus btnDelStammIDs;
    ButtonPlus btnDelBewDaten;
    ButtonPlus btnDelEinstellungen;
    ButtonPlus btnDelAdressen;
    ButtonPlus btnCreateDemoAuftraege;
    ButtonPlus btnKalenderSync;
    ButtonPlus btnCheckDBs;
    ButtonPlus btnTest;
    ButtonPlus btnVerBuO;
    ButtonPlus btnVerHW;
    private static TextView tvNumber;

    // Other
    // -------------------------------------------
    private Context mContext;
    /// endregion

    public static boolean Open(Context context, FragmentManager fragmentManager) {
        // Starts the activity with a plain explicit intent. A failure to start is reported through
        // af.msgErr and returns false.
        try {
            Intent intent = new Intent(context, Dev_Activity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu_app entries but returns the value from super, so whether the menu is shown
        // is decided there.
        boolean retVal = super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_app, menu);
        return retVal;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK the picked image URI is opened in a viewer through ACTION_VIEW, and null
        // data does nothing; any other result code for this request, such as a cancelled pick,
        // closes the activity.
        if (requestCode == RQ_GALLERY_PICK) {
            if (resultCode == Activity.RESULT_OK){
                if (data != null) {
                    Uri uri = data.getData();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else
                finish();
        }
    }
    private boolean Open_PicBilder(Context context){
        try {
            // Asks for an image from external storage; the result comes back in onActivityResult
            // under RQ_GALLERY_PICK.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, RQ_GALLERY_PICK);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before the try, so af.msgErr has a context if setContentView or button
        // wiring throws.
        mContext = this;
        try {
            setContentView(R.layout.dev_activity);

            /// UI Initialisieren
            btnDelStammIDs = new ButtonPlus(mContext,this, R.id.btnDelStammIDs, this);
            btnDelBewDaten = new ButtonPlus(mContext,this, R.id.btnDelBewDaten, this);
            btnDelEinstellungen = new ButtonPlus(mContext,this, R.id.btnDelEinstellungen, this);
            btnDelAdressen = new ButtonPlus(mContext,this, R.id.btnDelAdressen, this);
            btnCreateDemoAuftraege = new ButtonPlus(mContext,this, R.id.btnCreateDemoAuftraege, this);
            // Field names and layout ids differ here: btnKalenderSync is bound to btnSync, and
            // btnTest, two lines down, to btnBackup.
            btnKalenderSync = new ButtonPlus(mContext,this, R.id.btnSync, this);
            btnCheckDBs = new ButtonPlus(mContext,this, R.id.btnCheckDBs, this);
            btnTest = new ButtonPlus(mContext,this, R.id.btnBackup, this);
            btnVerBuO = new ButtonPlus(mContext,this, R.id.btnVerBuo, this);
            btnVerHW = new ButtonPlus(mContext,this, R.id.btnVerHW, this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /// region Other Events
    @Override
    public void onClick(View v) {
        try {
            // Every button plays the click sound before its action runs.
            v.playSoundEffect(SoundEffectConstants.CLICK);
            if (v == btnDelBewDaten.button)
            {
                test.Del_Auftraege(mContext);
                af.msgToast(mContext, "Bewegungsdaten gelöscht");
            }
            else if (v == btnDelEinstellungen.button)
            {
                test.Del_Einstellungen(mContext);
                af.msgToast(mContext, "Einstellungen gelöscht");
            }
            else if (v == btnDelAdressen.button)
            {
                test.Del_Adressen(mContext);
                af.msgToast(mContext, "Kundendaten gelöscht");
            }
            else if (v == btnCreateDemoAuftraege.button)
            {
                // The second argument is passed as true; its meaning lies in DemoDaten.
                DemoDaten.createDemoAuftraegeOnly(mContext, true);
                af.msgToast(mContext, "Demoaufträge angelegt");
            }
            else if (v == btnDelStammIDs.button)
            {
                test.Del_StammIDs(mContext);
                af.msgToast(mContext, "StammIDs gelöscht");
            }
            else if (v == btnKalenderSync.button)
            {
                Termin.syncCalendar(mContext);
            }
            else if (v == btnCheckDBs.button)
            {
                // Opens the database readable through DBHelper and hands it to Check_Tbls.
                DBHelper helper = new DBHelper(mContext);
                SQLiteDatabase db = helper.getReadableDatabase();
                helper.Check_Tbls(db);
            }
            else if (v == btnTest.button)
            {
                // keine Aktion
            }
            else if (v == btnVerBuO.button)
            {
                // The two version buttons store a different value under the same key "Version",
                // with an empty last argument.
                Einst.saveValue(mContext, "Version", "BUO", "");
            }
            else if (v == btnVerHW.button) {
                Einst.saveValue(mContext, "Version", "HW", "");
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }
    /// endregion

}
