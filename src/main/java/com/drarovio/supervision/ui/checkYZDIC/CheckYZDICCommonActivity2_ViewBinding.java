/*
 * Wires the four views of CheckYZDICCommonActivity2 into its fields by id and clears them on
 * unbind. The one-argument constructor looks them up under the window's decor view.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICCommonActivity2_ViewBinding implements Unbinder {
  private CheckYZDICCommonActivity2 target;

  @UiThread
  public CheckYZDICCommonActivity2_ViewBinding(CheckYZDICCommonActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICCommonActivity2_ViewBinding(CheckYZDICCommonActivity2 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has another view type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnNext'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICCommonActivity2 target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnNext = null;
    target.mListView = null;
  }
}
