/*
 * Binds FoodSampleEnterpriseActivity's six view fields to the views with matching ids under a root
 * view, and clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the root. findRequiredViewAsType throws when an id is missing or its view has another
 * type, and the quoted field name appears in that error.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodsample;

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

public class FoodSampleEnterpriseActivity_ViewBinding implements Unbinder {
  private FoodSampleEnterpriseActivity target;

  @UiThread
  public FoodSampleEnterpriseActivity_ViewBinding(FoodSampleEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodSampleEnterpriseActivity_ViewBinding(FoodSampleEnterpriseActivity target, View source) {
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
    FoodSampleEnterpriseActivity target = this.target;
    // unbind may run only once. The first call nulls target, so a second call throws here instead
    // of clearing the fields again.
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
