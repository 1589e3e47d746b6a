/*
 * Binds each view field of SearchForEmployeeDialog, including the spinner and the end-date
 * checkbox, to its layout id when ButterKnife.bind is called, and clears the fields again on
 * unbind. Every lookup is required, so the layout must contain all eight ids with matching view
 * types. Both constructors set target, and unbind may be called only once.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormSpinnerView;
import com.drarovio.supervision.common.view.FormTimeView;

public class SearchForEmployeeDialog_ViewBinding implements Unbinder {
    private SearchForEmployeeDialog target;

    @UiThread
    public SearchForEmployeeDialog_ViewBinding(SearchForEmployeeDialog target) {
        // The decor view only contains the dialog's views after setContentView, so binding through
        // this constructor must come after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchForEmployeeDialog_ViewBinding(SearchForEmployeeDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view cannot be cast to the requested
        // class, naming the quoted field in the message.
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
        target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", FormEditView.class);
        target.spGender = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'spGender'", FormSpinnerView.class);
        // cbEndDate must be bound as a CheckBox, because the search handler reads isChecked from
        // it to decide whether the end date is sent.
        target.cbEndDate = Utils.findRequiredViewAsType(source, R.id.cb_end_date, "field 'cbEndDate'", CheckBox.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchForEmployeeDialog target = this.target;
        // A second call throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the binding is marked released as
        // soon as the null check has passed.
        this.target = null;

        // After this the dialog no longer holds any of its views through these fields, and any
        // handler that reads them would see null.
        target.btnClose = null;
        target.etEnterprise = null;
        target.etLicense = null;
        target.etName = null;
        target.spGender = null;
        target.cbEndDate = null;
        target.tvEndDate = null;
        target.btnSearch = null;
    }
}
