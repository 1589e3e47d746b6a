/*
 * Connects the seven annotated view fields of PRiskHistoryActivity to their views by id, looking
 * them up in the window's decor view or in a given root view. unbind clears the target and every
 * bound field. A second call to unbind throws, because the target is already null.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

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

public class PRiskHistoryActivity_ViewBinding implements Unbinder {
  private PRiskHistoryActivity target;

  @UiThread
  public PRiskHistoryActivity_ViewBinding(PRiskHistoryActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PRiskHistoryActivity_ViewBinding(PRiskHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the layout or its view has a
    // different type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PRiskHistoryActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so this binding no longer holds the activity.
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mBureauKindMenu = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
