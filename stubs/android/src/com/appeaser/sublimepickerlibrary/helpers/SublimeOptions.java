// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not on any registry): which pickers
// SublimePicker shows (bit flags), which comes first, and the starting date.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

public class SublimeOptions {

    public static final int ACTIVATE_DATE_PICKER = 0x01;
    /**
     * The real class also has ACTIVATE_RECURRENCE_PICKER (0x04). This stub has no recurrence flag,
     * so that bit is ignored here.
     */
    public static final int ACTIVATE_TIME_PICKER = 0x02;

    public enum Picker {
        DATE_PICKER, TIME_PICKER
    }

    private int mDisplayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER;
    private Picker mPickerToShow = Picker.DATE_PICKER;
    private Calendar mDate;

    public void setDisplayOptions(int displayOptions) {
        mDisplayOptions = displayOptions;
    }

    public void setPickerToShow(Picker picker) {
        mPickerToShow = picker;
    }

    public void setDateParams(Calendar calendar) {
        mDate = calendar;
    }

    public boolean isDatePickerActive() {
        return (mDisplayOptions & ACTIVATE_DATE_PICKER) != 0;
    }

    public boolean isTimePickerActive() {
        return (mDisplayOptions & ACTIVATE_TIME_PICKER) != 0;
    }

    public Picker getPickerToShow() {
        return mPickerToShow;
    }

    /** A copy of the starting date, or now when none was set. */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        if (mDate != null) {
            calendar.setTimeInMillis(mDate.getTimeInMillis());
        }
        return calendar;
    }
}
