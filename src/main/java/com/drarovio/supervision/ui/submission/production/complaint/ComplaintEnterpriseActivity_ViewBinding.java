/*
 * Binds the ComplaintEnterpriseActivity views to that activity's fields and releases them, as a
 * ButterKnife Unbinder. The window-based constructor passes the decor view to the two-argument
 * constructor, which looks up six views by id. unbind() must be called at most once. It drops the
 * activity reference and nulls each bound field.
 */
package com.drarovio.supervision.ui.submission.production.complaint;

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

public class ComplaintEnterpriseActivity_ViewBinding implements Unbinder {
  private ComplaintEnterpriseActivity target;

  @UiThread
  public ComplaintEnterpriseActivity_ViewBinding(ComplaintEnterpriseActivity target) {
    // Looks the ids up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintEnterpriseActivity_ViewBinding(ComplaintEnterpriseActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // a different class.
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
    ComplaintEnterpriseActivity target = this.target;
    // Because the target is cleared first, a repeated unbind() hits this check and throws.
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
