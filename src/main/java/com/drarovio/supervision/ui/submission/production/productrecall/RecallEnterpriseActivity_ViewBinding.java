/*
 * Connects RecallEnterpriseActivity's six view fields, among them the search button and search
 * view, to views in its layout. The constructor finds each view by id under a root view and
 * assigns it to its field. unbind later clears all six fields and the stored target, and a second
 * call throws.
 */
package com.drarovio.supervision.ui.submission.production.productrecall;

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

public class RecallEnterpriseActivity_ViewBinding implements Unbinder {
  private RecallEnterpriseActivity target;

  @UiThread
  public RecallEnterpriseActivity_ViewBinding(RecallEnterpriseActivity target) {
    // Searches from the window's decor view, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecallEnterpriseActivity_ViewBinding(RecallEnterpriseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the quoted
    // field in the error.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallEnterpriseActivity target = this.target;
    // Guards against unbinding twice; the second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, and then each field is set to null.
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
