/*
 * Connects InsSelfEnterpriseActivity's annotated view fields to the views in its layout, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view.
 * The two-argument constructor looks up each id in the given view and casts it to the field's
 * type. unbind sets every field to null exactly once.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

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

public class InsSelfEnterpriseActivity_ViewBinding implements Unbinder {
  private InsSelfEnterpriseActivity target;

  @UiThread
  public InsSelfEnterpriseActivity_ViewBinding(InsSelfEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsSelfEnterpriseActivity_ViewBinding(InsSelfEnterpriseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field, using the quoted description, if the id is
    // missing or the view has a different type.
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
    InsSelfEnterpriseActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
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
