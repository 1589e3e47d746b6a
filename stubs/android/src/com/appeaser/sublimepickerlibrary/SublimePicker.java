// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not on any registry): a date and/or
// time picker built from Android's DatePicker and TimePicker with Cancel/OK buttons. When both
// pickers are active, OK on the first one moves on to the other; OK on the last reports the chosen
// date, hour and minute to the SublimeListenerAdapter. There is no recurrence choice.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends FrameLayout {

    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private SublimeOptions mOptions;
    private SublimeListenerAdapter mListener;
    private SublimeOptions.Picker mShowing;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SublimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        mDatePicker = new DatePicker(context);
        mTimePicker = new TimePicker(context);
        // This stub always uses the 24-hour view and takes hour and minute from the options' date.
        // The real picker takes the clock style, hour and minute from
        // SublimeOptions.setTimeParams, which these stub options lack.
        mTimePicker.setIs24HourView(true);
        column.addView(mDatePicker, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
        column.addView(mTimePicker, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelled();
                }
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        column.addView(buttons);

        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show(SublimeOptions.Picker.DATE_PICKER);
    }

    @SuppressWarnings("deprecation") // setCurrentHour/Minute: minSdk 21 has no setHour/setMinute
    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        mOptions = options != null ? options : new SublimeOptions();
        mListener = listener;
        Calendar date = mOptions.getDate();
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        mTimePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(date.get(Calendar.MINUTE));

        SublimeOptions.Picker first = mOptions.getPickerToShow();
        if (first == SublimeOptions.Picker.DATE_PICKER && !mOptions.isDatePickerActive()) {
            first = SublimeOptions.Picker.TIME_PICKER;
        } else if (first == SublimeOptions.Picker.TIME_PICKER && !mOptions.isTimePickerActive()) {
            first = SublimeOptions.Picker.DATE_PICKER;
        }
        show(first);
    }

    private void show(SublimeOptions.Picker picker) {
        mShowing = picker;
        mDatePicker.setVisibility(picker == SublimeOptions.Picker.DATE_PICKER ? VISIBLE : GONE);
        mTimePicker.setVisibility(picker == SublimeOptions.Picker.TIME_PICKER ? VISIBLE : GONE);
    }

    /** OK: go on to the time picker when it is active and not seen yet, otherwise report the result. */
    @SuppressWarnings("deprecation")
    private void confirm() {
        if (mOptions == null) {
            return;
        }
        if (mShowing == SublimeOptions.Picker.DATE_PICKER && mOptions.isTimePickerActive()
                && mOptions.getPickerToShow() == SublimeOptions.Picker.DATE_PICKER) {
            show(SublimeOptions.Picker.TIME_PICKER);
            return;
        }
        if (mShowing == SublimeOptions.Picker.TIME_PICKER && mOptions.isDatePickerActive()
                && mOptions.getPickerToShow() == SublimeOptions.Picker.TIME_PICKER) {
            show(SublimeOptions.Picker.DATE_PICKER);
            return;
        }
        int hourOfDay = mTimePicker.getCurrentHour();
        int minute = mTimePicker.getCurrentMinute();
        Calendar date = mOptions.getDate();
        if (mOptions.isDatePickerActive()) {
            date.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        if (mOptions.isTimePickerActive()) {
            date.set(Calendar.HOUR_OF_DAY, hourOfDay);
            date.set(Calendar.MINUTE, minute);
        } else {
            hourOfDay = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
        }
        if (mListener != null) {
            mListener.onDateTimeRecurrenceSet(this, new SelectedDate(date), hourOfDay, minute,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        }
    }
}
