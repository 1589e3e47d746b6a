/*
 * Looks up each view the activity binds by its id, casts it to the field's type and stores it in
 * that field, then clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole window decor view, and the two-argument one searches any view tree it is given.
 */
package com.drarovio.supervision.ui.submission.circulation.incomingcheck;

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

public class IncomingCheckEnterpriseActivity_ViewBinding implements Unbinder {
  private IncomingCheckEnterpriseActivity target;

  @UiThread
  public IncomingCheckEnterpriseActivity_ViewBinding(IncomingCheckEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomingCheckEnterpriseActivity_ViewBinding(IncomingCheckEnterpriseActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout or of another type makes binding
    // fail here rather than leaving a null field, and the quoted field name is used in that error.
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
    IncomingCheckEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call reaches the check above
    // and throws.
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
