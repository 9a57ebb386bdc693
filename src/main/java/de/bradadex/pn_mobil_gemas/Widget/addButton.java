/*
 * Creates a styled Button showing the given text, attaches the caller's click listener and appends
 * it to a parent layout, all during construction; mButton exposes the created button.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class addButton
{
    public static String STYLE = Styles.L_BOLD;

    private Context mContext;
    private LinearLayout mParentLayout;
    public Button mButton;
    public String mText;

    private View.OnClickListener mOnClickListener;

    public addButton(Context iContext, String iText, LinearLayout iParentLayout, View.OnClickListener jOnClickListener) {
        try {
            mContext 		= iContext;
            mText           = iText;
            mParentLayout   = iParentLayout;
            mOnClickListener = jOnClickListener;

            addView(iText);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    private void addView(String text)
    {
        try
        {
            mButton = new Button(mContext);

            // Zero width with weight 1 makes every button added this way share a horizontal
            // parent's width equally, e.g. three buttons each take a third minus margins.
            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            int intMargin = af.DP2Pixel(mContext, 5);
            Params.setMargins(intMargin, intMargin, intMargin, intMargin);

            mButton.setLayoutParams(Params);

            mButton.setText(text);
            mButton.setTypeface(null, Typeface.BOLD);
            // Removing the transformation stops the theme from rewriting the label, such as into
            // capitals, so it appears exactly as passed.
            mButton.setTransformationMethod(null);

            mButton.setTextColor(Styles.COLOR_TEXT);
            mButton.setTextSize(18);
            // The label doubles as the tag, so one shared listener can tell buttons apart through
            // getTag.
            mButton.setTag(text);
            mButton.setOnClickListener(mOnClickListener);

            mButton.setBackgroundResource(R.drawable.btn_normal);

            mParentLayout.addView(mButton);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }
}
