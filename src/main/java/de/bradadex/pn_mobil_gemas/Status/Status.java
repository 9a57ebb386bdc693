/*
 * Extends the generated status bean with the in-memory follow-up field mFolgeStatus, the three
 * master status texts and static lookups. Each lookup forwards to the matching static StatusDS
 * method, passes any exception to af.msgErr and then returns 0, false or an empty string. The
 * master constants are compared with the MasterStatus column, so the stored texts need the same
 * prefix and wording.
 */
package de.bradadex.pn_mobil_gemas.Status;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Status extends AutoCode_Status {
    /**
     * getStatusAbgeschlossen and its two sibling methods pass these values to getStatusByMaster to
     * find the status code assigned to each stage.
     */
    public static String MASTERSTATUS_ABGESCHLOSSEN = "04 Abgeschlossen";
    public static String MASTERSTATUS_NICHTABG = "03 Nicht abgeschlossen";
    public static String MASTERSTATUS_BEAUFTRAGT = "02 Beauftragt";
    /**
     * Not a column: save, update, insert and cur2Item never touch it, so it exists only in memory.
     */
    public String mFolgeStatus;
    public Status(Context aContext) {
        super(aContext);
    }
    /**
     * super has to run first because read builds StatusDS from the Context it stores; if no row
     * matches, the fields stay unset.
     */
    public Status(Context aContext, String aStatus) {
        super(aContext);
        read( aStatus);
    }
    public String getFolgeStatus() {
        return mFolgeStatus;
    }
    public void setFolgeStatus(String mFolgeStatus) {
        this.mFolgeStatus = mFolgeStatus;
    }

    public static int getIconID (Context aContext, String aID) {
        int mRet = 0;
        try {
            mRet = StatusDS.getIconID (aContext, aID);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }


    public static boolean isMobilStatus(Context aContext, String aStatus) {
        boolean mRet = false;
        try {
            mRet = StatusDS.IsMobilStatus(aContext,aStatus);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    /**
     * Returns the Status of a row whose MasterStatus equals aMasterStatus, or "" when an exception
     * is caught.
     */
    public static String getStatusByMaster(Context aContext, String aMasterStatus) {
        String mRet = "";
        try {
            mRet = StatusDS.getStatusByMaster(aContext,aMasterStatus);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static String getStatusAbgeschlossen(Context aContext) {
        String mRet = "";
        try {
            mRet = StatusDS.getStatusByMaster(aContext,Status.MASTERSTATUS_ABGESCHLOSSEN);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static String getStatusNichtAbg(Context aContext) {
        String mRet = "";
        try {
            mRet = StatusDS.getStatusByMaster(aContext,Status.MASTERSTATUS_NICHTABG);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static String getStatusBeauftragt(Context aContext) {
        String mRet = "";
        try {
            mRet = StatusDS.getStatusByMaster(aContext,Status.MASTERSTATUS_BEAUFTRAGT);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    /**
     * When the status does not qualify and aShowMsg is set, the StatusDS call shows a toast that
     * names the two allowed statuses.
     */
    public static boolean isSignaturStatus(Context aContext, String aStatus, boolean aShowMsg) {
        boolean mRet = false;
        try {
             mRet = StatusDS.isSignaturStatus(aContext,aStatus, aShowMsg);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    /**
     * Forwards to StatusDS.MitStatusU, which counts StatusU rows that carry this status.
     */
    public static boolean MitStatusU(Context aContext, String aStatus) {
        boolean mRet = false;
        try {
             mRet = StatusDS.MitStatusU(aContext,aStatus);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static boolean deleteAll(Context aContext) {
        boolean mRet = false;
        try {
            mRet = StatusDS.deleteAll(aContext);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

}
