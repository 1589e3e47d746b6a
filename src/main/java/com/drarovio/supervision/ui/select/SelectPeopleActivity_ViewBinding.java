/*
 * Connects the people picker's seven view fields to views found by id under a root view, and
 * clears them on unbind. Those fields are usable only between binding and unbind.
 */
package com.drarovio.supervision.ui.select;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SelectPeopleActivity_ViewBinding implements Unbinder {
  private SelectPeopleActivity target;

  @UiThread
  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target) {
    // Given only the activity, the root is its window's decor view, covering its whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class, and the quoted text names the field
    // when a view is missing or of another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The view with id btn_right is bound to mBtnComplete as a TextView, so in the layout it must
    // be a TextView or a subclass of one.
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnComplete'", TextView.class);
    target.mKeywordedit = Utils.findRequiredViewAsType(source, R.id.selectpeople_edit_search, "field 'mKeywordedit'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.selectpeople_listview, "field 'mListview'", ListView.class);
    target.mBtnNoResult = Utils.findRequiredViewAsType(source, R.id.selectpeople_btn_noresult, "field 'mBtnNoResult'", Button.class);
    target.mNoResultLayout = Utils.findRequiredViewAsType(source, R.id.selectpeople_layout_noresult, "field 'mNoResultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPeopleActivity target = this.target;
    // A second unbind throws, because the first already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, so the activity must not touch its views after this
    // point.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnComplete = null;
    target.mKeywordedit = null;
    target.mListview = null;
    target.mBtnNoResult = null;
    target.mNoResultLayout = null;
  }
}
