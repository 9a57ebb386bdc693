/*
 * Holds one order row joined with one of its appointments, as read by AuftragTerminDS, and turns
 * it into display text. Plain getters and setters carry the fields. getTermin_DisplayStr,
 * getZeile1, getZeile2 and getZeile3 build the strings shown for the entry, and toString yields
 * only the order number. The Context given to the constructor is kept so that the date formatting
 * can ask the settings whether the Buo variant is active.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

public class AuftragTermin {
    public AuftragTermin (Context context) {
        mContext = context;
    }
    private String mAuftragNr;
    private int mKzGesperrt;
    private String mStatus;
    /**
     * Start time of the joined appointment, filled from the VonDatumZeit column.
     */
    private Date mTermin;
    private String mAuftrag_MitarbNr;
    private String mTermin_MitarbNr;
    private String mObjStrasse;
    private String mObjOrt;
    private String mKdnStrasse;
    private String mKdnOrt;
    private String mAuftragText;
    private boolean mKzNotfall;
    /**
     * Fixed-appointment flag; it decides which date format getTermin_DisplayStr uses.
     */
    private boolean mKzFix;
    private String mFarbe;

    private Context mContext;

    public String getAuftragNr() {
        return mAuftragNr;
    }
    public void setAuftragNr(String value) {
        mAuftragNr = value;
    }

    public int getKzGesperrt() {
        return mKzGesperrt;
    }
    public void setKzGesperrt(int value) {
        mKzGesperrt = value;
    }

    public String getStatus() {
        return mStatus;
    }
    public void setStatus(String value) {
        mStatus = value;
    }

    public Date getTermin() {
        return mTermin;
    }
    public void setTermin(Date value) {
        mTermin = value;
    }

	/**
	 * Uses the Buo date-time format only when the Buo setting is on and the appointment is not
	 * fixed. A fixed appointment, or any appointment outside the Buo variant, gets the standard
	 * format. A formatting exception is swallowed and yields an empty string.
	 */
	public String getTermin_DisplayStr() {
		String result = "";
		try {
			if ( Einst.getIsBuoVersion(mContext) && !mKzFix ) {
				result = afDate.getDisplay_DateTime_Buo(mTermin);
			}
			else {
				result = afDate.getDisplay_DateTime(mTermin);
			}
		}
		catch (Exception ex) {}
		return result;
	}
    public String getAuftrag_MitarbNr() {
        return mAuftrag_MitarbNr;
    }
    public void setAuftrag_MitarbNr(String value) {
        mAuftrag_MitarbNr = value;
    }

    public String getTermin_MitarbNr() {
        return mTermin_MitarbNr;
    }
    public void setTermin_MitarbNr(String value) {
        mTermin_MitarbNr = value;
    }

    public String getObjStrasse() {
        return mObjStrasse;
    }
    public void setObjStrasse(String value) {
        mObjStrasse = value;
    }

    public String getObjOrt() {
        return mObjOrt;
    }
    public void setObjOrt(String value) {
        mObjOrt = value;
    }

    public String getKdnStrasse() {
        return mKdnStrasse;
    }
    public void setKdnStrasse(String value) {
        mKdnStrasse = value;
    }

    public String getKdnOrt() {
        return mKdnOrt;
    }
    public void setKdnOrt(String value) {
        mKdnOrt = value;
    }

    public String getAuftragText() {
        return mAuftragText;
    }
    public void setAuftragText(String value) {
        mAuftragText = value;
    }

    public boolean getKzFix() {
        return mKzFix;
    }
    public void setKzFix(boolean value) {
        mKzFix = value;
    }

    public boolean getKzNotfall() {
        return mKzNotfall;
    }
    public void setKzNotfall(boolean value) {
        mKzNotfall = value;
    }

    public String getFarbe() {
        return mFarbe;
    }
    public void setFarbe(String value) {
        mFarbe = value;
    }

    /**
     * First display line: the appointment date in Date.toString form, followed by the order
     * number.
     */
    public String getZeile1() {
        return mTermin + " " + mAuftragNr;
    }

    /**
     * Second display line: prefers the object address and falls back to the customer address when
     * object street and city together are empty. For example, ObjStrasse "" and ObjOrt "" give
     * "KdnStrasse, KdnOrt". Any exception leaves the result empty.
     */
    public String getZeile2() {
        String result = "";
        try {
            if (af.c_len(mObjStrasse + mObjOrt) > 0) {
                result = mObjStrasse + ", " + mObjOrt;
            }
            else {
                result = mKdnStrasse + ", " + mKdnOrt;
            }
        }
        catch (Exception ex) {
        }
        return result;
    }

    public String getZeile3() {
        return mAuftragText;
    }

    /**
     * Returns only the order number, so anything that prints the entry through toString shows just
     * that.
     */
    @Override
    public String toString() {
        return mAuftragNr;
    }
}
