/*
 * Every showing path ends in the private show. It drops empty text, switches to the application
 * context, and either shows the toast directly on the main thread or posts it there. The showShort
 * overloads take their context from App.getInstances and do nothing when it is null. showEmpty and
 * showUnSelect use the caller's context to format their string resources.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;

/**
 * Short toasts on the application context, so a message can outlive the screen that raised it.
 * A toast asked for from a worker thread is posted to the main thread.
 */
public class ToastUtils {

    public static void showShort(int resId) {
        Context context = App.getInstances();
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void showShort(String message) {
        Context context = App.getInstances();
        if (context != null) {
            show(context, message);
        }
    }

    /**
     * Messages that reach here typed as Object (a bean's msg) are shown as their text.
     */
    public static void showShort(Object message) {
        // The conditional is typed String, so this calls the String overload rather than itself. A
        // null message then ends in show's empty check and nothing appears.
        showShort(message == null ? null : message.toString());
    }

    /**
     * "xx不能为空" for the field named by the string resource.
     */
    public static void showEmpty(Context context, int nameResId) {
        showEmpty(context, context.getString(nameResId));
    }

    /**
     * "xx不能为空" for the named field.
     */
    public static void showEmpty(Context context, String name) {
        show(context, context.getString(R.string.toast_empty, name));
    }

    public static void showEmpty(Context context, Object name) {
        // Any object is named by its String.valueOf text.
        showEmpty(context, String.valueOf(name));
    }

    /**
     * "请选择xx" for a choice the user has not made.
     */
    public static void showUnSelect(Context context, Object name) {
        show(context, context.getString(R.string.toast_unselect, String.valueOf(name)));
    }

    /**
     * Empty messages (a failure without text) show nothing.
     */
    private static void show(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Falls back to the given context when it has no application context.
        final Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // A toast needs a thread with a Looper. Posting to the main looper lets worker threads
        // call this.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
