// Stand-in for Toaster/ToastUtils (package com.hjq.toast, not on any registry): init keeps the
// Application; show hands the text on to android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int stringId) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        show(sApplication.getString(stringId));
    }
}
