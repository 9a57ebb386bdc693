package de.bradadex.pn_mobil_gemas.Mitarbeiter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static de.bradadex.pn_mobil_gemas.afLibs.af.msgErr;

/**
 * ITEMS keeps every added item in order, duplicates included. ITEM_MAP is keyed by toString(), so
 * a later item with the same text replaces the earlier one there only.
 */
public class MitarbeiterList {

	public List<Mitarbeiter> ITEMS = new ArrayList<Mitarbeiter>();
	public Map<String, Mitarbeiter> ITEM_MAP = new HashMap<String, Mitarbeiter>();

	/**
	 * Eigenschaften
	 */
	private Context mContext;

	/** Konstruktor public MitarbeiterList(Context context)<br>
	 * @param context Context
	 */
	public MitarbeiterList(Context context) {
		mContext = context;
	}

	/** newInstance(Context context, String sWhereMitarb)<br>
	 * Erzeugt und füllt eine MitarbeiterListe<br>
	 * @param context Context
	 * @param sWhereMitarb String<br>
	 * @return MitarbeiterList
	 */
	public static MitarbeiterList newInstance(Context context, String sWhereMitarb) {
		MitarbeiterList list = new MitarbeiterList(context);
		// readItems appends, so reading again into the same list duplicates the entries in ITEMS.
		list.readItems(sWhereMitarb);
		return list;
	}

	/** newInstanceMarkiert(Context context, String sWhereMitarb)<br>
	 * Erzeugt und füllt eine MitarbeiterListe<br>
	 * @param context Context
	 * @param sWhereMitarb String<br>
	 * @return MitarbeiterList
	 */
	public static MitarbeiterList newInstanceMarkiert(Context context, String sWhereMitarb) {
		MitarbeiterList list = new MitarbeiterList(context);
		list.readItems(sWhereMitarb);
		return list;
	}

	/** addItem(Mitarbeiter item)<br>
	 * @param item Mitarbeiter<br>
	 */
	public void addItem(Mitarbeiter item) {
		try {
			ITEMS.add(item);
			// A null item still lands in ITEMS before toString() throws, so the map then lacks it.
			ITEM_MAP.put(item.toString(), item);
		}
		catch(Exception e) { msgErr( mContext, e ); }
	}

	/** readItems(String sWhereMitarb)<br>
	 * @param sWhereMitarb String
	 */
	public void readItems(String sWhereMitarb) {
		try {
			MitarbeiterDS oAF = new MitarbeiterDS(mContext);
			oAF.ReadItems(this, sWhereMitarb);
		}
		catch(Exception e) { msgErr(mContext, e); }
	}
}
