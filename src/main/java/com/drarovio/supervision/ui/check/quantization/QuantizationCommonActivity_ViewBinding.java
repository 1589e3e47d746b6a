/*
 * ButterKnife binding for QuantizationCommonActivity. It looks up the back button, title, confirm
 * button and list view by id under a root view (the window's decor view by default) and assigns
 * them to the activity's fields. findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind nulls those fields and drops the target reference.
 */
package com.drarovio.supervision.ui.check.quantization;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class QuantizationCommonActivity_ViewBinding implements Unbinder {
  private QuantizationCommonActivity target;

  @UiThread
  public QuantizationCommonActivity_ViewBinding(QuantizationCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuantizationCommonActivity_ViewBinding(QuantizationCommonActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.quantization_common_listview, "field 'mListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantizationCommonActivity target = this.target;
    // Unbinding works only once: a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListview = null;
  }
}
