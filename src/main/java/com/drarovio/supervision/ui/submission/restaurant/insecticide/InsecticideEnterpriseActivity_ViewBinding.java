/*
 * Connects the activity's six view fields to views in its layout and releases them again. The
 * one-argument constructor uses the activity's window decor view as the root. The two-argument
 * constructor looks up each id under the given root and casts the view. Butter Knife's required
 * lookup fails at bind time when an id is missing or the view has another type.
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
import com.drarovio.supervision.common.view.SearchView;

public class InsecticideEnterpriseActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; setting it to null marks the bindings as cleared.
     */
    private InsecticideEnterpriseActivity target;

    @UiThread
    public InsecticideEnterpriseActivity_ViewBinding(InsecticideEnterpriseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsecticideEnterpriseActivity_ViewBinding(InsecticideEnterpriseActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source,R.id.btn_search,"field 'mBtnSearch'",ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source,R.id.searchView,"field 'mSearchView'",SearchView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        InsecticideEnterpriseActivity target = this.target;
        // A second unbind finds target null and throws, because the fields were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference means the activity no longer holds its views after
        // unbinding.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;

    }

}
