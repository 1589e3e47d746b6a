/*
 * Attaches the supervisor text view of a SupervisorAdapter row holder and later detaches it. The
 * constructor finds the view by id in the inflated row and assigns it to the holder, and unbind
 * nulls that field again.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SupervisorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupervisorAdapter.ViewHolder target;

  @UiThread
  public SupervisorAdapter$ViewHolder_ViewBinding(SupervisorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.supervisor = Utils.findRequiredViewAsType(source, R.id.supervisor, "field 'supervisor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisorAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supervisor = null;
  }
}
