/*
 * Connects QuantizationHistoryActivity's view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one looks up each id in the given view and assigns the result to the matching field. unbind()
 * nulls the same seven fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.drarovio.supervision.ui.check.quantization;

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

public class QuantizationHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null value to detect a repeat call.
   */
  private QuantizationHistoryActivity target;

  @UiThread
  public QuantizationHistoryActivity_ViewBinding(QuantizationHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuantizationHistoryActivity_ViewBinding(QuantizationHistoryActivity target,
                                                 View source) {
    this.target = target;

    // Each id must be found in source with the named view class; the quoted field name identifies
    // the binding in the failure message.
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
    QuantizationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
