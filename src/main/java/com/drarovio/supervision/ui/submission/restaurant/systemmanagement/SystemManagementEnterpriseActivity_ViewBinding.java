/*
 * Connects SystemManagementEnterpriseActivity's six view fields to widgets found by resource id
 * under a root view, and nulls them again in unbind(). The one-argument constructor uses the
 * activity's decor view as that root. Each binding can be undone only once.
 */
package com.drarovio.supervision.ui.submission.restaurant.systemmanagement;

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
import com.drarovio.supervision.common.view.SearchView;

public class SystemManagementEnterpriseActivity_ViewBinding implements Unbinder {
  private SystemManagementEnterpriseActivity target;

  @UiThread
  public SystemManagementEnterpriseActivity_ViewBinding(SystemManagementEnterpriseActivity target) {
    // The decor view covers the whole window, so lookups reach every widget in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemManagementEnterpriseActivity_ViewBinding(SystemManagementEnterpriseActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if its id is absent or the
    // view is of another type, so the layout must supply all six ids.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    // The searchView id must hold a SearchView here, so a layout that puts a different view class
    // under this id fails at bind time.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is taken and cleared before any field is touched, so calling unbind()
    // again throws instead of nulling twice.
    SystemManagementEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field is null, so listeners or callbacks that still run, such as
    // late network replies, would find no views.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
