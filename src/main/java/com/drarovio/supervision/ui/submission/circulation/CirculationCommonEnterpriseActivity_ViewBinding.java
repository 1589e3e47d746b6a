/*
 * Finds the views that CirculationCommonEnterpriseActivity uses by id, assigns them to its fields,
 * and clears them again through ButterKnife's Unbinder interface. The one-argument constructor
 * uses the window's decor view as the root for the lookups. unbind nulls every assigned field and
 * the stored target, so it can run only once per binding.
 */
package com.drarovio.supervision.ui.submission.circulation;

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

public class CirculationCommonEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it is set to null on the first unbind.
   */
  private CirculationCommonEnterpriseActivity target;

  @UiThread
  public CirculationCommonEnterpriseActivity_ViewBinding(CirculationCommonEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirculationCommonEnterpriseActivity_ViewBinding(CirculationCommonEnterpriseActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another class, naming
    // the quoted field in the message.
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
    CirculationCommonEnterpriseActivity target = this.target;
    // Makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
