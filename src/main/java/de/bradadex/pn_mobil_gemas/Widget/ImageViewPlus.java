/*
 * Looks up an ImageView by resource id inside a view or in an activity and attaches the caller's
 * click listener; the two constructors differ only in where the lookup starts.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * ImageView + click listener
 */
public class ImageViewPlus
{
    private Context mContext;

    public ImageView imageView;

    public ImageViewPlus( Context context, View view, int res_id, View.OnClickListener click_event )
    {
        try
        {
            mContext= context;
            // A missing id or a view of another type throws here or on the next line; the catch
            // passes it to af.msgErr, and imageView can then be null.
            imageView = (ImageView)view.findViewById( res_id );
            imageView.setOnClickListener( click_event );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public ImageViewPlus( Context context, Activity activity, int res_id, View.OnClickListener click_event )
    {
        try
        {
            mContext= context;
            imageView = (ImageView)activity.findViewById( res_id );
            imageView.setOnClickListener( click_event );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }
}
