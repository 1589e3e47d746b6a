/*
 * View binding for CommissionedDetailListActivty built on ButterKnife's Unbinder and Utils. The
 * constructors find the six views it marks with @BindView in the given view tree and assign them
 * to its fields; unbind sets those fields back to null. It must be created after the activity's
 * layout is in place.
 */
package com.drarovio.supervision.ui.submission.production.commissioned;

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

public class CommissionedDetailListActivty_ViewBinding implements Unbinder {
  private CommissionedDetailListActivty target;

  @UiThread
  public CommissionedDetailListActivty_ViewBinding(CommissionedDetailListActivty target) {
    // Using the decor view as root lets the lookups search the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionedDetailListActivty_ViewBinding(CommissionedDetailListActivty target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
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
    CommissionedDetailListActivty target = this.target;
    // Only the first unbind clears the fields; any later call throws.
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
