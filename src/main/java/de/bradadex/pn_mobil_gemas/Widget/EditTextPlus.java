/*
 * Wraps an EditText found by resource id in a view or an activity, optionally registering a click
 * or key listener, and adds focus and enable helpers whose enable state also switches the
 * background color from Styles. Each lookup constructor stores the widget in both editText and the
 * inherited textView, and the listener constructors delegate to a lookup constructor before
 * registering.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import de.bradadex.pn_mobil_gemas.afLibs.af;

///////////////////////////////////////////////////////////////////////////////
//                                                                           //
//                          EditText + Styles + SetFocus                     //
//                                                                           //
///////////////////////////////////////////////////////////////////////////////

public class EditTextPlus extends TextViewPlus
{
    public EditText editText;

    public EditTextPlus( Context context, View view, int res_id )
    {
        try
        {
            mContext= context;
            editText= (EditText)view.findViewById( res_id );
            // Both fields refer to the same widget, so members inherited from TextViewPlus act on
            // this EditText.
            textView= editText;

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }


    public EditTextPlus( Context context, View view, int res_id, View.OnClickListener click_event )
    {
        this( context, view, res_id );
        setOnClickListener( click_event );

    }

    public EditTextPlus( Context context, View view, int res_id, View.OnKeyListener key_event )
    {
        this( context, view, res_id );
        setOnKeyListener( key_event );

    }



    public EditTextPlus( Context context, Activity activity, int res_id )
    {
        try
        {
            mContext= context;
            editText= (EditText)activity.findViewById( res_id );
            textView= editText;

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }


    public EditTextPlus( Context context, Activity activity, int res_id, View.OnClickListener click_event )
    {
        this( context, activity, res_id );
        setOnClickListener( click_event );

    }

    public EditTextPlus( Context context, Activity activity, int res_id, View.OnKeyListener key_event )
    {
        this( context, activity, res_id );
        setOnKeyListener( key_event );

    }



    /*
    Set Focus
     */
    public void setFocus()
    {
        // After a failed lookup editText is null; the NullPointerException is caught here and
        // passed to af.msgErr.
        try
        {
            // In touch mode requestFocus only succeeds for a view that is focusable in touch mode,
            // so both flags are set before asking.
            editText.setFocusableInTouchMode( true );
            editText.setFocusable( true );
            editText.requestFocus();
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }
    }


    public void setEnabled( boolean value )
    {
        try
        {
            editText.setEnabled( value );
            // For example, setEnabled(false) blocks input and paints rgb(240,240,240), and
            // setEnabled(true) restores white rgb(255,255,255).
            if( value )
                editText.setBackgroundColor( Styles.COLOR_EDITTEXT_ENABLED );
            else
                editText.setBackgroundColor( Styles.COLOR_EDITTEXT_DISABLED );
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }
    }



}
