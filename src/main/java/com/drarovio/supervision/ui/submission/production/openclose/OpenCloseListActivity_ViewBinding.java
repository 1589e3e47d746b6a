/*
 * Connects the four annotated view fields of `OpenCloseListActivity` to views in its layout by
 * resource id, and clears them again. The constructors must run after the layout is set so the ids
 * can be found. `unbind` may run once per binding.
 */
package com.drarovio.supervision.ui.submission.production.openclose;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;

public class OpenCloseListActivity_ViewBinding implements Unbinder {
  private OpenCloseListActivity target;

  @UiThread
  public OpenCloseListActivity_ViewBinding(OpenCloseListActivity target) {
    // With no explicit root, views are searched under the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCloseListActivity_ViewBinding(OpenCloseListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails with an exception
    // that names the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCloseListActivity target = this.target;
    // A second `unbind` call throws because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // needed.
    target.btnBack = null;
    target.txtTitle = null;
    target.mListView = null;
    target.mSwipeToLoadLayout = null;
  }
}
