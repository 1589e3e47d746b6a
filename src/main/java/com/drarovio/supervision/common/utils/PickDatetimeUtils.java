/*
 * Keeps one Calendar, seeded by parsing the field's current text, and walks the user through a
 * DatePickerDialog. For TYPE_DATETIME a TimePickerDialog follows. Each choice is written into that
 * same Calendar before it is reported. The listener gets the Calendar's time, with null as the
 * View argument.
 */
package com.drarovio.supervision.common.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks a date with Android's date (and time) dialogs and hands it to an OnTimeSelectListener.
 * The type is a DatetimeUtils format type: 1 date then time, 2 date, 3 year and month (the day
 * picked is ignored by the caller's format). The dialogs open on the field's current text when it
 * reads in that format, otherwise on now.
 */
public class PickDatetimeUtils {

    private final Context mContext;
    private final int mType;
    private final Calendar mCalendar;

    public PickDatetimeUtils(Context context, int type, String current) {
        mContext = context;
        mType = type;
        // The Calendar is shared by both dialogs and kept between show calls, so a second show
        // opens on the last picked value rather than on the field text.
        mCalendar = DatetimeUtils.S2C(current, DatetimeUtils.getPattern(type));
    }

    public void show(OnTimeSelectListener listener) {
        showDialog(listener);
    }

    public void showDialog(final OnTimeSelectListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // For the date and year-month types the time of day stays as parsed, or as now.
            if (mType == DatetimeUtils.TYPE_DATETIME) {
                pickTime(listener);
            } else {
                listener.onTimeSelect(mCalendar.getTime(), null);
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void pickTime(final OnTimeSelectListener listener) {
        // Opens on the Calendar's hour and minute, in 24-hour form.
        TimePickerDialog dialog = new TimePickerDialog(mContext, (view, hourOfDay, minute) -> {
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);
            // Seconds are cleared because only hours and minutes were chosen. Milliseconds are not
            // touched here.
            mCalendar.set(Calendar.SECOND, 0);
            listener.onTimeSelect(mCalendar.getTime(), null);
        }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        dialog.show();
    }
}
