/*
 * Draws a test "page" with a fixed logical size of 580×820 inside a root RelativeLayout, and
 * places text views and lines at logical coordinates that scalePX multiplies by mScaleFactor. The
 * plus and minus buttons only move the seek bar; the seek-bar listener turns the progress into the
 * scale factor, clamps it to 1..10 and calls refresh, which clears the root and rebuilds the whole
 * page. ScaleListener multiplies the factor by a truncated pinch step, clamps it the same way and
 * also rebuilds. open starts the activity with two string extras.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageLine;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Test_Formular extends AppCompatActivity implements View.OnClickListener {

    // -. Konstanten
    public static final String ARG_1 = "ARG_1";
    public static final String ARG_2 = "ARG_2";
    /**
     * Logical page size; at the start scale of 2 the page is 1160×1640 px.
     */
    private final int mPageWidth = 580;
    private final int mPageHeight = 820;

    // -. Member
    private Context mContext;
    /**
     * Read from the intent extras in onCreate, and null when open was not used to pass them.
     */
    private String arg1, arg2;
    private RelativeLayout mRL_Page, mRL_Root, mRL_2;
    private SeekBar seekBarScale;
    /**
     * Kept within 1..10 by the seek-bar and pinch handlers; scalePX replaces 0 with 1.
     */
    private float mScaleFactor ;
    private ScaleGestureDetector scaleGestureDetector;
    private ButtonPlus btnPlus, btnMinus;


    public static void open(Context context, String arg1, String arg2) {
        try {
            Intent intent = new Intent(context, Test_Formular.class);
            intent.putExtra(ARG_1, arg1);
            intent.putExtra(ARG_2, arg2);
            context.startActivity(intent);
        }
        catch(Exception e) {
            af.msgErr(context, e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base context, not the activity, is stored. It goes to ButtonPlus, ImageLine and the
        // error messages, while the page and the text views are built with the activity itself.
        mContext = getBaseContext();

        // Eventuelle (Start-)Parameter holen
        try {
            Intent intent = getIntent();
            arg1 = intent.getStringExtra(ARG_1);
            arg2 = intent.getStringExtra(ARG_2);

            // Layout setzen
            setContentView(R.layout.test_formular);

            OnSeekBar listenerSeekBar = new OnSeekBar();
            seekBarScale = (SeekBar) findViewById(R.id.seekBarScale);
            // SeekBar calls onProgressChanged only when the progress value changes, so setting the
            // same progress again does not refresh.
            seekBarScale.setOnSeekBarChangeListener(listenerSeekBar);

            btnMinus = new ButtonPlus(mContext, this, R.id.btnMinus, this);
            btnPlus = new ButtonPlus(mContext, this, R.id.btnPlus, this);

            mRL_2 = (RelativeLayout) findViewById(R.id.rl_2);

            // Root-Control definieren
            mRL_Root = (RelativeLayout) findViewById(R.id.rl_root);
            // The start scale is set before the first refresh, so the first drawing is at twice
            // the logical size.
            mScaleFactor = 2 ;

            // Alle Controls füllen
            refresh();
        }
        catch(Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Rebuilds the whole page on each call: the old page is removed from the root and a new one
     * gets all elements at the current scale.
     */
    private void refresh() {
        // Variablen
        int margin, left, top, width, height, textSize;

        try{
            // <root> löschen, neue Seite anlegen
            mRL_Root.removeAllViews();
            // Must come first, because addTextView and addLine add to the mRL_Page it creates.
            addRLPage();

            width = 120;
            height = 30;
            margin = 30;
            left = 0;
            top = 0;
            textSize = 10;

            // The first column uses margin (30) as its left edge. At scale 2 this is text 20px,
            // box 240×60, left 60 and top 0; the next row has top 30, which becomes 60px.
            addTextView("Test 1", scalePX(textSize), scalePX(width), scalePX(height), scalePX(margin), scalePX(top));
            top += margin;
            addTextView("Test 2", scalePX(textSize), scalePX(width), scalePX(height), scalePX(margin), scalePX(top));
            top += margin;
            addTextView("Test 3", scalePX(textSize), scalePX(width), scalePX(height), scalePX(margin), scalePX(top));

            top = 0;
            // The second column starts at logical x 100, which is 200px at scale 2, with the same
            // row tops 0, 30 and 60.
            left = 100;

            addTextView("Test 1", scalePX(textSize), scalePX(width), scalePX(height), scalePX(left), scalePX(top));
            top += margin;
            addTextView("Test 2", scalePX(textSize), scalePX(width), scalePX(height), scalePX(left), scalePX(top));
            top += margin;
            addTextView("Test 3", scalePX(textSize), scalePX(width), scalePX(height), scalePX(left), scalePX(top));


            // Linien
            top = 0;
            left = 10 ;
            width = 300 ;
            height = 0;

            // Four horizontal lines, 300 wide with height 0, at tops 0, 30, 60 and 90, each 1
            // logical unit thick.
            addLine(scalePX(left), scalePX(top), scalePX(width),scalePX(height), scalePX(1), Color.BLACK);
            top = top + margin ;
            addLine(scalePX(left), scalePX(top), scalePX(width),scalePX(height), scalePX(1), Color.BLACK);
            top = top + margin ;
            addLine(scalePX(left), scalePX(top), scalePX(width),scalePX(height), scalePX(1), Color.BLACK);
            top = top + margin ;
            addLine(scalePX(left), scalePX(top), scalePX(width),scalePX(height), scalePX(1), Color.BLACK);

            top = 0;
            left = 10 ;
            width = 0 ;
            height = 300;
            // One vertical line at x 10: width 0 and height 300.
            addLine(scalePX(left), scalePX(top), scalePX(width),scalePX(height), scalePX(1), Color.BLACK);

        } catch(Exception e) {
            af.msgErr(mContext, e);
        }

    }

    public void addRLPage() {
        mRL_Page = new RelativeLayout(this);
        // The page size and its 5-unit margins are scaled, so the white page grows with the
        // factor.
        RelativeLayout.LayoutParams rl_page_lp = new RelativeLayout.LayoutParams(scalePX(mPageWidth), scalePX(mPageHeight));
        rl_page_lp.setMargins(scalePX(5), scalePX(5), scalePX(5), scalePX(5));
        mRL_Page.setBackgroundColor(Color.WHITE);
        mRL_Page.setLayoutParams(rl_page_lp);
        mRL_Root.addView(mRL_Page);
    }
    public void addTextView(String txt, int textSize, int width, int height, int left, int top ) {
        // TextView anlegen
        TextView tv = new TextView(this);

        // Werte übergeben und anzeigen
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width, height);
        // -1 is RelativeLayout.TRUE. Anchoring to the parent's start and top makes the margins
        // below act as absolute x/y offsets.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START,-1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        layoutParams.setMarginStart(left);
        layoutParams.topMargin = top ;
        tv.setLayoutParams(layoutParams);
        tv.setText(txt);
        // Pixel units, because textSize is already scaled; sp would scale it a second time by the
        // font settings.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mRL_Page.addView(tv);
    }
    public void addLine(int left, int top, int width, int height, int lineWidth, int color) {
        de.bradadex.pn_mobil_gemas.Widget.ImageLine line = new ImageLine(mContext, left, top, width, height, lineWidth, color);
        mRL_Page.addView(line);
    }

    /**
     * Multiplies the logical value by mScaleFactor and converts it with af.c_int; for example 30
     * at factor 2 gives 60. A factor of 0 is overwritten with 1 in the field itself. If an
     * exception occurs, 0 is returned.
     */
    private int scalePX(int value) {
        int value2 = 0 ;

        try {
            if (mScaleFactor == 0)
                mScaleFactor = 1;
            value2 = af.c_int(value * mScaleFactor);
        }
        catch(Exception e) {
            af.msgErr(mContext, e);
        }

        return value2;
    }
    class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Skalierungsschritt auf zwei Nachkommastellen abschneiden
            int intSteps = 100 ;
            // Truncates the pinch step to two decimals: a detector factor of 1.057 gives
            // (int)105.7 = 105, that is 1.05.
            float scaleChanged = (int) (detector.getScaleFactor() * intSteps) / (float) intSteps ;

            // The steps multiply, so the factor grows or shrinks over a gesture and is clamped to
            // 1..10 after each step.
            mScaleFactor *= scaleChanged;

            // limitieren
            if (mScaleFactor < 1)
                mScaleFactor = 1;

            if (mScaleFactor > 10)
                mScaleFactor = 10 ;

            refresh();

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }

    // Button-Listener
    @Override
    public void onClick(View v) {
        try {
            if (v == btnPlus.button) {
                // The current factor is converted to an int, raised by one and capped at 10, then
                // applied through the seek bar; for example factor 3 sets progress 4, and the
                // seek-bar listener then makes the factor 4 and redraws.
                int iScale = af.c_int(mScaleFactor);
                iScale++ ;
                if (iScale > 10)
                    iScale = 10 ;

                seekBarScale.setProgress(iScale);
            }
            else if (v == btnMinus.button) {
                // Same path in the other direction, with a floor of 1; at factor 1 the progress
                // stays the same, so nothing redraws.
                int iScale = af.c_int(mScaleFactor);
                iScale-- ;
                if (iScale < 1)
                    iScale = 1 ;

                seekBarScale.setProgress(iScale);
            }
        }
        catch(Exception e) {
            af.msgErr(mContext, e);
        }
    }

    class OnSeekBar implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // The progress is used directly as the factor, so seek-bar scales are whole numbers;
            // progress 0 is raised to 1 below.
            mScaleFactor = progress ;

            // limitieren
            if (mScaleFactor < 1)
                mScaleFactor = 1;

            if (mScaleFactor > 10)
                mScaleFactor = 10 ;
            refresh();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
