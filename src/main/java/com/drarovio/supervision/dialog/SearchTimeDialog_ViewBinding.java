/*
 * Binds the time search dialog's close button, two date fields and search button by id under a
 * root view, and clears them on unbind.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTimeView;

public class SearchTimeDialog_ViewBinding implements Unbinder {
  private SearchTimeDialog target;

  @UiThread
  public SearchTimeDialog_ViewBinding(SearchTimeDialog target) {
    // Uses the dialog window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTimeDialog_ViewBinding(SearchTimeDialog target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view has another type.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTimeDialog target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
  }
}
