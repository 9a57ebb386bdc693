/*
 * A DrawView sized as a signature field from the display dimensions, using stroke and background
 * settings from EinstConst and storing its PNG files in the directory that
 * EinstConst.getDirApp_Signatur returns. Each constructor runs the auto-size DrawView constructor,
 * then SignaturView_U1 sets styles, layout size and a fixed-size bitmap; two of them also add the
 * view to the LayUnterschrift layout.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.RelativeLayout;

import de.bradadex.pn_mobil_gemas.Einst.EinstConst;
import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.afLibs.af;

//
// Unterschriftfeld
//

public class SignaturView extends DrawView
{
    private Context mContext;

    // Create SignaturView

    // Init with context
    public SignaturView(Context context )
    {
        super(context);

        SignaturView_U1( context );
    }

    // Init with view and res_id
    public SignaturView(Context context, View view, int res_id )
    {
        super(context);

        SignaturView_U1( context );

        RelativeLayout layBase= (RelativeLayout)view.findViewById( R.id.LayUnterschrift );
        // addView keeps the layout params already set in SignaturView_U1, so the field gets that
        // computed size.
        layBase.addView( this );

    }

    // Init with activity and res_id
    public SignaturView(Context context, Activity activity, int res_id )
    {
        super(context);

        SignaturView_U1( context );

        RelativeLayout layBase= (RelativeLayout)activity.findViewById( R.id.LayUnterschrift );
        layBase.addView( this );

    }





    /*
    Save to bitmap
     */
    @Override
    public String saveBitmap( String file_name )
    {
        try
        {
            // The catch returns "" in place of the path, as a failed write in saveBitmapU does.
            return saveBitmapU( EinstConst.getDirApp_Signatur( mContext ), file_name + ".png" );
        }
        catch (Exception ex)
        {
            af.msgErr( null, ex );
            return "";
        }
    }


    //Loads a given PNG bitmap onto the canvas.

    @Override
    public void loadBitmap( String file_name )
    {
        // Reads the same file saveBitmap writes; if getFilename returns "", decoding yields null
        // and the canvas is left unchanged.
        loadBitmapU( getFilename( file_name ) );
    }

    public String getFilename( String file_name )
    {
        String filename;

        filename= "";
        try
        {
            filename= EinstConst.getDirApp_Signatur( mContext );
            // The name is appended directly to the directory string, so "sig1" becomes that
            // directory followed by "sig1.png".
            filename+= file_name + ".png";
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

        return filename;
    }

    public void setFocus()
    {
        try
        {
            setFocusableInTouchMode( true );
            setFocusable( true );
            requestFocus();
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }
    }

    public void SignaturView_U1( Context context )
    {
        mContext= context;

        setStrokeColor( EinstConst.getUnterschrift_StrokeColor() );
        setStrokeWidth( EinstConst.getUnterschrift_StrokeWidth() );
        setBackColor( EinstConst.getUnterschrift_Backcolor() );

        // get resolution
        Point point= new Point();
        af.getDisplayXY( mContext, point );

        int lay_widht, lay_height;
        double ratio;

        // Width is always the shorter display side and height half of it, so portrait and
        // landscape give the same field; for example, 1080 by 1920 gives width 1080 and a height
        // from 1080 / 2 = 540 (integer division).
        if( point.x  < point.y)
        {
            lay_height= af.c_int( point.x / 2 );
            lay_widht=point.x;
            ratio= af.c_dbl( point.y ) / af.c_dbl( point.x );
        }
        else
        {
            lay_height= af.c_int( point.y / 2 );
            lay_widht=point.y;
            ratio=af.c_dbl( point.x ) / af.c_dbl( point.y ) ;
        }

        // smaller field for displays with a low aspect ratio
        if( ratio < 1.6 )
        {
            // For example, 768 by 1024 has a ratio of 1024/768 ≈ 1.33, so the 768 by 384 field
            // shrinks to 512 by 256; 800 by 1280 has a ratio of exactly 1.6 and keeps its full
            // size.
            lay_widht=af.c_int( lay_widht / 1.5 );
            lay_height=af.c_int( lay_height / 1.5 );
        }

        // set layout
        RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams( lay_widht, lay_height );

        setLayoutParams( lp );

        // Create Bitmap
        setBmpAutoSize( false );
        // Auto size is turned off first so that a later onSizeChanged does not replace this bitmap
        // with one of the measured view size.
        createNewBitmap( lay_widht, lay_height );


    }


}
