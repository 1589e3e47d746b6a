// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not on any registry): the date the
// picker reports. The stand-in picks single dates, so the range holds one day.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {

    /**
     * This stub holds one date only. The real SelectedDate also carries a second date
     * (getSecondDate) for ranges.
     */
    private final Calendar mFirstDate;

    public SelectedDate(Calendar date) {
        mFirstDate = date;
    }

    public Calendar getFirstDate() {
        return mFirstDate;
    }
}
