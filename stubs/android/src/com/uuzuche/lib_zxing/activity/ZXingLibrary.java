// Stand-in for android-zxingLibrary (package com.uuzuche.lib_zxing, not on any registry): the library
// measures the screen here for its camera viewfinder. The stand-in has no camera preview, so there is
// nothing to measure.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        // no viewfinder to size
    }
}
