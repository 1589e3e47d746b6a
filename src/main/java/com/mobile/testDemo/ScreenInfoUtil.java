/*
 * Reads the display width in pixels from the context's resources, returned as a float for size
 * calculations.
 */
package com.mobile.testDemo;

import android.content.Context;

/**
 * @Description 屏幕信息
 */
public class ScreenInfoUtil {

    /**
     * Width of the screen in pixels.
     */
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
