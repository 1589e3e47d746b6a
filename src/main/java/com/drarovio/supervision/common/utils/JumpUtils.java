/*
 * Starts activities by class with an optional extra: a key with an int or string value, or a
 * Bundle. The plain variants call startActivity on the given context; the ForResult variants cast
 * it to Activity, so they need an Activity context and throw ClassCastException otherwise.
 */
package com.drarovio.supervision.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class JumpUtils {
    public static void toSpecActivity(Context context, Class clazz) {
        // Both nulls select the String overload, whose empty check skips the extra.
        toSpecActivity(context, clazz, null, null);
    }

    public static void toSpecActivity(Context context, Class clazz, String argKey, int argValue) {
        Intent intent = new Intent(context, clazz);
        // The int overloads add the extra unconditionally, even with a null key.
        intent.putExtra(argKey, argValue);
        context.startActivity(intent);
    }

    public static void toSpecActivity(Context context, Class clazz, String argKey, String argValue) {
        Intent intent = new Intent(context, clazz);
        // A string extra is added only when both key and value are non-empty.
        if (!TextUtils.isEmpty(argKey) && !TextUtils.isEmpty(argValue)) {
            intent.putExtra(argKey, argValue);
        }
        context.startActivity(intent);
    }

    public static void toSpecActivity(Context context, Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // A null bundle just starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void toSpecActivityForResult(Context context, Class clazz, int requestCode) {
        Intent intent = new Intent(context, clazz);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void toSpecActivityForResult(Context context, Class clazz, String argKey, String argValue, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if (!TextUtils.isEmpty(argKey) && !TextUtils.isEmpty(argValue)) {
            intent.putExtra(argKey, argValue);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void toSpecActivityForResult(Context context, Class clazz, String argKey, int argValue, int requestCode) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(argKey, argValue);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void toSpecActivityForResult(Context context, Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

}
