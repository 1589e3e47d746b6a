/*
 * Finds each widget of the instrument sampling form in a view hierarchy by resource id and stores
 * it in the matching field of the activity, then clears those fields again in unbind. The
 * one-argument constructor uses the activity window's decor view as the hierarchy and passes it to
 * the two-argument constructor, which does all the lookups. unbind first drops its own reference
 * to the activity, so a binding instance can be unbound only once.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormSpinnerView;
import com.drarovio.supervision.common.view.FormTimeView;

/**
 * 仪器设备-抽样单
 */
public class InstrumentSamplingFormActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; it is set to null by unbind, and a null value is
     * how a second unbind is detected.
     */
    private InstrumentSamplingFormActivity target;

    @UiThread
    public InstrumentSamplingFormActivity_ViewBinding(InstrumentSamplingFormActivity target) {
        // The activity's content view must already be set, because every lookup below searches
        // under the decor view and fails if an id is not there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstrumentSamplingFormActivity_ViewBinding(InstrumentSamplingFormActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view with this id under source and casts it to the
        // given class. It throws if the view is missing or of another type, and the quoted field
        // text names the field in that error. So every id used here must exist in the layout with
        // a matching widget class.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);

        target.etFormCode = Utils.findRequiredViewAsType(source, R.id.et_form_code, "field 'etFormCode'", FormEditView.class);

        target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", FormEditView.class);
        // The production date is a FormTimeView rather than a FormEditView, so the layout must
        // declare that widget type for this id.
        target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_product_date, "field 'tvProductDate'", FormTimeView.class);
        target.etProductBatch = Utils.findRequiredViewAsType(source, R.id.et_product_batch, "field 'etProductBatch'", FormEditView.class);
        target.etProductFactoryNumber = Utils.findRequiredViewAsType(source, R.id.et_product_factory_number, "field 'etProductFactoryNumber'", FormEditView.class);
        target.etProductSpec = Utils.findRequiredViewAsType(source, R.id.et_product_spec, "field 'etProductSpec'", FormEditView.class);
        target.etProductModel = Utils.findRequiredViewAsType(source, R.id.et_product_model, "field 'etProductModel'", FormEditView.class);
        target.etProductCertificate = Utils.findRequiredViewAsType(source, R.id.et_product_certificate, "field 'etProductCertificate'", FormEditView.class);
        target.etProductManufacturer = Utils.findRequiredViewAsType(source, R.id.et_product_manufacturer, "field 'etProductManufacturer'", FormEditView.class);

        target.etPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.et_purchase_quantity, "field 'etPurchaseQuantity'", FormEditView.class);
        target.etUsageQuantity = Utils.findRequiredViewAsType(source, R.id.et_usage_quantity, "field 'etUsageQuantity'", FormEditView.class);
        target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", FormEditView.class);
        target.etInventoryQuantity = Utils.findRequiredViewAsType(source, R.id.et_inventory_quantity, "field 'etInventoryQuantity'", FormEditView.class);
        target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", FormEditView.class);

        // The enterprise type is the only spinner on the form; changing its layout widget to
        // another class would make this cast fail.
        target.nsEnterpriseType = Utils.findRequiredViewAsType(source, R.id.ns_enterprise_type, "field 'nsEnterpriseType'", FormSpinnerView.class);
        target.etEnterprisePostcode = Utils.findRequiredViewAsType(source, R.id.et_enterprise_postcode, "field 'etEnterprisePostcode'", FormEditView.class);
        target.etSubbureauPhone = Utils.findRequiredViewAsType(source, R.id.et_subbureau_phone, "field 'etSubbureauPhone'", FormEditView.class);
        target.etSubbureauPostcode = Utils.findRequiredViewAsType(source, R.id.et_subbureau_postcode, "field 'etSubbureauPostcode'", FormEditView.class);
        target.etSubbureauAddress = Utils.findRequiredViewAsType(source, R.id.et_subbureau_address, "field 'etSubbureauAddress'", FormEditView.class);

        target.etSiger = Utils.findRequiredViewAsType(source, R.id.et_siger, "field 'etSiger'", FormEditView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", FormEditView.class);
        // The attachments list comes from id rv_attach, whose name differs from the field name, so
        // renaming either side needs care.
        target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_attach, "field 'attachRecyclerView'", RecyclerView.class);
    }

    /**
     * Any subclass that overrides unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        InstrumentSamplingFormActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even a call that fails partway leaves
        // this binding marked as unbound.
        this.target = null;

        // After these assignments the activity no longer refers to any of the form's views.
        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;

        target.etFormCode = null;

        target.etProductName = null;
        target.tvProductDate = null;
        target.etProductBatch = null;
        target.etProductFactoryNumber = null;
        target.etProductSpec = null;
        target.etProductModel = null;
        target.etProductCertificate = null;
        target.etProductManufacturer = null;

        target.etPurchaseQuantity = null;
        target.etUsageQuantity = null;
        target.etQuantity = null;
        target.etInventoryQuantity = null;
        target.etLocation = null;

        target.nsEnterpriseType = null;
        target.etEnterprisePostcode = null;
        target.etSubbureauPhone = null;
        target.etSubbureauPostcode = null;
        target.etSubbureauAddress = null;

        target.etSiger = null;
        target.etRemark = null;
        target.attachRecyclerView = null;
    }
}
