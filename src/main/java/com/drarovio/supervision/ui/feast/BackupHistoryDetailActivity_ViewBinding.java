/*
 * Connects BackupHistoryDetailActivity's view fields to the views of its layout and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one, which finds each view by id and casts it to the field's type.
 * unbind then nulls every field so the activity no longer holds its views. An instance can be
 * unbound once: unbind clears target first, so a second call finds it null and throws.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.NonScrollListView;

public class BackupHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private BackupHistoryDetailActivity target;

  @UiThread
  public BackupHistoryDetailActivity_ViewBinding(BackupHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupHistoryDetailActivity_ViewBinding(BackupHistoryDetailActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name is the text used in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.backup_detail_manager_date = Utils.findRequiredViewAsType(source, R.id.backup_detail_manager_date, "field 'backup_detail_manager_date'", TextView.class);
    target.backup_detail_manager_name = Utils.findRequiredViewAsType(source, R.id.backup_detail_manager_name, "field 'backup_detail_manager_name'", TextView.class);
    target.backup_detail_host_name = Utils.findRequiredViewAsType(source, R.id.backup_detail_host_name, "field 'backup_detail_host_name'", TextView.class);
    target.backup_detail_host_phone = Utils.findRequiredViewAsType(source, R.id.backup_detail_host_phone, "field 'backup_detail_host_phone'", TextView.class);
    // Both list fields are typed as NonScrollListView, so the layout must use that class for these
    // ids and not a plain ListView.
    target.backup_detail_date_listview = Utils.findRequiredViewAsType(source, R.id.backup_detail_date_listview, "field 'backup_detail_date_listview'", NonScrollListView.class);
    target.backup_detail_town_village = Utils.findRequiredViewAsType(source, R.id.backup_detail_town_village, "field 'backup_detail_town_village'", TextView.class);
    target.backup_detail_host_address = Utils.findRequiredViewAsType(source, R.id.backup_detail_host_address, "field 'backup_detail_host_address'", TextView.class);
    target.backup_detail_reason = Utils.findRequiredViewAsType(source, R.id.backup_detail_reason, "field 'backup_detail_reason'", TextView.class);
    target.backup_detail_cook_name = Utils.findRequiredViewAsType(source, R.id.backup_detail_cook_name, "field 'backup_detail_cook_name'", TextView.class);
    target.backup_detail_cook_phone = Utils.findRequiredViewAsType(source, R.id.backup_detail_cook_phone, "field 'backup_detail_cook_phone'", TextView.class);
    target.backup_detail_sources_listview = Utils.findRequiredViewAsType(source, R.id.backup_detail_sources_listview, "field 'backup_detail_sources_listview'", NonScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackupHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled only after target is cleared; after this the activity must not touch these
    // views.
    target.btnBack = null;
    target.txtTitle = null;
    target.backup_detail_manager_date = null;
    target.backup_detail_manager_name = null;
    target.backup_detail_host_name = null;
    target.backup_detail_host_phone = null;
    target.backup_detail_date_listview = null;
    target.backup_detail_town_village = null;
    target.backup_detail_host_address = null;
    target.backup_detail_reason = null;
    target.backup_detail_cook_name = null;
    target.backup_detail_cook_phone = null;
    target.backup_detail_sources_listview = null;
  }
}
