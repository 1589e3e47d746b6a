/*
 * Connects the activity's annotated view fields to the views with the matching ids, and can clear
 * them again. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each id under source through Utils.findRequiredViewAsType, which fails with the field's
 * description if a view is missing or has another type. unbind nulls every bound field.
 */
package com.drarovio.supervision.ui.submission.drugs.qualifications;

import android.view.View;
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
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class QualificationsListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, which marks the bindings as cleared.
     */
    private QualificationsListActivity target;

    @UiThread
    public QualificationsListActivity_ViewBinding(QualificationsListActivity target) {
        // Uses the activity's whole window as the search root, so it needs a content view to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QualificationsListActivity_ViewBinding(QualificationsListActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualificationsListActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was nulled the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mContainer = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mBureauKindMenu = null;
    }
}
