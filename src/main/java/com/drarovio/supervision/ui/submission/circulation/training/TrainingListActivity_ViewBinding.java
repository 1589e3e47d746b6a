/*
 * Connects TrainingListActivity's annotated view fields, including the kind menu and the
 * count-showing search bar, to views found by id under a root view, and clears them on unbind. The
 * one-argument constructor takes the window's decor view as root, so the layout must already be
 * set. A missing view, or one of another type, makes the lookup throw.
 */
package com.drarovio.supervision.ui.submission.circulation.training;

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
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class TrainingListActivity_ViewBinding implements Unbinder {
  private TrainingListActivity target;

  @UiThread
  public TrainingListActivity_ViewBinding(TrainingListActivity target) {
    // Falls back to the whole window as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingListActivity_ViewBinding(TrainingListActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a repeated unbind throw instead of running again.
    this.target = null;

    // Releases every bound view, the menu included, so the activity keeps no view references after
    // unbind.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
