/*
 * Binds the group holder's title TextView from an item view when constructed and releases it on
 * unbind. The constructor must run before the holder is used, and unbind works only once because
 * the target is cleared on the first call.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICLawGroupAdapter$GroupHolder_ViewBinding implements Unbinder {
  private CheckYZDICLawGroupAdapter.GroupHolder target;

  @UiThread
  public CheckYZDICLawGroupAdapter$GroupHolder_ViewBinding(CheckYZDICLawGroupAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the inflated view has no item_title or if it is not a TextView.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICLawGroupAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
  }
}
