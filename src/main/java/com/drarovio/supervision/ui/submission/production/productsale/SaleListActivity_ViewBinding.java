/*
 * Binds SaleListActivity's seven view fields, including the bureau and kind menu, to views found
 * by id, and later clears them. The one-argument constructor searches the activity window's decor
 * view, and the other searches any supplied root. Each lookup is required and checked against the
 * field's type, so a missing id or a mismatched view class fails at bind time. unbind may run
 * once: it drops the target, nulls all seven fields, and throws IllegalStateException if called
 * again.
 */
package com.drarovio.supervision.ui.submission.production.productsale;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class SaleListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private SaleListActivity target;

  @UiThread
  public SaleListActivity_ViewBinding(SaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleListActivity_ViewBinding(SaleListActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The menu is looked up last; order does not matter, since each lookup is independent.
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleListActivity target = this.target;
    // A repeated unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    // The menu field is cleared along with the other six.
    target.mBureauKindMenu = null;
  }
}
