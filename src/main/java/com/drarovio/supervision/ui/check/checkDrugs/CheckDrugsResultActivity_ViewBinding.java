/*
 * Connects the view fields of CheckDrugsResultActivity to the views of its layout and releases
 * them again. Each field is looked up by resource ID under a root view, by default the window's
 * decor view, and cast to the field's type. unbind clears all eleven fields and the stored target.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;

public class CheckDrugsResultActivity_ViewBinding implements Unbinder {
    private CheckDrugsResultActivity target;

    @UiThread
    public CheckDrugsResultActivity_ViewBinding(CheckDrugsResultActivity target) {
        // With no root given, the lookup covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckDrugsResultActivity_ViewBinding(CheckDrugsResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the ID is missing or
        // the view has another type, so a layout mismatch fails here and not at first use.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
        target.extrasTitle = Utils.findRequiredViewAsType(source, R.id.checkresult_extras_title, "field 'extrasTitle'", TextView.class);
        target.extrasView = Utils.findRequiredViewAsType(source, R.id.checkresult_extras_recyclerView, "field 'extrasView'", RecyclerView.class);
        target.cbIsRectification = Utils.findRequiredViewAsType(source, R.id.checkresult_isRef, "field 'cbIsRectification'", CheckBox.class);
        target.editAttendant = Utils.findRequiredViewAsType(source, R.id.checkresult_attendant, "field 'editAttendant'", FormEditView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.checkresult_attendantPhone, "field 'editPhone'", FormEditView.class);
        target.editOpinion = Utils.findRequiredViewAsType(source, R.id.checkresult_opinion, "field 'editOpinion'", FormTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkresult_content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkresult_photo_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckDrugsResultActivity target = this.target;
        // Because target is set to null on the first call, a second unbind fails at this check
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnConfirm = null;
        target.extrasTitle = null;
        target.extrasView = null;
        target.cbIsRectification = null;
        target.editAttendant = null;
        target.editPhone = null;
        target.editOpinion = null;
        target.mRecyclerView = null;
        target.attachRecyclerView = null;
    }
}
