/*
 * Shows the positions of one order. Open puts the order number under the extra key "AuftragNr" and
 * starts the activity, returning false if starting threw. onCreate reads that extra back, shows it
 * in the caption and, only on a fresh start, lets AuftragDetail_Fragment.Open attach the position
 * list. The Up button leads back to AuftragList_Activity.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AuftragDetail_Activity extends AppCompatActivity
{
    private Context                  mContext;        // Context
    private String                   argAuftragNr;    // Einsprung Parameter

    public static boolean Open(Context context, String AuftragNr)
    {
        boolean Result = false;

        try
        {
            Intent i = new Intent(context, AuftragDetail_Activity.class);
            // The key must match the one read in onCreate.
            i.putExtra("AuftragNr", AuftragNr);
            context.startActivity(i);

            Result = true;
        }
        catch (Exception e)
        {
            af.msgErr(context, e);
        }
        return Result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            setContentView(R.layout.activity_auftrag_detail);
            mContext = getBaseContext();

            // get the passed in extra bundle (if any)
            Intent intent   = getIntent();

            argAuftragNr = intent.getStringExtra("AuftragNr");

            TextView caption = (TextView) findViewById(R.id.caption);
            // A missing extra leaves argAuftragNr null, and the caption then reads "Auftrag null".
            caption.setText("Auftrag " + argAuftragNr);

            // Auftrag Positionen-Liste
            if (savedInstanceState == null)
            {
                // Skipped when savedInstanceState is set, so the list is opened only on a fresh
                // start and left to the fragment manager after recreation.
                AuftragDetail_Fragment.Open(mContext, getSupportFragmentManager(), argAuftragNr, false);
            }
        }
        catch (Exception e)
        {
            af.msgErr(mContext, e);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // This ID represents the Home or Up button.
            navigateUpTo(new Intent(this, AuftragList_Activity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback for a host that wants to react to a tapped order position.
     */
    public interface OnListFragmentAuftragPosInteractionListener
    {
        void onListFragmentInteraction(AuftragPos item);
    }

}
