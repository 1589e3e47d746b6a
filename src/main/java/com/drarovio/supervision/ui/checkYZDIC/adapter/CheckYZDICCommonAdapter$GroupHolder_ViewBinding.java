/*
 * Binds the title text and arrow image of one group row in CheckYZDICCommonAdapter to a
 * GroupHolder, and nulls them on unbind. The adapter later rotates this arrow to show whether the
 * group is expanded, so the item_arrow id must be an ImageView in the group layout. Unbinding
 * twice throws.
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

public class CheckYZDICCommonAdapter$GroupHolder_ViewBinding implements Unbinder {
  private CheckYZDICCommonAdapter.GroupHolder target;

  @UiThread
  public CheckYZDICCommonAdapter$GroupHolder_ViewBinding(CheckYZDICCommonAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'tv'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICCommonAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.arrow = null;
  }
}
