/*
 * Connects a TemperatureListAdapter.ViewHolder to its row. The constructor finds nine FormTextView
 * children by id and stores them in the holder's fields, throwing at bind time if an id is missing
 * or names a view of another type. unbind releases the same nine fields and refuses a second call.
 */
package com.drarovio.supervision.adapter.submission.drugs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class TemperatureListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which marks the binding as cleared.
   */
  private TemperatureListAdapter.ViewHolder target;

  @UiThread
  public TemperatureListAdapter$ViewHolder_ViewBinding(TemperatureListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemTestingPlace = Utils.findRequiredViewAsType(source, R.id.item_testing_place, "field 'itemTestingPlace'", FormTextView.class);
    target.itemTemperature = Utils.findRequiredViewAsType(source, R.id.item_temperature, "field 'itemTemperature'", FormTextView.class);
    target.itemHumidity = Utils.findRequiredViewAsType(source, R.id.item_humidity, "field 'itemHumidity'", FormTextView.class);
    // Measures and remark are looked up like the other fields even though the adapter may hide
    // them, so both ids must still exist in the layout.
    target.itemMeasures = Utils.findRequiredViewAsType(source, R.id.item_measures, "field 'itemMeasures'", FormTextView.class);
    target.itemRecorder = Utils.findRequiredViewAsType(source, R.id.item_recorder, "field 'itemRecorder'", FormTextView.class);
    target.itemRecordingtime = Utils.findRequiredViewAsType(source, R.id.item_recordingtime, "field 'itemRecordingtime'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped first; the local copy is then used to clear the fields.
    this.target = null;

    // Every field set in the constructor is nulled here; adding a view to the holder means adding
    // it in both places.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemTestingPlace = null;
    target.itemTemperature = null;
    target.itemHumidity = null;
    target.itemMeasures = null;
    target.itemRecorder = null;
    target.itemRecordingtime = null;
    target.itemRemark = null;
  }
}
