/*
 * Keeps one shared progress dialog with the loading text, created plain or cancelable and then
 * queried or dismissed through static calls. Each create replaces the stored reference, so
 * isShowing and dismissDialog act only on the latest dialog, and both do nothing before any
 * create.
 */
package com.yz.vmslib;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void createDialog(Context context){
        dialog=ProgressDialog.show(context,null,
                context.getString(R.string.loading));
    }
    public static void createCancelableDialog(Context context){
        dialog=ProgressDialog.show(context,null,
                context.getString(R.string.loading));
        dialog.setCancelable(true);
    }
    public static boolean isShowing(){
        if(dialog!=null){
            return dialog.isShowing();
        }
        return false;
    }

    public static void dismissDialog(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
