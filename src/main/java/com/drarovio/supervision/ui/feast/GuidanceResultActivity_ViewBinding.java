/*
 * Looks up each view that GuidanceResultActivity marks with BindView, by its id, and assigns it to
 * the matching field with the field's type. unbind later sets all of those fields back to null,
 * and it can run only once.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;

public class GuidanceResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings are already cleared.
     */
    private GuidanceResultActivity target;

    @UiThread
    public GuidanceResultActivity_ViewBinding(GuidanceResultActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidanceResultActivity_ViewBinding(GuidanceResultActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws when the id is missing or the view has
        // another type, and the quoted field description goes into its error message.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);

        target.extrasTitle = Utils.findRequiredViewAsType(source, R.id.guideresult_extras_title, "field 'extrasTitle'", TextView.class);
        target.extrasView = Utils.findRequiredViewAsType(source, R.id.guideresult_extras_recyclerView, "field 'extrasView'", RecyclerView.class);

        target.editAddress = Utils.findRequiredViewAsType(source, R.id.guideresult_address, "field 'editAddress'", FormEditView.class);
        target.editHoster = Utils.findRequiredViewAsType(source, R.id.guideresult_attendant, "field 'editHoster'", FormEditView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.guideresult_attendantPhone, "field 'editPhone'", FormEditView.class);
        target.editOpinion = Utils.findRequiredViewAsType(source, R.id.guideresult_opinion, "field 'editOpinion'", FormEditView.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.guideresult_content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        target.agreementImg = Utils.findRequiredViewAsType(source, R.id.guidanceresult_agreement_photo, "field 'agreementImg'", ImageView.class);
        target.agreementRemove = Utils.findRequiredViewAsType(source, R.id.guidanceresult_agreement_remove, "field 'agreementRemove'", ImageButton.class);

        target.menuImg = Utils.findRequiredViewAsType(source, R.id.guidanceresult_menu_photo, "field 'menuImg'", ImageView.class);
        target.menuRemove = Utils.findRequiredViewAsType(source, R.id.guidanceresult_menu_remove, "field 'menuRemove'", ImageButton.class);

        target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.guidanceresult_photo_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidanceResultActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so any repeated call reaches the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnConfirm = null;
        target.extrasTitle = null;
        target.extrasView = null;
        target.editAddress = null;
        target.editHoster = null;
        target.editPhone = null;
        target.editOpinion = null;
        target.mRecyclerView = null;
        target.agreementImg = null;
        target.agreementRemove = null;
        target.menuImg = null;
        target.menuRemove = null;
        target.attachRecyclerView = null;
    }
}
