/*
 * Fills the view fields of a DefectListAdapter.ViewHolder from its row, looking each view up by id
 * with Utils.findRequiredViewAsType, and nulls them again in unbind. It follows the same pattern
 * as the complaint binding but with a different set of fields, including a report number and a
 * description. The binding holds the holder until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class DefectListAdapter$ViewHolder_ViewBinding implements Unbinder
{
	/**
	 * Becomes null after unbind, which makes any further unbind call fail.
	 */
	private DefectListAdapter.ViewHolder target;

	@UiThread
	public DefectListAdapter$ViewHolder_ViewBinding(DefectListAdapter.ViewHolder target, View source)
	{
		this.target = target;

		// A missing id or a view of the wrong class throws here, and the message names the field.
		target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
		target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
		target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
		target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
		target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
		target.itemProductiontime = Utils.findRequiredViewAsType(source, R.id.item_productiontime, "field 'itemProductiontime'", FormTextView.class);
		target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
		target.itemReportno = Utils.findRequiredViewAsType(source, R.id.item_reportno, "field 'itemReportno'", FormTextView.class);
		target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", FormTextView.class);
		target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
		target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
		// The images view is looked up by R.id.imgs, not by an item_ prefixed id like the other
		// fields, so the layout must use that id.
		target.itemImgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'itemImgs'", MultiImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// The reference is read into a local so the field can be cleared before the holder's views
		// are.
		DefectListAdapter.ViewHolder target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Each bound field is nulled so the holder no longer keeps references to the row's views.
		target.itemEnterprise = null;
		target.itemTargetTime = null;
		target.itemName = null;
		target.itemAmount = null;
		target.itemSpec = null;
		target.itemProductiontime = null;
		target.itemBatchnumber = null;
		target.itemReportno = null;
		target.itemDesc = null;
		target.itemResult = null;
		target.itemRemark = null;
		target.itemImgs = null;
	}
}
