/*
 * Connects each view field of ImportantHistoryActivity to the view with the matching id under a
 * root view, and clears those fields on unbind. The one-argument constructor uses the activity
 * window's decor view as the root, so binding must happen after the content view is set.
 */
package com.drarovio.supervision.ui.important;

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
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class ImportantHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private ImportantHistoryActivity target;

  @UiThread
  public ImportantHistoryActivity_ViewBinding(ImportantHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantHistoryActivity_ViewBinding(ImportantHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the stated class, so the layout and the field types must agree.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    target.activitySpinner = Utils.findRequiredViewAsType(source, R.id.important_history_ns_activity, "field 'activitySpinner'", NiceSpinner.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", TextView.class);
    target.mSearchBtnClear = Utils.findRequiredViewAsType(source, R.id.search_btn_clear, "field 'mSearchBtnClear'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoad = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantHistoryActivity target = this.target;
    // A repeated unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnSearch = null;
    target.activitySpinner = null;
    target.mSearchLayout = null;
    target.mSearchContent = null;
    target.mSearchBtnClear = null;
    target.recyclerView = null;
    target.swipeToLoad = null;
  }
}
