/*
 * Connects the history screen's views to the fields of GuideInsHistoryActivity and releases them
 * again through ButterKnife's Unbinder contract. A constructor looks up each view by resource id
 * inside a source view, casts it to the field's type and stores it. unbind then nulls the same
 * seven fields. Construction must come after the activity's layout is set, and unbind can run only
 * once per instance.
 */
package com.drarovio.supervision.ui.check.guideinspection;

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

public class GuideInsHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private GuideInsHistoryActivity target;

  @UiThread
  public GuideInsHistoryActivity_ViewBinding(GuideInsHistoryActivity target) {
    // The decor view makes every lookup search the whole window, including the content the
    // activity inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideInsHistoryActivity_ViewBinding(GuideInsHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has the id or the view has another type. The quoted
    // field name goes into that error message.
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
    GuideInsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so any later unbind call
    // throws.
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
