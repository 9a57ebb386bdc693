/*
 * Reads the measurement rows for one MesswAnlGUID from the local SQLite table into
 * AnlagenMesswerte objects. The list reads add every matching row to the list in ascending
 * MesswDatum order. readLast, readNext and readPrevious each fill a single passed-in item and
 * return whether a row was found, so a caller can step through one GUID's records by date and then
 * GUID. The read methods pass exceptions to af.msgErr instead of throwing them.
 */
package de.bradadex.pn_mobil_gemas.AnlagenMesswerte;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AnlagenMesswerteDS extends AutoCode_AnlagenMesswerteDS {

	public AnlagenMesswerteDS(Context context) {
		super(context);
	}

	  public void readItemsByAnlGUIDNeu(AnlagenMesswerteList listitem, String MesswAnlGUID )
	  {
	    try {
	      // Compares MesswLastUpdateMobil as text against a fixed cutoff literal, so rows where
	      // that column is NULL, or sorts at or below the cutoff, are left out.
	      String selection = AnlagenMesswerteDS.Col.MesswAnlGUID + " = ? AND " +
	    		  AnlagenMesswerteDS.Col.MesswLastUpdateMobil + " > '2000-01-01'" ;
	      readItems(listitem, selection, new String[] { MesswAnlGUID } );
	    } catch (Exception e) {
	      af.msgErr(mContext, e);
	    }
	  }

	  public void readItemsByAnlGUID(AnlagenMesswerteList listitem, String MesswAnlGUID )
	  {
	    try {
	      String selection = AnlagenMesswerteDS.Col.MesswAnlGUID + " = ?" ;
	      readItems(listitem, selection, new String[] { MesswAnlGUID } );
	    } catch (Exception e) {
	      af.msgErr(mContext, e);
	    }
	  }

	  /**
	   * No arguments are bound here, so the selection must be complete SQL with no ? placeholders.
	   */
	  public void readItems(AnlagenMesswerteList listitem, String selection )
	  {
	    readItems(listitem, selection, null);
	  }

	  /**
	   * Unlike the single-row reads, this does not call open(), so db must already be open. Rows
	   * are added to the list and the list is not cleared first.
	   */
	  private void readItems(AnlagenMesswerteList listitem, String selection, String[] selectionArgs )
	  {
		Cursor cursor;
	    try {
	      cursor = db.query(Tbl, Cols, selection, selectionArgs, null, null, AnlagenMesswerteDS.Col.MesswDatum);
	      cursor.moveToFirst();
	      while (!cursor.isAfterLast()) {
	    	  AnlagenMesswerte item = new AnlagenMesswerte(mContext);
	        cur2Item(item, cursor);
	        listitem.addItem(item);
	        cursor.moveToNext();
	      }
	      cursor.close();
	    } catch (Exception e) {
	      af.msgErr(mContext, e);
	    }
	  }

	  public boolean readLast(AnlagenMesswerte item, String MesswAnlGUID )
	  {
	    Cursor cursor;
	    boolean bRet = false;
	    try {
	      open();
	      String selection = AnlagenMesswerteDS.Col.MesswAnlGUID + " = ?" ;
	      // Sorting by date descending with GUID descending as a tie-break puts the latest record
	      // first and makes the choice between equal dates stable.
	      String sort = AnlagenMesswerteDS.Col.MesswDatum + " DESC, " + AnlagenMesswerteDS.Col.MesswGUID + " DESC";
	      cursor = db.query(Tbl, Cols, selection, new String[] { MesswAnlGUID }, null, null, sort);
	      // If no row matches, the item is left unchanged and false is returned.
	      if (cursor.getCount() > 0) {
	        cursor.moveToFirst();
	        bRet = cur2Item(item, cursor);
	      }
	      cursor.close();
	    } catch (Exception e) {
	      af.msgErr(mContext, e);
	    }
	    // This runs after the catch, so the database is closed even when the query fails.
	    close();
	    return bRet;
	  }

	  public boolean readNext(AnlagenMesswerte item )
	  {
	    String sql;
	    Cursor cursor;
	    boolean bRet = false;
	    try {
	      open();
	      // The key is the item's date as DB text followed by its GUID. It lines up with the SQL
	      // expression below only if DateTime2DBStr yields the same text that is stored in
	      // MesswDatum. Example: two rows share date text D, with GUIDs b and c. From b the key is
	      // D+b, which is less than D+c, so c is the next row.
	      String kriterium = afDate.DateTime2DBStr(item.getMesswDatum()) + item.getMesswGUID();
	      // SQLite accepts the alias Kriterium in WHERE. The ascending sort makes the first row
	      // the nearest record after the key.
	      sql = "SELECT *, " + AnlagenMesswerteDS.Col.MesswDatum + " || " + AnlagenMesswerteDS.Col.MesswGUID + " AS Kriterium FROM " + Tbl + " " +
	        "WHERE " + AnlagenMesswerteDS.Col.MesswAnlGUID + " = ? AND Kriterium > ? " +
	        "ORDER BY " + AnlagenMesswerteDS.Col.MesswDatum + ", " + AnlagenMesswerteDS.Col.MesswGUID + " ";
	      cursor = db.rawQuery(sql, new String[] { item.getMesswAnlGUID(), kriterium });
	      if (cursor.getCount() > 0) {
	        cursor.moveToFirst();
	        bRet = cur2Item(item, cursor);
	      }
	      cursor.close();
	    } catch (Exception e) {
	      af.msgErr(mContext, e);
	    }
	    close();
	    return bRet;
	  }

	  public boolean readPrevious(AnlagenMesswerte item )
	  {
	    String sql;
	    Cursor cursor;
	    boolean bRet = false;
	    try {
	      open();
	      String kriterium = afDate.DateTime2DBStr(item.getMesswDatum()) + item.getMesswGUID();
	      // Mirrors readNext: it keeps keys below the current one and sorts descending, so the
	      // first row is the nearest earlier record.
	      sql = "SELECT *, " + AnlagenMesswerteDS.Col.MesswDatum + " || " + AnlagenMesswerteDS.Col.MesswGUID + " AS Kriterium FROM " + Tbl + " " +
	        "WHERE " + AnlagenMesswerteDS.Col.MesswAnlGUID + " = ? AND Kriterium < ? " +
	        "ORDER BY " + AnlagenMesswerteDS.Col.MesswDatum + " DESC, " + AnlagenMesswerteDS.Col.MesswGUID + " DESC";
	      cursor = db.rawQuery(sql, new String[] { item.getMesswAnlGUID(), kriterium });
	      if (cursor.getCount() > 0) {
	        cursor.moveToFirst();
	        bRet = cur2Item(item, cursor);
	      }
	      cursor.close();
	    } catch (Exception e) {
	      af.msgErr(mContext, e);
	    }
	    close();
	    return bRet;
	  }

}
