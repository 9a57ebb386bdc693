/*
 * Binds an existing SwitchCompat found by id inside the given view, attaches the caller's
 * checked-change listener, and exposes the switch through the public mSwitch field.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

public class SwitchPlus
{
    public SwitchCompat mSwitch;

    private Context mContext;

    public SwitchPlus(Context iContext, View iView, int id, CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener)
    {
        mSwitch     = (SwitchCompat) iView.findViewById(id);
        mSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }
}
