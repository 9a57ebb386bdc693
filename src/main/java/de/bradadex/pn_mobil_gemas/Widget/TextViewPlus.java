/*
 * Wraps one TextView found by id in a View or Activity, and sends display and parsing of values
 * through the af and afDate helpers, so a screen can set and read dates, times, numbers and
 * strings with one call. Constructors that take a listener first chain to the basic ones, which
 * set mContext and textView, and then attach the listener to that field. Errors during lookup or
 * resource reading are reported through af.msgErr instead of being thrown.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

public class TextViewPlus
{
    public TextView     textView;

    protected Context   mContext;

    /**
     * Leaves textView and mContext null, so any setter or getter used before they are assigned
     * elsewhere would fail on the null view.
     */
    public TextViewPlus()
    {
    }

    public TextViewPlus(Context iContext, View iView, int id) {
        try {
            this.mContext = iContext;
            // If the view with this id is not a TextView, the cast throws; the catch reports it
            // and textView stays null.
            this.textView = (TextView) iView.findViewById(id);
        } catch (Exception ex) {
            af.msgErr(this.mContext, ex);
        }
    }

    public TextViewPlus(Context iContext, Activity iActivity, int id) {
        try {
            this.mContext = iContext;
            this.textView = (TextView) iActivity.findViewById(id);
        } catch (Exception ex) {
            af.msgErr(this.mContext, ex);
        }
    }

    public TextViewPlus(Context iContext, Activity iActivity, int id, View.OnClickListener jOnClickListener) {
        // Context und ID initialisieren
        this(iContext, iActivity, id);

        // OnClick Events
        try {
            setOnClickListener(jOnClickListener);
        } catch (Exception ex) {
            af.msgErr(this.mContext, ex);
        }
    }

    public TextViewPlus(Context iContext, View iView, int id, View.OnKeyListener mOnKeyListener) {
        // Context und ID initialisieren
        this(iContext, iView, id);

        setOnKeyListener(mOnKeyListener);
    }

    public TextViewPlus(Context iContext, View iView, int id, View.OnClickListener mOnClickListener) {
        // Context und ID initialisieren
        this(iContext, iView, id);

        setOnClickListener(mOnClickListener);
    }

    public void setDate(Date date) {
        try {
            String dateString = afDate.getDisplay_Date(date);
            textView.setText(dateString);
        } catch (Exception ex) {
            af.msgErr(null, ex);
        }
    }

    public void setString(String string) {
        af.textView_setString(textView, string);
    }

    public void setString(int resourceID) {
        try {
            // Resolves the string resource through the stored context, so this overload needs
            // mContext set by one of the lookup constructors.
            String mString = mContext.getString(resourceID);
            af.textView_setString(textView, mString);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void setTime(Date time)
    {
        af.textView_setTime(textView, time);
    }

    /**
     * Hour and minute are formatted by afDate.getDisplay_Time and then written like any other
     * string.
     */
    public void setHourMinute(int iHour, int iMinute) {
        String zeit = afDate.getDisplay_Time(iHour, iMinute);
        af.textView_setString(textView, zeit);
    }

    public void setDouble(double value, int dezimalstellen)
    {
        af.textView_setDouble(textView, value, dezimalstellen);
    }

    public void setInt(int value)
    {
        af.textView_setString(textView, af.c_str(value));
    }

    /**
     * Hours are always passed to textView_setDouble with two decimal places, unlike setDouble,
     * where the caller chooses.
     */
    public void setHours(double value)
    {
        af.textView_setDouble(textView, value, 2);
    }

    public Date getDate() {
        return af.textView_getDate(textView);
    }

    public Date getTime() {
        return af.textView_getTime(textView);
    }

    public String getString() {
        return af.textView_getString(textView);
    }

    public double getDouble()
    {
        return af.textView_getDouble(textView);
    }

    /**
     * Replaces any click listener on the wrapped view; the listener constructors also go through
     * this method.
     */
    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        textView.setOnClickListener(mOnClickListener);
    }

    public void setOnKeyListener(View.OnKeyListener mOnKeyListener) {
        textView.setOnKeyListener(mOnKeyListener);
    }
}
