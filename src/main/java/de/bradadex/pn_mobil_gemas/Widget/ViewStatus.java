/*
 * Builds one horizontal row for a Status, with an icon looked up from the status's icon name
 * beside its status text, and appends that row to a caller-supplied parent layout as soon as the
 * object is constructed. Both constructors only store their inputs and call addView; the String
 * one first turns the string into a Status. The static STYLE is read at build time, so changing it
 * affects only rows built afterwards. Exceptions anywhere are reported with af.msgErr rather than
 * propagated.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afIcon;

public class ViewStatus
{
    public static String          STYLE = Styles.L_BOLD;

    private Context               mContext;

    public  LinearLayout          mLLHor;
    private LinearLayout          mParentLayout;
    public  ImageView             mImage;
    public  Status                mStatus;

    private View.OnClickListener  mOnClickListener;

    public ViewStatus(Context iContext, Status iStatus, LinearLayout iParentLayout, View.OnClickListener jOnClickListener)
    {
        try
        {
            mContext 		= iContext;
            mStatus         = iStatus;
            mParentLayout   = iParentLayout;
            mOnClickListener = jOnClickListener;

            addView();
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    public ViewStatus(Context iContext, String iStatus, LinearLayout iParentLayout, View.OnClickListener jOnClickListener)
    {
        try
        {
            mContext 		= iContext;
            mStatus         = new Status(iContext, iStatus);
            mParentLayout   = iParentLayout;
            mOnClickListener = jOnClickListener;

            addView();
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    private void addView()
    {
        try
        {
            // The row is attached to the parent only in the last step, so an exception while
            // building leaves nothing added.
            mLLHor = new LinearLayout(mContext);
            mLLHor.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mLLHor.setLayoutParams(Params);

            ImageView myImage = new ImageView(mContext);

            // The icon is 30dp wide with 5dp margins on each side, both converted to pixels for
            // the current screen density.
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(af.DP2Pixel(mContext, 30), LinearLayout.LayoutParams.WRAP_CONTENT);
            int intMargin = af.DP2Pixel(mContext, 5);
            imgParams.setMargins(intMargin, intMargin, intMargin, intMargin);
            myImage.setLayoutParams(imgParams);
            myImage.setImageResource(afIcon.getIconID(mStatus.getIconName()));
            mLLHor.addView(myImage);

            TextView myText = new TextView(mContext);

            LinearLayout.LayoutParams TextviewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            myText.setLayoutParams(TextviewParams);

            // Only the text receives the click listener, so tapping the icon does nothing.
            myText.setOnClickListener(mOnClickListener);

            Styles.set(mContext, myText, STYLE);
            myText.setText(mStatus.getStatus());

            mLLHor.addView(myText);

            mParentLayout.addView(mLLHor);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }
}
