/*
 * Binds the views of the sampling-history list screen onto the activity's fields, then releases
 * them. The constructor looks up each view by resource id under a root view and stores it in the
 * matching field. unbind() nulls those fields and drops the stored activity, so each binding can
 * be cleared only once.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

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

public class CosmeticsSamplingHistoryActivity_ViewBinding implements Unbinder {
  private CosmeticsSamplingHistoryActivity target;

  @UiThread
  public CosmeticsSamplingHistoryActivity_ViewBinding(
      CosmeticsSamplingHistoryActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found; if no content view is set yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CosmeticsSamplingHistoryActivity_ViewBinding(CosmeticsSamplingHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field name appears in that error.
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
    CosmeticsSamplingHistoryActivity target = this.target;
    // target doubles as the cleared marker: after a first unbind it is null, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code reading these fields sees null rather than views of the old hierarchy.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mBureauKindMenu = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
