/*
 * Connects the six annotated view fields of the enterprise feeding-method screen to views found by
 * id, and nulls them on unbind. Binding against the decor view covers the whole activity window,
 * while the two-argument constructor lets a caller bind against another root view. Either
 * constructor must run on the UI thread.
 */
package com.drarovio.supervision.ui.submission.production.producthistory;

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

public class ProMethodEnterpriseActivity_ViewBinding implements Unbinder {
  private ProMethodEnterpriseActivity target;

  @UiThread
  public ProMethodEnterpriseActivity_ViewBinding(ProMethodEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProMethodEnterpriseActivity_ViewBinding(ProMethodEnterpriseActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes binding fail, with
    // the quoted field name in the message.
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
    ProMethodEnterpriseActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and later callbacks must not use them.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
