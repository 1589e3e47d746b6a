/*
 * Binds TrainingExamineEnterpriseActivity's views by id into its fields and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws if the id is missing or the view
 * has another type.
 */
package com.drarovio.supervision.ui.submission.restaurant.trainingexamine;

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

public class TrainingExamineEnterpriseActivity_ViewBinding implements Unbinder {
  private TrainingExamineEnterpriseActivity target;

  @UiThread
  public TrainingExamineEnterpriseActivity_ViewBinding(
      TrainingExamineEnterpriseActivity target) {
    // Looks in the window's decor view, so the content layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingExamineEnterpriseActivity_ViewBinding(TrainingExamineEnterpriseActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this view is missing or of
    // the wrong type.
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
    TrainingExamineEnterpriseActivity target = this.target;
    // A binding can be cleared once. target is nulled before the fields are, so a second call
    // fails here with IllegalStateException.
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
