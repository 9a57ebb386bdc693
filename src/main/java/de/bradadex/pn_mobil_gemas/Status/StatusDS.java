/*
 * Adds hand-written queries on the Status table to the generated data source. The static helpers
 * read single column values through DBLib for one status or one master status, building the WHERE
 * clause by concatenation with single quotes doubled. ReadItems and ReadItemsForAuftragList fill a
 * StatusList by mapping each row with the inherited cur2Item inside one open()/close() pair.
 */
package de.bradadex.pn_mobil_gemas.Status;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DB.QueryStr;
import de.bradadex.pn_mobil_gemas.StatusU.StatusUDS;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afIcon;

public class StatusDS extends AutoCode_StatusDS  {
    public StatusDS(Context aContext) {
        super(aContext);
    }


    public static String getStatusByMaster(Context aContext, String aMasterStatus) {
        String mRet = "";
        try {
            mRet = DBLib.GetTbl_Value_Str(
                    aContext,Tbl,
                    AutoCode_StatusDS.Col.MasterStatus + " = '" + String.valueOf(aMasterStatus).replace("'", "''") + "'",
                    AutoCode_StatusDS.Col.Status);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    /**
     * Reads the IconName text of the status and lets afIcon turn it into an ID; 0 is returned if
     * an exception is caught here.
     */
    public static int getIconID (Context aContext, String aID) {
        int mRet = 0;
        try {
            String mIcon = DBLib.GetTbl_Value_Str(aContext,Tbl,
                    AutoCode_StatusDS.Col.Status + " = '" + String.valueOf(aID).replace("'", "''") + "'",
                    AutoCode_StatusDS.Col.IconName);
            mRet = afIcon.getIconID(mIcon);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    /**
     * A status counts as mobile when its KzAuthMitarbeiter is nonzero: 1 gives true, 0 gives
     * false.
     */
    public static boolean IsMobilStatus(Context aContext, String aStatus) {
        boolean mRet = false;
        try {
            int mKzAuthMA = DBLib.GetTbl_Value_Int(
                    aContext,Tbl,
                    AutoCode_StatusDS.Col.Status + " = '" + String.valueOf(aStatus).replace("'", "''") + "'",
                    AutoCode_StatusDS.Col.KzAuthMitarbeiter);
            mRet = (mKzAuthMA!=0);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static boolean isSignaturStatus(Context aContext, String aStatus, boolean aShowMsg) {
        boolean mRet = false;
        try {
            String mMaster = DBLib.GetTbl_Value_Str(
                    aContext,Tbl,
                    AutoCode_StatusDS.Col.Status + " = '" + String.valueOf(aStatus).replace("'", "''") + "'",
                    AutoCode_StatusDS.Col.MasterStatus);
            // Compares without regard to case, so a stored "04 abgeschlossen" still qualifies,
            // while "02 Beauftragt" does not.
            mRet = mMaster.equalsIgnoreCase(Status.MASTERSTATUS_NICHTABG)||
                    mMaster.equalsIgnoreCase(Status.MASTERSTATUS_ABGESCHLOSSEN);
            // The message looks up the status codes currently assigned to both master stages, so
            // it names the codes stored in the table rather than the master texts.
            if (!mRet && aShowMsg)
                af.msgToast(aContext,
                        "Status muss '" + getStatusByMaster(aContext,Status.MASTERSTATUS_NICHTABG) + "' oder '" +
                                getStatusByMaster(aContext,Status.MASTERSTATUS_ABGESCHLOSSEN) + "' sein!");
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static boolean MitStatusFolge(Context aContext, String aStatus) {
        boolean mRet = false;
        try {
            mRet = DBLib.HasRecords(aContext, QueryStr.StatusFolge_Status(aContext,aStatus));
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static boolean MitStatusU(Context aContext, String aStatus) {
        boolean mRet = false;
        try {
            // Uses this table's Status column name on the StatusU table, so the count covers
            // StatusU rows whose Status column equals aStatus.
            mRet = af.c_bool ( DBLib.GetTbl_Count(aContext, StatusUDS.Tbl,
                    AutoCode_StatusDS.Col.Status + " = '" + String.valueOf(aStatus).replace("'", "''") + "'"));
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static boolean deleteAll(Context aContext) {
        boolean mRet = false;
        try {
            // There is no WHERE clause, so every status row is removed; the result is true
            // whenever execSQL does not throw.
            DBLib.execSQL(aContext, "Delete FROM " + Tbl);
            mRet = true;
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }





    public void  ReadItems( StatusList itemList){
        try {
            ReadItems(itemList, "");
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public void  ReadItemsForAuftragList(StatusList itemList){
        try {
            // The three master texts are constants without single quotes, so no escaping is
            // needed; statuses with any other MasterStatus are left out.
            ReadItems(itemList,
                    AutoCode_StatusDS.Col.MasterStatus + " = '" +Status.MASTERSTATUS_BEAUFTRAGT + "'" +
                            " OR " +
                            AutoCode_StatusDS.Col.MasterStatus + " = '" +Status.MASTERSTATUS_NICHTABG + "'" +
                            " OR " +
                            AutoCode_StatusDS.Col.MasterStatus + " = '" +Status.MASTERSTATUS_ABGESCHLOSSEN + "'"
                    );
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    /**
     * aWhere is passed as the selection with no arguments; an empty string adds no WHERE, so every
     * row is read. Rows come back sorted by Status.
     */
    public void  ReadItems( StatusList itemList, String aWhere){
        try {


        this.open();
        Cursor curItems = db.query(Tbl, Cols,
                aWhere, null, null, null,
               AutoCode_StatusDS.Col.Status);
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs.
        curItems.moveToFirst();
        while (!curItems.isAfterLast()) {
            // Each row gets its own Status object, so the list never shares one object between
            // rows.
            Status item = new Status(mContext);
            cur2Item(item, curItems);
            itemList.addItem(item);
            curItems.moveToNext();
        }
        curItems.close();
     } catch (Exception e) {
         af.msgErr(mContext,e);
     }
        this.close();
    }

}
