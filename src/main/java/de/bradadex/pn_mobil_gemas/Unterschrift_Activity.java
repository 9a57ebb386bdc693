/*
 * Collects two signatures one after the other on a single screen: first the employee's (step 1),
 * then the customer's (step 2). Open builds the intent with the order number, both name texts and
 * two new GUID file names, and resets the stored step to 1. onCreate restores these values and
 * reads the current step from Einst, then shows the matching label, name and bitmap. OK saves the
 * drawing and either advances to the customer step or finishes and passes both names and signature
 * files to PdfAuftrag_Activity. The step lives in Einst rather than in the saved bundle, so it
 * survives recreation.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Einst.EinstConst;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.SignaturView;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Unterschrift_Activity extends AppCompatActivity
{
	Context mContext;
	public static final 	String ARG_AUFTRAG_NR    = "ARG_HIS_ID";
	public static final 	String ARG_FILE_U1    = "ARG_FILE_U1";
	public static final 	String ARG_FILE_U2    = "ARG_FILE_U2";
	public static final 	String ARG_TEXT_U1    = "ARG_TEXT_U1";
	public static final 	String ARG_TEXT_U2    = "ARG_TEXT_U2";
	private 	   			String argAuftragNr;
	/**
	 * Base names handed to sigView for saving and loading; Open creates new ones on each call, so
	 * each session writes its own pair of files.
	 */
	private 	   			String argFileU1;
	private 	   			String argFileU2;
	private 	   			String argTextU1;
	private 	   			String argTextU2;
	/**
	 * Mirrored in Einst on every change, and any value other than 1 is handled as the customer
	 * step.
	 */
	private 				int    currentUnterschriftNr; // 1 = mitarb. | 2= kunde

	// >>> Control
	TextViewPlus 				lblName;
	EditTextPlus 				txtName;
	SignaturView 				sigView;
	ImageButtonPlus 			btnRadierer; 
	ImageButtonPlus 			btnOK;
	ButtonPlus 					btnSave;
	ButtonPlus 					btnLoad;
	ButtonPlus 					btnTest;


	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public static boolean Open(Context c, String auftragNr, String kundeName)
	{
		// Becomes false only when building or starting the intent throws; the error is shown, not
		// rethrown.
		boolean result=true;
		try
		{
			Intent intent =  new Intent(c, Unterschrift_Activity.class);
			intent.putExtra(ARG_AUFTRAG_NR, auftragNr);
			intent.putExtra(ARG_TEXT_U1, EinstConst.defaultMitarbText(c));
			intent.putExtra(ARG_TEXT_U2, kundeName);
			intent.putExtra(ARG_FILE_U1, af.GUID_Create());
			intent.putExtra(ARG_FILE_U2, af.GUID_Create());
			// Reset before starting, so a new session begins with the employee even if an earlier
			// one stopped at the customer step.
			Einst.setCurrent_UnterschriftNr(c, 1);
			c.startActivity(intent);
		}
		catch (Exception e)
		{
			af.msgErr(c, e);
			result=false;
		}
		return result;
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++



	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mContext = this;
		Intent intent = getIntent();
		argAuftragNr = intent.getStringExtra(ARG_AUFTRAG_NR);
		argFileU1   = intent.getStringExtra(ARG_FILE_U1);
		argFileU2   = intent.getStringExtra(ARG_FILE_U2);
		argTextU1  = intent.getStringExtra(ARG_TEXT_U1);
		argTextU2  = intent.getStringExtra(ARG_TEXT_U2);
		// Saved-state values take precedence, and the intent values are the defaults for any key
		// that is missing.
		if (savedInstanceState != null)
		{
			argAuftragNr = savedInstanceState.getString(ARG_AUFTRAG_NR, argAuftragNr);
			argFileU1   = savedInstanceState.getString(ARG_FILE_U1, argFileU1);
			argFileU2   = savedInstanceState.getString(ARG_FILE_U2, argFileU2);
			argTextU1  = savedInstanceState.getString(ARG_TEXT_U1, argTextU1);
			argTextU2  = savedInstanceState.getString(ARG_TEXT_U2, argTextU2);
		}
		// Taken from settings instead of the bundle, so rotating during the customer step stays at
		// step 2.
		currentUnterschriftNr = Einst.getCurrent_UnterschriftNr(mContext);


		setContentView(R.layout.unterschrift);

		lblName   = new   TextViewPlus(mContext, this, R.id.lblName);
		txtName   =  new  EditTextPlus(mContext, this, R.id.txtName);
		btnRadierer = new   ImageButtonPlus(mContext, this, R.id.btnRadierer, new ListenerClick());
		btnOK       =   new   ImageButtonPlus(mContext, this, R.id.btnOK, new ListenerClick());
		sigView     =   new   SignaturView(mContext, this, R.id.LayUnterschrift);
		sigView.setFocus();

		// On recreation, loadBitmap brings back the drawing that onSaveInstanceState stored
		// through save() for this step.
		if (currentUnterschriftNr ==1)
		{
			lblName.setString("Mitarbeiter");
			sigView.loadBitmap(argFileU1);
			txtName.setString(argTextU1);
		}
		else
		{
			lblName.setString("Kunde");
			sigView.loadBitmap(argFileU2);
			txtName.setString(argTextU2);
		}

	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Writes the fields back onto the activity's intent and into the saved state, which
		// onCreate reads again on recreation.
		Intent intent = getIntent();
		intent.putExtra(ARG_AUFTRAG_NR, argAuftragNr);
		intent.putExtra(ARG_FILE_U1, argFileU1);
		intent.putExtra(ARG_FILE_U2, argFileU2);
		intent.putExtra(ARG_TEXT_U1, argTextU1);
		intent.putExtra(ARG_TEXT_U2, argTextU2);
		outState.putAll(intent.getExtras());
		// Writes the current drawing to its step's file, so the next onCreate can reload it.
		save();
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	class ListenerClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Compares the clicked view with the raw views wrapped by the widget helpers.
			if (view == btnOK.imageButton) btnOK_click();
			else if (view == btnRadierer.imageButton) sigView.clearBitmap();
			else if (view == btnSave.button) sigView.saveBitmap(argFileU1);
			else if (view == btnLoad.button) sigView.loadBitmap(argFileU1);
			else
			{
				Button button = btnTest.button;
			}
		}
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++



	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private void btnOK_click()
	{
		try
		{
			// Must come before clearBitmap below, which would otherwise wipe the employee drawing
			// before it reaches disk.
			save();

			if (currentUnterschriftNr == 1)
			{
				currentUnterschriftNr =2;
				Einst.setCurrent_UnterschriftNr( mContext, currentUnterschriftNr);
				// Read before the field is overwritten with the customer text.
				argTextU1 = txtName.getString();
				lblName.setString("Kunde");
				txtName.setString(argTextU2);

				sigView.clearBitmap();
			}
			else
			{
				argTextU2 = txtName.getString();
				// Finishing first takes this screen off the back stack, so going back from the PDF
				// screen does not return here.
				finish();
				// Both file names are resolved through sigView.getFilename, the same view that
				// saved them.
				PdfAuftrag_Activity.open(mContext, argAuftragNr,  argTextU1,  argTextU2,  sigView.getFilename(argFileU1),  sigView.getFilename(argFileU2));
			}
		}
		catch (Exception e)
		{
			af.msgErr(mContext, e);
		}
	}

	/**
	 * Picks the file by the current step; errors are only shown through af.msgErr, so btnOK_click
	 * carries on even when saving fails.
	 */
	private void save()
	{
		try
		{
			if (currentUnterschriftNr == 1)
			{
				sigView.saveBitmap(argFileU1);
			}
			else
			{
				sigView.saveBitmap(argFileU2);
			}
		}
		catch (Exception e)
		{
			af.msgErr(mContext, e);
		}
	}
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


}
