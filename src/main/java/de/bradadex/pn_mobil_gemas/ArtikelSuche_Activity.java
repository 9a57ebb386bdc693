/*
 * Hosts the article search in an activity. On first creation it adds an ArtikelSuche_Fragment to
 * artikelsuche_container, passing a fixed order number as its only argument, so the position id,
 * material flag and search word keep their defaults.
 */
package de.bradadex.pn_mobil_gemas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ArtikelSuche_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.artikelsuche_activity);
        // On recreation the fragment manager restores the existing fragment, so adding only when
        // savedInstanceState is null avoids a second copy.
        if (savedInstanceState == null) {
            try {
                Bundle arguments = new Bundle();
                arguments.putString(ArtikelSuche_Fragment.ARG_AUFTRAG_NR, "201610001");
                ArtikelSuche_Fragment fragment = new ArtikelSuche_Fragment();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.artikelsuche_container, fragment).commit();
            } catch (Exception ex){
                af.msgErr(this, ex);
            }
        }
    }
}
