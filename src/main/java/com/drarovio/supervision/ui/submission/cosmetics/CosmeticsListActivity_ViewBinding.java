/*
 * Finds the nine views CosmeticsListActivity works with in a view tree by their ids and stores
 * them in the activity's fields, then clears the same fields on unbind. The one-argument
 * constructor hands the window's decor view to the two-argument one, which does all the lookups.
 * Every lookup must succeed before the activity can use any field. Unbind may run only once per
 * binding.
 */
package com.drarovio.supervision.ui.submission.cosmetics;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

/**
 * Binds the views of CosmeticsListActivity (the build runs without ButterKnife's annotation processor, so the
 * binding is written out like the other *_ViewBinding files).
 */
public class CosmeticsListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are cleared.
     */
    private CosmeticsListActivity target;

    @UiThread
    public CosmeticsListActivity_ViewBinding(CosmeticsListActivity target) {
        // Binding against the decor view means the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CosmeticsListActivity_ViewBinding(CosmeticsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the tree or the view has
        // another type, and the quoted field description goes into that exception's message, so a
        // layout change fails here at bind time rather than later.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
        // The field and its id differ: mWebView is whatever view carries the id swipe_target, the
        // id under which SwipeToLoadLayout expects its scrolling child.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mWebView'", WebView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.common_web_pbar, "field 'mBar'", ProgressBar.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // The menu is bound under the id areakindmenu, not a name matching the field.
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CosmeticsListActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so the activity is released even if
        // unbind is reached again.
        this.target = null;

        // This list must name every field assigned in the constructor, or the activity keeps
        // holding that view after unbind.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mContainer = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mWebView = null;
        target.mBar = null;
        target.mSwipeToLoadLayout = null;
        target.mBureauKindMenu = null;
    }
}
