// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not on any registry): only the
// recurrence option type that the picker's callback carries. The stand-in offers no recurrence
// choice, so it always reports DOES_NOT_REPEAT.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        /**
         * This stub has only DOES_NOT_REPEAT. The real enum also has DAILY, WEEKLY, MONTHLY,
         * YEARLY and CUSTOM.
         */
        DOES_NOT_REPEAT
    }
}
