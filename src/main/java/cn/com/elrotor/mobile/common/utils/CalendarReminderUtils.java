/*
 * Adds events with a 10-minute alert to the device calendar through the CalendarContract provider,
 * and deletes events by title and times. addCalendarEvent first finds or creates one local
 * calendar through calendarId. It then inserts the event, and after it a reminder row keyed by the
 * event's new id. The provider needs the calendar read and write permissions for these calls.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Puts events in the device calendar (CalendarContract) and takes them out again: the app's own
 * local calendar is made on first use; each event gets a reminder 10 minutes before it starts.
 */
public class CalendarReminderUtils {
    /**
     * Serves as the calendar's name, account name and owner; calendarId looks the calendar up by
     * this account name.
     */
    private static final String ACCOUNT = "xhn";
    /**
     * Minutes before the event's start at which the alert fires.
     */
    private static final int REMINDER_MINUTES = 10;

    /** Adds an event [start, end) (epoch milliseconds); false when the calendar refused it. */
    public static boolean addCalendarEvent(Context context, String title, long start, long end) {
        ContentResolver resolver = context.getContentResolver();
        // Either an existing calendar's id or one just created; -1 only when creating it failed.
        long calendarId = calendarId(context, resolver);
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider rejects a timed event without a time zone, so the device's zone is stored.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri inserted = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (inserted == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The event insert returns the new row's URI, and its last path segment is the event's id.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(inserted.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /** Deletes the events with this title, start and end; false when there was none. */
    public static boolean deleteCalendarEvent(Context context, String title, long start, long end) {
        // Matches across every calendar, not only the app's own, and removes all rows sharing
        // title, start and end; the times are bound as decimal strings.
        return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=? AND "
                        + CalendarContract.Events.DTEND + "=?",
                new String[]{title, String.valueOf(start), String.valueOf(end)}) > 0;
    }

    /** The app's calendar, made when it is missing; -1 when the calendar provider refuses. */
    private static long calendarId(Context context, ContentResolver resolver) {
        // Takes the first calendar with this account name; a null cursor or no row falls through
        // to creating one.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{ACCOUNT}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, context.getString(cn.com.elrotor.mobile.common.R.string.app_name));
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider only lets a sync adapter create calendars, so the URI marks the caller as
        // one and names the local account the calendar belongs to.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri inserted = resolver.insert(uri, calendar);
        // As with events, the new calendar's id is the last path segment of the returned URI.
        return inserted == null ? -1 : Long.parseLong(inserted.getLastPathSegment());
    }
}
