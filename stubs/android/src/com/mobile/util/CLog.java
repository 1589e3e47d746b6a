// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// the SDK's log, handed on to android.util.Log.
package com.mobile.util;

import android.util.Log;

public final class CLog {

    private CLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
