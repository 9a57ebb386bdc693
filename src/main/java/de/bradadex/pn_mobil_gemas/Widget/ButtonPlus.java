/*
 * Looks up a Button by resource id inside a given view or in an activity and attaches the caller's
 * click listener; the two constructors differ only in where the lookup starts.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Button + click listener
 */
public class ButtonPlus
{
    private Context mContext;

    public Button button;

    public ButtonPlus( Context context, View view, int res_id, View.OnClickListener click_event )
    {
        try
        {
            mContext= context;
            // A missing id makes the next line throw NullPointerException, and a view that is not
            // a Button throws ClassCastException here; both are caught below, and button can then
            // be null.
            button= (Button)view.findViewById( res_id );
            button.setOnClickListener( click_event );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public ButtonPlus( Context context, Activity activity, int res_id, View.OnClickListener click_event )
    {
        try
        {
            mContext= context;
            button= (Button)activity.findViewById( res_id );
            button.setOnClickListener( click_event );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }
}
