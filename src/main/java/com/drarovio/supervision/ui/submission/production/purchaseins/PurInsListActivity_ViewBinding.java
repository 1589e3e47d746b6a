/*
 * Binds the back button, title, list view and swipe layout of PurInsListActivity into its fields
 * by id, and nulls them on unbind. The constructor must run after the layout is set, and unbind at
 * most once.
 */
package com.drarovio.supervision.ui.submission.production.purchaseins;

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

public class PurInsListActivity_ViewBinding implements Unbinder {
  private PurInsListActivity target;

  @UiThread
  public PurInsListActivity_ViewBinding(PurInsListActivity target) {
    // When no other view is passed, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurInsListActivity_ViewBinding(PurInsListActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurInsListActivity target = this.target;
    // The reference is cleared before the fields, so a repeated unbind fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mListView = null;
    target.mSwipeToLoadLayout = null;
  }
}
