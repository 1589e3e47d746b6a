/*
 * Wires the views of a MaterialListActivity screen into that activity's fields, then clears them
 * again. The constructor looks up each of seven views by id under a root view, casts it to its
 * field's type and assigns it. unbind later nulls those same fields. The binding is meant to be
 * built once, after the layout is set, and unbound once.
 */
package com.drarovio.supervision.ui.submission.production.purchaseins;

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

public class MaterialListActivity_ViewBinding implements Unbinder {
  private MaterialListActivity target;

  @UiThread
  public MaterialListActivity_ViewBinding(MaterialListActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, so the layout
    // must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialListActivity_ViewBinding(MaterialListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and the message quotes
    // the field description, so every id here must exist in the layout.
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
    MaterialListActivity target = this.target;
    // A second unbind throws here because the first one already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
