package com.drarovio.supervision.common.entity;

import com.drarovio.supervision.BuildConfig;

/**
 * Values shared by the screens, and the build flavour the app was made for.
 */
public class Constant {

    /**
     * Most co-inspectors that may be picked for one inspection.
     */
    public static int supervisor_limit_count = 5;

    public static boolean isHaiDong() {
        return "haidong".equals(BuildConfig.FLAVOR);
    }

    public static boolean isYangZhou() {
        return "yangzhou".equals(BuildConfig.FLAVOR);
    }

    public static boolean isYZDrugs() {
        return "yzdrugs".equals(BuildConfig.FLAVOR);
    }
}
