/*
 * Wraps a SublimePicker in a plain dialog that offers a date picker, a time picker or both, chosen
 * by the type given to the constructor. An optional Calendar sets the initial value. The shared
 * listener forwards either a cancel or a confirmed date, time and recurrence to the caller's
 * Callback, then closes the dialog. setCalendar takes effect only when called before the dialog is
 * first created, because initViews reads it once from onCreate.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.drarovio.supervision.R;

import java.util.Calendar;

public class DateTimePickerDialog extends Dialog {

    /**
     * Values for the constructor's type. Any other value leaves the picker uninitialized.
     */
    public static final int BOTH  = 0;
    public static final int DATE  = 1;
    public static final int TIME  = 2;
    
    
    private SublimePicker mSublimePicker;
    private SublimeOptions options;

    /**
     * Optional. When it is null, cancel and confirm still close the dialog.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }
    
    
    public interface Callback {
        void onCancelled();
        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    /**
     * Both handlers dismiss after notifying, so the dialog closes on every outcome the picker
     * reports.
     */
    SublimeListenerAdapter mListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (mCallback != null) {
                mCallback.onCancelled();
            }
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimePicker,
                SelectedDate selectedDate,
                int hourOfDay, int minute,
                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                String recurrenceRule) {

            if (mCallback != null) {
                // Only the picker argument is dropped; the date, time and recurrence values pass
                // through unchanged.
                mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
            dismiss();
        }
    };
    

    private int mType;
    /**
     * Null means the picker starts from its own default date.
     */
    private Calendar mCalendar;

    public DateTimePickerDialog(Context context,int type) {
        super(context);
        this.mType=type;
    }

    public void setCalendar(Calendar calendar) {
        this.mCalendar = calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sublime_picker);
        initViews();
    }

    private void initViews() {
        mSublimePicker=findViewById(R.id.sublime_picker);

        if(mType==BOTH){
            options = getDateTimeOptions();
            // The same Calendar is applied through setDateParams in all three modes, including
            // time-only.
            if(mCalendar!=null){
                options.setDateParams(mCalendar);
            }
            mSublimePicker.initializePicker(options, mListener);
        }else if(mType==DATE){
            options = getDateOptions();
            if(mCalendar!=null){
                options.setDateParams(mCalendar);
            }
            mSublimePicker.initializePicker(options, mListener);
        }else if(mType==TIME){
            options = getTimeOptions();
            if(mCalendar!=null){
                options.setDateParams(mCalendar);
            }
            mSublimePicker.initializePicker(options, mListener);
        }
    }


    private SublimeOptions getDateTimeOptions() {
        SublimeOptions options = new SublimeOptions();

        int displayOptions = 0;
        // The flags are ORed, so both pickers are enabled while the date picker is shown first.
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        displayOptions |= SublimeOptions.ACTIVATE_TIME_PICKER;
        options.setDisplayOptions(displayOptions);

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        return options;
    }


    private SublimeOptions getDateOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setDisplayOptions(displayOptions);
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        return options;
    }

    private SublimeOptions getTimeOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        // Time-only mode enables just the time picker and opens on it, because the date picker is
        // not activated.
        displayOptions |= SublimeOptions.ACTIVATE_TIME_PICKER;
        options.setDisplayOptions(displayOptions);
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER);

        return options;
    }

}
