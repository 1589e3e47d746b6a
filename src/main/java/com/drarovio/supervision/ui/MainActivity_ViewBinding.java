/*
 * Connects MainActivity's annotated view fields to the views of its layout and disconnects them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each id is looked up and cast to the field's type; the lookup fails if
 * a view is absent or of another type. unbind clears every field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.drarovio.supervision.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mScan = Utils.findRequiredViewAsType(source, R.id.main_page_scan, "field 'mScan'", ImageView.class);
    target.mGoSetting = Utils.findRequiredViewAsType(source, R.id.main_page_setting, "field 'mGoSetting'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", FormTextView.class);
    target.mItemID = Utils.findRequiredViewAsType(source, R.id.item_ID, "field 'mItemID'", FormTextView.class);
    target.mItemBureau = Utils.findRequiredViewAsType(source, R.id.item_bureau, "field 'mItemBureau'", FormTextView.class);
    target.mItemInCharge = Utils.findRequiredViewAsType(source, R.id.item_incharge, "field 'mItemInCharge'", FormTextView.class);
    target.mItemRules = Utils.findRequiredViewAsType(source, R.id.item_rules, "field 'mItemRules'", FormTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.mScan = null;
    target.mGoSetting = null;
    target.mItemName = null;
    target.mItemID = null;
    target.mItemBureau = null;
    target.mItemInCharge = null;
    target.mItemRules = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
