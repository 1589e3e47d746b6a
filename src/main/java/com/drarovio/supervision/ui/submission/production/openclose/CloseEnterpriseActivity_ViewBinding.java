/*
 * Binds the activity's six view fields to the views found by id in a root view. When no root is
 * given, the window's decor view is used. Each lookup is required, so a missing id or a view of
 * the wrong type fails in the constructor with the field's name in the message. unbind clears the
 * stored target first and then sets every bound field to null.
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

public class CloseEnterpriseActivity_ViewBinding implements Unbinder {
  private CloseEnterpriseActivity target;

  @UiThread
  public CloseEnterpriseActivity_ViewBinding(CloseEnterpriseActivity target) {
    // Delegates to the two-argument constructor, using the whole window's view tree as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseEnterpriseActivity_ViewBinding(CloseEnterpriseActivity target, View source) {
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
    CloseEnterpriseActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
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
