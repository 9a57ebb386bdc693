/*
 * Static helpers that each build an Android Dialog from a layout, look up its views by id, attach
 * click listeners and show it. The quantity dialogs all follow one pattern. A number field is
 * filled from a starting value. The plus and minus buttons read the field through af.str2Dbl,
 * shift the value by one and write it back through af.FormatMenge. OK then either hands the text
 * to an EditTextPlus or inserts an order position. Each listener captures the final Dialog so it
 * can dismiss it. The try blocks cover only building and showing; listener code runs later,
 * outside them.
 */
package de.bradadex.pn_mobil_gemas.afLibs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;

public class dlg {
    /**
     * Opens a quantity dialog seeded from the EditTextPlus's current double value; OK writes the
     * field back, Cancel leaves it as it was.
     */
    public static void EditTextPlus_Menge(final Context c, final EditTextPlus editText){
        final Dialog dlg = new Dialog(c);
        try {
            dlg.setTitle("Menge eingeben");
            // Views are looked up only after setContentView, because findViewById searches the
            // inflated dlg_num layout; before that the lookups would return null.
            dlg.setContentView(R.layout.dlg_num);
            //****************************************************************
            //Get Item
            final EditText editTextMenge = (EditText)dlg.findViewById(R.id.editTextMenge);
            //Fill
            editTextMenge.setText(af.FormatMenge(editText.getDouble()));
            //****************************************************************
            //Set Item
            TextView tvUeberschrift = (TextView)dlg.findViewById(R.id.tvUeberschrift);
            tvUeberschrift.setText("Menge eingeben");
            //****************************************************************
            //Set Item
            Button btnOK = (Button)dlg.findViewById(R.id.btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String inputStr = String.valueOf(editTextMenge.getText());
                    double d = af.str2Dbl(inputStr);
                    // The text is stored exactly as typed through setString, not as the formatted
                    // number.
                    editText.setString(inputStr);
                    dlg.dismiss();
                }

            });
            //Set Item
            Button btnAbbrechen = (Button)dlg.findViewById(R.id.btnAbbrechen);
            // Cancel only dismisses, so the EditTextPlus keeps its previous value.
            btnAbbrechen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            //****************************************************************
            //Set Item
            Button btnPlus = (Button)dlg.findViewById(R.id.btnPlus);
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Read Item
                    String strMenge = editTextMenge.getText().toString();
                    // Each press re-reads the field, so manual edits between presses are kept: if
                    // af.str2Dbl yields 2.5 for the current text, the field is set to
                    // af.FormatMenge(3.5).
                    double dblMenge = af.str2Dbl(strMenge);
                    dblMenge += 1;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });
            //****************************************************************
            //Set Item
            Button btnMinus = (Button)dlg.findViewById(R.id.btnMinus);
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Read Item
                    String strMenge = editTextMenge.getText().toString();
                    double dblMenge = af.str2Dbl(strMenge);
                    // No lower bound is applied, so a value of 0 becomes -1 and negative
                    // quantities can be reached with this button.
                    dblMenge -= 1;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });


            //Show
            dlg.show();
        }
        catch (Exception e){
            // An exception while building or showing the dialog goes to af.msgErr with the
            // caller's context, and the dialog does not appear.
            af.msgErr(c,e);
        }
    }
    /**
     * Date-range dialog for two EditTextPlus fields; only the today button and Cancel are wired
     * here.
     */
    public static void EditTextPlus_DatumVonBis(final Activity a, final EditTextPlus txtVonDatum, final EditTextPlus txtBisDatum){
        final Dialog dlg = new Dialog(a);
        try {
            dlg.setTitle("Zeitraum auswählen ...");
            dlg.setContentView(R.layout.dlg_datum_vonbis);
            //****************************************************************
            //Set Item
            Button btnOK = (Button)dlg.findViewById(R.id.btnHeute);
            btnOK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both fields are set from two separate afDate.Now() calls, so one click fills
                    // von and bis together.
                    txtVonDatum.setDate(afDate.Now());
                    txtBisDatum.setDate(afDate.Now());
                    dlg.dismiss();
                }

            });
            //Set Item
            Button btnAbbrechen = (Button)dlg.findViewById(R.id.btnAbbrechen);
            btnAbbrechen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            //Show
            dlg.show();
        }
        catch (Exception e)
        {
            af.msgErr(a,e);
        }
    }
    public static void time(Context c, final EditText editText){
    }
    /**
     * Shows the test_dlg_status layout with a title; no views are looked up and no listeners are
     * attached here.
     */
    public static void SetStatus(final Context c, String AuftragNr, String IdentNr) {
        final Dialog dlg = new Dialog(c);
        try {
            dlg.setTitle("Status setzen");
            dlg.setContentView(R.layout.test_dlg_status);
            //Show
            dlg.show();
        }
        catch (Exception e){
            af.msgErr(c,e);
        }

    }
    /**
     * Asks for a quantity starting at 1.0 and, on OK, calls InsertFromArtikel(AuftragNr, IdentNr,
     * quantity); isMat chooses the class that performs the insert.
     */
    public static void MengeCopyArtikel2AuftragPos(final Context c, final String AuftragNr, final String IdentNr, final boolean isMat){
        final Dialog dlg = new Dialog(c);
        try {
            dlg.setTitle("NumberPicker");
            // Reuses the dlg_num layout from EditTextPlus_Menge, so both dialogs share the same
            // view ids and plus/minus behaviour.
            dlg.setContentView(R.layout.dlg_num);
            //****************************************************************
            //Get Item
            final EditText editTextMenge = (EditText)dlg.findViewById(R.id.editTextMenge);
            //Fill
            editTextMenge.setText(af.FormatMenge(1.0));
            //****************************************************************
            //Set Item
            TextView tvUeberschrift = (TextView)dlg.findViewById(R.id.tvUeberschrift);
            tvUeberschrift.setText("Menge eingeben");
            //****************************************************************
            //Set Item
            Button btnOK = (Button)dlg.findViewById(R.id.btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String inputStr = String.valueOf(editTextMenge.getText());
                    double d = af.str2Dbl(inputStr);
                    af.FormatMenge(d);
                    // isMat true sends the quantity to a new AuftragPosMat, false to a new
                    // AuftragPos; each is built from Context c for this single insert.
                    if(isMat){
                        new AuftragPosMat(c).InsertFromArtikel(AuftragNr, IdentNr, d);
                    }else{
                        new AuftragPos(c).InsertFromArtikel(AuftragNr, IdentNr, d);
                    }

                    // Dismiss comes after the insert, so an exception from InsertFromArtikel
                    // leaves the dialog open and escapes onClick, since the outer try only wraps
                    // setup.
                    dlg.dismiss();
                }

            });
            //Set Item
            Button btnAbbrechen = (Button)dlg.findViewById(R.id.btnAbbrechen);
            btnAbbrechen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            //****************************************************************
            //Set Item
            Button btnPlus = (Button)dlg.findViewById(R.id.btnPlus);
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Read Item
                    String strMenge = editTextMenge.getText().toString();
                    double dblMenge = af.str2Dbl(strMenge);
                    dblMenge += 1;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });
            //****************************************************************
            //Set Item
            Button btnMinus = (Button)dlg.findViewById(R.id.btnMinus);
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Read Item
                    String strMenge = editTextMenge.getText().toString();
                    double dblMenge = af.str2Dbl(strMenge);
                    dblMenge -= 1;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });


            //Show
            dlg.show();
        }catch (Exception e){
            af.msgErr(c,e);
        }
    }
    /**
     * Activity overload without the isMat flag that always inserts through AuftragPos. Java picks
     * it for calls passing an Activity and three strings, while a call that adds the boolean
     * resolves to the Context version.
     */
    public static void MengeCopyArtikel2AuftragPos(final Activity c, final String AuftragNr, final String IdentNr){
        final Dialog dlg = new Dialog(c);
        try {
            dlg.setTitle("NumberPicker");
            dlg.setContentView(R.layout.dlg_num);
            //****************************************************************
            //Get Item
            final EditText editTextMenge = (EditText)dlg.findViewById(R.id.editTextMenge);
            //Fill
            editTextMenge.setText(af.FormatMenge(1.0));
            //****************************************************************
            //Set Item
            TextView tvUeberschrift = (TextView)dlg.findViewById(R.id.tvUeberschrift);
            tvUeberschrift.setText("Menge eingeben");
            //****************************************************************
            //Set Item
            Button btnOK = (Button)dlg.findViewById(R.id.btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String inputStr = String.valueOf(editTextMenge.getText());
                    double d = af.str2Dbl(inputStr);
                    af.FormatMenge(d);
                    new AuftragPos(c).InsertFromArtikel(AuftragNr, IdentNr, d);
                    dlg.dismiss();
                }

            });
            //Set Item
            Button btnAbbrechen = (Button)dlg.findViewById(R.id.btnAbbrechen);
            btnAbbrechen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            //****************************************************************
            //Set Item
            Button btnPlus = (Button)dlg.findViewById(R.id.btnPlus);
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Read Item
                    String strMenge = editTextMenge.getText().toString();
                    double dblMenge = af.str2Dbl(strMenge);
                    dblMenge += 1;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });
            //****************************************************************
            //Set Item
            Button btnMinus = (Button)dlg.findViewById(R.id.btnMinus);
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Read Item
                    String strMenge = editTextMenge.getText().toString();
                    double dblMenge = af.str2Dbl(strMenge);
                    dblMenge -= 1;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });


            //Show
            dlg.show();
        }catch (Exception e){
            af.msgErr(c,e);
        }
    }
}
