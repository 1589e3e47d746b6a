/*
 * Looks up the holder's one field in the row view when built and clears it on unbind. The holder
 * reference is dropped too, so a second unbind throws instead of running twice.
 */
package com.drarovio.supervision.adapter.rectification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

/**
 * Binds the one title and value view of an extra check row, as ButterKnife's generator would.
 */
public class RectificationExtraAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RectificationExtraAdapter.ViewHolder target;

    @UiThread
    public RectificationExtraAdapter$ViewHolder_ViewBinding(RectificationExtraAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws when the layout has no item_tv or that view is not a FormTextView; the quoted
        // text names the field in that message.
        target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", FormTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RectificationExtraAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.itemTv = null;
    }
}
