/*
 * Extends the generated record class with a save step and two numbered field lookups.
 * insertFromFirma asks isExist, using the stored context and the record's current AnlTypeBez,
 * whether that designation is already present, then calls the inherited update or insert.
 * getMesswFld and getAnlFld turn a slot number from 1 to 60 into the matching inherited
 * mMesswFldNN or mAnlFldNN member, pass it through af.c_str and return the result, so callers can
 * walk the slots in a loop instead of naming each member. Each failure inside these methods is
 * reported through af.msgErr with the inherited mContext and then swallowed, so callers only see a
 * return value: 0 from the save, or a string that falls back to empty.
 */
package de.bradadex.pn_mobil_gemas.AnlagenTypen;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * AnlagenTypenDS.readItems creates one instance per cursor row, fills it with cur2Item and hands
 * it to AnlagenTypenList.addItem, which appends it to ITEMS and also stores it in ITEM_MAP under
 * af.c_str of its AnlTypeBez. If two rows share a designation, the later item replaces the earlier
 * one in ITEM_MAP, but both stay in ITEMS.
 */
public class AnlagenTypen extends AutoCode_AnlagenTypen{

    /**
     * Held apart from the inherited mContext. Within this class only insertFromFirma reads it,
     * passing it to isExist, while error reports here go through mContext.
     */
    Context mCtx;

    /**
     * Standard Konstruktor
     *
     * @param context Context
     */
    public AnlagenTypen(final Context context)  {
        // Java runs the superclass constructor before any assignment in this body, so mCtx is only
        // set once super(context) has returned.
        super(context);

        // Stored for the isExist call in insertFromFirma. The context is not checked for null
        // here.
        mCtx = context;

    }

    /**
     * Datensatz einfügen oder, falls die Bezeichnung schon existiert, aktualisieren
     *
     * @return long immer 0
     */
    public long insertFromFirma() {

        // Any exception from the existence check or from the write is caught below, so a failed
        // save never reaches the caller as an exception.
        try {

            // The choice rests on the designation alone. If isExist finds the current
            // getAnlTypeBez value, the record is updated; otherwise it is inserted. The value is
            // read at call time, so the designation must be set on the record before calling, and
            // changing it between calls changes which entry is looked up.
            if ( isExist(mCtx, getAnlTypeBez())) {
               // update is inherited, and any result it may produce is not used here.
               update();
            } else {
                // insert is inherited, and any result it may produce is not used here. This method
                // returns 0 on every path whichever branch ran.
                insert();
            }

        } catch ( Exception e ) {
            // Reported with the inherited mContext rather than mCtx. Execution then continues to
            // the return below.
            af.msgErr(mContext, e);
        }

        // Returned whether the save succeeded, failed or threw, so the value cannot be used to
        // detect the outcome.
        return 0;

    }

    /**
     * getMesswFld
     *
     * @param FldNr FldNr
     *
     * @return String String
     *
     */
    public  String getMesswFld(int FldNr){

        // Default result. It stays empty when FldNr matches no case, or when af.c_str throws
        // inside the matching case.
        String RetVal = "";
        // Slots 1 to 60 each map to exactly one member, mMesswFld01 to mMesswFld60, with a
        // zero-padded two-digit suffix, and there is no default branch. Example: getMesswFld(7)
        // returns af.c_str(mMesswFld07), while getMesswFld(0), getMesswFld(-3) or getMesswFld(61)
        // return an empty string without any error report.
        switch (FldNr) {

            // Each case wraps its own conversion in try/catch. A failure in one slot is reported
            // and leaves RetVal empty instead of ending the method with an exception.
            case 1:
                try {
                    RetVal = af.c_str(mMesswFld01);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                // The break stops fall-through. Without it, case 1 would run on into case 2 and
                // overwrite RetVal with the next slot's value, and so on down to slot 60.
                break;

            // Slot 2 reads mMesswFld02. Slots 1 to 9 all use a leading zero, so slot N with N
            // below 10 reads mMesswFld0N.
            case 2:
                try {
                    RetVal = af.c_str(mMesswFld02);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 3:
                try {
                    RetVal = af.c_str(mMesswFld03);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 4:
                try {
                    RetVal = af.c_str(mMesswFld04);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 5:
                try {
                    RetVal = af.c_str(mMesswFld05);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 6:
                try {
                    RetVal = af.c_str(mMesswFld06);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 7:
                try {
                    RetVal = af.c_str(mMesswFld07);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 8:
                try {
                    RetVal = af.c_str(mMesswFld08);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 9:
                try {
                    RetVal = af.c_str(mMesswFld09);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 10:
                try {
                    RetVal = af.c_str(mMesswFld10);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 11:
                try {
                    RetVal = af.c_str(mMesswFld11);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 12:
                try {
                    RetVal = af.c_str(mMesswFld12);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 13:
                try {
                    RetVal = af.c_str(mMesswFld13);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 14:
                try {
                    RetVal = af.c_str(mMesswFld14);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 15:
                try {
                    RetVal = af.c_str(mMesswFld15);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 16:
                try {
                    RetVal = af.c_str(mMesswFld16);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 17:
                try {
                    RetVal = af.c_str(mMesswFld17);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 18:
                try {
                    RetVal = af.c_str(mMesswFld18);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 19:
                try {
                    RetVal = af.c_str(mMesswFld19);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 20:
                try {
                    RetVal = af.c_str(mMesswFld20);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 21:
                try {
                    RetVal = af.c_str(mMesswFld21);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 22:
                try {
                    RetVal = af.c_str(mMesswFld22);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 23:
                try {
                    RetVal = af.c_str(mMesswFld23);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 24:
                try {
                    RetVal = af.c_str(mMesswFld24);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 25:
                try {
                    RetVal = af.c_str(mMesswFld25);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 26:
                try {
                    RetVal = af.c_str(mMesswFld26);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 27:
                try {
                    RetVal = af.c_str(mMesswFld27);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 28:
                try {
                    RetVal = af.c_str(mMesswFld28);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 29:
                try {
                    RetVal = af.c_str(mMesswFld29);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 30:
                try {
                    RetVal = af.c_str(mMesswFld30);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            // From slot 10 upward the suffix is the plain number, so slot 31 reads mMesswFld31.
            // The case label and the member suffix must stay in step when cases are edited.
            case 31:
                try {
                    RetVal = af.c_str(mMesswFld31);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 32:
                try {
                    RetVal = af.c_str(mMesswFld32);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 33:
                try {
                    RetVal = af.c_str(mMesswFld33);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 34:
                try {
                    RetVal = af.c_str(mMesswFld34);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 35:
                try {
                    RetVal = af.c_str(mMesswFld35);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 36:
                try {
                    RetVal = af.c_str(mMesswFld36);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 37:
                try {
                    RetVal = af.c_str(mMesswFld37);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 38:
                try {
                    RetVal = af.c_str(mMesswFld38);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 39:
                try {
                    RetVal = af.c_str(mMesswFld39);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 40:
                try {
                    RetVal = af.c_str(mMesswFld40);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 41:
                try {
                    RetVal = af.c_str(mMesswFld41);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 42:
                try {
                    RetVal = af.c_str(mMesswFld42);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 43:
                try {
                    RetVal = af.c_str(mMesswFld43);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 44:
                try {
                    RetVal = af.c_str(mMesswFld44);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 45:
                try {
                    RetVal = af.c_str(mMesswFld45);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 46:
                try {
                    RetVal = af.c_str(mMesswFld46);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 47:
                try {
                    RetVal = af.c_str(mMesswFld47);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 48:
                try {
                    RetVal = af.c_str(mMesswFld48);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 49:
                try {
                    RetVal = af.c_str(mMesswFld49);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 50:
                try {
                    RetVal = af.c_str(mMesswFld50);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 51:
                try {
                    RetVal = af.c_str(mMesswFld51);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 52:
                try {
                    RetVal = af.c_str(mMesswFld52);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 53:
                try {
                    RetVal = af.c_str(mMesswFld53);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 54:
                try {
                    RetVal = af.c_str(mMesswFld54);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 55:
                try {
                    RetVal = af.c_str(mMesswFld55);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 56:
                try {
                    RetVal = af.c_str(mMesswFld56);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 57:
                try {
                    RetVal = af.c_str(mMesswFld57);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 58:
                try {
                    RetVal = af.c_str(mMesswFld58);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 59:
                try {
                    RetVal = af.c_str(mMesswFld59);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            // Slot 60 is the highest slot handled. Supporting another member needs a further case
            // here, and the matching change in getAnlFld keeps both lookups the same size.
            case 60:
                try {
                    RetVal = af.c_str(mMesswFld60);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                // This break ends the last case, so it changes nothing at run time, but it keeps
                // the pattern uniform if another case is appended below.
                break;

        }

        // This is the single exit point. It returns the converted member, or an empty string for
        // an unknown slot or a failed conversion.
        return RetVal;

    }

    /**
     * getAnlFld
     *
     * @param FldNr FldNr
     *
     * @return String String
     *
     */
    public  String getAnlFld(int FldNr){

        // The same fallback as in getMesswFld applies. The result stays empty for slot numbers
        // outside 1 to 60 and for a conversion that throws.
        String RetVal = ""; // Variable for Result

        // Mirrors getMesswFld case for case, reading mAnlFld01 to mAnlFld60 instead. Example:
        // getAnlFld(12) returns af.c_str(mAnlFld12), getAnlFld(60) is the last slot that returns a
        // member, and any other number, including 0 or a negative value, returns an empty string.
        switch (FldNr) {

            // Errors are reported through the inherited mContext, as in insertFromFirma, and do
            // not stop the method. RetVal keeps its empty default, and the break still runs.
            case 1:
                try {
                    RetVal = af.c_str(mAnlFld01);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                // The break keeps one slot per call. Without it, slot 1 would fall through and
                // leave RetVal holding mAnlFld60 or whatever later case last succeeded.
                break;

            case 2:
                try {
                    RetVal = af.c_str(mAnlFld02);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 3:
                try {
                    RetVal = af.c_str(mAnlFld03);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 4:
                try {
                    RetVal = af.c_str(mAnlFld04);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 5:
                try {
                    RetVal = af.c_str(mAnlFld05);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 6:
                try {
                    RetVal = af.c_str(mAnlFld06);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 7:
                try {
                    RetVal = af.c_str(mAnlFld07);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 8:
                try {
                    RetVal = af.c_str(mAnlFld08);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 9:
                try {
                    RetVal = af.c_str(mAnlFld09);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 10:
                try {
                    RetVal = af.c_str(mAnlFld10);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            // Slot 11 reads mAnlFld11. From slot 10 upward the suffix is the plain number,
            // matching the naming used in getMesswFld.
            case 11:
                try {
                    RetVal = af.c_str(mAnlFld11);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 12:
                try {
                    RetVal = af.c_str(mAnlFld12);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 13:
                try {
                    RetVal = af.c_str(mAnlFld13);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 14:
                try {
                    RetVal = af.c_str(mAnlFld14);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 15:
                try {
                    RetVal = af.c_str(mAnlFld15);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 16:
                try {
                    RetVal = af.c_str(mAnlFld16);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 17:
                try {
                    RetVal = af.c_str(mAnlFld17);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 18:
                try {
                    RetVal = af.c_str(mAnlFld18);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 19:
                try {
                    RetVal = af.c_str(mAnlFld19);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 20:
                try {
                    RetVal = af.c_str(mAnlFld20);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 21:
                try {
                    RetVal = af.c_str(mAnlFld21);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 22:
                try {
                    RetVal = af.c_str(mAnlFld22);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 23:
                try {
                    RetVal = af.c_str(mAnlFld23);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 24:
                try {
                    RetVal = af.c_str(mAnlFld24);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 25:
                try {
                    RetVal = af.c_str(mAnlFld25);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 26:
                try {
                    RetVal = af.c_str(mAnlFld26);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 27:
                try {
                    RetVal = af.c_str(mAnlFld27);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 28:
                try {
                    RetVal = af.c_str(mAnlFld28);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 29:
                try {
                    RetVal = af.c_str(mAnlFld29);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 30:
                try {
                    RetVal = af.c_str(mAnlFld30);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 31:
                try {
                    RetVal = af.c_str(mAnlFld31);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 32:
                try {
                    RetVal = af.c_str(mAnlFld32);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 33:
                try {
                    RetVal = af.c_str(mAnlFld33);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 34:
                try {
                    RetVal = af.c_str(mAnlFld34);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 35:
                try {
                    RetVal = af.c_str(mAnlFld35);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 36:
                try {
                    RetVal = af.c_str(mAnlFld36);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 37:
                try {
                    RetVal = af.c_str(mAnlFld37);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 38:
                try {
                    RetVal = af.c_str(mAnlFld38);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 39:
                try {
                    RetVal = af.c_str(mAnlFld39);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 40:
                try {
                    RetVal = af.c_str(mAnlFld40);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 41:
                try {
                    RetVal = af.c_str(mAnlFld41);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 42:
                try {
                    RetVal = af.c_str(mAnlFld42);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 43:
                try {
                    RetVal = af.c_str(mAnlFld43);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 44:
                try {
                    RetVal = af.c_str(mAnlFld44);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 45:
                try {
                    RetVal = af.c_str(mAnlFld45);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 46:
                try {
                    RetVal = af.c_str(mAnlFld46);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 47:
                try {
                    RetVal = af.c_str(mAnlFld47);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 48:
                try {
                    RetVal = af.c_str(mAnlFld48);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 49:
                try {
                    RetVal = af.c_str(mAnlFld49);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 50:
                try {
                    RetVal = af.c_str(mAnlFld50);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 51:
                try {
                    RetVal = af.c_str(mAnlFld51);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 52:
                try {
                    RetVal = af.c_str(mAnlFld52);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 53:
                try {
                    RetVal = af.c_str(mAnlFld53);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 54:
                try {
                    RetVal = af.c_str(mAnlFld54);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 55:
                try {
                    RetVal = af.c_str(mAnlFld55);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 56:
                try {
                    RetVal = af.c_str(mAnlFld56);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 57:
                try {
                    RetVal = af.c_str(mAnlFld57);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 58:
                try {
                    RetVal = af.c_str(mAnlFld58);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            case 59:
                try {
                    RetVal = af.c_str(mAnlFld59);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

            // Both lookups stop at 60. A loop over 1 to 60 therefore reaches every member that
            // either method can return, and a loop beyond 60 only collects empty strings.
            case 60:
                try {
                    RetVal = af.c_str(mAnlFld60);
                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
                break;

        }

        // An out-of-range slot yields the same empty string that RetVal starts with. An empty
        // result alone therefore does not show whether FldNr was valid or whether a conversion
        // failed and was reported.
        return RetVal;

    }


}
