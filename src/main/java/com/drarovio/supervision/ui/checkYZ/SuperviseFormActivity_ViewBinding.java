/*
 * Finds the four views that SuperviseFormActivity needs under a root view, assigns them to its
 * fields, and clears those fields again in unbind.
 */
package com.drarovio.supervision.ui.checkYZ;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SuperviseFormActivity_ViewBinding implements Unbinder {
  private SuperviseFormActivity target;

  @UiThread
  public SuperviseFormActivity_ViewBinding(SuperviseFormActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseFormActivity_ViewBinding(SuperviseFormActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent or the view has
    // another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseFormActivity target = this.target;
    // The bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListView = null;
  }
}
