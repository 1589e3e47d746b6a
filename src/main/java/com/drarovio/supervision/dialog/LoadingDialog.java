/*
 * Keeps one shared progress dialog in a static field so that any screen can show, query and close
 * it. Each createDialog call replaces the reference, so only the latest dialog is tracked.
 */
package com.drarovio.supervision.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.drarovio.supervision.R;

public class LoadingDialog {

    private static ProgressDialog dialog;

    //创建dialog
    public static void createDialog(Context context) {
        dialog = ProgressDialog.show(context, null, context.getString(R.string.waiting));
        dialog.setCancelable(true);
    }

    //判断dialog的状态
    public static boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    //关闭dialog
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
