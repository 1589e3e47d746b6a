/*
 * Points the dialog's recyclerView and btnClose fields at the views with the matching ids, and
 * clears both fields on unbind. The single-argument constructor searches the dialog's window decor
 * view, which must already hold the content layout.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class EditDealingDialog_ViewBinding implements Unbinder {
  private EditDealingDialog target;

  @UiThread
  public EditDealingDialog_ViewBinding(EditDealingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDealingDialog_ViewBinding(EditDealingDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDealingDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnClose = null;
  }
}
