/*
 * Binds the list activity's seven view fields, including the bureau and kind menu and the search
 * count view, to views in its layout, and releases them in unbind. The one-argument constructor
 * looks them up under the window decor view. Each lookup is required, so a missing id or a view of
 * another type fails at bind time rather than later.
 */
package com.drarovio.supervision.ui.submission.restaurant.insecticide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class InsecticideListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind nulls it first, so a repeated call throws instead of
     * clearing twice.
     */
    private InsecticideListActivity target;

    @UiThread
    public InsecticideListActivity_ViewBinding(InsecticideListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsecticideListActivity_ViewBinding(InsecticideListActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source,R.id.btn_search,"field 'mBtnSearch'",ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source,R.id.searchView,"field 'mSearchView'",SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // The activity's initData calls into this menu, so the menu has to be bound before
        // initData runs.
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        InsecticideListActivity target = this.target;
        // Throws when the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity no longer holds its views.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mBureauKindMenu = null;
    }

}
