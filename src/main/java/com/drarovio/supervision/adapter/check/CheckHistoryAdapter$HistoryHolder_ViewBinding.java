/*
 * Connects the view fields of a CheckHistoryAdapter history row holder to the views of its
 * inflated layout, and later releases them. The constructor looks up each of the sixteen views by
 * resource id inside the given root view. It stores each one, cast to the field's declared type,
 * straight into the holder's package-visible fields. unbind() reverses this only once: it drops
 * its own reference to the holder and sets the same sixteen fields back to null. These fields must
 * be assigned before CheckHistoryAdapter.onBindViewHolder reads any of them.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class CheckHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in; it becomes null after unbind(), which is how a second unbind()
     * is detected.
     */
    private CheckHistoryAdapter.HistoryHolder target;

    /**
     * Must run on the UI thread; source is the row's root view, and every id looked up below must
     * exist in it.
     */
    @UiThread
    public CheckHistoryAdapter$HistoryHolder_ViewBinding(CheckHistoryAdapter.HistoryHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source,
        // and puts the quoted field description in the message. A layout that lacks any of these
        // views therefore fails here instead of later with a NullPointerException.
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.check_history_item_title, "field 'txt_title'", TextView.class);
        target.txt_enterprise = Utils.findRequiredViewAsType(source, R.id.check_history_item_enterprise, "field 'txt_enterprise'", FormTextView.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.check_history_item_time, "field 'txt_time'", FormTextView.class);
        target.txt_manager = Utils.findRequiredViewAsType(source, R.id.check_history_item_manager, "field 'txt_manager'", FormTextView.class);
        target.txt_attendant = Utils.findRequiredViewAsType(source, R.id.check_history_item_attendant, "field 'txt_attendant'", FormTextView.class);
        target.txt_attendant_phone = Utils.findRequiredViewAsType(source, R.id.check_history_item_attendant_phone, "field 'txt_attendant_phone'", FormTextView.class);
        target.txt_result = Utils.findRequiredViewAsType(source, R.id.check_history_item_result, "field 'txt_result'", FormTextView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.check_history_item_content, "field 'rv_content'", RecyclerView.class);
        target.layout_extra = Utils.findRequiredViewAsType(source, R.id.check_history_item_extraLayout, "field 'layout_extra'", LinearLayout.class);
        target.rv_extra = Utils.findRequiredViewAsType(source, R.id.check_history_item_extra, "field 'rv_extra'", RecyclerView.class);
        target.multiImageView = Utils.findRequiredViewAsType(source, R.id.check_history_item_imgs, "field 'multiImageView'", MultiImageView.class);
        target.txt_signer = Utils.findRequiredViewAsType(source, R.id.check_history_item_signer, "field 'txt_signer'", FormTextView.class);
        target.txt_sign_reason = Utils.findRequiredViewAsType(source, R.id.check_history_item_sign_reason, "field 'txt_sign_reason'", FormTextView.class);
        // The button container and its two buttons are bound separately so the adapter can hide
        // the whole row or just the rectify button.
        target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
        target.bt_print = Utils.findRequiredViewAsType(source, R.id.bt_print, "field 'bt_print'", Button.class);
        target.bt_rectify_confirm = Utils.findRequiredViewAsType(source, R.id.bt_rectify_confirm, "field 'bt_rectify_confirm'", Button.class);
    }

    /**
     * Subclasses that override this must call super so that the holder's fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CheckHistoryAdapter.HistoryHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to the views; any later use of these
        // fields through the holder would throw NullPointerException.
        target.txt_title = null;
        target.txt_enterprise = null;
        target.txt_time = null;
        target.txt_manager = null;
        target.txt_attendant = null;
        target.txt_attendant_phone = null;
        target.txt_result = null;
        target.rv_content = null;
        target.layout_extra = null;
        target.rv_extra = null;
        target.multiImageView = null;
        target.txt_signer = null;
        target.txt_sign_reason = null;
        target.layoutButtons = null;
        target.bt_print = null;
        target.bt_rectify_confirm = null;
    }
}
