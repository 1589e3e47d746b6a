/*
 * Assigns each view field of the restaurant filter dialog from its layout id and nulls them on
 * unbind. The one-argument constructor searches from the dialog window's decor view, which needs
 * the content view already in place. A missing id or a view of another type makes the lookup throw
 * an exception naming the field.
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

public class SearchForRestaurantDialog_ViewBinding implements Unbinder {
  private SearchForRestaurantDialog target;

  @UiThread
  public SearchForRestaurantDialog_ViewBinding(SearchForRestaurantDialog target) {
    // Uses getWindow() on the dialog, so its window has to exist at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForRestaurantDialog_ViewBinding(SearchForRestaurantDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForRestaurantDialog target = this.target;
    // A repeated unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the dialog.
    this.target = null;

    target.btnClose = null;
    target.etEnterprise = null;
    target.etLicense = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
  }
}
