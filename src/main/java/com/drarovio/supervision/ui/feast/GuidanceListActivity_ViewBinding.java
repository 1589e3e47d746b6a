/*
 * Binds the views of GuidanceListActivity's layout to its annotated fields and later clears them.
 * The one-argument constructor looks the views up in the activity's decor view, while the
 * two-argument one searches any given root view. unbind can succeed only once per binding.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;

public class GuidanceListActivity_ViewBinding implements Unbinder {
    private GuidanceListActivity target;

    @UiThread
    public GuidanceListActivity_ViewBinding(GuidanceListActivity target) {
        // The whole window's view tree serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidanceListActivity_ViewBinding(GuidanceListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a layout mismatch shows up at binding time.
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
        target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", TextView.class);
        target.mSearchBtnClear = Utils.findRequiredViewAsType(source, R.id.search_btn_clear, "field 'mSearchBtnClear'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoad = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidanceListActivity target = this.target;
        // A second unbind call fails here, since the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views from the activity, so the fields must not be used
        // after unbind.
        target.btn_back = null;
        target.txtTitle = null;
        target.btnSearch = null;
        target.mSearchLayout = null;
        target.mSearchContent = null;
        target.mSearchBtnClear = null;
        target.recyclerView = null;
        target.swipeToLoad = null;
    }
}
