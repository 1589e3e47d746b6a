/*
 * Binds the seven view fields of FoodWasteListActivity to their layout ids and clears them again
 * on unbind; these include the search count view and the bureau and kind menu. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. Each lookup fails when the id is absent or the view is of another type. unbind may
 * be called only once.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodwaste;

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

public class FoodWasteListActivity_ViewBinding implements Unbinder {
	private FoodWasteListActivity target;

	@UiThread
	public FoodWasteListActivity_ViewBinding(FoodWasteListActivity target) {
		// Searches the whole window, so the content view must be in place first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FoodWasteListActivity_ViewBinding(FoodWasteListActivity target, View source) {
		this.target = target;

		target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
		target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
		target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FoodWasteListActivity target = this.target;
		// target also serves as the bound flag: the first unbind nulls it, so a second call
		// throws.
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
