package de.bradadex.pn_mobil_gemas.AnlagenTypen;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AnlagenTypenDS extends AutoCode_AnlagenTypenDS {


    /**
     * Standard Konstruktor
     *
     * @param context   Context
     */
    public AnlagenTypenDS(final Context context)  {
        super(context);
    }

    /**
     * Anlagentypen DS lesen
     *
     * @param aList     AnlagentypList
     *
     */
    public void readItems(final AnlagenTypenList aList ) {

        try {

            // Datenbankoperationen durchführen

            Cursor mCursor;
            // With an empty where clause the query puts no condition on the rows, so every
            // Anlagentyp is read, sorted by Bezeichnung.
            String whereClause = "";

            // alle Anlagentypen, sortiert nach Bezeichnung
            mCursor = db.query(Tbl, Cols, whereClause, null, null, null, Col.AnlTypeBez );
            try {

            // On an empty result the cursor is already after the last row, so the loop never runs
            // and the list stays unchanged.
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {

                // Item mit Werten Relationen füllen
                AnlagenTypen item = new AnlagenTypen(mContext);

                cur2Item(item, mCursor);

                // Item in die List aufnehmen
                aList.addItem( item );

                mCursor.moveToNext();

            }

            } finally {
                mCursor.close();
            }

        }catch (Exception e)
        {
            // Rows added before an exception remain in the list, so the list may end up only
            // partly filled.
            af.msgErr(mContext, e);
        }

    }



}
