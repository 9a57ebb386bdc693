/*
 * Reads KdnObj rows from the inherited Tbl and Cols, filtered by ObjKdnNr alone or together with
 * Objekt, and copies each row into a KdnObj through the inherited cur2Item. read opens and closes
 * the database itself. readItems and readItemsByKdnNr use the inherited db as it stands, so the
 * caller must call open() before them and close() after, as KdnObjList does. isExist is static and
 * works through its own DBHelperAdr. Errors go to af.msgErr and are not rethrown.
 */
package de.bradadex.pn_mobil_gemas.KdnObj;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import de.bradadex.pn_mobil_gemas.DB.DBHelperAdr;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class KdnObjDS extends AutoCode_KdnObjDS {
    private Context mContext;

    public KdnObjDS(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The number is quoted with sqlEscapeString, so O'Hara becomes 'O''Hara'. String.valueOf turns
     * a null number into the text null. The database must already be open.
     */
    public void readItemsByKdnNr(KdnObjList items_Retval, String ObjKdnNr) {
        try {
            readItems(items_Retval, Col.ObjKdnNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ObjKdnNr)));
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Only the first matching row is copied. Returns false when nothing matches or on error.
     * close() sits after the catch, so it runs in both cases.
     */
    public boolean read(KdnObj item_Retval, String ObjKdnNr, String Objekt) {
        boolean ret = false;
        try {
            open();
            Cursor c = db.query(Tbl, Cols, Col.ObjKdnNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ObjKdnNr))
                    + " AND " + Col.Objekt + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(Objekt)), null, null, null, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                ret = cur2Item(item_Retval, c);
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return ret;
    }

    /**
     * Rows come sorted by Objekt and are appended to items_Retval without clearing it first. If an
     * exception occurs, the items added before it stay in the list.
     */
    public void readItems(KdnObjList items_Retval, String Where) {
        try {
            Cursor c = db.query(Tbl, Cols, Where, null, null, null, Col.Objekt);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                KdnObj item = new KdnObj(mContext);
                cur2Item(item, c);
                items_Retval.addItem(item);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public static boolean isExist(Context context, String ObjKdnNr, String Objekt) {
        DBHelperAdr mDBHelper = new DBHelperAdr(context);
        boolean ret = false;
        try {
            Cursor c = mDBHelper.getReadableDatabase().rawQuery("Select * FROM " + Tbl + " Where " + Col.ObjKdnNr + " = "
                    + DatabaseUtils.sqlEscapeString(String.valueOf(ObjKdnNr)) + " and " + Col.Objekt + " = "
                    + DatabaseUtils.sqlEscapeString(String.valueOf(Objekt)), null);
            if (c.getCount() > 0) {
                ret = true;
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        // The helper is closed after the catch, so it is released on error too.
        mDBHelper.close();
        return ret;
    }
}
