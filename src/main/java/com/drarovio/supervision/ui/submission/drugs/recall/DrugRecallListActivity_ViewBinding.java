/*
 * Sets the activity's eight view fields from views looked up by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup fails when no view with that id exists or when the view has another type, so the
 * layout must contain all eight. unbind may run only once, because it nulls target first and then
 * checks it on the next call.
 */
package com.drarovio.supervision.ui.submission.drugs.recall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class DrugRecallListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to tell whether the bindings are already
   * cleared.
   */
  private DrugRecallListActivity target;

  @UiThread
  public DrugRecallListActivity_ViewBinding(DrugRecallListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugRecallListActivity_ViewBinding(DrugRecallListActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugRecallListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the check above rather than running
    // again.
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mContainer = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
