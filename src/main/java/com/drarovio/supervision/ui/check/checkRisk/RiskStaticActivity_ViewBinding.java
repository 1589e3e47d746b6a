/*
 * Connects the activity's ten annotated view fields to the views with matching ids, and sets them
 * back to null when unbind is called. One constructor searches the activity window, the other a
 * given root view; both assign every field before the activity uses any of them.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class RiskStaticActivity_ViewBinding implements Unbinder {
  private RiskStaticActivity target;

  @UiThread
  public RiskStaticActivity_ViewBinding(RiskStaticActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskStaticActivity_ViewBinding(RiskStaticActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view is not of the requested type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mEnterpriseName = Utils.findRequiredViewAsType(source, R.id.static_name, "field 'mEnterpriseName'", FormTextView.class);
    target.spinnerFormat = Utils.findRequiredViewAsType(source, R.id.static_nsFormat, "field 'spinnerFormat'", NiceSpinner.class);
    target.mChooseManageItems = Utils.findRequiredViewAsType(source, R.id.static_chooseManageItems, "field 'mChooseManageItems'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.static_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStaticScore = Utils.findRequiredViewAsType(source, R.id.static_score, "field 'mStaticScore'", FormTextView.class);
    target.mBasicScore = Utils.findRequiredViewAsType(source, R.id.static_basic_score, "field 'mBasicScore'", FormTextView.class);
    target.mSelectedScore = Utils.findRequiredViewAsType(source, R.id.static_selected_score, "field 'mSelectedScore'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskStaticActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it cannot be used again even though the field
    // clearing follows.
    this.target = null;

    // Clearing the fields keeps the activity from holding its views after unbinding; code that
    // uses these fields afterwards would hit nulls.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mEnterpriseName = null;
    target.spinnerFormat = null;
    target.mChooseManageItems = null;
    target.mRecyclerView = null;
    target.mStaticScore = null;
    target.mBasicScore = null;
    target.mSelectedScore = null;
  }
}
