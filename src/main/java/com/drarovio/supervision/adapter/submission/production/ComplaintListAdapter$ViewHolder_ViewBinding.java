/*
 * Fills the view fields of a ComplaintListAdapter.ViewHolder from its inflated row and clears them
 * again. The constructor looks up each view by resource id with ButterKnife's
 * Utils.findRequiredViewAsType and stores it straight into the holder's package-private fields.
 * The binding keeps the holder until unbind runs; unbind nulls both that reference and every
 * field. A second unbind call throws IllegalStateException.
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

public class ComplaintListAdapter$ViewHolder_ViewBinding implements Unbinder
{
	/**
	 * The holder whose fields this binding writes. It is set to null by unbind, and that null is
	 * how a repeated unbind is detected.
	 */
	private ComplaintListAdapter.ViewHolder target;

	@UiThread
	public ComplaintListAdapter$ViewHolder_ViewBinding(ComplaintListAdapter.ViewHolder target, View source)
	{
		this.target = target;

		// Each lookup fails with an exception if the id is absent from source or the view is not
		// of the given class. The quoted text names the field in that error, so a layout that
		// drops or renames a view fails when the holder is created, not later when the row is
		// bound.
		target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
		target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
		target.itemComplainant = Utils.findRequiredViewAsType(source, R.id.item_complainant, "field 'itemComplainant'", FormTextView.class);
		target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", FormTextView.class);
		target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
		target.itemProductiontime = Utils.findRequiredViewAsType(source, R.id.item_productiontime, "field 'itemProductiontime'", FormTextView.class);
		target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
		target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
		target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
		target.itemHandletime = Utils.findRequiredViewAsType(source, R.id.item_handletime, "field 'itemHandletime'", FormTextView.class);
		target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
		target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", FormTextView.class);
		target.itemHandleMethod = Utils.findRequiredViewAsType(source, R.id.item_handleMethod, "field 'itemHandleMethod'", FormTextView.class);
		target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
		target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
		// This is the only field bound as a MultiImageView; the fifteen above are all
		// FormTextView.
		target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ComplaintListAdapter.ViewHolder target = this.target;
		// A null here means unbind already ran on this binding.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The reference is cleared before the fields, using the local copy, so the binding is
		// marked spent even if a later step fails.
		this.target = null;

		// Nulling each field stops the holder from keeping the row's views alive after unbinding.
		target.itemEnterprise = null;
		target.itemTargetTime = null;
		target.itemComplainant = null;
		target.itemPhone = null;
		target.itemName = null;
		target.itemProductiontime = null;
		target.itemAmount = null;
		target.itemSpec = null;
		target.itemBatchnumber = null;
		target.itemHandletime = null;
		target.itemHandler = null;
		target.itemContent = null;
		target.itemHandleMethod = null;
		target.itemResult = null;
		target.itemRemark = null;
		target.itemImgs = null;
	}
}
