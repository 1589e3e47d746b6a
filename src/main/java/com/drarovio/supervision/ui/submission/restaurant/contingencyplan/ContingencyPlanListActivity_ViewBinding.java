/*
 * Connects the seven views that ContingencyPlanListActivity declares with @BindView, including the
 * bureau/kind menu, to the views in its layout, and releases them again. The constructor resolves
 * each id and casts it to the field's type. unbind sets each field to null and drops the activity
 * reference.
 */
package com.drarovio.supervision.ui.submission.restaurant.contingencyplan;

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

public class ContingencyPlanListActivity_ViewBinding implements Unbinder {
  private ContingencyPlanListActivity target;

  @UiThread
  public ContingencyPlanListActivity_ViewBinding(ContingencyPlanListActivity target) {
    // Without an explicit view, the lookups use the window's decor view, so they need the content
    // view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContingencyPlanListActivity_ViewBinding(ContingencyPlanListActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    // The view must be a SearchCountView, because the activity calls its count methods.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // Each lookup throws when the id is absent or the view has a different type, naming the field
    // in the message.
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContingencyPlanListActivity target = this.target;
    // Only the first unbind succeeds; target is null afterwards, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
