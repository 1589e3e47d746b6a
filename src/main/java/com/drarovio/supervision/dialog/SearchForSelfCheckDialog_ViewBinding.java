/*
 * Connects the search dialog's seven view fields to the views with matching ids under a root view
 * and clears them again on unbind. The constructors look up each view by id, and unbind sets the
 * same fields to null so the dialog no longer holds them.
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
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;

public class SearchForSelfCheckDialog_ViewBinding implements Unbinder {
  private SearchForSelfCheckDialog target;

  @UiThread
  public SearchForSelfCheckDialog_ViewBinding(SearchForSelfCheckDialog target) {
    // When no root is given, the lookup searches the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForSelfCheckDialog_ViewBinding(SearchForSelfCheckDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not of the requested class.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", FormEditView.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForSelfCheckDialog target = this.target;
    // The target is cleared first, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.etTitle = null;
    target.etEnterprise = null;
    target.etLicense = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
  }
}
