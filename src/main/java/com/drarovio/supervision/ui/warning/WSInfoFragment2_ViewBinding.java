/*
 * Connects a statistics fragment's sixteen view fields to views found under a given root, and
 * clears them on unbind. Apart from the menu and the scroll view, the fields come in pairs, each
 * pairing a count TextView with a RecyclerView under a shared id prefix. Only a constructor taking
 * an explicit root view is present, so the caller must supply the fragment's inflated view.
 */
package com.drarovio.supervision.ui.warning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;

public class WSInfoFragment2_ViewBinding implements Unbinder {
    private WSInfoFragment2 target;

    /**
     * The source must be the fragment's inflated layout; fields are assigned directly on the
     * target from this class, so they cannot be private.
     */
    @UiThread
    public WSInfoFragment2_ViewBinding(WSInfoFragment2 target, View source) {
        this.target = target;

        // The menu's field name differs from its id areakindmenu; renaming either side means
        // changing this line.
        target.mStatisticsMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mStatisticsMenu'", StatisticsMenuView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        // Each count and list pair that follows shares an id prefix, so a new category needs both
        // ids in the layout and both lines here.
        target.managerEnterpriseCount = Utils.findRequiredViewAsType(source, R.id.manager_enterprise_count, "field 'managerEnterpriseCount'", TextView.class);
        target.managerEnterpriseRecyclerView = Utils.findRequiredViewAsType(source, R.id.manager_enterprise_recyclerView, "field 'managerEnterpriseRecyclerView'", RecyclerView.class);
        target.managerPeopleCount = Utils.findRequiredViewAsType(source, R.id.manager_people_count, "field 'managerPeopleCount'", TextView.class);
        target.managerPeopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.manager_people_recyclerView, "field 'managerPeopleRecyclerView'", RecyclerView.class);
        target.withoutEmployeeCount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_employee_count, "field 'withoutEmployeeCount'", TextView.class);
        target.withoutEmployeeRecyclerView = Utils.findRequiredViewAsType(source, R.id.enterprise_without_employee_recyclerView, "field 'withoutEmployeeRecyclerView'", RecyclerView.class);
        target.withoutLicenseCount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_license_count, "field 'withoutLicenseCount'", TextView.class);
        target.withoutLicenseRecyclerView = Utils.findRequiredViewAsType(source, R.id.enterprise_without_license_recyclerView, "field 'withoutLicenseRecyclerView'", RecyclerView.class);
        // A missing id throws at bind time with the field named in the message, rather than
        // leaving a null view to fail later.
        target.mOverdueCount = Utils.findRequiredViewAsType(source, R.id.certificate_overdue_count, "field 'mOverdueCount'", TextView.class);
        target.mOverdueRecyclerView = Utils.findRequiredViewAsType(source, R.id.certificate_overdue_recyclerView, "field 'mOverdueRecyclerView'", RecyclerView.class);
        target.mExpire30DaysCount = Utils.findRequiredViewAsType(source, R.id.expire30Days_count, "field 'mExpire30DaysCount'", TextView.class);
        target.mExpire30DaysRecyclerView = Utils.findRequiredViewAsType(source, R.id.expire30Days_recyclerView, "field 'mExpire30DaysRecyclerView'", RecyclerView.class);
        target.mHealthUncheckedCount = Utils.findRequiredViewAsType(source, R.id.healthUnchecked_count, "field 'mHealthUncheckedCount'", TextView.class);
        target.mHealthUncheckedRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthUnchecked_recyclerView, "field 'mHealthUncheckedRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before clearing this.target lets the fields still be nulled
        // after the binding marks itself cleared.
        WSInfoFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, releasing the views; any new binding
        // must be added to both the constructor and this list.
        target.mStatisticsMenu = null;
        target.mNestedScrollView = null;
        target.managerEnterpriseCount = null;
        target.managerEnterpriseRecyclerView = null;
        target.managerPeopleCount = null;
        target.managerPeopleRecyclerView = null;
        target.withoutEmployeeCount = null;
        target.withoutEmployeeRecyclerView = null;
        target.withoutLicenseCount = null;
        target.withoutLicenseRecyclerView = null;
        target.mOverdueCount = null;
        target.mOverdueRecyclerView = null;
        target.mExpire30DaysCount = null;
        target.mExpire30DaysRecyclerView = null;
        target.mHealthUncheckedCount = null;
        target.mHealthUncheckedRecyclerView = null;
    }
}
