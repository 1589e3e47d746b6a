/*
 * Keeps app settings in a separate preferences file named config, apart from the account file.
 */
package com.drarovio.supervision.common.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings that outlive a login: the privacy consent and the privacy page's address.
 */
public class ConfigKeeper {

    private final SharedPreferences prefs;

    public ConfigKeeper(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean isAgreePrivacy() {
        // false until agreePrivacy is called; nothing here sets it back.
        return prefs.getBoolean("agree_privacy", false);
    }

    public void agreePrivacy() {
        prefs.edit().putBoolean("agree_privacy", true).apply();
    }

    public String getPrivacyUrl() {
        // "" until setPrivacyUrl stores one.
        return prefs.getString("privacy_url", "");
    }

    public void setPrivacyUrl(String url) {
        prefs.edit().putString("privacy_url", url).apply();
    }
}
