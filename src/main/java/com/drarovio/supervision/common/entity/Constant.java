/*
 * Holds static values read by the screens. Each flavour check reads the flavour again, so a system
 * property set at runtime takes effect on the next call.
 */
package com.drarovio.supervision.common.entity;

import com.drarovio.supervision.BuildConfig;

/**
 * Values shared by the screens, and the build flavour the app was made for (the system property
 * "flavor" when set, else BuildConfig.FLAVOR).
 */
public class Constant {

    /**
     * Most co-inspectors that may be picked for one inspection.
     */
    public static int supervisor_limit_count = 5;

    private static String flavor() {
        // When the property is present it wins over the build value, e.g. flavor=yangzhou makes
        // isYangZhou true in any build.
        return System.getProperty("flavor", BuildConfig.FLAVOR);
    }

    public static boolean isHaiDong() {
        return "haidong".equals(flavor());
    }

    public static boolean isYangZhou() {
        return "yangzhou".equals(flavor());
    }

    public static boolean isYZDrugs() {
        return "yzdrugs".equals(flavor());
    }
}
