/*
 * Connects PRiskDynamicActivity's annotated view fields to their layout ids, starting either from
 * the window's decor view or from a given view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the view is missing or has another type. unbind
 * nulls the target and all four fields and throws if it is called twice.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class PRiskDynamicActivity_ViewBinding implements Unbinder {
  private PRiskDynamicActivity target;

  @UiThread
  public PRiskDynamicActivity_ViewBinding(PRiskDynamicActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PRiskDynamicActivity_ViewBinding(PRiskDynamicActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PRiskDynamicActivity target = this.target;
    // target is set to null on the first unbind, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListview = null;
  }
}
