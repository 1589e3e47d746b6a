/*
 * Binds SearchForCirculationDialog's six view fields by id, either from a given view or from the
 * dialog window's decor view, and clears them on unbind. Each lookup fails at once when the id is
 * missing or the view has the wrong type. Nulling the target makes a second unbind throw.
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

public class SearchForCirculationDialog_ViewBinding implements Unbinder {

    private SearchForCirculationDialog target;

    @UiThread
    public SearchForCirculationDialog_ViewBinding(SearchForCirculationDialog dialog) {
        // The one-argument form uses the dialog window's decor view as the source. This is the
        // same lookup root the dialog's own ButterKnife.bind(this, this) call relies on.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public SearchForCirculationDialog_ViewBinding(SearchForCirculationDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view cannot be cast to the
        // given class. The quoted field name is used in that error message.
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
        target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchForCirculationDialog target = this.target;
        // A repeated unbind is caught here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the dialog.
        target.btnClose = null;
        target.etEnterprise = null;
        target.etLicense = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.btnSearch = null;
    }
}
