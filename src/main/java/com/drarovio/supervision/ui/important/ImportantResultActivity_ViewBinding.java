/*
 * Binds the activity's view fields by resource id and clears them again. The one-argument
 * constructor uses the window's decor view as the search root and delegates to the two-argument
 * one, which finds each field's view and casts it to the field's type. unbind nulls the stored
 * target and every bound field, so the activity no longer holds those views.
 */
package com.drarovio.supervision.ui.important;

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

public class ImportantResultActivity_ViewBinding implements Unbinder {
    private ImportantResultActivity target;

    @UiThread
    public ImportantResultActivity_ViewBinding(ImportantResultActivity target) {
        // The decor view is the top of the activity's window, so every id in the layout can be
        // reached from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportantResultActivity_ViewBinding(ImportantResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view with the id is missing or has another type,
        // and the field-name text is used in that error message.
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
        ImportantResultActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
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
