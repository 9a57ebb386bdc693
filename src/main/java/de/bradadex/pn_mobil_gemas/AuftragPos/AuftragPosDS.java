/*
 * Handles data access for order positions beyond the generated base: numbering, lookups and bulk
 * operations on one order. insert gives each new position the next PosNrInt of its order and a
 * three-digit PosNr. insert, save and update all create a PosGUID first when the item has none.
 * queryInt is the shared path for queries that return a single integer, and NeuNum rewrites the
 * numbering of an order.
 */
package de.bradadex.pn_mobil_gemas.AuftragPos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AuftragPosDS extends AutoCode_AuftragPosDS {
	// Custom Methoden
	public AuftragPosDS(Context context) {
		super(context);
	}
	
	/**
	 * Returns the first column of the first row as an int, or 0 when there is no row, the value is
	 * NULL or the query throws; the DS is closed after the catch in each case.
	 */
	private static int queryInt(Context context, String sSQL, String[] args){
		int iResult = 0;
		AuftragPosDS ds = new AuftragPosDS(context);
		try {
			ds.open();
			Cursor cursor = ds.db.rawQuery(sSQL, args);
			if(cursor.moveToFirst() && !cursor.isNull(0)){
				iResult = cursor.getInt(0);
			}
			cursor.close();
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		ds.close();
		return iResult;
	}
	

	public static int neuePosNrInt(Context context, String sAuftragNr){
		int iResult = 0;
		try {
			String sSQL = "Select max(" + Col.PosNrInt + ") From " + Tbl + " Where " + Col.AuftragNr + " = ?";
			// Example: positions 1, 2 and 5 give 6. For an order without positions max is NULL,
			// queryInt returns 0 and the result is 1.
			iResult = queryInt(context, sSQL, new String[]{ String.valueOf(sAuftragNr) });
			iResult++;
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return iResult;
	}
	
	public static int FindPosID(Context context, String auftragNr, String posGUID){
		int iResult = 0;
		try {
			// An empty posGUID returns 0 without querying; 0 also stands for no match.
			if(af.c_len(posGUID) > 0){
				String sSQL = "Select " + Col.PosID + " From " + Tbl + " Where " + Col.AuftragNr + " = ? and " + Col.PosGUID + " = ?";
				iResult = queryInt(context, sSQL, new String[]{ String.valueOf(auftragNr), String.valueOf(posGUID) });
			}
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return iResult;
	}

	@Override
	public long insert(AutoCode_AuftragPos item){
		long result = 0;
		try {
			// The number is derived before the row is written, from the highest PosNrInt currently
			// stored for this order.
			int posNrInt = neuePosNrInt(mContext, item.getAuftragNr());
			// %1$03d pads to at least three digits, so 7 becomes 007 and 1234 stays 1234.
			String posNr = String.format("%1$03d", posNrInt);
			item.setPosNrInt(posNrInt);
			item.setPosNr(posNr);
			
			if(af.c_len(item.getPosGUID()) == 0){
				// Neue POS_GUID erstellen, wenn nicht vorhanden
				item.setPosGUID(af.GUID_Create());
			}
			
			result = super.insert(item);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return result;
	}
	
	@Override
	public long save(AutoCode_AuftragPos item){
		try {
			if(af.c_len(item.getPosGUID()) == 0){
				// Neue POS_GUID erstellen, wenn nicht vorhanden
				item.setPosGUID(af.GUID_Create());
			}			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		// super.save is called after the catch, so it runs even when GUID creation threw.
		return super.save(item);
	}
	
	@Override
	public long update(AutoCode_AuftragPos item){
		try {
			if(af.c_len(item.getPosGUID()) == 0){
				// Neue POS_GUID erstellen, wenn nicht vorhanden
				item.setPosGUID(af.GUID_Create());
			}			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return super.update(item);
	}
	
	public void ReadItemsByAuftragNr(AuftragPosList  posList, String AuftragNr){
		// Liest alle Einträge zu einer Auftragsnummer ein
		try {
			open();
			// Rows arrive ordered by PosNrInt, and each one becomes a new AuftragPos filled by
			// cur2Item, so read(int) and its nomatch logic are not involved.
			Cursor cursor = db.query(Tbl, Cols, Col.AuftragNr + " = ?", new String[]{ String.valueOf(AuftragNr) }, null, null, Col.PosNrInt);
			cursor.moveToFirst();
			while(cursor.isAfterLast() == false){
				AuftragPos xAuftragPos = new AuftragPos(mContext);
				cur2Item(xAuftragPos, cursor);
				posList.addItem(xAuftragPos);				
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
	}
	
	public void NeuNum (Context context, String auftragNr){
		try {
			open();
			String sSQL = "Select " + Col.PosID + ", " + Col.PosNr + ", " + Col.PosNrInt +
					" From " + Tbl + 
					" WHERE " + Col.AuftragNr + " = ?" +
					" Order By " + Col.PosNrInt;
			
			Cursor cursor = db.rawQuery(sSQL, new String[]{ String.valueOf(auftragNr) });
			cursor.moveToFirst();
			
			int posNrInt = 0;
			String posNr = "";
			while(cursor.isAfterLast() == false){
				AuftragPos xPos = new AuftragPos(mContext);
				xPos.setPosID(DBLib.curGetInt(cursor, Col.PosID));
				ContentValues mNeuerWert = new ContentValues();
						
				// Numbers the rows from 1 upwards in their current PosNrInt order; rows numbered
				// 1, 3 and 4 become 1, 2 and 3, with PosNr 001, 002 and 003.
				posNrInt = posNrInt + 1;
				posNr = String.format("%1$03d", posNrInt);
				
				mNeuerWert.put(Col.PosNrInt, posNrInt);					
				mNeuerWert.put(Col.PosNr, posNr);					
				
				// Each row is updated by its PosID while the cursor over the same order is still
				// open.
				db.update(Tbl, mNeuerWert, Col.PosID + " = " + xPos.getPosID(), null);
							
				cursor.moveToNext();
			}
			cursor.close();			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
	}
	
	public double sumMengeIdentNr(String AuftragNr, String Material){
		double dResult = 0.0;
		try {
			String sField = Col.Menge;
			// The alias equals the column name so curGetDouble can find it under Col.Menge; db
			// must already be open, and callers open it.
			String sSelect = "Select sum(" + sField + ") as " + sField +  " from " + Tbl + " where " + Col.AuftragNr + " = ? and " + Col.IdentNr + " = ?;";
			Cursor cursor = db.rawQuery(sSelect, new String[]{ String.valueOf(AuftragNr), String.valueOf(Material) });
			// An aggregate without GROUP BY returns one row even when nothing matches, and its sum
			// is then NULL.
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				dResult = DBLib.curGetDouble(cursor, sField);
			}
			cursor.close();			
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return dResult;
	}
	
	public static void delNullItemsByAuftragNr(Context context, String AuftragNr){
		try {
			// Deletes only rows whose IdentNr, Kurztext and Langtext all equal the empty string;
			// in SQL a NULL in any of these does not equal '', so such rows stay.
			String sWhere = Col.AuftragNr + " = ? AND " +
					Col.IdentNr + " = '' AND " + Col.Kurztext + " = '' AND " + Col.Langtext + " = ''";
			AuftragPosDS ds = new AuftragPosDS(context);
			ds.open();
			try {
				ds.db.delete(Tbl, sWhere, new String[]{ String.valueOf(AuftragNr) });
			} finally {
				ds.close();
			}
		} catch (Exception e) {
			af.msgErr(context, e);
		}
	}
	
	public static int getCountByAuftragNr(Context context, String AuftragNr){
		int iResult = 0;
		try {
			iResult = queryInt(context, "Select count(*) From " + Tbl + " Where " + Col.AuftragNr + " = ?", new String[]{ String.valueOf(AuftragNr) });
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return iResult;
	}
	
	public boolean read(AuftragPos item, String PosGUID){
		boolean result = false;
		Cursor cursor = null;
		try {
			open();
			// When several rows share a PosGUID, only the first one returned is used; no match
			// returns false and leaves item unchanged.
			cursor = db.query(Tbl, Cols, Col.PosGUID + " = ?", new String[]{ String.valueOf(PosGUID) }, null, null, null);
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				result = cur2Item(item, cursor);
			}
			cursor.close();
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		
		return result;
	}
}
