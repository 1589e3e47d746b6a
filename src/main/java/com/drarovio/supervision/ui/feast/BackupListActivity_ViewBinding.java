/*
 * Connects BackupListActivity's view fields to the views of its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other finds each
 * view by id and casts it to its field's type. unbind nulls the fields and can be called only
 * once.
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

public class BackupListActivity_ViewBinding implements Unbinder {
  private BackupListActivity target;

  @UiThread
  public BackupListActivity_ViewBinding(BackupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupListActivity_ViewBinding(BackupListActivity target, View source) {
    this.target = target;

    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", TextView.class);
    target.mSearchBtnClear = Utils.findRequiredViewAsType(source, R.id.search_btn_clear, "field 'mSearchBtnClear'", Button.class);
    // The RecyclerView field comes from id swipe_target, not from an id named after the field, so
    // renaming either id in the layout breaks this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoad = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackupListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so code that still reaches these fields gets null.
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
