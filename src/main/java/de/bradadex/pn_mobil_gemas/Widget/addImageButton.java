/*
 * Creates an image button from a drawable id, tags it with a caller-chosen string and appends it
 * to a parent layout during construction, so one click listener can tell several buttons apart by
 * their tag.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class addImageButton
{
    public static String STYLE = Styles.L_BOLD;

    private Context             mContext;
    private LinearLayout        mParentLayout;
    private View.OnClickListener mOnClickListener;
    public ImageButton          mButton;
    public String               mTagText;

    public addImageButton(Context iContext, int imageID, String tagText, LinearLayout iParentLayout, View.OnClickListener jOnClickListener) {
        try {
            mContext         = iContext;
            mTagText         = tagText;
            mParentLayout    = iParentLayout;
            mOnClickListener = jOnClickListener;

            addView(imageID, mTagText);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    private void addView(int imageID, String text)
    {
        try
        {
            mButton = new ImageButton(mContext);

            // Width 0 with weight 1.0 lets the buttons share a horizontal parent's width evenly;
            // margins are 5dp converted to pixels.
            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            int intMargin = af.DP2Pixel(mContext, 5);
            Params.setMargins(intMargin, intMargin, intMargin, intMargin);

            mButton.setLayoutParams(Params);

            mButton.setImageResource(imageID);
            mButton.setTag(text);

            mButton.setOnClickListener(mOnClickListener);

            mButton.setBackgroundResource(R.drawable.btn_normal);
            // Attaching is the last step, so if any earlier call throws, the catch reports it and
            // nothing is added to the parent.
            mParentLayout.addView(mButton);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }
}
