/*
 * Wires the six view fields of EditPswActivity to views found by ID and releases them on unbind.
 * When only the activity is given, lookup starts from its window decor view; the second
 * constructor accepts any root view. Each lookup throws when the ID is absent or the view is not
 * of the requested type. A layout change that drops one of these IDs therefore fails at bind time
 * rather than on first use.
 */
package com.drarovio.supervision.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.NumberLetterEditText;

public class EditPswActivity_ViewBinding implements Unbinder {
    private EditPswActivity target;

    @UiThread
    public EditPswActivity_ViewBinding(EditPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPswActivity_ViewBinding(EditPswActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.editOldpsw = Utils.findRequiredViewAsType(source, R.id.edit_oldpsw, "field 'editOldpsw'", NumberLetterEditText.class);
        target.editNewpsw = Utils.findRequiredViewAsType(source, R.id.edit_newpsw, "field 'editNewpsw'", EditText.class);
        target.editNewpsw2 = Utils.findRequiredViewAsType(source, R.id.edit_newpsw2, "field 'editNewpsw2'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditPswActivity target = this.target;
        // The target field doubles as the bound flag: null means unbind already ran, so a second
        // call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.editOldpsw = null;
        target.editNewpsw = null;
        target.editNewpsw2 = null;
        target.btnSubmit = null;
    }
}
