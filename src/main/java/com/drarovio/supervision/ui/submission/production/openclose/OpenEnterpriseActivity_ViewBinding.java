/*
 * Connects the six annotated view fields of `OpenEnterpriseActivity`, including the search button
 * and search view, to views in its layout by resource id, and clears them again. The constructors
 * must run after the layout is set, and `unbind` may run only once per binding.
 */
package com.drarovio.supervision.ui.submission.production.openclose;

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

public class OpenEnterpriseActivity_ViewBinding implements Unbinder {
  private OpenEnterpriseActivity target;

  @UiThread
  public OpenEnterpriseActivity_ViewBinding(OpenEnterpriseActivity target) {
    // When no root view is given, lookups start from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenEnterpriseActivity_ViewBinding(OpenEnterpriseActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception
    // naming the field, so the layout must define all six ids.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    // The list is bound as a `RecyclerView` here, so the layout's `swipe_target` view must be of
    // that type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenEnterpriseActivity target = this.target;
    // A second call throws because the first cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds its views after
    // unbinding.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
