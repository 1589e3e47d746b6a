/*
 * Null-tolerant string helpers. getString turns null into "" and the other methods build on it, so
 * each public method here accepts null input. checkNull reads title and text from the app's form
 * views, and trimTitle cuts the title down to the field name for the empty-field toast.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.FormTimeView;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers shared by beans, form views and screens.
 */
public class StringUtil {

    /**
     * The value of an "all" entry in the drop-down menus (ids below 0 and the label itself).
     */
    private static final String ALL_ID = "-1";
    private static final String ALL_LABEL = "全部";

    /**
     * @return the string itself, or "" for null, so callers can show or compare it without a null check
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * True when a filter value means "no filter": empty, or the "all" entry of a menu.
     */
    public static boolean isEmptyOrAll(String str) {
        // Matching is exact, so a padded value such as " -1" counts as a real filter.
        return TextUtils.isEmpty(str) || ALL_ID.equals(str) || ALL_LABEL.equals(str);
    }

    /**
     * The last path segment of a url, without its query: ".../Uploads/a/report.pdf?x=1" gives "report.pdf".
     */
    public static String getFileNameFromUrl(String url) {
        String path = getString(url);
        // Everything from the first '?' on is cut before looking for the last '/', so a slash
        // inside the query cannot move the name.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // With no '/', lastIndexOf gives -1 and the whole path is returned. A url ending in '/'
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Checks one required form field. When it is empty the user is told which field ("xx不能为空")
     * and true is returned, so a form check can stop at the first empty field.
     */
    public static boolean checkNull(Context context, View view) {
        String title;
        String text;
        if (view instanceof FormEditView) {
            title = ((FormEditView) view).getTitle();
            text = ((FormEditView) view).getText();
        } else if (view instanceof FormTextView) {
            title = ((FormTextView) view).getTitle();
            text = ((FormTextView) view).getText();
        } else if (view instanceof FormTimeView) {
            title = ((FormTimeView) view).getTitle();
            text = ((FormTimeView) view).getText();
        } else if (view instanceof TextView) {
            // A plain TextView has no title, so its hint stands in as the field name.
            title = getString(String.valueOf(((TextView) view).getHint()));
            text = ((TextView) view).getText().toString();
        } else {
            // Any other view type counts as filled in, so it never stops a form check.
            return false;
        }
        // Text made only of whitespace counts as empty.
        if (TextUtils.isEmpty(getString(text).trim())) {
            ToastUtils.showEmpty(context, trimTitle(title));
            return true;
        }
        return false;
    }

    /**
     * Splits "a,b,,c" at the separator into [a, b, c]: items are trimmed and empty ones dropped.
     */
    public static List<String> parseStringToList(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // The separator is quoted so characters such as "|" or "." split literally instead of as
        // regex. For example " a ,,b, " split at "," gives " a ", "", "b", " "; trimming and
        // dropping the empty items leaves [a, b].
        for (String item : str.split(java.util.regex.Pattern.quote(separator))) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * Form titles carry a required mark and a colon ("*联系人：" ); the message names the field alone.
     */
    private static String trimTitle(String title) {
        // Every '*' is removed, wherever it stands, along with both the full-width and the ASCII
        // colon.
        return getString(title).replace("*", "").replace("：", "").replace(":", "").trim();
    }
}
