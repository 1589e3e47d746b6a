/*
 * Connects TrainingEnterpriseActivity's annotated view fields to the views in its layout and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root, so it must run after the layout is set. Each lookup by id throws if the view is
 * absent or is of another type.
 */
package com.drarovio.supervision.ui.submission.circulation.training;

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

public class TrainingEnterpriseActivity_ViewBinding implements Unbinder {
  private TrainingEnterpriseActivity target;

  @UiThread
  public TrainingEnterpriseActivity_ViewBinding(TrainingEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingEnterpriseActivity_ViewBinding(TrainingEnterpriseActivity target, View source) {
    this.target = target;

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
    TrainingEnterpriseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call hit the exception above instead of nulling
    // the fields again.
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
