/*
 * Turns dates into the text the server and forms use, and reads such text back. Every formatter is
 * built fresh from getPattern with Locale.CHINA, so no SimpleDateFormat is shared between threads.
 * The default ranges and deadlines move today's Calendar by days or months, or to the year's first
 * day, and format the result as a date without time.
 */
package com.drarovio.supervision.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server and the forms write them. The format types are the ones the pickers use
 * (see PickDatetimeUtils): 1 date and time, 2 date, 3 year and month.
 */
public class DatetimeUtils {

    public static final int TYPE_DATETIME = 1;
    public static final int TYPE_DATE = 2;
    public static final int TYPE_MONTH = 3;

    /**
     * @return the pattern of a format type; any other type gives the date pattern
     */
    public static String getPattern(int type) {
        switch (type) {
            case TYPE_DATETIME:
                return "yyyy-MM-dd HH:mm:ss";
            case TYPE_MONTH:
                return "yyyy-MM";
            default:
                return "yyyy-MM-dd";
        }
    }

    private static String format(Date date, int type) {
        // Locale.CHINA keeps the same digits and calendar whatever the device language is.
        return new SimpleDateFormat(getPattern(type), Locale.CHINA).format(date);
    }

    private static String format(Calendar calendar) {
        // Formats as a date only, so the calendar's time of day is dropped.
        return format(calendar.getTime(), TYPE_DATE);
    }

    /**
     * Today, e.g. "2024-05-08".
     */
    public static String getDateTime() {
        return format(new Date(), TYPE_DATE);
    }

    /**
     * Now in the given format type: getDateTime(1) gives "2024-05-08 14:30:00".
     */
    public static String getDateTime(int type) {
        return format(new Date(), type);
    }

    /**
     * The day of a time in milliseconds, e.g. "2024-05-08".
     */
    public static String getDateTime(long time) {
        return format(new Date(time), TYPE_DATE);
    }

    /**
     * A time in milliseconds in the given format type.
     */
    public static String getDateTime(long time, int type) {
        return format(new Date(time), type);
    }

    /**
     * Start of the default search range of the lists: the same day one month ago.
     */
    public static String getStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day when last month is shorter: 31 March gives 28 or 29 February.
        calendar.add(Calendar.MONTH, -1);
        return format(calendar);
    }

    /**
     * End of the default search range of the lists: today.
     */
    public static String getEndDate() {
        return getDateTime();
    }

    /**
     * Start of the default search range of the inspection records: the first day of this year.
     */
    public static String getSuperviseStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Only the day of the year changes and the year stays, so any day of 2024 gives
        // "2024-01-01".
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return format(calendar);
    }

    /**
     * End of the default search range of the inspection records: today.
     */
    public static String getSuperviseEndDate() {
        return getDateTime();
    }

    /**
     * Three days from today (a follow-up's default deadline).
     */
    public static String getThreeDateAfter() {
        Calendar calendar = Calendar.getInstance();
        // Adding days rolls over into the next month: 30 May gives 2 June.
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        return format(calendar);
    }

    /**
     * Three months from today (a sample's default expiry date).
     */
    public static String getThreeMonthAfter() {
        Calendar calendar = Calendar.getInstance();
        // The day is clamped as in getStartDate: 30 November gives 28 or 29 February of the next
        // year.
        calendar.add(Calendar.MONTH, 3);
        return format(calendar);
    }

    /**
     * One month from today (a rectification's default deadline).
     */
    public static String getAMonthAfter() {
        Calendar calendar = Calendar.getInstance();
        // 31 January gives 28 or 29 February.
        calendar.add(Calendar.MONTH, 1);
        return format(calendar);
    }

    /**
     * Reads a date string with the pattern, e.g. S2C("2024-05", "yyyy-MM"); text that does not
     * match the pattern gives now.
     */
    public static Calendar S2C(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // A null date returns now without trying to parse.
        if (date != null) {
            try {
                // Fields the pattern lacks take their defaults, so "2024-05" with "yyyy-MM" gives
                // 1 May 2024 at midnight; parsing starts at the beginning and may leave trailing
                // text unread, so "2024-05-08" with "yyyy-MM" also gives 1 May.
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
            } catch (ParseException e) {
                LogUtils.e("S2C: " + date + " is not " + pattern);
            }
        }
        return calendar;
    }
}
