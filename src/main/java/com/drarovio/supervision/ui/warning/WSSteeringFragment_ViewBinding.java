/*
 * Connects each bound field of WSSteeringFragment to the view with its id in the inflated layout,
 * checking the view's type. It clears those fields again on unbind. A missing view or a wrong type
 * fails at bind time, not later at use.
 */
package com.drarovio.supervision.ui.warning;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.topmenu.SteeringMenuView;

public class WSSteeringFragment_ViewBinding implements Unbinder {
    private WSSteeringFragment target;

    @UiThread
    public WSSteeringFragment_ViewBinding(WSSteeringFragment target, View source) {
        this.target = target;

        target.mSteeringMenu = Utils.findRequiredViewAsType(source, R.id.steeringmenu, "field 'mSteeringMenu'", SteeringMenuView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'mWebLayout'", FrameLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'mBar'", ProgressBar.class);
        target.mSteeringCount = Utils.findRequiredViewAsType(source, R.id.warning_steering_count, "field 'mSteeringCount'", TextView.class);
        target.mNoSignSteeringCount = Utils.findRequiredViewAsType(source, R.id.warning_noSignSteering_count, "field 'mNoSignSteeringCount'", TextView.class);
        target.mNoRectSteeringCount = Utils.findRequiredViewAsType(source, R.id.warning_noRectSteering_count, "field 'mNoRectSteeringCount'", TextView.class);
        target.mHasRectSteeringCount = Utils.findRequiredViewAsType(source, R.id.warning_hasRectSteering_count, "field 'mHasRectSteeringCount'", TextView.class);
        target.mXcjcCount = Utils.findRequiredViewAsType(source, R.id.warning_xcjc_count, "field 'mXcjcCount'", TextView.class);
        target.mXcjcRecyclerView = Utils.findRequiredViewAsType(source, R.id.warning_xcjc_recyclerView, "field 'mXcjcRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WSSteeringFragment target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated call hits the check above.
        this.target = null;

        // After this, fragment code running late, such as the WebView callbacks, sees null fields.
        // This is why those callbacks null-check mBar.
        target.mSteeringMenu = null;
        target.mNestedScrollView = null;
        target.mWebLayout = null;
        target.mWebView = null;
        target.mBar = null;
        target.mSteeringCount = null;
        target.mNoSignSteeringCount = null;
        target.mNoRectSteeringCount = null;
        target.mHasRectSteeringCount = null;
        target.mXcjcCount = null;
        target.mXcjcRecyclerView = null;
    }
}
