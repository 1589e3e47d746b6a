/*
 * Connects DelistingListActivity's view fields, including the bureau and kind menu, to its layout.
 * The constructors find each view by id under a root view, cast it to the field's type and store
 * it, and unbind sets each of those fields back to null. The single-argument constructor takes the
 * activity window's decor view as root, so the content view has to be in place first.
 */
package com.drarovio.supervision.ui.submission.circulation.delisting;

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

public class DelistingListActivity_ViewBinding implements Unbinder {
    private DelistingListActivity target;

    @UiThread
    public DelistingListActivity_ViewBinding(DelistingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelistingListActivity_ViewBinding(DelistingListActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // The menu is looked up like the other views; a missing areakindmenu id fails here with an
        // error naming mBureauKindMenu.
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DelistingListActivity target = this.target;
        // A second unbind throws, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mBureauKindMenu = null;
    }
}
