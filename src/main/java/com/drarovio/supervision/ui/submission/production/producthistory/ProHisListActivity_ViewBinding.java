/*
 * Wires the activity's four annotated view fields to views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Both constructors must run on the UI thread.
 */
package com.drarovio.supervision.ui.submission.production.producthistory;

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

public class ProHisListActivity_ViewBinding implements Unbinder {
  private ProHisListActivity target;

  @UiThread
  public ProHisListActivity_ViewBinding(ProHisListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProHisListActivity_ViewBinding(ProHisListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // labels the error if the view is absent or of another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProHisListActivity target = this.target;
    // A second unbind call throws instead of passing silently, since the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mListView = null;
    target.mSwipeToLoadLayout = null;
  }
}
