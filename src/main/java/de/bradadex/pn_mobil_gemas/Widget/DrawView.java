/*
 * Keeps an offscreen RGB_565 bitmap that finger movements are drawn into as connected line
 * segments, and paints that bitmap onto the view on each redraw. The bitmap and its canvas are
 * made either at construction with a fixed size or, with auto size on, whenever the view's size
 * changes; until then they are null and touches draw nothing. A touch-down records the start
 * point, each move draws a line from the last point, and invalidate() after each change leads to
 * onDraw. The bitmap can be filled with the back color, written out as a PNG and loaded back from
 * a PNG onto the canvas.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//Draw lines over an empty canvas
//Save the drawn canvas to external storage
//Load a given PNG image from a file to the canvas

public class DrawView extends View
{
    protected Context mContext;

    /**
     * The canvas draws into this bitmap; both stay null until createNewBitmap succeeds, and the
     * drawing methods check one of them first.
     */
    protected Bitmap bitmap;
    protected Canvas canvas;
    protected Paint paint;
    /**
     * False means the next drawPoint only records its position as the start of a stroke; true
     * means it draws a line from lastX/lastY to the new point.
     */
    protected boolean drawing = false;
    protected float lastX, lastY;

    protected float mStrokeWidth= 5f;
    protected int mStrokeColor= Color.BLACK;
    protected int mBackColor= Color.WHITE;
    /**
     * Read only by the sized constructor; the setters below store values but do not resize a
     * bitmap that already exists.
     */
    protected int mBmpHeight= 0;
    protected int mBmpWidht= 0;
    /**
     * True makes onSizeChanged replace the bitmap with one of the view's size, discarding what was
     * drawn.
     */
    protected boolean mBmpAutoSize= false;


    public DrawView(Context context)
    {
        super(context);
        mContext= context;
        try
        {
            paint = new Paint();
            setFocusable(true);
            paint.setAntiAlias(true);
            paint.setColor( mBackColor );

            // No bitmap is made here; it appears on the first onSizeChanged after layout.
            mBmpAutoSize= true;
        }
        catch( Exception ex )
        {
            af.msgErr( context, ex );
        }

    }

    public DrawView(Context context, int bmp_widht, int bmp_height )
    {
        super(context);
        mContext= context;
        try
        {
            paint = new Paint();
            setFocusable(true);
            paint.setAntiAlias(true);
            paint.setColor( mBackColor );

            mBmpAutoSize= false;
            mBmpWidht= bmp_widht;
            mBmpHeight= bmp_height;
            // With auto size off, onSizeChanged leaves this bitmap alone, so it keeps this size
            // even if the view is laid out larger or smaller.
            createNewBitmap( mBmpWidht, mBmpHeight );
        }
        catch( Exception ex )
        {
            af.msgErr( context, ex );
        }

    }


    /*
    Style
     */
    public float getStrokeWidth()
    {
        return mStrokeWidth;
    }

    public void setStrokeWidth( float value )
    {
        mStrokeWidth= value;
    }

    public int getStrokeColor()
    {
        return mStrokeColor;
    }

    public void setStrokeColor( int value )
    {
        // Used from the next drawPoint on; lines already drawn keep their color.
        mStrokeColor= value;
    }

    public int getBackColor()
    {
        return mBackColor;
    }

    public void setBackColor( int value )
    {
        // Used by the next clearBitmap or createNewBitmap; pixels already filled keep the old
        // color.
        mBackColor= value;
    }

    public boolean isBmpAutoSize()
    {
        return mBmpAutoSize;
    }

    public void setBmpAutoSize( boolean value )
    {
        mBmpAutoSize= value;
    }

    public int getBmpHeight()
    {
        return mBmpHeight;
    }

    public void setBmpHeight( int value )
    {
        mBmpHeight= value;
    }

    public int getBmpWidht()
    {
        return mBmpWidht;
    }

    public void setBmpWidht( int value )
    {
        mBmpWidht= value;
    }




    //With auto size on, creates a new Bitmap and Canvas of the new view size.

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        try
        {
            // For example, after a change from 1080x1920 to 1920x1080 a fresh 1920x1080 bitmap
            // filled with the back color replaces the old one.
            if( mBmpAutoSize )
            {
                createNewBitmap(w, h);
            }
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }
    }

    // Create new bitmap
    protected void createNewBitmap( int w, int h )
    {
        try
        {
            // RGB_565 has no alpha and uses 2 bytes per pixel; createBitmap throws for a width or
            // height of 0 or less, which the catch reports, and the old bitmap and canvas stay in
            // place.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            canvas = new Canvas( bitmap );
            if (bitmap != null)
            {
                paint.setColor( mBackColor );
                canvas.drawBitmap( bitmap, 0, 0, null );
                // Fills the whole new bitmap with the back color; the paint color is set first
                // because the same Paint also carries the stroke color.
                canvas.drawPaint( paint );

            }
            invalidate();

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    //Draw the bitmap during updates. This happens every time the invalidate() method is called.

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        try
        {
            if (bitmap != null)
            {
                // Drawn unscaled at the top-left, so touch coordinates map one to one onto bitmap
                // pixels, and a fixed-size bitmap smaller than the view leaves the rest to the
                // view's background.
                canvas.drawBitmap(bitmap, 0, 0, null);
            }
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    //Handle touch events. On touch, remember the point. On movement, draw a line to
    // the last point. On release, stop drawing.

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        try
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // Returning true for ACTION_DOWN makes the framework deliver the later MOVE and UP
                // events of the gesture; drawing is false, so this point only becomes the start of
                // the stroke.
                drawing = false;
                drawPoint( event.getX(), event.getY(), event.getPressure() );
                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP)
            {
                drawing = false;
                return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_MOVE)
            {
                drawing = true;
                // For example, a down at (10,20) and then a move to (15,26) draws a line from
                // (10,20) to (15,26), and the next move continues from (15,26).
                drawPoint( event.getX(), event.getY(), event.getPressure() );
                return true;
            }

            // Other actions, such as ACTION_CANCEL, are not consumed.
            return false;
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
            return false;
        }
    }

    // Draw a line from the last point with the stroke color and stroke width.

    protected void drawPoint(float x, float y, float pressure)
    {
        // Without a bitmap the point is ignored, its position included.
        if( bitmap != null )
        {
            paint.setColor( mStrokeColor );
            paint.setStrokeWidth( mStrokeWidth );

            if( drawing)
            {
                canvas.drawLine( lastX, lastY, x, y, paint );
            }

            // Stored even for the first point, so the next move starts its line here.
            lastX = x;
            lastY = y;
            invalidate();
        }
    }


    //Clear the bitmap, by setting all pixels to the back color.

    public void clearBitmap()
    {
        // Keeps the bitmap and its size, only overwriting every pixel with mBackColor.
        if ( canvas != null )
        {
            paint.setColor( mBackColor );
            canvas.drawPaint( paint );
            invalidate();
        }
    }


    //Saves the bitmap as PNG.

    // /sdcard/unterschrift/signatures/
    public String saveBitmap( String file_name )
    {
        if ( bitmap != null )
        {
            try
            {
                // Returns the absolute path of the written file, or "" when there is no bitmap or
                // writing fails; for example, "sig1" goes to the external storage directory plus
                // /unterschrift/signatures/sig1.png.
                return saveBitmapU( Environment.getExternalStorageDirectory() + "/unterschrift/signatures/", file_name + ".png" );
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    protected String saveBitmapU( String dataSDcard, String file_name )
    {
        if ( bitmap != null )
        {
            try
            {
                // dataSDcard must end with a separator, since the file name is appended to it
                // directly.
                File filedir = new File( dataSDcard );
                if (!filedir.exists() || !filedir.isDirectory())
                {
                    // If the directory cannot be made, opening the stream below throws
                    // FileNotFoundException and the method returns "".
                    filedir.mkdirs();
                }

                File file= new File( dataSDcard + file_name );
                // An existing file of the same name is overwritten.
                FileOutputStream fos = new FileOutputStream( file );

                //Saves the bitmap in the PNG file by compressing it.
                boolean saved = bitmap.compress( Bitmap.CompressFormat.PNG, 100, fos );

                fos.close();
                // PNG is lossless, so the quality value 100 has no effect; a false result from
                // compress gives "" even though the file was created.
                if ( !saved )
                {
                    return "";
                }

                return file.getAbsolutePath();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    //Loads a given PNG bitmap onto the canvas.

    public void loadBitmap( String file_name )
    {
        // Builds the same path as saveBitmap, so a name saved there loads back here.
        loadBitmapU( Environment.getExternalStorageDirectory() + "/unterschrift/signatures/" + file_name + ".png" );
    }

    protected void loadBitmapU( String pathImage )
    {
        //Decode a file path into a bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile( pathImage );

        // decodeFile returns null for a missing or undecodable file, and then nothing changes.
        if( bitmap != null )
        {
            if ( canvas == null )
            {
                // With no canvas yet, a bitmap of the image's size is created first and filled
                // with the back color, then the image is drawn over it.
                createNewBitmap( bitmap.getWidth(), bitmap.getHeight() );
                canvas.drawBitmap( bitmap, 0, 0, null );

            }
            else
            {
                // Drawn unscaled at the top-left over the current content: a larger image is
                // clipped at the bitmap's edges, and a smaller one leaves the remaining pixels as
                // they were.
                canvas.drawBitmap( bitmap, 0, 0, null );
            }
            invalidate();
        }
    }
}
