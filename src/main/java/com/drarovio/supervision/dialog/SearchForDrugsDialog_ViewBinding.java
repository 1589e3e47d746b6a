/*
 * Binds each view field of SearchForDrugsDialog to its layout id when ButterKnife.bind is called,
 * and clears the fields on unbind. All nine lookups are required, including the three optional
 * product fields, so the layout must contain them even when the dialog hides them.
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

public class SearchForDrugsDialog_ViewBinding implements Unbinder {
    private SearchForDrugsDialog target;

    @UiThread
    public SearchForDrugsDialog_ViewBinding(SearchForDrugsDialog target) {
        // Uses the window's decor view as the search root, so the dialog must have set its content
        // view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchForDrugsDialog_ViewBinding(SearchForDrugsDialog target, View source) {
        this.target = target;

        // A missing id or a view that cannot be cast to the expected class makes the lookup throw,
        // and the message names the quoted field.
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
        target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
        // The edName, edBatchNumber and edManufacturer fields are always bound, so initViews can
        // change their visibility and the search callback can read them.
        target.edName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edName'", FormEditView.class);
        target.edBatchNumber = Utils.findRequiredViewAsType(source, R.id.et_batch_number, "field 'edBatchNumber'", FormEditView.class);
        target.edManufacturer = Utils.findRequiredViewAsType(source, R.id.et_manufacturer, "field 'edManufacturer'", FormEditView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchForDrugsDialog target = this.target;
        // Calling unbind a second time throws instead of silently clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first records the unbound state before any field is touched.
        this.target = null;

        target.btnClose = null;
        target.etEnterprise = null;
        target.etLicense = null;
        // Nulling the view fields stops the dialog from holding on to its views after the bindings
        // have been released.
        target.edName = null;
        target.edBatchNumber = null;
        target.edManufacturer = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.btnSearch = null;
    }
}
