/*
 * Fills CheckHistoryActivity's nine bound view fields by looking up each id under a root view,
 * which by default is the activity window's decor view. unbind sets the same fields back to null,
 * and a second unbind call throws.
 */
package com.drarovio.supervision.ui.check;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class CheckHistoryActivity_ViewBinding implements Unbinder {
  private CheckHistoryActivity target;

  @UiThread
  public CheckHistoryActivity_ViewBinding(CheckHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckHistoryActivity_ViewBinding(CheckHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHistoryActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail instead of silently nulling
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mBureauKindMenu = null;
    target.mSearchView = null;
    target.mContainer = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.btnCheck = null;
  }
}
