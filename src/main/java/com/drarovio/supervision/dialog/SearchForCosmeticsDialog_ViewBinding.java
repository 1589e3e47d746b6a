/*
 * Binds each view field of SearchForCosmeticsDialog to its layout id when ButterKnife.bind is
 * called, and clears the fields again on unbind. Every lookup is required, so the bound layout
 * must contain all six ids with matching view types.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;

public class SearchForCosmeticsDialog_ViewBinding implements Unbinder {
    private SearchForCosmeticsDialog target;

    @UiThread
    public SearchForCosmeticsDialog_ViewBinding(SearchForCosmeticsDialog target) {
        // Searches from the window's decor view, so it only finds the views after the dialog has
        // called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchForCosmeticsDialog_ViewBinding(SearchForCosmeticsDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view cannot be cast to the
        // given class; the quoted field name appears in that error.
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
        target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchForCosmeticsDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the instance is marked unbound as soon as the
        // null check has passed.
        this.target = null;

        target.btnClose = null;
        target.etEnterprise = null;
        target.etLicense = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.btnSearch = null;
    }
}
