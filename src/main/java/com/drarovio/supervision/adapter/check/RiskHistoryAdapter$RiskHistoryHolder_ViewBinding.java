/*
 * ButterKnife binding for RiskHistoryHolder that fills the holder's thirteen view fields from a
 * list item view by resource id, and nulls all of them again on unbind. Each lookup checks both
 * that the id is present and that the view has the expected type. A binding can be unbound only
 * once.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class RiskHistoryAdapter$RiskHistoryHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private RiskHistoryAdapter.RiskHistoryHolder target;

  @UiThread
  public RiskHistoryAdapter$RiskHistoryHolder_ViewBinding(RiskHistoryAdapter.RiskHistoryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used only in that error message. The same rule holds
    // for every lookup below.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.check_history_item_title, "field 'txt_title'", TextView.class);
    target.txt_enterprise = Utils.findRequiredViewAsType(source, R.id.check_history_item_enterprise, "field 'txt_enterprise'", FormTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.check_history_item_time, "field 'txt_time'", FormTextView.class);
    target.txt_manager = Utils.findRequiredViewAsType(source, R.id.check_history_item_manager, "field 'txt_manager'", FormTextView.class);
    target.txt_attendant = Utils.findRequiredViewAsType(source, R.id.check_history_item_attendant, "field 'txt_attendant'", FormTextView.class);
    target.txt_attendant_phone = Utils.findRequiredViewAsType(source, R.id.check_history_item_attendant_phone, "field 'txt_attendant_phone'", FormTextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.check_history_item_result, "field 'txt_result'", FormTextView.class);
    target.txt_static = Utils.findRequiredViewAsType(source, R.id.check_history_item_static, "field 'txt_static'", FormTextView.class);
    target.layout_dynamic = Utils.findRequiredViewAsType(source, R.id.check_history_item_dynamicLayout, "field 'layout_dynamic'", LinearLayout.class);
    target.txt_dynamic = Utils.findRequiredViewAsType(source, R.id.check_history_item_dynamic, "field 'txt_dynamic'", FormTextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.check_history_item_dynamicRecyclerView, "field 'rv_content'", RecyclerView.class);
    target.txt_problem = Utils.findRequiredViewAsType(source, R.id.check_history_item_problem, "field 'txt_problem'", FormTextView.class);
    target.bt_print = Utils.findRequiredViewAsType(source, R.id.bt_print, "field 'bt_print'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskHistoryAdapter.RiskHistoryHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above fails on any later call.
    this.target = null;

    // Nulling each field keeps the holder from referencing the views after unbinding.
    target.txt_title = null;
    target.txt_enterprise = null;
    target.txt_time = null;
    target.txt_manager = null;
    target.txt_attendant = null;
    target.txt_attendant_phone = null;
    target.txt_result = null;
    target.txt_static = null;
    target.layout_dynamic = null;
    target.txt_dynamic = null;
    target.rv_content = null;
    target.txt_problem = null;
    target.bt_print = null;
  }
}
