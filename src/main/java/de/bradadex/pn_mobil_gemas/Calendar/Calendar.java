/*
 * Bridges the app's Termin records and the Android calendar provider: it finds or creates a local
 * calendar by display name, inserts or updates single events in it, and deletes either one event
 * or all events of a named calendar. Calendar ids are looked up by display name through getCalID,
 * whose 0 for "not found" drives the create, delete and entry paths. createEntry calls
 * createCalendarWithName first and then looks the id up again, because creating a calendar itself
 * reports 0. Event URIs switch on Build.VERSION.SDK_INT between the legacy and the
 * com.android.calendar authorities. Most methods catch exceptions and pass them to ErrLog.add
 * instead of throwing; check_event_exists does not.
 */
package de.bradadex.pn_mobil_gemas.Calendar;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Termin.TerminList;

import java.util.Date;

/**
 * Holds only a Context, and each method fetches its own ContentResolver from it, so one instance
 * can serve any number of calls.
 */
public class Calendar {
    /**
     * Used for the ContentResolver, permission checks, Toasts and error logging; checkPermissions
     * additionally needs it to be an Activity.
     */
    public Context ctx;

    public Calendar(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Requests the whole given permission set when at least one permission is not yet granted, and
     * the answer arrives in the Activity's onRequestPermissionsResult under requestCode. The cast
     * to Activity happens before any check, so a non-Activity context throws at once, and the
     * exception is only logged.
     */
    private void checkPermissions(int requestCode, String... permissions) {
        try {
            Activity activity = (Activity) ctx;
            boolean allAccepted = true;
            for (String permission : permissions) {
                // The && short-circuits after the first denied permission, so later ones are not
                // checked; allAccepted ends true only when every permission is granted, and it
                // stays true for an empty list.
                allAccepted = allAccepted && (ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED);
            }
            if (!allAccepted) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }
    }

    /**
     * Returns the id of the first calendar whose display name equals calendarName exactly. It
     * returns 0 when READ_CALENDAR is not granted, when nothing matches or when the query fails.
     * Example: rows (3, "Home") and (7, "Team") with "Team" give 7, while "team" gives 0 because
     * the comparison is case-sensitive.
     */
    private int getCalID(String calendarName) {
        int result = 0;
        try {
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                //Calendar Permision is allowed, Executing your code
                Cursor cursor;
                // Up to API 7 the old provider authority is used; up to 14 the name column is
                // displayName, and later it is calendar_displayName. Column 0 is always the id and
                // column 1 the name, which the loop below depends on.
                if (Build.VERSION.SDK_INT <= 7) {
                    cursor = ctx.getContentResolver().query(Uri.parse("content://calendar/calendars"), new String[]{"_id", "displayName"}, null, null, null);
                } else if (Build.VERSION.SDK_INT <= 14) {
                    cursor = ctx.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), new String[]{"_id", "displayName"}, null, null, null);
                } else {
                    cursor = ctx.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), new String[]{"_id", "calendar_displayName"}, null, null, null);
                }

                try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String[] l_calNames = new String[cursor.getCount()];
                    int[] l_calIds = new int[cursor.getCount()];
                    for (int i = 0; i < l_calNames.length; i++) {
                        l_calIds[i] = cursor.getInt(0);
                        l_calNames[i] = cursor.getString(1);
                        // A calendar with a null display name makes toString throw before any
                        // later match is reached; the outer catch logs it and result keeps 0.
                        if (l_calNames[i].toString().equals(calendarName)) {
                            result = l_calIds[i];
                            break;
                        }
                        cursor.moveToNext();
                    }
                }
                } finally {
                    // Runs on break, on normal loop end and on an exception, so the cursor is
                    // released on every path.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }
        return result;
    }

    /**
     * Removes all events of the named calendar, not the calendar itself, then shows a short German
     * Toast with the count. When the calendar is not found nothing is deleted and no Toast
     * appears.
     */
    public void deleteCalendar(String calendarName) {
        try {
            int calID = getCalID(calendarName);
            if (calID != 0) {
                Uri l_eventUri;
                if (Build.VERSION.SDK_INT <= 7) {
                    l_eventUri = Uri.parse("content://calendar/events");
                } else {
                    l_eventUri = Uri.parse("content://com.android.calendar/events");
                }
                // Besides deleting events, deleteEvent resets the event id of every stored Termin
                // to 0.
                int deleted = deleteEvent(ctx.getContentResolver(), l_eventUri, calID);

                Toast.makeText(ctx, "Es wurden " + String.valueOf(deleted)
                        + " Termine aus dem Kalender " + calendarName
                        + " gelöscht.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }
    }

    /**
     * Deletes the single event whose provider id is EventID by appending it to the events URI; an
     * id that matches no row deletes nothing and raises no error.
     */
    public void deleteEventByEventID(int EventID) {
        Uri l_eventUri;
        if (Build.VERSION.SDK_INT <= 7) {
            l_eventUri = Uri.parse("content://calendar/events");
        } else {
            l_eventUri = Uri.parse("content://com.android.calendar/events");
        }
        ContentResolver cr = ctx.getContentResolver();
        long l_eventId = EventID;
        try {
            Uri l_deleteUri = ContentUris.withAppendedId(l_eventUri, l_eventId);
            cr.delete(l_deleteUri, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }
    }


    /**
     * Loads the Termin records selected by the year offset and the employee number from Einst. For
     * each one it calls save2Calendar and then update, so update writes the item as save2Calendar
     * left it. An exception on one item ends the loop for all later items.
     */
    public void createEventsFromTerminDB(int VonDatumJahrOffset) {
        try {
            TerminList termine = new TerminList(ctx);
            termine.readAllItemsFrom(VonDatumJahrOffset, Einst.getMitarbeiterNr(ctx));
            for (Termin termin : termine.ITEMS) {
                termin.save2Calendar();
                termin.update();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }
    }

    /**
     * Queries the ids of all events in calendar calID, deletes them one row at a time and returns
     * how many rows the query yielded. Afterwards it sets the event id of every Termin in the
     * local table to 0, not only of those in this calendar. If an exception occurs partway, the
     * reset is skipped and the count reached so far is returned.
     */
    private int deleteEvent(ContentResolver cr, Uri eventUri, int calID) {
        final String[] EVENT_PROJECTION = new String[]{"_id"};
        int deletedEvents = 0;
        try {
            Cursor cur;
            // Legacy providers up to API 7 filter on Calendars._id; later ones use the
            // Events.CALENDAR_ID column.
            if (Build.VERSION.SDK_INT <= 7) {
                cur = cr.query(
                        eventUri,
                        EVENT_PROJECTION,
                        "Calendars._id=" + calID,
                        null,
                        null
                );
            } else {
                cur = cr.query(
                        eventUri,
                        EVENT_PROJECTION,
                        CalendarContract.Events.CALENDAR_ID + "=" + calID,
                        null,
                        null
                );
            }

            while (cur.moveToNext()) {
                // Counted before the delete call, so the result counts rows found, not deletions
                // confirmed by the provider.
                deletedEvents++;
                long eventId = cur.getLong(cur.getColumnIndex(EVENT_PROJECTION[0]));
                Uri l_deleteUri = ContentUris.withAppendedId(eventUri, eventId);
                cr.delete(l_deleteUri, null, null);
            }
            cur.close();

            TerminList l_Termine = new TerminList(ctx);
            l_Termine.readAllItems();
            for (Termin termin : l_Termine.ITEMS) {
                termin.setEventID(0);
                termin.update();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }
        return deletedEvents;
    }

    /**
     * Returns the id of an existing calendar with this display name. Otherwise it inserts a new
     * local calendar and still returns 0, so callers must call getCalID again to learn the new id,
     * as createEntry does.
     */
    public int createCalendarWithName(String pCalendarName, String pOwnerName) {
        int result = 0;
        try {
            result = getCalID(pCalendarName);
            if (result == 0) {
                final String TIME_ZONE = "Europe/Berlin";
                final String ACCOUNT_NAME = pOwnerName;
                // Account type LOCAL marks a calendar not tied to a synced account; the same name
                // and type are repeated in the URI below.
                final String ACCOUNT_TYPE = "LOCAL";

                ContentValues contentValues = new ContentValues();
                contentValues.put(Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
                contentValues.put(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
                contentValues.put(Calendars.NAME, pCalendarName);
                contentValues.put(Calendars.CALENDAR_DISPLAY_NAME, pCalendarName);
                contentValues.put(Calendars.CALENDAR_COLOR, 0x1FF);
                contentValues.put(Calendars.CALENDAR_ACCESS_LEVEL, 200);
                contentValues.put(Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
                contentValues.put(Calendars.VISIBLE, 1);
                contentValues.put(Calendars.SYNC_EVENTS, 1);
                contentValues.put(Calendars.CALENDAR_TIME_ZONE, TIME_ZONE);
                contentValues.put(Calendars.CAN_PARTIALLY_UPDATE, 1);

                // Inserting into the Calendars table is allowed only for sync adapters, so the URI
                // carries caller_is_syncadapter=true plus the account name and type, the same
                // three parameters asSyncAdapter adds.
                Uri.Builder builder = Calendars.CONTENT_URI.buildUpon();
                builder = builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true");
                builder = builder.appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
                builder = builder.appendQueryParameter(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);

                ctx.getContentResolver().insert(builder.build(), contentValues);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }
        return result;
    }

    /**
     * Reports whether any event's _sync_id equals sync_id, querying through a sync-adapter URI for
     * the fixed account name and the LOCAL type. It uses the ctx parameter rather than the field
     * and catches nothing, so a failing query reaches the caller.
     */
    public boolean check_event_exists(Context ctx, String sync_id) {
        ContentResolver cr = ctx.getContentResolver();
        Cursor cur;

        cur = cr.query(
                asSyncAdapter(CalendarContract.Events.CONTENT_URI, "PN Mobil", "LOCAL"),
                new String[]{CalendarContract.Events._SYNC_ID},
                " _sync_id = ? ",
                new String[]{sync_id},
                null
        );

        if (cur.moveToNext()) {
            cur.close();
            return true;
        }

        if (cur != null)
            cur.close();
        return false;
    }


    /**
     * Writes one event into the app's fixed calendar and returns its provider id. With EventID 0 a
     * new event is inserted; otherwise event EventID is updated in place and EventID itself is
     * returned. It returns 0 when WRITE_CALENDAR is not granted or when an exception is caught.
     */
    public long createEntry(String Titel, String Beschreibung, String Standort, Date VonDatum, Date BisDatum, String Sync_ID, int EventID) {
        long result = 0;
        try {
            // The create call returns 0 right after inserting the calendar, so the id is always
            // read back by name afterwards.
            createCalendarWithName("PN Mobil", "PN");
            int CALENDAR_ID = getCalID("PN Mobil");

            //returns startMills in UTC
            java.util.Calendar calStart = java.util.Calendar.getInstance();
            calStart.setTime(VonDatum);
            // getTimeInMillis yields epoch milliseconds equal to VonDatum.getTime(), the unit
            // DTSTART and DTEND expect; the device time zone does not shift this value.
            long startMillis = calStart.getTimeInMillis();

            //returns endMills in UTC
            java.util.Calendar calEnd = java.util.Calendar.getInstance();
            calEnd.setTime(BisDatum);
            long endMillis = calEnd.getTimeInMillis();

            ContentResolver cr = ctx.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.TITLE, Titel);
            values.put(CalendarContract.Events.DESCRIPTION, Beschreibung);
            values.put(CalendarContract.Events.EVENT_LOCATION, Standort);
            values.put(CalendarContract.Events.DTSTART, startMillis);
            values.put(CalendarContract.Events.DTEND, endMillis);
            values.put(CalendarContract.Events.CALENDAR_ID, CALENDAR_ID);
            // The provider needs an event time zone on insert, so the device's default zone id is
            // used, for example Europe/Berlin on a device set to that zone.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, java.util.Calendar.getInstance().getTimeZone().getID());

            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                if (EventID != 0) {
                    Uri l_eventUri;
                    l_eventUri = CalendarContract.Events.CONTENT_URI;
                    long l_eventId = EventID;
                    Uri l_updateUri = ContentUris.withAppendedId(l_eventUri, l_eventId);
                    // The update goes through the plain events URI, not the sync-adapter URI used
                    // for inserts. Its row count is ignored, so an id that no longer exists still
                    // comes back as the result.
                    cr.update(l_updateUri, values, null, null);
                    result = l_eventId;
                } else {
                    Uri l_Uri = cr.insert(asSyncAdapter(CalendarContract.Events.CONTENT_URI, "PN Mobil", "LOCAL"), values);
                    // insert returns a URI ending in the new row id, so a URI ending in /events/42
                    // gives 42.
                    result = Long.parseLong(l_Uri.getLastPathSegment());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrLog.add(ctx, ex);
        }

        return result;
    }

    /**
     * Appends caller_is_syncadapter=true and the given account name and type, so the provider
     * treats the call as a sync adapter of that account.
     */
    static Uri asSyncAdapter(Uri uri, String account, String accountType) {
        return uri.buildUpon()
                .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(android.provider.CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
    }

}
