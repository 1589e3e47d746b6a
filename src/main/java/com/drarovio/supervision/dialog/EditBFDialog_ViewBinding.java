/*
 * Points the dialog's recyclerView and btnClose fields at the views with the matching ids, and
 * clears those fields again on unbind. The one-argument constructor searches the dialog window's
 * decor view, so the content view must already be set when it runs.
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

public class EditBFDialog_ViewBinding implements Unbinder {
  private EditBFDialog target;

  @UiThread
  public EditBFDialog_ViewBinding(EditBFDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBFDialog_ViewBinding(EditBFDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBFDialog target = this.target;
    // Unbinding works only once. A second call throws, because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnClose = null;
  }
}
