/*
 * Shows the ranking page full screen by reusing CommonWebActivity's setup. The base class asks
 * getPageUrl for an address whenever no "content" extra is given, and installs whatever
 * createChromeClient returns. This subclass overrides both: the address carries the login token,
 * and the chrome client still feeds the shared progress bar while also answering the page's
 * location prompts by checking its origin.
 */
package com.drarovio.supervision.ui.account;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.ui.article.CommonWebActivity;

/**
 * The ranking board (统计排名) from the home grid: the page UrlConstant.ranking_url with the login
 * token appended, as RankingDialog shows it after a login, here as a full screen. The title comes
 * from the grid entry's "title" extra.
 */
public class RankingWebActivity extends CommonWebActivity {

    @Override
    protected String getPageUrl() {
        // The token is appended as-is with no separator, so ranking_url itself has to end where
        // the token belongs.
        return UrlConstant.ranking_url + ActManager.getToken(mContext);
    }

    @Override
    protected WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // mBar is the base class's progress bar; replacing the chrome client would
                // otherwise leave it unfed.
                mBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only to the ranking page's own origin, and never remembered.
                callback.invoke(origin, isRankingOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
    }

    /**
     * True when scheme, host and port of the origin are those of the ranking page.
     */
    static boolean isRankingOrigin(String origin) {
        // A missing origin is refused.
        if (origin == null) return false;
        Uri expected = Uri.parse(UrlConstant.ranking_url);
        Uri actual = Uri.parse(origin);
        // Port is compared as Uri reports it, -1 when none is written. So an origin that writes
        // out a default port the ranking address leaves implicit is refused, as is one using http
        // where the ranking address uses https. A ranking address with no scheme or host matches
        // nothing.
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }
}
