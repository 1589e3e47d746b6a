/*
 * Builds a lowercase initials string. Each non-ASCII character becomes the first letter of its
 * first toneless pinyin reading; any character without a reading is copied as it is.
 */
package com.drarovio.supervision.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese names, for searching them by initials.
 */
public class Pinyin4jUtils {

    /**
     * The initials of each Chinese character, other characters kept as they are (lower case):
     * "海东市A店" gives "hdsa". For a character with several readings the first is used.
     */
    public static String converterToFirstSpell(String chines) {
        // Null gives an empty string, so callers can match against the result without a check.
        if (chines == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : chines.toCharArray()) {
            String[] pinyins = null;
            // Only chars above 128 are looked up. ASCII letters and digits skip the library and
            // are just lowercased below.
            if (c > 128) {
                try {
                    // pinyin4j returns null for a character with no Hanyu reading, such as
                    // full-width punctuation. That character then falls through to the copy
                    // branch.
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    LogUtils.e("converterToFirstSpell: " + e);
                }
            }
            if (pinyins != null && pinyins.length > 0 && !pinyins[0].isEmpty()) {
                sb.append(pinyins[0].charAt(0));
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
