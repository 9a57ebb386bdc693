/*
 * Shows the test_form2 layout; open starts it with two string extras under the keys ARG_1 and
 * ARG_2.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import de.bradadex.pn_mobil_gemas.afLibs.af;


public class test_form2 extends AppCompatActivity
{
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public static void open(Context c, String arg1, String arg2)
	{
		// Any failure while starting is shown through af.msgErr and swallowed, so the caller gets
		// no result.
		try
		{
			Intent intent =  new Intent(c, test_form2.class);
			intent.putExtra("ARG_1", arg1);
			intent.putExtra("ARG_2", arg2);
			c.startActivity(intent);
		}
		catch (Exception e)
		{
			af.msgErr(c, e);
		}
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_form2);
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

}
