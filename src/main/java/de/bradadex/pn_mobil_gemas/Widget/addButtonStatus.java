/*
 * Creates an image button for a Status and appends it to a parent layout during construction, with
 * the same equal-width weighting as the other button helpers. The icon comes from the status's
 * icon name, except for the text "Gesperrt", which shows a fixed lock drawable. The tag is the
 * status text, so a shared click listener can read which status was tapped. Errors are reported
 * through af.msgErr instead of being thrown.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afIcon;

public class addButtonStatus
{
    public static String STYLE = Styles.L_BOLD;

    private Context                 mContext;
    private LinearLayout            mParentLayout;
    private View.OnClickListener    mOnClickListener;

    public ImageButton mImageButton;
    public Status mStatus;

    public addButtonStatus(Context iContext, Status iStatus, LinearLayout iParentLayout, View.OnClickListener jOnClickListener) {
        try
        {
            mContext 		= iContext;
            mStatus         = iStatus;
            mParentLayout   = iParentLayout;
            mOnClickListener = jOnClickListener;

            // Here the tag and the lock check use the Status's own text, while the String
            // constructor uses the caller's string directly.
            addView(iStatus.getStatus());
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    public addButtonStatus(Context iContext, String iStatus, LinearLayout iParentLayout, View.OnClickListener jOnClickListener) {
        try
        {
            mContext 		= iContext;
            mStatus         = new Status(iContext, iStatus);
            mParentLayout   = iParentLayout;
            mOnClickListener = jOnClickListener;

            addView(iStatus);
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
            mImageButton = new ImageButton(mContext);

            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            int intMargin = af.DP2Pixel(mContext, 5);
            Params.setMargins(intMargin, intMargin, intMargin, intMargin);

            mImageButton.setLayoutParams(Params);

            // Matched ignoring case, so "gesperrt" or "GESPERRT" also get the lock icon; a null
            // text throws here, the catch reports it, and no button is attached.
            if (text.equalsIgnoreCase("Gesperrt"))
            {
                mImageButton.setImageResource(R.drawable.lock2);
            }
            else
            {
                int iconID = afIcon.getIconID(mStatus.getIconName());
                mImageButton.setImageResource(iconID);
            }

            mImageButton.setTag(text);
            mImageButton.setOnClickListener(mOnClickListener);

            // Attaching is the final step, after icon, tag and listener are set, so the parent
            // never receives a half-configured button.
            mImageButton.setBackgroundResource(R.drawable.btn_normal);
            mParentLayout.addView(mImageButton);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }
}
