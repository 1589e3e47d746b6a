/*
 * Connects the eleven views of an ImportantHistoryAdapter.HistoryHolder to the item layout by id
 * and releases them on unbind. Each lookup is required: a missing or wrongly typed view raises an
 * error that names the field given in the quoted description. After unbind, the target reference
 * is dropped and a second unbind throws.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class ImportantHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private ImportantHistoryAdapter.HistoryHolder target;

  @UiThread
  public ImportantHistoryAdapter$HistoryHolder_ViewBinding(
      ImportantHistoryAdapter.HistoryHolder target, View source) {
    this.target = target;

    // Title is a plain TextView while the other text fields are FormTextView, so the expected type
    // differs by field.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.check_history_item_title, "field 'txt_title'", TextView.class);
    target.txt_enterprise = Utils.findRequiredViewAsType(source, R.id.check_history_item_enterprise, "field 'txt_enterprise'", FormTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.check_history_item_time, "field 'txt_time'", FormTextView.class);
    target.txt_manager = Utils.findRequiredViewAsType(source, R.id.check_history_item_manager, "field 'txt_manager'", FormTextView.class);
    target.txt_attendant = Utils.findRequiredViewAsType(source, R.id.check_history_item_attendant, "field 'txt_attendant'", FormTextView.class);
    target.txt_attendant_phone = Utils.findRequiredViewAsType(source, R.id.check_history_item_attendant_phone, "field 'txt_attendant_phone'", FormTextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.check_history_item_result, "field 'txt_result'", FormTextView.class);
    // Two RecyclerViews hold the nested content and extra lists. layout_extra is the container
    // whose visibility the adapter toggles for the extra list.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.check_history_item_content, "field 'rv_content'", RecyclerView.class);
    target.layout_extra = Utils.findRequiredViewAsType(source, R.id.check_history_item_extraLayout, "field 'layout_extra'", LinearLayout.class);
    target.rv_extra = Utils.findRequiredViewAsType(source, R.id.check_history_item_extra, "field 'rv_extra'", RecyclerView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.check_history_item_imgs, "field 'multiImageView'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantHistoryAdapter.HistoryHolder target = this.target;
    // Guards against a double release. The target is cleared before the fields, so the binding
    // holds no reference to the holder afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to these views even if the holder object
    // lives on.
    target.txt_title = null;
    target.txt_enterprise = null;
    target.txt_time = null;
    target.txt_manager = null;
    target.txt_attendant = null;
    target.txt_attendant_phone = null;
    target.txt_result = null;
    target.rv_content = null;
    target.layout_extra = null;
    target.rv_extra = null;
    target.multiImageView = null;
  }
}
