/*
 * Binds and releases the two views of a CheckYZDICCommonAdapter2.GroupHolder header. The
 * constructor finds the group name text and the arrow image in the inflated header and stores them
 * on the holder. unbind nulls both fields and clears the held target.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICCommonAdapter2$GroupHolder_ViewBinding implements Unbinder {
  private CheckYZDICCommonAdapter2.GroupHolder target;

  @UiThread
  public CheckYZDICCommonAdapter2$GroupHolder_ViewBinding(CheckYZDICCommonAdapter2.GroupHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'tv'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICCommonAdapter2.GroupHolder target = this.target;
    // Target is cleared before the views are released, so a second unbind finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.arrow = null;
  }
}
