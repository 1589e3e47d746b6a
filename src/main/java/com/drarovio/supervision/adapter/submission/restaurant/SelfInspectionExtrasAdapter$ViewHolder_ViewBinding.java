/*
 * Binds the single FormTextView of a self-inspection extras row to
 * SelfInspectionExtrasAdapter.ViewHolder. unbind releases that view and throws if it is called
 * again.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class SelfInspectionExtrasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfInspectionExtrasAdapter.ViewHolder target;

  @UiThread
  public SelfInspectionExtrasAdapter$ViewHolder_ViewBinding(
      SelfInspectionExtrasAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming itemTitle, if the row lacks item_title or the view is not a
    // FormTextView.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInspectionExtrasAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind fails at the check above.
    this.target = null;

    target.itemTitle = null;
  }
}
