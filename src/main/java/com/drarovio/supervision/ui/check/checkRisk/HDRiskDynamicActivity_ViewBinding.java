/*
 * Fills HDRiskDynamicActivity's five view fields by id, searching the window's decor view or a
 * given root, and unbind() clears them again; a binding can be cleared only once.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

/**
 * Binds the views of HDRiskDynamicActivity into its fields (the build runs without ButterKnife's annotation
 * processor, so the binding is written out like the other *_ViewBinding files).
 */
public class HDRiskDynamicActivity_ViewBinding implements Unbinder {
  private HDRiskDynamicActivity target;

  @UiThread
  public HDRiskDynamicActivity_ViewBinding(HDRiskDynamicActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDRiskDynamicActivity_ViewBinding(HDRiskDynamicActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListView'", ExpandableListView.class);
    target.mDynamicScore = Utils.findRequiredViewAsType(source, R.id.risk_score, "field 'mDynamicScore'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDRiskDynamicActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListView = null;
    target.mDynamicScore = null;
  }
}
