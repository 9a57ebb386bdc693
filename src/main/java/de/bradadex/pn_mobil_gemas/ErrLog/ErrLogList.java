/*
 * Loads ErrLog rows, highest ID first, into both a list and a map keyed by ID text.
 */
package de.bradadex.pn_mobil_gemas.ErrLog;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrLogList {
	// === Attribute ===
	private Context mContext;
	/**
	 * Keeps the order in which ReadItems delivers rows, descending by ID.
	 */
	public List<ErrLog> ITEMS = new ArrayList<>();
	/**
	 * Keyed by ErrLog.toString, the ID as text; a repeated key replaces the map entry while ITEMS
	 * keeps both.
	 */
	public Map<String, ErrLog> ITEM_MAP = new HashMap<>();

	// === Konstruktor ===
	static public ErrLogList newInstance(Context mContext) {
		ErrLogList item = new ErrLogList(mContext);
		// Only newInstance loads data; the constructor alone leaves both collections empty.
		item.readItems();
		return item;
	}

	public ErrLogList(Context Context) {
		mContext = Context;
	}

	// === Functions ===
	public void addItem(ErrLog item) {
		try {
			ITEMS.add(item);
			ITEM_MAP.put(item.toString(), item);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	// === DB - Read ===
	// Liest alle Daten
	public void readItems() {
		try {
			ErrLogDS ds = new ErrLogDS(mContext);
			// Each call appends, so a second call lists every record twice.
			ds.ReadItems(this);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
}
