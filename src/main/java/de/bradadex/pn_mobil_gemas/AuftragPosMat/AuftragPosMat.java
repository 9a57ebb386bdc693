/*
 * Handles one order material position: reading it by PosID or PosGUID, inserting it from an
 * Artikel record, adding Menge to a stored position, merging by PosGUID in insertFromFirma, and
 * deleting with renumbering. Each operation creates its own AuftragPosMatDS or goes through the
 * inherited save, insert and read. The only state an instance holds beyond field values is the
 * mNoMatch flag that read(int) sets. Every method catches exceptions, hands them to af.msgErr and
 * then returns its default of false or 0.
 */
package de.bradadex.pn_mobil_gemas.AuftragPosMat;

import android.content.Context;
import android.database.DatabaseUtils;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AuftragPosMat extends AutoCode_AuftragPosMat {
	/**
	 * Only read(int) sets this flag; read(String) leaves it unchanged, so isNomatch reflects only
	 * the last lookup by PosID.
	 */
	private boolean mNoMatch = false;
	
	public AuftragPosMat(Context context) {
		super(context);		
	}	
	
	/**
	* @return the mNoMatch
	*/
	public boolean isNomatch()
	{
		return mNoMatch;
	}
	
	/**
	* @param pNomatch the mNoMatch to set
	*/
	public void setNomatch(boolean pNomatch)
	{
		mNoMatch = pNomatch;
	}
	
    @Override
    public boolean read(int pAuftragPosMatID) {
    	boolean blnRet = false;
    	
    	try {
    		blnRet = super.read(pAuftragPosMatID);
    		// A fresh instance starts with PosID 0, so it stays marked Nomatch unless the read
    		// fills in a positive PosID.
    		if (this.getPosID() > 0)
    			this.setNomatch(false);
    		else
    			this.setNomatch(true);
    			
    	}
    	catch(Exception ex) {
    		af.msgErr(mContext, ex);
    	}
    	return blnRet;
    }
    
    public static boolean delete(Context context, String auftragnr, int pos_id) {
    	boolean blnRet = false;    	
    	try {
    		blnRet = AuftragPosMatDS.delete(context, pos_id);
    		// Renumbering runs even when the delete reports false, so the remaining positions of
    		// auftragnr end up numbered 001, 002 and so on in their previous order either way.
    		AuftragPosMatDS ds_apm = new AuftragPosMatDS(context);
    		ds_apm.NeuNum(context, auftragnr);
    	}
    	catch (Exception ex) {
    		af.msgErr(context, ex);
    	}
    	return blnRet;
    }
    
    /**
     * Copies IdentNr, Kurztext, Langtext, VPE, ME and EK from the Artikel found by pIdentNr into
     * the stored position and saves it; Menge, the position numbers and the GUID stay as stored.
     * Returns true only when neither the position nor the Artikel came back as Nomatch.
     */
    public static boolean RefreshFromArtikel(Context context, int pAuftragMatPosID, String pIdentNr) {
    	boolean blnRet = false;    	
    	try {    		
    		AuftragPosMat apm_old = new AuftragPosMat(context);
    		apm_old.read(pAuftragMatPosID);
            if (!apm_old.isNomatch()) {
            	Artikel artikel = new Artikel(context);
            	artikel = artikel.readByIdentNr(pIdentNr);

            	if (!artikel.isNomatch()) {
        			apm_old.setIdentNr(artikel.getIdentNr());
        			apm_old.setKurztext(artikel.getKurztext());
        			apm_old.setLangtext(artikel.getLangtext());
        			apm_old.setVPE(artikel.getVPE());
        			apm_old.setME(artikel.getME());
        			apm_old.setEK(artikel.getEK());    					
        			apm_old.save();
        			blnRet = true;
            	}
            }
    	}
    	catch (Exception ex) {
    		af.msgErr(context, ex);
    	}
    	return blnRet;
    }
    
    /**
     * Looks for a stored row with this object's PosGUID. On a hit, that row takes over only
     * PosIDFirma and Menge and the method returns 0. Otherwise this object is inserted, its
     * position number is reassigned by AuftragPosMatDS.insert, and insert's row id is returned.
     */
    public long insertFromFirma() {
    	long new_id = 0;
    	try {
    		AuftragPosMat apm_old = new AuftragPosMat(mContext);
    		if (apm_old.read(getPosGUID())) {
    			apm_old.setPosIDFirma(getPosIDFirma());
    			apm_old.setMenge(getMenge());
    			apm_old.save();
    		}
    		else
    			new_id = insert();    		
    	}
    	catch (Exception ex) {
    		af.msgErr(mContext, ex);
    	}
    	return new_id;
    }

    public void InsertFromArtikel(String auftragnr, String ident_nr, double dblMenge) {
    	try
    	{
    		Artikel item = new Artikel(mContext);
    		item = item.readByIdentNr(ident_nr);
    		
    		// The PosNrInt and PosNr set here are placeholders; AuftragPosMatDS.insert overwrites
    		// them with the next free number for auftragnr.
    		this.setAuftragNr(auftragnr);
    		this.setKzGesperrt(0);
    		this.setPosIDFirma(0);
    		this.setPosNrInt(0);
    		this.setPosNr("");
    		this.setPosArt("Normal");
    		this.setIdentNr(item.getIdentNr());
    		this.setKurztext(item.getKurztext());
    		this.setLangtext(item.getLangtext());
    		this.setVPE(item.getVPE());
    		this.setME(item.getME());
    		this.setMenge(dblMenge);
    		this.setEK(item.getEK());
    		this.insert();    		
    	}
    	catch (Exception ex) {
    		af.msgErr(mContext, ex);
    	}       
    }
        
    public void AddFromArtikel(String auftragnr, String ident_nr, double dblMenge) {
    	double _newMenge = 0;
		// These values are escaped as SQL literals because they go inside the UPDATE's subquery,
		// while dblMenge is passed as a bound parameter.
		String sqlWhere = AuftragPosMatDS.Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(auftragnr)) + " and " + AuftragPosMatDS.Col.IdentNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ident_nr));    	
    	try
    	{
    		_newMenge = getIdentNrMenge(auftragnr, ident_nr);
    		
    		// A sum of 0, whether from no rows or from rows summing to zero, inserts a new row
    		// with dblMenge. Otherwise the first matching row gets dblMenge added, e.g. rows
    		// with 2 and 3 and a dblMenge of 1 become 3 and 3.
    		if (_newMenge == 0)
    			InsertFromArtikel(auftragnr, ident_nr, dblMenge);
    		else {
    			AuftragPosMatDS ds = new AuftragPosMatDS(mContext);
    			ds.open();
    			try {
    				// The matching row with the lowest PosID is the one that counts as first here,
    				// so dblMenge lands on exactly one row even when several rows share the
    				// IdentNr.
    				ds.db.execSQL("UPDATE " + AuftragPosMatDS.Tbl + " SET " + AuftragPosMatDS.Col.Menge + " = " + AuftragPosMatDS.Col.Menge + " + ? WHERE " + AuftragPosMatDS.Col.PosID
    						+ " = (SELECT MIN(" + AuftragPosMatDS.Col.PosID + ") FROM " + AuftragPosMatDS.Tbl + " WHERE " + sqlWhere + ")", new Object[]{dblMenge});
    			} finally {
    				ds.close();
    			}
    		}
    	}
    	catch (Exception ex) {
    		af.msgErr(mContext, ex);
    	}
    }
    
    public String getMengeStr() {
    	return af.FormatMenge(this.getMenge()); 
    }
    
    public double getIdentNrMenge(String AuftragNr, String IdentNr) {
    	double dblRet = 0;
    	try {
    		// sumMengeIdentNr queries through db without opening it, so the open and close around
    		// it are required.
    		AuftragPosMatDS dsApm = new AuftragPosMatDS(mContext);
    		dsApm.open();
    		dblRet = dsApm.sumMengeIdentNr(AuftragNr, IdentNr);
    		dsApm.close();
    	}
    	catch (Exception ex) {
    		af.msgErr(mContext, ex);
    	}
    	return dblRet;
    }
    
    public static void delNullItemsByAuftragNr(Context context, String AuftragNr) {
    	AuftragPosMatDS.delNullItemsByAuftragNr(context, AuftragNr);
    }
    
    public static int getCountByAuftragNr(Context context, String AuftragNr) {
    	int iRet = 0;
    	try {
    		iRet = AuftragPosMatDS.getCountByAuftragNr(context, AuftragNr);
    	}
    	catch (Exception ex) {
    		af.msgErr(context, ex);
    	}
    	return iRet;
    }
    
    /**
     * Looks the row up by PosGUID; returns false when no row has that GUID.
     */
    public boolean read(String pGuid) {
    	boolean blnRet = false;
    	try {
    		AuftragPosMatDS ds = new AuftragPosMatDS(mContext);
    		blnRet = ds.read(this, pGuid);
    	}
    	catch (Exception ex) {
    		af.msgErr(mContext, ex);
    	}
    	return blnRet;
    }
}
