/*
 * Binds the text and image views of one CheckHistoryDetailAdapter row holder by resource id, and
 * clears them again on unbind(). A missing view makes the constructor throw. A second unbind()
 * throws IllegalStateException because target is already null.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckHistoryDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
    private CheckHistoryDetailAdapter.ContentHolder target;

    @UiThread
    public CheckHistoryDetailAdapter$ContentHolder_ViewBinding(CheckHistoryDetailAdapter.ContentHolder target,
            View source) {
        this.target = target;

        // The quoted field name appears in the exception message if tv_content or img_pic is
        // absent from source.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckHistoryDetailAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.imgPic = null;
    }
}
