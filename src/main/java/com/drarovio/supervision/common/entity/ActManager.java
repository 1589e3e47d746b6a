/*
 * Stores the account as plain key-value entries in one private preferences file, read back through
 * static helpers that take any Context. Every string getter falls back to "", so an unset key
 * reads as "" rather than null. Writes use apply, so they reach memory at once and disk later. The
 * dictionary is stored as raw JSON and parsed on every getDirectory call.
 */
package com.drarovio.supervision.common.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.struct.DictionaryBean;

/**
 * The signed-in user's account (kept in SharedPreferences) and the cached dictionary.
 */
public class ActManager {

    /**
     * Name of the preferences file; every key below lives in it.
     */
    private static final String PREFS = "account";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // Missing keys read as "", never null.
        return prefs(context).getString(key, "");
    }

    /**
     * Remembers the login form: the username always (LoginActivity fills it in on every start), the
     * password only when remember is set.
     */
    public static void setLoginInfo(Context context, String username, String password, boolean remember) {
        // When remember is false, the stored password is overwritten with "", so any earlier
        // remembered one is lost.
        prefs(context).edit()
                .putString("username", username)
                .putString("password", remember ? password : "")
                .putBoolean("remember", remember)
                .apply();
    }

    public static void setUserInfo(Context context, String realname, String token, String certificate, String rules,
                                   String level, String enterpriseCount, String subBureau, String subBureauId,
                                   String subBureauFullName) {
        // All nine values are written in one edit and applied together.
        prefs(context).edit()
                .putString("realname", realname)
                .putString("token", token)
                .putString("certificate", certificate)
                .putString("rules", rules)
                .putString("level", level)
                .putString("enterpriseCount", enterpriseCount)
                .putString("subBureau", subBureau)
                .putString("subBureauId", subBureauId)
                .putString("subBureauFullName", subBureauFullName)
                .apply();
    }

    public static String getUsername(Context context) {
        return get(context, "username");
    }

    public static String getPassword(Context context) {
        return get(context, "password");
    }

    public static void setPassword(Context context, String password) {
        // Changes only the password; the remember flag stays as it was.
        prefs(context).edit().putString("password", password).apply();
    }

    public static boolean isRemember(Context context) {
        return prefs(context).getBoolean("remember", false);
    }

    public static String getRealname(Context context) {
        return get(context, "realname");
    }

    public static String getToken(Context context) {
        return get(context, "token");
    }

    /**
     * Reads the key written as certificate by setUserInfo and setCertificate.
     */
    public static String getLicenseNO(Context context) {
        return get(context, "certificate");
    }

    public static void setCertificate(Context context, String certificate) {
        prefs(context).edit().putString("certificate", certificate).apply();
    }

    public static String getRules(Context context) {
        return get(context, "rules");
    }

    public static String getLevel(Context context) {
        return get(context, "level");
    }

    public static String getEnterpriseCount(Context context) {
        return get(context, "enterpriseCount");
    }

    public static String getSubBureau(Context context) {
        return get(context, "subBureau");
    }

    public static String getSubBureauId(Context context) {
        return get(context, "subBureauId");
    }

    public static String getSubBureauFullName(Context context) {
        return get(context, "subBureauFullName");
    }

    /**
     * Caches the dictionary response as it came from the server.
     */
    public static void setDirectory(Context context, String json) {
        prefs(context).edit().putString("directory", json).apply();
    }

    /**
     * @return the cached dictionary, or an empty one before the first fetch
     */
    public static DictionaryBean getDirectory(Context context) {
        String json = get(context, "directory");
        // An empty or missing cache gives a new, empty DictionaryBean instead of being parsed, so
        // this path never returns null.
        if (TextUtils.isEmpty(json)) {
            return new DictionaryBean();
        }
        // Parsed again on every call; what a malformed string yields depends on JsonUtils.
        return JsonUtils.parseObject(json, DictionaryBean.class);
    }
}
