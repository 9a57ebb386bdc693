/*
 * Fills a given LinearLayout with a clickable, searchable list of employee entries, each a
 * TextView tagged with the employee number, with thin grey lines between them. The constructor
 * checks the table name and, for the employee table only, calls Load_mitarbeiter. That method can
 * be called again later with a new search term to rebuild the list. All rows share the one click
 * listener passed in, so the listener identifies the chosen entry through the view's tag.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Mitarbeiter.AutoCode_MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.MitarbeiterList;
import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class addViewTextListe {

    Context mContext;
    LinearLayout mLL;
    String mTab, mSuchbegriff;
    View.OnClickListener mOnClickListener;

    public addViewTextListe(Context iContext, LinearLayout iLL, String iTab, String iSuchbegriff, View.OnClickListener jOnClickListener) {
        try {
            mContext = iContext;
            mLL = iLL;
            mTab = iTab;
            mSuchbegriff = iSuchbegriff;

            mOnClickListener = jOnClickListener;

            // Compared ignoring case; any other table only shows a toast and leaves the layout
            // untouched.
            if (iTab.equalsIgnoreCase(MitarbeiterDS.Tbl)) {
                Load_mitarbeiter(mSuchbegriff);
            } else {
                af.msgToast(iContext, "Tabelle " + iTab + " wird nicht als ID-Text-Liste unterstützt");
            }
        } catch (Exception ex) {
            af.msgErr(iContext, ex);
        }
    }

    public void Load_mitarbeiter(String iFilter) {
        try {
            // Clearing first makes each call a full rebuild, so repeated searches replace the list
            // rather than append to it.
            mLL.removeAllViews();

            String mFilter = "";
            if (af.c_len(iFilter) > 0) {
                // Hochkommas verdoppeln, damit der Suchbegriff das SQL-Literal nicht verlassen kann
                String sFilter = iFilter.replace("'", "''");
                // The term is matched as a substring of number, text or office, e.g. "ab" yields
                // three like '%ab%' conditions joined by or.
                mFilter = AutoCode_MitarbeiterDS.Col.MitarbNr + " like '%" + sFilter + "%' or " +
                        AutoCode_MitarbeiterDS.Col.MitarbText + " like '%" + sFilter + "%' or " +
                        AutoCode_MitarbeiterDS.Col.Buero + " like '%" + sFilter + "%'";
            }

            MitarbeiterList MitarbList = MitarbeiterList.newInstance(mContext, mFilter);

            int i = 0;

            // When more than 100 entries match, this notice appears above the rows; its tag is
            // empty, so the click listener also receives it, with an empty tag.
            if (MitarbList.ITEMS.size() > 100) {
                addText("", "Es werden max. 100 Datensätze angezeigt, bitte bei Bedarf oben ein Filterkriterium eingeben!", Styles.COLOR_TEXTRED, 14, 30);
            }

            addLine();

            for (Mitarbeiter tmpItem : MitarbList.ITEMS) {
                // Row text is the name followed by the number in parentheses, while the tag holds
                // only the number.
                String sText = tmpItem.getMitarbText() + " (" + tmpItem.getMitarbNr() + ")";
                addText(tmpItem.getMitarbNr(), sText, Styles.COLOR_TEXT, 16, 20);

                addLine();

                i++;

                // Stops after 100 rows, e.g. 250 matches give the notice plus the first 100
                // entries, each followed by a separator.
                if (i >= 100) {
                    break;
                }
            }

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    private void addText(String iTag, String iText, int iColor, int iSize, int iMargin) {
        try {
            TextView TVNachricht = new TextView(mContext);
            TVNachricht.setTag(iTag);
            TVNachricht.setText(iText);
            TVNachricht.setTextSize(TypedValue.COMPLEX_UNIT_SP, iSize);
            TVNachricht.setTextColor(iColor);
            // Padding is in raw pixels (30 at the sides, iMargin on top, 20 below), while the text
            // size is in scaled pixels.
            TVNachricht.setPadding(30, iMargin, 30,20);

            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TVNachricht.setLayoutParams(Params);

            TVNachricht.setOnClickListener(mOnClickListener);

            mLL.addView(TVNachricht);
        } catch (Exception ex) {
                af.msgErr(mContext, ex);
        }
    }

    private void addLine()
    {
        try {
            ImageView myImage = new ImageView(mContext);

            // A height of one pixel with FIT_XY stretches the grey line drawable across the full
            // width as a separator.
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            imgParams.setMargins(0, 15, 0, 15);
            myImage.setLayoutParams(imgParams);
            myImage.setImageResource(R.drawable.linie_grau_px);
            myImage.setPadding(10, 0, 10, 0);
            myImage.setScaleType(ImageView.ScaleType.FIT_XY);

            mLL.addView(myImage);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
}
