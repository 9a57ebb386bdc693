package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.widget.RelativeLayout;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ImageLine extends AppCompatImageView
{
    private Context mContext;

    private int mHeight;
    private int mLeft;
    private int mTop;
    private int mWidth;
    private int mStrokeWidth;
    private int mColor;

    public ImageLine( Context context, int left, int top, int width, int height, int stroke_width, int color )
    {
        super( context );

        try
        {
            mContext= context;
            mLeft= left;
            mTop= top;
            mWidth= width;
            mHeight= height;

            mStrokeWidth= stroke_width;
            mColor= color;

            // The box is enlarged by the stroke width so the stroke is not clipped at the far end.
            // For example, width 100, height 0 and stroke 4 give a 104 x 4 box.
            RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams( mWidth + mStrokeWidth , mHeight + mStrokeWidth );

            // These are RelativeLayout params, so the view is meant to be added to a
            // RelativeLayout. The margins position it from that parent's start and top.
            lp.addRule( RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE );
            lp.addRule( RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE );

            lp.setMarginStart( mLeft );
            lp.topMargin= mTop;

            setLayoutParams( lp );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }
    }


    @Override
    protected void onDraw( Canvas canvas )
    {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor( mColor );
        paint.setStrokeWidth( mStrokeWidth );

        // Draws from the top-left to (width, height), offset by half the stroke width so the whole
        // stroke lies inside the box. A height of 0 gives a horizontal line and a
        // width of 0 a vertical one.
        float half= mStrokeWidth / 2f;
        canvas.drawLine( half, half, mWidth + half, mHeight + half, paint );
    }

}
