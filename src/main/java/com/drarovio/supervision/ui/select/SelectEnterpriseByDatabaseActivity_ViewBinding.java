/*
 * Binds the five view fields of SelectEnterpriseByDatabaseActivity by id and releases them again.
 * The constructors look each view up under the given root, which is the window decor view by
 * default. unbind nulls the same fields once, so any code that touches them after unbind would
 * find nulls.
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

public class SelectEnterpriseByDatabaseActivity_ViewBinding implements Unbinder {
  private SelectEnterpriseByDatabaseActivity target;

  @UiThread
  public SelectEnterpriseByDatabaseActivity_ViewBinding(SelectEnterpriseByDatabaseActivity target) {
    // With no explicit root, views are searched in the activity's whole window, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEnterpriseByDatabaseActivity_ViewBinding(SelectEnterpriseByDatabaseActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view has
    // another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mKeywordedit = Utils.findRequiredViewAsType(source, R.id.selectrestaurant_edit_search, "field 'mKeywordedit'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.selectrestaurant_listview, "field 'mListview'", ListView.class);
    target.mTxtNoresult = Utils.findRequiredViewAsType(source, R.id.selectrestaurant_txt_noresult, "field 'mTxtNoresult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEnterpriseByDatabaseActivity target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so a repeat call is
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mKeywordedit = null;
    target.mListview = null;
    target.mTxtNoresult = null;
  }
}
