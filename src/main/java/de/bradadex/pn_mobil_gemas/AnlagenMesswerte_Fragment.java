/*
 * Shows one measurement record of a plant (identified by a GUID) in a dialog, with input rows
 * built at runtime from the field labels of the plant's type. Open and newInstance pass the GUID
 * and type label as arguments, which onCreate reads. onCreateView then builds the rows and loads
 * the latest record, or asks through a yes/no dialog whose answer comes back in onActivityResult.
 * The buttons save the current record and move to the next, previous or a new one. mMesswerte is
 * the record all methods share, and each row widget finds its field through its tag number.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerte;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AutoCode_AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypen;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.Styles;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.ArrayList;

public class AnlagenMesswerte_Fragment extends DialogFragment {

	/**
	 * Bundle keys for the plant GUID and the plant type label, written in newInstance and read
	 * back in onCreate.
	 */
	private static final String ARG_ANLGUID = "anlGUID";
	private static final String ARG_ANL_TYPE_BEZ = "anlTypeBez";
	/**
	 * Request code passed to DlgJaNein and checked in onActivityResult to recognise the answer to
	 * the new record question.
	 */
	public static final int DLG_JA_NEIN_NEUER_MESSWERT = 1;
	private String argAnlGUID;
	private String argAnlTypeBez;
	private Context mContext;
	private View mRootView;
	private OnFragmentInteractionListener mListener;
	private boolean mBearbeiten = false;

	/**
	 * Record currently on screen; loaded in onCreateView, replaced by moveToNew and moved by
	 * readNext and readPrevious.
	 */
	private AnlagenMesswerte mMesswerte = null;
	/**
	 * Text fields use field numbers 1 to 39 and switches use 41 to 59, because of the loop bounds
	 * in CreateMesswViews (i < 40, then 41 to i < 60).
	 */
	static int MESSW_TXT_COUNT = 40;
	static int MESSW_SW_COUNT = 20;
	static int TEXT_SIZE_NORMAL = 16;

	/**
	 * Row widgets in display order; each widget's tag holds its field number, which refresh and
	 * save use to read and write the record.
	 */
	ArrayList<EditText> mTxtMesswert = new ArrayList<>();
	ArrayList<Switch> mSwMesswWert = new ArrayList<>();

	ImageButtonPlus btnClose;
	ImageButtonPlus btnVor;
	ImageButtonPlus btnZurueck;
	ImageButtonPlus btnNeu;
	EditTextPlus txtDatum;
	EditTextPlus txtMitarbeiter;
	EditTextPlus txtBemerkung;
	LinearLayout LL_Liste;

	// Factory Methode
	public static AnlagenMesswerte_Fragment newInstance(String anlGUID, String anlTypeBez) {
		AnlagenMesswerte_Fragment fragment = new AnlagenMesswerte_Fragment();
		try {
			Bundle args = new Bundle();
			args.putString(ARG_ANLGUID, anlGUID);
			args.putString(ARG_ANL_TYPE_BEZ, anlTypeBez);
			fragment.setArguments(args);
		}
		catch (Exception e) {
		}
		
		return fragment;
	}

	// Fragment erzeugen und anzeigen
	public static boolean Open(Context context, FragmentManager fragmentManager,String anlGUID, String anlTypeBez) {

		boolean ok = false;
		
		try {
			AnlagenMesswerte_Fragment f = AnlagenMesswerte_Fragment.newInstance(anlGUID, anlTypeBez);
			// Adding without a container lets the DialogFragment show itself as a dialog under the
			// tag. The method returns true only if the commit did not throw; errors are reported
			// through af.msgErr.
			fragmentManager.beginTransaction().add(f,"AnlagenMesswerte").commit();
			ok = true;
		}
		catch (Exception e) {
			af.msgErr(context, e);
			ok = false;
		}
		
		return ok;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			argAnlGUID = getArguments().getString(ARG_ANLGUID);
			argAnlTypeBez = getArguments().getString(ARG_ANL_TYPE_BEZ);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflation sits outside the try, so a layout failure propagates to the caller instead of
		// being reported.
		mRootView = inflater.inflate(R.layout.anlagen_messwerte_fragment, container, false);
		
		try {

			mContext = mRootView.getContext();

			ListenerClick listenerClick = new ListenerClick();
			btnClose = new ImageButtonPlus(mContext, mRootView, R.id.btnClose, listenerClick);
			btnZurueck = new ImageButtonPlus(mContext, mRootView, R.id.btnZurueck, listenerClick);
			btnVor = new ImageButtonPlus(mContext, mRootView, R.id.btnVor, listenerClick);
			btnNeu = new ImageButtonPlus(mContext, mRootView, R.id.btnNeu, listenerClick);

			txtDatum = new EditTextPlus(mContext, mRootView, R.id.txtDatum);
			txtMitarbeiter = new EditTextPlus(mContext, mRootView, R.id.txtMitarbeiter);
			txtBemerkung = new EditTextPlus(mContext, mRootView, R.id.txtBemerkungen);

			LL_Liste = (LinearLayout)mRootView.findViewById(R.id.LL_Liste);
			
			// Must run before any refresh, because refresh fills only the widgets collected here;
			// it needs argAnlTypeBez from onCreate.
			CreateMesswViews();

			mMesswerte = new AnlagenMesswerte(mContext);
			
			// If the plant has no record yet, the user is asked whether to create one; the dialog
			// targets this fragment so the answer reaches onActivityResult.
			if (mMesswerte.readLast(argAnlGUID)) {
				refresh(mMesswerte);
			}			
			else {
				String msg = this.getString(R.string.DlgJnNeuerMesswert);
				DlgJaNein.open(mContext, this, DLG_JA_NEIN_NEUER_MESSWERT, getFragmentManager(), msg);
			}

			
		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}

		return mRootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
        // Speichern der GUID des Messwertsatzes
		super.onSaveInstanceState(outState);
        try {
        	// Keeps the GUID of the shown record under the column name as key, so
        	// onViewStateRestored can reload the same record after recreation. If mMesswerte was
        	// never created, the exception is caught and reported.
        	outState.putString(AutoCode_AnlagenMesswerteDS.Col.MesswGUID, mMesswerte.getMesswGUID());
        }
        catch (Exception e) {
			af.msgErr(mContext, e);
        }
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			try {
				String messwGUID = savedInstanceState.getString(AutoCode_AnlagenMesswerteDS.Col.MesswGUID);
				// Overrides the last record loaded in onCreateView with the record that was on
				// screen before recreation.
				if (mMesswerte.read(messwGUID)) {
					refresh(mMesswerte);
				}
			}
			catch (Exception e) {
				af.msgErr(mContext, e);
			}

		}

	}
	
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		try {
			// Persists edits whenever the dialog stops; save itself skips records not dated today.
			save();
		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		// Other request codes, and results other than JA or NEIN, leave the dialog unchanged.
		if (requestCode == DLG_JA_NEIN_NEUER_MESSWERT) {

			try {

				// 1 = Ja
				if (resultCode == DlgJaNein.RESULT_JA) {

					moveToNew();

				}
				// 0 = Nein
				else if (resultCode == DlgJaNein.RESULT_NEIN) {

					// Declining closes the dialog, since there is no record to show.
					closeFragment();

				}

			}
			catch (Exception e) {
				af.msgErr(mContext, e);
			}

		}


	}

	private void closeFragment() {

		try {
			this.getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}

	}

	private void refresh(AnlagenMesswerte messw) {
		try {
			txtDatum.setDate(messw.getMesswDatum());
			txtMitarbeiter.setString(Mitarbeiter.getMitarbeiterText(mContext, messw.getMesswMitarbeiterNr()));
			txtBemerkung.setString(messw.getMesswBemerkung());

			boolean bearbeiten = false;
			// Only a record dated today is editable. All text inputs and the remark field become
			// focusable with the enabled colour, and all switches are enabled. Otherwise focus is
			// removed and switches are disabled.
			if (messw.getMesswDatum().equals(afDate.Today())) {
				txtBemerkung.editText.setFocusableInTouchMode(true);
				txtBemerkung.editText.setFocusable(true);
				txtBemerkung.editText.setBackgroundColor(Styles.COLOR_EDITTEXT_ENABLED);
				bearbeiten = true;
			}			
			else {
				txtBemerkung.editText.setFocusable(false);
				txtBemerkung.editText.setBackgroundColor(Styles.COLOR_EDITTEXT_DISABLED);
				bearbeiten = false;
			}

			for (EditText txtMesswWert : mTxtMesswert) {
				// The tag gives the field number, so getMessw returns the stored text for exactly
				// that row.
				txtMesswWert.setText(messw.getMessw(af.c_int(txtMesswWert.getTag())));
				if (bearbeiten) {
					txtMesswWert.setFocusableInTouchMode(true);
					txtMesswWert.setFocusable(true);
					txtMesswWert.setBackgroundColor(Styles.COLOR_EDITTEXT_ENABLED);
				}
				else {
					txtMesswWert.setFocusable(false);
					txtMesswWert.setBackgroundColor(Styles.COLOR_EDITTEXT_DISABLED);
				}
			}

			for (Switch swMesswWert : mSwMesswWert) {
				// Switch values are stored as text and converted with af.c_bool.
				swMesswWert.setChecked(af.c_bool(messw.getMessw(af.c_int(swMesswWert.getTag()))));
				if (bearbeiten) {
					swMesswWert.setEnabled(true);
				} else {
					swMesswWert.setEnabled(false);
				}
			}
			
		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	private void CreateMesswViews() {

		try {
			
			AnlagenTypen anlTypen = new AnlagenTypen(mContext);
			// Loads the plant type by its label; its numbered field labels decide which rows
			// exist.
			anlTypen.read(argAnlTypeBez);
 
			// Felder vom Anlagentyp lesen und in der Liste darstellen
			int i = 0; int t = 0;
			// t counts only labelled fields, so it equals the next list position. Example: if
			// fields 1 and 3 have labels and 2 is empty, rows get (i=1, t=0) and (i=3, t=1).
			for (i = 1; i < MESSW_TXT_COUNT; i++) {
				String fieldBez = anlTypen.getMesswFld(i);
				if (af.c_len(fieldBez) > 0) {
					addView_Messw(i, t, fieldBez, "");
					t = t + 1;
				}
			}
			
			// The index restarts at 0 because switches live in their own list.
			t = 0;
			for (i = MESSW_TXT_COUNT + 1; i < (MESSW_TXT_COUNT + MESSW_SW_COUNT); i++) {
				String fieldBez = anlTypen.getMesswFld(i);
				if (af.c_len(fieldBez) > 0) {
					addViewSW_Messw(i, t, fieldBez, false);
					t = t + 1;
				}
			}
		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	private void moveToNew() {

		try {
			
			// A new record is created only when none exists for today; otherwise the current view
			// stays as it is.
			if (!AnlagenMesswerte.IsMesswToday(mContext, argAnlGUID, true)) {

				mMesswerte = new AnlagenMesswerte(mContext);
				mMesswerte.setMesswAnlGUID(argAnlGUID);
				// The new record gets a fresh GUID, today's date and the employee number from the
				// settings. It is inserted before refresh so that later saves update an existing
				// row.
				mMesswerte.setMesswGUID(af.GUID_Create());
				mMesswerte.setMesswDatum(afDate.Today());
				mMesswerte.setMesswMitarbeiterNr(Einst.getMitarbeiterNr(mContext));

				mMesswerte.insert();
				refresh(mMesswerte);
			}

		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	private void moveNext() {


		try {

			// Saves first so that edits to the current record are not lost when the view switches;
			// if readNext finds nothing, the view is unchanged.
			save();
			
			if (mMesswerte.readNext()) {
				refresh(mMesswerte);
			}


		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	private void movePrevious() {
		
		try {
			
			// Same order as moveNext: save, then load the previous record only if one exists.
			save();

			if (mMesswerte.readPrevious()) {
				refresh(mMesswerte);
			}

		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	private void addView_Messw(int messwId, int index, String label, String value) {

		try {
			
			final ImageView imageView = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			imageView.setLayoutParams(params);
			imageView.setImageResource(R.drawable.linie_grau_px);
			imageView.setPadding(10, 10, 10, 10);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LL_Liste.addView(imageView);

			LinearLayout linearLayout = new LinearLayout(mContext);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayout.setLayoutParams(params1);

			TextView txtView = new TextView(mContext);
			// Label and input both have weight 5 and width 0, so they share the row width equally.
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 5);
			txtView.setLayoutParams(params2);
			txtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_NORMAL);
			txtView.setText(label);
			txtView.setPadding(10, 10, 10, 10);
			linearLayout.addView(txtView);

			EditText editText = new EditText(mContext);
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 5);
			editText.setLayoutParams(params3);
			editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_NORMAL);
			editText.setText(value);
			editText.setBackgroundColor(Color.WHITE);
			editText.setPadding(5, 5, 5, 5);
			editText.setTag(messwId);
			mTxtMesswert.add(editText);
			// get(index) returns the widget just added only while index equals the list size
			// before the add, which the t counter in CreateMesswViews guarantees.
			linearLayout.addView(mTxtMesswert.get(index));

			LL_Liste.addView(linearLayout);

		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}

	}

	private void addViewSW_Messw(int messwId, int index, String label, boolean value) {

		try {
			
			final ImageView imageView = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			imageView.setLayoutParams(params);
			imageView.setImageResource(R.drawable.linie_grau_px);
			imageView.setPadding(10, 10, 10, 10);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LL_Liste.addView(imageView);

			LinearLayout linearLayout = new LinearLayout(mContext);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayout.setLayoutParams(params2);

			Switch sw = new Switch(mContext);
			sw.setText(label);
			// Switch rows use an 18sp label with the switch spanning the full row width, unlike
			// the split label/input text rows.
			sw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			sw.setTextColor(Styles.COLOR_TEXT);
			sw.setPadding(30, 15, 30, 15);
			sw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			sw.setTag(messwId);
			sw.setChecked(value);
			mSwMesswWert.add(sw);
			// Relies on the same index-equals-position rule as the text rows.
			linearLayout.addView(mSwMesswWert.get(index));

			LL_Liste.addView(linearLayout);

		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}

	}
	
	private void save() {
		
		try {
			
			// Speichern nur wenn es am gleichen Tag ist
			if (txtDatum.getDate().equals(afDate.Today())) {
			
				// Stamps the time of this mobile update before copying the remark and values into
				// the record.
				mMesswerte.setMesswLastUpdateMobil(afDate.Now());
				mMesswerte.setMesswDatum(txtDatum.getDate());
				mMesswerte.setMesswBemerkung(txtBemerkung.getString());
			
				// Messwerte - Text/ Int
				for (EditText editText : mTxtMesswert) {
					int messwId = af.c_int(editText.getTag());
					// Widgets with no positive field number in their tag are skipped rather than
					// written to field 0.
					if (messwId > 0) {
						mMesswerte.setMessw(messwId, af.c_str(editText.getText().toString()));
					}
				}
				
				// Messwerte Switches
				for (Switch sw : mSwMesswWert) {
					int messwId = af.c_int(sw.getTag());
					if (messwId > 0) {
						// The switch state is written as text via af.c_str, matching how refresh
						// reads it back.
						mMesswerte.setMessw(messwId, af.c_str(sw.isChecked()));
					}
				}
				
				mMesswerte.save();
			}
			
		}
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		
	}

	/**
	 * One listener serves all four buttons and dispatches by comparing the clicked view with each
	 * wrapper's imageButton.
	 */
	class ListenerClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			if (view == btnClose.imageButton) {
				closeFragment();
			}
			else if (view == btnNeu.imageButton) {
				moveToNew();
			}
			else if (view == btnVor.imageButton) {
				moveNext();
			}
			else if (view == btnZurueck.imageButton) {
				movePrevious();
			}


		}

	}

}
