/*
 * Binds SelfInspectionListActivity's back button, title, list view and swipe layout to their
 * widgets by id, and clears them again in unbind(), which may be called only once.
 */
package com.drarovio.supervision.ui.submission.restaurant.selfinspection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;

public class SelfInspectionListActivity_ViewBinding implements Unbinder {
  private SelfInspectionListActivity target;

  @UiThread
  public SelfInspectionListActivity_ViewBinding(SelfInspectionListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInspectionListActivity_ViewBinding(SelfInspectionListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the message names the quoted field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling the target first makes a repeated unbind() throw "Bindings already
    // cleared.".
    SelfInspectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mListView = null;
    target.mSwipeToLoadLayout = null;
  }
}
