/*
 * Binds the history activity's view fields to the views in its layout by id and clears them again.
 * The one-argument constructor looks the views up in the window's decor view. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with an error naming
 * the field. unbind nulls every bound field and drops the stored target.
 */
package com.drarovio.supervision.ui.checkYZDIC;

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

public class CheckYZDICHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which marks the bindings as cleared.
   */
  private CheckYZDICHistoryActivity target;

  @UiThread
  public CheckYZDICHistoryActivity_ViewBinding(CheckYZDICHistoryActivity target) {
    // Uses the whole window as the search root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICHistoryActivity_ViewBinding(CheckYZDICHistoryActivity target, View source) {
    this.target = target;

    // Each description string is what the error names if that view is missing or of another type.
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
    CheckYZDICHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is forgotten even though its fields are nulled
    // through the local copy.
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
