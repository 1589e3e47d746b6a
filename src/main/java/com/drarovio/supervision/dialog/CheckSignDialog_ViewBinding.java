/*
 * Connects the four ButterKnife fields of CheckSignDialog to views in the inflated layout and
 * releases them on unbind. Each lookup fails if the id is missing or the view has a different
 * type. unbind may run only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.drarovio.supervision.R;

public class CheckSignDialog_ViewBinding implements Unbinder {
    private CheckSignDialog target;

    @UiThread
    public CheckSignDialog_ViewBinding(CheckSignDialog target, View source) {
        this.target = target;

        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.handWritingView = Utils.findRequiredViewAsType(source, R.id.hand_writing_view, "field 'handWritingView'", SignaturePad.class);
        target.btnResign = Utils.findRequiredViewAsType(source, R.id.btn_resign, "field 'btnResign'", ImageButton.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckSignDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call hits the guard above.
        this.target = null;

        target.btnClose = null;
        target.handWritingView = null;
        target.btnResign = null;
        target.btnSubmit = null;
    }
}
