// Stand-in for Android-PickerView (com.bigkoo:pickerview, not on any registry): the listener a time
// picker reports the chosen date to. The app's own picker helper shows Android's date/time dialogs
// and calls it.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
