/*
 * Connects DrugListActivity's nine view fields to views in a layout and later clears them. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * id and casts the view to the field's type. unbind may run once: it drops the target and then
 * nulls every field.
 */
package com.drarovio.supervision.ui.submission.drugs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class DrugListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private DrugListActivity target;

  @UiThread
  public DrugListActivity_ViewBinding(DrugListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugListActivity_ViewBinding(DrugListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the id is
    // missing or the view has another type, so binding either fills every field or stops.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mWebView'", WebView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.common_web_pbar, "field 'mBar'", ProgressBar.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugListActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity callback that touches these fields has to check them for null.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mContainer = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mWebView = null;
    target.mBar = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
