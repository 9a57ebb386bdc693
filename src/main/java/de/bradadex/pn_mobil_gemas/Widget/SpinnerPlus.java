/*
 * Binds a Spinner found by resource id in a view or an activity, optionally filling it with a list
 * of strings through an ArrayAdapter and registering an item-selected listener. The first
 * constructor can also lock the spinner, giving it a separate item layout and disabling it.
 * Constructors without a list leave whatever adapter the spinner already has. Every constructor
 * catches exceptions from a failed lookup and passes them to af.msgErr, which can leave spinner
 * null; setEnabled paints the background in the Styles edit-text colors.
 */
package de.bradadex.pn_mobil_gemas.Widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

/**
 * Auswahlbox + Set Enabled
 */
public class SpinnerPlus
{
    private Context mContext;
    /**
     * Null when the lookup found nothing or a view that is not a Spinner.
     */
    public Spinner spinner;


    public SpinnerPlus( Context context, View view, int res_id, ArrayList<String> aList, AdapterView.OnItemSelectedListener item_selected, boolean locked )
    {
        try
        {
            mContext= context;
            spinner= (Spinner)view.findViewById( res_id );

            int style_gesperrt;
            // A locked spinner uses spinner_item_gesperrt for both the closed row and the
            // drop-down rows, and is disabled after its adapter is set.
            if( locked )
                style_gesperrt= R.layout.spinner_item_gesperrt;
            else
                style_gesperrt= R.layout.spinner_item;

            // Create an ArrayAdapter using the string list and the spinner item layout
            ArrayAdapter<String> my_adapter= new ArrayAdapter<String>( mContext,style_gesperrt, aList);
            // With this ArrayAdapter constructor the layout's root must be a TextView; the adapter
            // keeps aList as its backing list, so later changes to aList show after
            // notifyDataSetChanged on the adapter.
            my_adapter.setDropDownViewResource(style_gesperrt);

            spinner.setAdapter(my_adapter);
            // A locked spinner still gets the listener below; a later setEnabled(true) unlocks it
            // but keeps the locked item layout.
            if( locked )
                spinner.setEnabled( false );

            setOnItemSelectedListener( item_selected );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public SpinnerPlus( Context context, View view, int res_id, ArrayList<String> aList, AdapterView.OnItemSelectedListener item_selected )
    {
        try
        {
            mContext= context;
            spinner= (Spinner)view.findViewById( res_id );

            // Create an ArrayAdapter using the string list and the spinner item layout
            ArrayAdapter<String> my_adapter= new ArrayAdapter<String>( mContext,R.layout.spinner_item, aList);
            // The same layout serves the closed row and the drop-down rows.
            my_adapter.setDropDownViewResource(R.layout.spinner_item);

            spinner.setAdapter(my_adapter);

            setOnItemSelectedListener( item_selected );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public SpinnerPlus( Context context, View view, int res_id, AdapterView.OnItemSelectedListener item_selected )
    {
        try
        {
            mContext= context;
            // No adapter is set here, so the spinner keeps whatever adapter it already has.
            spinner= (Spinner)view.findViewById( res_id );

            setOnItemSelectedListener( item_selected );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public SpinnerPlus( Context context, View view, int res_id, ArrayList<String> aList )
    {
        try
        {
            mContext= context;
            spinner= (Spinner)view.findViewById( res_id );

            // Create an ArrayAdapter using the string list and the spinner item layout
            ArrayAdapter<String> my_adapter= new ArrayAdapter<String>( mContext,R.layout.spinner_item, aList);
            my_adapter.setDropDownViewResource(R.layout.spinner_item);

            spinner.setAdapter(my_adapter);

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }


    public SpinnerPlus( Context context, Activity activity, int res_id, ArrayList<String> aList )
    {
        try
        {
            mContext= context;
            spinner= (Spinner)activity.findViewById( res_id );

            // Create an ArrayAdapter using the string list and the spinner item layout
            ArrayAdapter<String> my_adapter= new ArrayAdapter<String>( mContext,R.layout.spinner_item, aList);
            my_adapter.setDropDownViewResource(R.layout.spinner_item);

            spinner.setAdapter(my_adapter);

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public SpinnerPlus( Context context, Activity activity, int res_id, ArrayList<String> aList, AdapterView.OnItemSelectedListener item_selected )
    {
        try
        {
            mContext= context;
            spinner= (Spinner)activity.findViewById( res_id );

            // Create an ArrayAdapter using the string list and the spinner item layout
            ArrayAdapter<String> my_adapter= new ArrayAdapter<String>( mContext,R.layout.spinner_item, aList);
            my_adapter.setDropDownViewResource(R.layout.spinner_item);

            spinner.setAdapter(my_adapter);

            setOnItemSelectedListener( item_selected );

        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }

    }

    public SpinnerPlus( Context context, Activity activity, int res_id, AdapterView.OnItemSelectedListener item_selected )
    {
        try
        {
            mContext= context;
            spinner= (Spinner)activity.findViewById( res_id );

            setOnItemSelectedListener( item_selected );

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
            spinner.setEnabled( value );
            // For example, false disables selection and paints rgb(240,240,240); true restores
            // white rgb(255,255,255).
            if( value )
                spinner.setBackgroundColor( Styles.COLOR_EDITTEXT_ENABLED );
            else
                spinner.setBackgroundColor( Styles.COLOR_EDITTEXT_DISABLED );
        }
        catch( Exception ex )
        {
            af.msgErr( mContext, ex );
        }
    }


    public void setOnItemSelectedListener( AdapterView.OnItemSelectedListener item_selected )
    {
        // Unlike the other methods this has no try/catch, so a null spinner throws to the caller;
        // the constructors call it inside their own try.
        spinner.setOnItemSelectedListener( item_selected );
    }

}
