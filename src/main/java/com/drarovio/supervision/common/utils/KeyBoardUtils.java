/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager of the given
 * context.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果当前焦点不在指定的EditText上，则会触发失败
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // 无论是否成功，均尝试弹出软键盘
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides using the EditText's window token with no flags, so it targets the window that
        // holds that EditText.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
