/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again. The constructor looks up each id in source as a required view of the field's type and
 * stores it in the fragment. unbind nulls every one of those fields and can run only once, because
 * target is cleared on the first call.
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
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;

public class WSBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private WSBusinessFragment target;

  @UiThread
  public WSBusinessFragment_ViewBinding(WSBusinessFragment target, View source) {
    this.target = target;
    // The field description is used in the error message when a lookup fails.
    target.mAreaKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mAreaKindMenu'", StatisticsMenuView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'mWebLayout'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'mBar'", ProgressBar.class);
    target.foodTitle = Utils.findRequiredViewAsType(source, R.id.food_business_title, "field 'foodTitle'", TextView.class);
    target.foodRecyclerView = Utils.findRequiredViewAsType(source, R.id.food_business_recyclerView, "field 'foodRecyclerView'", RecyclerView.class);
    target.circulationTitle = Utils.findRequiredViewAsType(source, R.id.circulation_business_title, "field 'circulationTitle'", TextView.class);
    target.circulationRecyclerView = Utils.findRequiredViewAsType(source, R.id.circulation_business_recyclerView, "field 'circulationRecyclerView'", RecyclerView.class);
    target.productionTitle = Utils.findRequiredViewAsType(source, R.id.production_business_title, "field 'productionTitle'", TextView.class);
    target.productionRecyclerView = Utils.findRequiredViewAsType(source, R.id.production_business_recyclerView, "field 'productionRecyclerView'", RecyclerView.class);
    target.drugTitle = Utils.findRequiredViewAsType(source, R.id.drug_business_title, "field 'drugTitle'", TextView.class);
    target.drugRecyclerView = Utils.findRequiredViewAsType(source, R.id.drug_business_recyclerView, "field 'drugRecyclerView'", RecyclerView.class);
    target.instrumentTitle = Utils.findRequiredViewAsType(source, R.id.instrument_business_title, "field 'instrumentTitle'", TextView.class);
    target.instrumentRecyclerView = Utils.findRequiredViewAsType(source, R.id.instrument_business_recyclerView, "field 'instrumentRecyclerView'", RecyclerView.class);
    target.cosmeticsTitle = Utils.findRequiredViewAsType(source, R.id.cosmetics_business_title, "field 'cosmeticsTitle'", TextView.class);
    target.cosmeticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.cosmetics_business_recyclerView, "field 'cosmeticsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSBusinessFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views; the fragment's WebView
    // callbacks check mBar for null because of this.
    target.mAreaKindMenu = null;
    target.mNestedScrollView = null;
    target.mWebLayout = null;
    target.mWebView = null;
    target.mBar = null;
    target.foodTitle = null;
    target.foodRecyclerView = null;
    target.circulationTitle = null;
    target.circulationRecyclerView = null;
    target.productionTitle = null;
    target.productionRecyclerView = null;
    target.drugTitle = null;
    target.drugRecyclerView = null;
    target.instrumentTitle = null;
    target.instrumentRecyclerView = null;
    target.cosmeticsTitle = null;
    target.cosmeticsRecyclerView = null;
  }
}
