/*
 * Represents an order position and extends the generated AutoCode_AuftragPos with a nomatch flag
 * and operations on a whole order. read(int) sets the flag from PosID, and RefreshFromArtikel uses
 * that flag to tell whether the position was found. The article-based methods look up an Artikel
 * by IdentNr and copy its texts, units and prices into a position. AddFromArtikel raises the
 * quantity of an existing position instead of adding a second one. Deleting a position is followed
 * by NeuNum, which renumbers the remaining positions of the order.
 */
package de.bradadex.pn_mobil_gemas.AuftragPos;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AuftragPos extends AutoCode_AuftragPos {
	// Custom Felder
	private boolean mNoMatch = false;
	
	public boolean isNomatch() {
		return mNoMatch;
	}

	public void setNomatch(boolean nomatch) {
		mNoMatch = nomatch;
	}
	
	// Custom Methoden
	public AuftragPos(Context context) {
		super(context);
	}
	
	public static boolean delete(Context context, String AuftragNr, int nPosID){
		boolean result = false;
		try {
			// The row is deleted first and the order renumbered afterwards, so the remaining
			// positions stay consecutive; result reflects only the delete.
			result = AuftragPosDS.delete(context, nPosID);
			AuftragPosDS ds = new AuftragPosDS(context);
			ds.NeuNum(context, AuftragNr);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return result;
	}
	
	@Override 
	public boolean read(int id){
		Boolean result = super.read(id);
		try {
			// Whether the position was found is decided by PosID after reading, not by the boolean
			// returned from super.read.
			if(getPosID() > 0){
				setNomatch(false);
			}
			else{
				setNomatch(true);
			}
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return result;
	}
	
	public static void NeuNum(Context context, String auftragNr){
		try {
			AuftragPosDS ds = new AuftragPosDS(context);
			ds.NeuNum(context, auftragNr);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
	}
	
	@Override
	public long insert(){
		long result = 0;
		try {
			result = super.insert();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}		
		return result;
	}

    /**
     * If a position with the same PosGUID exists, only PosIDFirma and Menge are copied onto it and
     * saved, and 0 is returned. Otherwise this object is inserted and the insert result is
     * returned.
     */
    public long insertFromFirma(){
        long result = 0;
        try {
            AuftragPos xPos = new AuftragPos(mContext);
            if(xPos.read(getPosGUID())){
                xPos.setPosIDFirma(this.getPosIDFirma());
                xPos.setMenge(this.getMenge());
                xPos.save();
            }
            else {
                result = insert();
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return result;
    }
	
	public static int neuePosNrInt(Context context, String sAuftragNr){
		int iResult = 0;
		try {
			iResult = AuftragPosDS.neuePosNrInt(context, sAuftragNr);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return iResult;
	}
	
	public void InsertFromArtikel(String AuftragNr, String identNr, double dMenge){
		try {
			// Nothing is written when no article matches identNr. Otherwise the position gets
			// PosArt Normal, KzGesperrt 0 and PosIDFirma 0, plus the article's texts, units and
			// prices.
			Artikel xArtikel = new Artikel(mContext).readByIdentNr(identNr);
			if(xArtikel.isNomatch() == false){
				this.setAuftragNr(AuftragNr);
				this.setKzGesperrt(0);
				this.setPosIDFirma(0);
				this.setPosArt("Normal");
				this.setIdentNr(xArtikel.getIdentNr());
				this.setKurztext(xArtikel.getKurztext());
				this.setLangtext(xArtikel.getLangtext());
				this.setVPE(xArtikel.getVPE());
				this.setME(xArtikel.getME());
				this.setMenge(dMenge);
				this.setEK(xArtikel.getEK());
				this.setAufschlag(xArtikel.getAufschlag());
				this.setVK(xArtikel.getVK());
				
				this.insert();
			}					
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	public static boolean RefreshFromArtikel(Context context, int posID, String identNr){
		// Daten aus dem Artikel freischreiben (ohne Löschen oder anlegen)
		boolean bResult = false;
		try {
			// Artikelposition einlesen
			AuftragPos xPos = new AuftragPos(context);
			// The return value of read is ignored; isNomatch, set from PosID in read(int), decides
			// whether the position exists.
			xPos.read(posID);
			if(xPos.isNomatch() == false){
				// Die ArtikelDaten einlesen und zuweisen
				Artikel xArtikel = new Artikel(context).readByIdentNr(identNr);
				if(xArtikel.isNomatch() == false){
					// Daten zuweisen					
					xPos.setIdentNr(xArtikel.getIdentNr());
					xPos.setKurztext(xArtikel.getKurztext());
					xPos.setLangtext(xArtikel.getLangtext());
					xPos.setVPE(xArtikel.getVPE());
					xPos.setME(xArtikel.getME());
					xPos.setEK(xArtikel.getEK());
					xPos.setAufschlag(xArtikel.getAufschlag());
					xPos.setVK(xArtikel.getVK());
					// Menge, AuftragNr and the numbering keep their values; only article data is
					// overwritten before saving.
					xPos.save();
						
					bResult = true;
				}	
			}
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return bResult;
	}
	
	public void AddFromArtikel(String AuftragNr, String IdentNr, double Menge){
		try {
			// Nachsehen ob die Menge erhöht werden muss
			String sWheres = AuftragPosDS.Col.AuftragNr + " = ? and " + AuftragPosDS.Col.IdentNr + " = ?";
			// Sum of Menge over all positions of this order that carry this IdentNr.
			double menge = getIdentNrMenge(AuftragNr, IdentNr);
			// A sum of 0 starts a new position, also when matching rows exist but their quantities
			// cancel out, for example rows with 2 and -2.
			if(menge == 0){
				//kein Eintrag vorhanden. Neu Anlage
				this.InsertFromArtikel(AuftragNr, IdentNr, Menge);
			}
			else{
				// Menge im bestehenden Eintrag hochsetzen
				AuftragPosDS ds = new AuftragPosDS(mContext);
				// The DS is opened here because db.execSQL is used directly; the finally closes it
				// even if the update throws.
				ds.open();
				try {
					// Adds the requested Menge to the first matching row only; a row with Menge 3 and
					// a requested Menge of 2 becomes 5, and other rows keep theirs.
					ds.db.execSQL("UPDATE " + AuftragPosDS.Tbl + " SET " + AuftragPosDS.Col.Menge + " = " + AuftragPosDS.Col.Menge + " + ? WHERE " + AuftragPosDS.Col.PosID
							+ " = (SELECT MIN(" + AuftragPosDS.Col.PosID + ") FROM " + AuftragPosDS.Tbl + " WHERE " + sWheres + ")", new Object[]{ Menge, String.valueOf(AuftragNr), String.valueOf(IdentNr) });
				} finally {
					ds.close();
				}
			}
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}	

	public String getMengeStr(){
		return af.FormatMenge(mMenge);
	}
	
	public double getIdentNrMenge(String AuftragNr, String Material){
		double menge = 0;
		try {
			AuftragPosDS ds = new AuftragPosDS(mContext);
			// sumMengeIdentNr uses db without opening it, so open() must come first here.
			ds.open();
			menge = ds.sumMengeIdentNr(AuftragNr, Material);
			ds.close();
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return menge;
	}
	
	public static void delNullItemsByAuftragNr(Context context, String AuftragNr){
		// There is no try/catch here; AuftragPosDS.delNullItemsByAuftragNr catches its own
		// exceptions.
		AuftragPosDS.delNullItemsByAuftragNr(context, AuftragNr);
	}
	
	public static int getCountByAuftragNr(Context context, String AuftragNr){
		int iResult = 0;
		try {
			iResult = AuftragPosDS.getCountByAuftragNr(context, AuftragNr);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return iResult;
	}

	public boolean read(String PosGUID){
		boolean result = false;
		try {
			AuftragPosDS ds = new AuftragPosDS(mContext);
			// Looks the position up by PosGUID instead of PosID; this overload does not change
			// mNoMatch, and a miss returns false with the fields unchanged.
			result = ds.read(this, PosGUID);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return result;
	}
}
