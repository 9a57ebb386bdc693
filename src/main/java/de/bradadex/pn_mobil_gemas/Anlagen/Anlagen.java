/*
 * Holds one Anlagen record with sixty numbered text slots mAnl01 to mAnl60 on top of the generated
 * AutoCode_Anlagen base, and adds index-based access to those slots plus a step that merges
 * incoming values into the local table. insertFromFirma chooses between insert, update and doing
 * nothing: it loads the stored row with the same GUID into a separate instance and compares that
 * row's mobile update time with afDate.Yesterday(). getAnl and setAnl turn a one-based index into
 * the matching field, so callers can loop over all sixty slots instead of naming each one. Every
 * method here reports exceptions through af.msgErr with the inherited mContext and does not
 * rethrow them.
 */
package de.bradadex.pn_mobil_gemas.Anlagen;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/**
 * Reading, inserting, updating, the GUID, the mobile timestamp and the slot fields all come from
 * AutoCode_Anlagen; this subclass only coordinates those calls and indexes the slot fields.
 */
public class Anlagen extends  AutoCode_Anlagen{
    /**
     * Second reference to the constructor's context, used only to build the lookup instance in
     * insertFromFirma; error messages go through the inherited mContext instead.
     */
    Context mCtx;

    /**
     * The context goes to the generated base first and is then kept here as well.
     */
    public Anlagen(Context context) {
        super(context);
        mCtx = context;
    }

    /**
     * Writes this object's current field values to the local table. It inserts when no row with
     * its GUID exists, overwrites when the stored row's mobile update time lies before
     * afDate.Yesterday(), and otherwise leaves the stored row untouched. The result is 0 on every
     * path, whether a row was written, skipped or an exception occurred, so callers cannot learn
     * the outcome from it.
     */
    public long insertFromFirma() {
        try {
            // The stored row is read into a separate instance because reading into this object
            // would replace the values about to be written with the old ones from the table.
            Anlagen anl = new Anlagen(mCtx);
            // A false result from read leads to insert; true means the stored row for this GUID is
            // now loaded into anl.
            if (anl.read(getAnlGUID())) {
                // The timestamp comes from the stored copy, not from this object. before is
                // strict: a stored time equal to afDate.Yesterday() or later counts as recent, so
                // the incoming values are dropped without any message.
                if (anl.getAnlLastUpdateMobil().before(afDate.Yesterday())) {
                    // update is called on this, not on anl, so the table receives the incoming
                    // values; anl is discarded afterwards.
                    update();
                }
            } else {
                // No stored row has this GUID, so the incoming record is added as a new one.
                insert();
            }

        } catch (Exception e) {
            // A failure in read, the date comparison, update or insert is shown through af.msgErr
            // and swallowed, and control reaches the same return as a success.
            af.msgErr(mContext, e);
        }

        return 0;
    }

    /**
     * Returns the slot for index 1 to 60 as text by passing the matching field through af.c_str.
     * Indices outside that range match no case and yield the empty string without any error, so a
     * loop from 1 to 60 covers every slot. Example: getAnl(7) reads mAnl07, while getAnl(0) and
     * getAnl(61) both return "".
     */
    public String getAnl(int index) {
        // This default is what comes back for an unmatched index and for a failing af.c_str call,
        // because the assignment never completes in either case. A caller cannot tell those two
        // apart from the result.
        String result = "";
        // Case labels are one-based and map to two-digit field suffixes: index 1 reads mAnl01 and
        // index 9 reads mAnl09.
        switch (index) {
            case 1:
                // Each case has its own try, so a failure is reported once and result keeps its
                // empty default. The break stops fall-through into the next case, which would
                // otherwise overwrite result with a later field.
                try {result = af.c_str(mAnl01);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 2:
                try {result = af.c_str(mAnl02);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 3:
                try {result = af.c_str(mAnl03);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 4:
                try {result = af.c_str(mAnl04);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 5:
                try {result = af.c_str(mAnl05);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 6:
                try {result = af.c_str(mAnl06);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 7:
                try {result = af.c_str(mAnl07);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 8:
                try {result = af.c_str(mAnl08);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 9:
                try {result = af.c_str(mAnl09);} catch (Exception e) {af.msgErr(mContext, e);}
                break;

            // From 10 on, the index and the field suffix are written the same way, so 10 reads
            // mAnl10.
            case 10:
                try {result = af.c_str(mAnl10);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 11:
                try {result = af.c_str(mAnl11);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 12:
                try {result = af.c_str(mAnl12);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 13:
                try {result = af.c_str(mAnl13);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 14:
                try {result = af.c_str(mAnl14);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 15:
                try {result = af.c_str(mAnl15);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 16:
                try {result = af.c_str(mAnl16);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 17:
                try {result = af.c_str(mAnl17);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 18:
                try {result = af.c_str(mAnl18);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 19:
                try {result = af.c_str(mAnl19);} catch (Exception e) {af.msgErr(mContext, e);}
                break;

            case 20:
                try {result = af.c_str(mAnl20);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 21:
                try {result = af.c_str(mAnl21);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 22:
                try {result = af.c_str(mAnl22);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 23:
                try {result = af.c_str(mAnl23);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 24:
                try {result = af.c_str(mAnl24);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 25:
                try {result = af.c_str(mAnl25);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 26:
                try {result = af.c_str(mAnl26);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 27:
                try {result = af.c_str(mAnl27);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 28:
                try {result = af.c_str(mAnl28);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 29:
                try {result = af.c_str(mAnl29);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 30:
                try {result = af.c_str(mAnl30);} catch (Exception e) {af.msgErr(mContext, e);}
                break;

            // The same pattern repeats in blocks of ten. Adding a slot means adding a case here,
            // the matching case in setAnl and the field in the base class.
            case 31:
                try {result = af.c_str(mAnl31);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 32:
                try {result = af.c_str(mAnl32);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 33:
                try {result = af.c_str(mAnl33);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 34:
                try {result = af.c_str(mAnl34);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 35:
                try {result = af.c_str(mAnl35);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 36:
                try {result = af.c_str(mAnl36);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 37:
                try {result = af.c_str(mAnl37);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 38:
                try {result = af.c_str(mAnl38);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 39:
                try {result = af.c_str(mAnl39);} catch (Exception e) {af.msgErr(mContext, e);}
                break;

            case 40:
                try {result = af.c_str(mAnl40);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 41:
                try {result = af.c_str(mAnl41);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 42:
                try {result = af.c_str(mAnl42);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 43:
                try {result = af.c_str(mAnl43);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 44:
                try {result = af.c_str(mAnl44);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 45:
                try {result = af.c_str(mAnl45);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 46:
                try {result = af.c_str(mAnl46);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 47:
                try {result = af.c_str(mAnl47);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 48:
                try {result = af.c_str(mAnl48);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 49:
                try {result = af.c_str(mAnl49);} catch (Exception e) {af.msgErr(mContext, e);}
                break;

            case 50:
                try {result = af.c_str(mAnl50);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 51:
                try {result = af.c_str(mAnl51);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 52:
                try {result = af.c_str(mAnl52);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 53:
                try {result = af.c_str(mAnl53);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 54:
                try {result = af.c_str(mAnl54);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 55:
                try {result = af.c_str(mAnl55);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 56:
                try {result = af.c_str(mAnl56);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 57:
                try {result = af.c_str(mAnl57);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 58:
                try {result = af.c_str(mAnl58);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
            case 59:
                try {result = af.c_str(mAnl59);} catch (Exception e) {af.msgErr(mContext, e);}
                break;

            // Index 60 is the highest one handled; 61 and above leave the switch with result still
            // "".
            case 60:
                try {result = af.c_str(mAnl60);} catch (Exception e) {af.msgErr(mContext, e);}
                break;
        }
        return result;
    }

    /**
     * Stores value in the slot for index 1 to 60, using the same index-to-field mapping as getAnl.
     * The value is assigned as given, without af.c_str, so a later getAnl(i) returns
     * af.c_str(value) rather than value itself. Indices outside 1 to 60 are ignored silently, so
     * setAnl(0, "x") and setAnl(61, "x") change nothing. Only the in-memory field changes; it
     * reaches the table through a later insert or update.
     */
    public void setAnl(int index, String value) {
                // This switch mirrors the one in getAnl. Both must list the same indices, or a
                // slot becomes readable but not writable, or the reverse.
                switch (index) {
                    case 1:
                        // The break after each assignment stops the value from also landing in the
                        // following slot through fall-through.
                        try {mAnl01 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 2:
                        try {mAnl02 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 3:
                        try {mAnl03 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 4:
                        try {mAnl04 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 5:
                        try {mAnl05 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 6:
                        try {mAnl06 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 7:
                        try {mAnl07 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 8:
                        try {mAnl08 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 9:
                        try {mAnl09 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;

                    // Two-digit indices match the field suffix directly, so 10 writes mAnl10.
                    case 10:
                        try {mAnl10 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 11:
                        try {mAnl11 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 12:
                        try {mAnl12 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 13:
                        try {mAnl13 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 14:
                        try {mAnl14 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 15:
                        try {mAnl15 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 16:
                        try {mAnl16 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 17:
                        try {mAnl17 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 18:
                        try {mAnl18 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 19:
                        try {mAnl19 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;

                    case 20:
                        try {mAnl20 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 21:
                        try {mAnl21 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 22:
                        try {mAnl22 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 23:
                        try {mAnl23 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 24:
                        try {mAnl24 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 25:
                        try {mAnl25 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 26:
                        try {mAnl26 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 27:
                        try {mAnl27 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 28:
                        try {mAnl28 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 29:
                        try {mAnl29 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 30:
                        try {mAnl30 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;

                    case 31:
                        try {mAnl31 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 32:
                        try {mAnl32 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 33:
                        try {mAnl33 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 34:
                        try {mAnl34 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 35:
                        try {mAnl35 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 36:
                        try {mAnl36 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 37:
                        try {mAnl37 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 38:
                        try {mAnl38 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 39:
                        try {mAnl39 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;

                    case 40:
                        try {mAnl40 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 41:
                        try {mAnl41 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 42:
                        try {mAnl42 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 43:
                        try {mAnl43 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 44:
                        try {mAnl44 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 45:
                        try {mAnl45 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 46:
                        try {mAnl46 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 47:
                        try {mAnl47 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 48:
                        try {mAnl48 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 49:
                        try {mAnl49 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;

                    // Blocks of ten continue up to 60 with the same one-to-one mapping.
                    case 50:
                        try {mAnl50 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 51:
                        try {mAnl51 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 52:
                        try {mAnl52 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 53:
                        try {mAnl53 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 54:
                        try {mAnl54 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 55:
                        try {mAnl55 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 56:
                        try {mAnl56 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 57:
                        try {mAnl57 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 58:
                        try {mAnl58 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                    case 59:
                        try {mAnl59 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;

                    // This is the last handled index. There is no default branch, so any other
                    // index leaves every slot unchanged.
                    case 60:
                        try {mAnl60 = value;} catch (Exception e) {af.msgErr(mContext, e);}
                        break;
                }
    }
}
