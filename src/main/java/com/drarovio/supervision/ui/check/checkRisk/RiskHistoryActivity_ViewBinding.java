/*
 * Binds RiskHistoryActivity's annotated view fields to views in a layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup is required and type-checked, so a missing id or a wrong
 * view type fails during binding with the field name in the message. unbind nulls every bound
 * field and the stored target, and can succeed only once per binding.
 */
package com.drarovio.supervision.ui.check.checkRisk;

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

public class RiskHistoryActivity_ViewBinding implements Unbinder {
  private RiskHistoryActivity target;

  @UiThread
  public RiskHistoryActivity_ViewBinding(RiskHistoryActivity target) {
    // Using the decor view as the root lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskHistoryActivity_ViewBinding(RiskHistoryActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskHistoryActivity target = this.target;
    // A second unbind call throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mBureauKindMenu = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
