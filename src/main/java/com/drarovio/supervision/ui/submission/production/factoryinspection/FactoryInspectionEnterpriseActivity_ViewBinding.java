/*
 * Binds FactoryInspectionEnterpriseActivity's six view fields to views found by id in a source
 * view, by default the window's decor view, and sets them back to null on unbind. Each lookup
 * throws if the id is missing or the view found has another type, so the activity's layout must
 * hold all six ids.
 */
package com.drarovio.supervision.ui.submission.production.factoryinspection;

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

public class FactoryInspectionEnterpriseActivity_ViewBinding implements Unbinder {
  private FactoryInspectionEnterpriseActivity target;

  @UiThread
  public FactoryInspectionEnterpriseActivity_ViewBinding(FactoryInspectionEnterpriseActivity target) {
    // Searches the whole window, so the activity's content must be set before this binder is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryInspectionEnterpriseActivity_ViewBinding(FactoryInspectionEnterpriseActivity target,
      View source) {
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
    FactoryInspectionEnterpriseActivity target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
