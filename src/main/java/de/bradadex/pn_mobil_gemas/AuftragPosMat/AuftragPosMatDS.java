/*
 * Holds the SQL for the position table: reading rows into AuftragPosMat objects, summing Menge per
 * IdentNr, renumbering positions, and deleting or counting by AuftragNr. The overridden save,
 * update and insert give a row a PosGUID when it has none, before the base class writes it. insert
 * also assigns the order's next PosNrInt and its three-digit PosNr. Instance methods that call
 * open() close the database again themselves; sumMengeIdentNr does not open it and expects the
 * caller to have done so.
 */
package de.bradadex.pn_mobil_gemas.AuftragPosMat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AuftragPosMatDS extends AutoCode_AuftragPosMatDS  {

    public AuftragPosMatDS(Context context) {
        super(context);
    }    

    @Override
    public long save(AutoCode_AuftragPosMat auftragposmat) {
    	
        try {
        	// GUID generation sits in its own try, so a failure there is passed to af.msgErr and
        	// the row is still saved.
        	if (af.c_len(auftragposmat.getPosGUID()) == 0)
      		    auftragposmat.setPosGUID(af.GUID_Create());
    
        } catch(Exception ex){
            af.msgErr(mContext, ex);
        }

        return super.save(auftragposmat);
    }
    
    @Override
    public long update(AutoCode_AuftragPosMat auftragposmat) {
    	
        try {
        	if (af.c_len(auftragposmat.getPosGUID()) == 0)
      		    auftragposmat.setPosGUID(af.GUID_Create());
    
        } catch(Exception ex){
            af.msgErr(mContext, ex);
        }
        
    	return super.update(auftragposmat);
    }

    @Override
    public long insert(AutoCode_AuftragPosMat auftragposmat) {
        long rowid = 0;
        String strPosNr = "";
        int iPosNr = 0;
        try {
            iPosNr = neuePosNrInt(mContext, auftragposmat.getAuftragNr());
      		// Zero-pads to three digits: 7 becomes "007", while 1000 stays "1000".
      		strPosNr = String.format("%1$03d", iPosNr);

      		auftragposmat.setPosNrInt(iPosNr);
      		auftragposmat.setPosNr(strPosNr);
      		
	    	if (af.c_len(auftragposmat.getPosGUID()) == 0)
	  		    auftragposmat.setPosGUID(af.GUID_Create());      		
        	
        	rowid = super.insert(auftragposmat);
        }
        catch (Exception ex){
            af.msgErr(mContext, ex);
        }
        return rowid;	
    }

    public static int FindPosID(Context context, String pAuftragNr, String pPosGuid) {
    	int iRet = 0;
    	try {
    		// An empty GUID returns 0 without querying.
    		if (af.c_len(pPosGuid) > 0) {
    			// String.valueOf of a null String gives "null", so a null order number is compared
    			// as that literal text.
    			String sqlWhere = Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(pAuftragNr)) + " and " + Col.PosGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(pPosGuid));
    			iRet = DBLib.GetTbl_Value_Int(context, Tbl, sqlWhere, Col.PosID);
    		}
    	}
    	catch(Exception ex) {
    		af.msgErr(context, ex);
    	}
    	return iRet;
    }
    
    public void ReadItemsByAuftragNr(AuftragPosMatList list, String pAuftragNr){
    	try {
    		open();    		
    		// Rows come ordered by PosNrInt, so the list follows position order.
    		Cursor cur = db.query(Tbl, Cols, Col.AuftragNr + " = ?", new String[] { String.valueOf(pAuftragNr) }, null, null, Col.PosNrInt);
    		cur.moveToFirst();
    		while (!cur.isAfterLast()) {
    			AuftragPosMat current = new AuftragPosMat(mContext);
    			cur2Item(current, cur);
    			
    			list.addItem(current);
    			cur.moveToNext();
    		}
    		cur.close();    		
    	}
    	catch (Exception ex) {
    		af.msgErr(mContext, ex);
    	}    	
    	close();
    }
    
    /**
     * Does not call open(); callers must open the database first, as getIdentNrMenge does.
     */
    public double sumMengeIdentNr(String AuftragNr, String IdentNr) {
    	double dblRet = 0;
    	String 	strMenge = Col.Menge;
    	
    	String sqlQ = "Select sum(" + strMenge + ") as " + strMenge + " from " + Tbl + " where " +
    			Col.AuftragNr + " = ? and " + 
    			Col.IdentNr + " = ?;";
    	
    	try  {
    		Cursor cur = db.rawQuery(sqlQ, new String[] { String.valueOf(AuftragNr), String.valueOf(IdentNr) });
    		
    		// An aggregate query returns one row even when no row matches, so this check passes in
    		// that case too, and the value then comes from DBLib.curGetDouble.
    		if (cur.getCount() > 0) {
    			cur.moveToFirst();
    			dblRet = DBLib.curGetDouble(cur, strMenge);
    		}
    		
    		cur.close();    		
    	}
    	catch(Exception ex) {
    		af.msgErr(mContext, ex);
    	}
    	return dblRet;
    }
    
    public static int neuePosNrInt(Context context, String auftragnr) {
    	int _iRet = 0;
    	try {
    		String sqlWhere = Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(auftragnr));
    		_iRet = DBLib.GetTbl_MaxValue_Int(context, Tbl, sqlWhere, Col.PosNrInt);
    		// Adds one to the value DBLib.GetTbl_MaxValue_Int yields for the order, so stored
    		// numbers 1, 2 and 5 give 6. On an exception the result stays 0.
    		_iRet++;    		
    	}
    	catch (Exception ex) {
    		af.msgErr(context, ex);
    	}
        return _iRet;
    }
    
    /**
     * Renumbers the order's rows 1, 2, 3 and so on in their current PosNrInt order and writes the
     * matching PosNr. After position 002 of 001 to 003 is deleted, the old 003 becomes 002. Only
     * PosID is read from each row, to address its update.
     */
    public void NeuNum(Context context, String strAuftragNr) {
         int i = 0;
         
         try {
            open();
            
            String strQ = "Select " + Col.PosID + ", " + Col.PosNr + ", " + Col.PosNrInt + " From " + Tbl + " WHERE " + Col.AuftragNr + " = ? Order By " + Col.PosNrInt;
            Cursor cur = db.rawQuery(strQ, new String[] { String.valueOf(strAuftragNr) });
           cur.moveToFirst();
            
           while (!cur.isAfterLast()) {
               AuftragPosMat current = new AuftragPosMat(mContext);
               current.setPosID(DBLib.curGetInt(cur, Col.PosID));
               
               ContentValues values = new ContentValues();
               i++;
               String PosNr = String.format("%1$03d", i);
               
               values.put(Col.PosNrInt, i);
               values.put(Col.PosNr, PosNr);
               
               db.update(Tbl, values, Col.PosID + " = " + current.getPosID(), null);
               cur.moveToNext();
           }
           
           cur.close();
        }
        catch (Exception ex) {
           af.msgErr(mContext, ex);
        }
        
        close();
    }

    public static void delNullItemsByAuftragNr(Context context, String pAuftragNr) {
    	try {
        	// Only columns equal to the empty string match. Rows with NULL in IdentNr, Kurztext or
        	// Langtext are kept, because NULL = '' is not true in SQL.
        	String sqlQ = "DELETE FROM " + Tbl + " WHERE " + 
        			Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(pAuftragNr)) + " AND " +
        			Col.IdentNr + " = '' AND " + Col.Kurztext + " = '' AND " +
        			Col.Langtext + " = ''";
    		
    		DBLib.execSQL(context, sqlQ);
    	}
    	catch (Exception ex) {
    		af.msgErr(context, ex);
    	}
    }
    
    public static int getCountByAuftragNr(Context context, String pAuftragNr) {
    	int iRet = 0;
    	try {
    		String sqlWhere = Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(pAuftragNr));
    		iRet = DBLib.GetTbl_Count(context, Tbl, sqlWhere);
    	}
    	catch (Exception ex) {
    		af.msgErr(context, ex);
    	}
    	return iRet;
    }
    
    public boolean read(AuftragPosMat item, String pGuid) {
        boolean blnRet = false;
        try {
            open();
            
           // When several rows share the GUID, the first one the cursor returns is used.
           Cursor cur = db.query(Tbl,  Cols, Col.PosGUID + " = ?", new String[] { String.valueOf(pGuid) }, null, null, null);
           if (cur.getCount() > 0) {
              cur.moveToFirst();
              blnRet = cur2Item(item, cur);
           }
            
           cur.close();
        }
        catch (Exception ex) {
           af.msgErr(mContext, ex);
        }
        
        close();
        return blnRet;
    }    
}
