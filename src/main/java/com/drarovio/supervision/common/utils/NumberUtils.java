/*
 * Checks contact numbers against a mobile pattern and a landline pattern after trimming the spaces
 * around them.
 */
package com.drarovio.supervision.common.utils;

import java.util.regex.Pattern;

/**
 * Telephone number checks: a number passes when it can be dialled as it is.
 */
public class NumberUtils {

    /**
     * Mainland mobile numbers: 11 digits starting 13-19, e.g. 13912345678.
     */
    private static final Pattern CELL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Landlines: an optional area code 0xx or 0xxx (with or without "-"), 7 or 8 digits not starting
     * with 0, and an optional extension, e.g. 0972-8123456, 09728123456, 8123456, 010-12345678-123.
     */
    private static final Pattern FIXED_PHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");

    public static boolean isCellPhone(String number) {
        // null gives false; trimming lets " 13912345678 " pass.
        return number != null && CELL_PHONE.matcher(number.trim()).matches();
    }

    public static boolean isFixedPhone(String number) {
        // Example that fails: "0123456", because with an area code too few digits remain, and
        // without one the number starts with 0.
        return number != null && FIXED_PHONE.matcher(number.trim()).matches();
    }
}
