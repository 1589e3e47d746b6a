/*
 * Connects the seven view fields of RectfSelfListActivity to the widgets in its inflated layout,
 * and detaches them again later. One constructor looks up each widget by resource id under a root
 * view and stores it in the activity's field. The other constructor passes the window's decor view
 * as that root. unbind() then nulls the same fields, and it may run only once per binding.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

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

public class RectfSelfListActivity_ViewBinding implements Unbinder {
  private RectfSelfListActivity target;

  @UiThread
  public RectfSelfListActivity_ViewBinding(RectfSelfListActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across all of
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectfSelfListActivity_ViewBinding(RectfSelfListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type, so a layout change fails here rather than later with a null field.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    // The list lives under the swipe_target id, so it sits as the scrolling child inside the
    // SwipeToLoadLayout bound on the next line.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are, so a second unbind() hits the null check and
    // throws instead of running twice.
    RectfSelfListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; code that touches
    // these fields after unbind will see null.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
