/*
 * Connects the enterprise search screen's five view fields to views found by id under a root view,
 * and clears them again on unbind. The fields are usable only between binding and unbind.
 */
package com.drarovio.supervision.ui.select;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SelectEnterpriseByNetActivity_ViewBinding implements Unbinder {
  private SelectEnterpriseByNetActivity target;

  @UiThread
  public SelectEnterpriseByNetActivity_ViewBinding(SelectEnterpriseByNetActivity target) {
    // Given only the activity, the root is its window's decor view, so the whole content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEnterpriseByNetActivity_ViewBinding(SelectEnterpriseByNetActivity target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the given class; the quoted text names the field when a
    // view is missing or of another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mKeywordedit = Utils.findRequiredViewAsType(source, R.id.selectrestaurant_edit_search, "field 'mKeywordedit'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.selectrestaurant_listview, "field 'mListview'", ListView.class);
    target.mTxtNoresult = Utils.findRequiredViewAsType(source, R.id.selectrestaurant_txt_noresult, "field 'mTxtNoresult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEnterpriseByNetActivity target = this.target;
    // A second unbind throws, because the first already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, so the activity must not touch its views after this
    // point.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mKeywordedit = null;
    target.mListview = null;
    target.mTxtNoresult = null;
  }
}
