/*
 * Binds the six views of UnqualifiedEnterpriseActivity, among them the search bar and the recycler
 * list, into its package-visible fields, and clears them on unbind. The binding must be built
 * after the layout is set, and unbind may be called only once per binding.
 */
package com.drarovio.supervision.ui.submission.production.unqualified;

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

public class UnqualifiedEnterpriseActivity_ViewBinding implements Unbinder {
  private UnqualifiedEnterpriseActivity target;

  @UiThread
  public UnqualifiedEnterpriseActivity_ViewBinding(UnqualifiedEnterpriseActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnqualifiedEnterpriseActivity_ViewBinding(UnqualifiedEnterpriseActivity target,
      View source) {
    this.target = target;

    // If an id is absent or its view does not have the field's type, the lookup throws with the
    // quoted field name in its message.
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
    UnqualifiedEnterpriseActivity target = this.target;
    // The target is cleared first, so a second unbind throws here rather than nulling the fields
    // twice.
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
