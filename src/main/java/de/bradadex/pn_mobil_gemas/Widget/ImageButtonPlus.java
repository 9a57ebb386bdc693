/*
 * Looks up an ImageButton by resource id inside a view or in an activity and attaches the caller's
 * click listener; the two constructors differ only in where the lookup starts.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ImageButtonPlus
{
    private Context mContext;

    public ImageButton imageButton;

    public ImageButtonPlus( Context context, View view, int res_id, View.OnClickListener click_event )
    {
        try
        {
            mContext= context;
            // A missing id or a view of another type throws here or on the next line; the catch
            // passes it to af.msgErr, and imageButton can then be null.
            imageButton = (ImageButton)view.findViewById( res_id );
            imageButton.setOnClickListener( click_event );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public ImageButtonPlus( Context context, Activity activity, int res_id, View.OnClickListener click_event )
    {
        try
        {
            mContext= context;
            imageButton = (ImageButton)activity.findViewById( res_id );
            imageButton.setOnClickListener( click_event );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }
}
