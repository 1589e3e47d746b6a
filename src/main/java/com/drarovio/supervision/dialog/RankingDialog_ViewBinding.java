/*
 * Binds RankingDialog's five view fields by id from a given source view and clears them again on
 * unbind. Each lookup fails at once if the id is missing or the view has the wrong type. Clearing
 * the target makes a second unbind throw.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class RankingDialog_ViewBinding implements Unbinder {

    private RankingDialog target;

    @UiThread
    public RankingDialog_ViewBinding(RankingDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view cannot be cast. The
        // quoted field name is used in that error message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", TextView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'mBar'", ProgressBar.class);
        target.mBar2 = Utils.findRequiredViewAsType(source, R.id.pbar2, "field 'mBar2'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankingDialog target = this.target;
        // The target is nulled first so that a repeated unbind is caught here rather than silently
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, RankingDialog's mBar checks make late WebView callbacks
        // do nothing.
        target.btnBack = null;
        target.btnEnter = null;
        target.mBar = null;
        target.mBar2 = null;
        target.mWebView = null;
    }
}
