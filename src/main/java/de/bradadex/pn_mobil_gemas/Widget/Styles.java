/*
 * Holds shared style names and colors for the widgets, and set() applies a text size, padding and
 * typeface chosen by style name to a TextView, always ending with a gray text color. The enabled
 * and disabled edit-text colors are the backgrounds that EditTextPlus.setEnabled and
 * SpinnerPlus.setEnabled use.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Styles
{
    ///////////////////////////////////////////////////////////////////////////////
    //                                                                           //
    //                                Fonts + Styles                             //
    //                                                                           //
    ///////////////////////////////////////////////////////////////////////////////
    public static String L= "L";
    /**
     * Keys for set(), which compares them by reference, so callers should pass these fields and
     * not an equal string built at run time; such a string matches no block and only the text
     * color changes.
     */
    public static String L_BOLD= "L_BOLD";
    public static String M= "M";
    public static String M_BOLD= "M_BOLD";


    ///////////////////////////////////////////////////////////////////////////////
    //                                                                           //
    //                                Tabellegridlist                            //
    //                                                                           //
    ///////////////////////////////////////////////////////////////////////////////

    public static int Color_LL_Markiert= Color.rgb(175,211,255 );

    ///////////////////////////////////////////////////////////////////////////////
    //                                                                           //
    //                               Bedienteile                                 //
    //                                                                           //
    ///////////////////////////////////////////////////////////////////////////////
    public static int COLOR_TEXT= Color.rgb(94,94,94);
    public static int COLOR_TEXTRED= Color.rgb(255, 32, 96);
    public static int COLOR_BACK_RED= Color.rgb(255, 160, 160);

    /**
     * White when enabled and light gray when disabled, as set by the setEnabled methods of
     * EditTextPlus and SpinnerPlus.
     */
    public static int COLOR_EDITTEXT_ENABLED= Color.rgb(255,255,255 );
    public static int COLOR_EDITTEXT_DISABLED= Color.rgb(240,240,240);

    public static void set( Context context, TextView txtView, String style )
    {
        // The M and L blocks each reset the typeface to NORMAL, and each bold check comes after
        // its block, so M_BOLD ends as 16 sp bold and L as 18 sp normal.
        if( style == Styles.M || style == Styles.M_BOLD )
        {
            txtView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );

            // setPadding takes left, top, right, bottom: 10 on the left and 5 on the other sides,
            // each passed through af.DP2Pixel.
            txtView.setPadding( af.DP2Pixel( context,10 ), af.DP2Pixel( context,5 ), af.DP2Pixel( context,5 ),af.DP2Pixel( context,5 ) );
            txtView.setTypeface( null, Typeface.NORMAL );
        }

        if( style == Styles.M_BOLD )
            txtView.setTypeface( null, Typeface.BOLD );

        if( style == Styles.L || style == Styles.L_BOLD )
        {
            txtView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );

            txtView.setPadding( af.DP2Pixel( context,10 ), af.DP2Pixel( context,5 ), af.DP2Pixel( context,5 ),af.DP2Pixel( context,5 ) );
            txtView.setTypeface( null, Typeface.NORMAL );
        }

        if( style == Styles.L_BOLD )
        {
            txtView.setTypeface( null, Typeface.BOLD );
        }

        // Applied for any style, even one that matches no block; the value equals COLOR_TEXT.
        txtView.setTextColor(Color.rgb(94,94,94));
    }

}
