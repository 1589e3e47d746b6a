/*
 * Looks up the result row's title text, its add-remark, add-picture and add-law buttons and its
 * photo image in an item view and assigns them to the holder. unbind sets all five to null. Each
 * lookup needs the view to exist with the stated type.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICResultAdapter$ResultHolder_ViewBinding implements Unbinder {
  private CheckYZDICResultAdapter.ResultHolder target;

  @UiThread
  public CheckYZDICResultAdapter$ResultHolder_ViewBinding(CheckYZDICResultAdapter.ResultHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'title'", TextView.class);
    target.btnAddReamrk = Utils.findRequiredViewAsType(source, R.id.item_addRemark, "field 'btnAddReamrk'", ImageView.class);
    target.btnAddPic = Utils.findRequiredViewAsType(source, R.id.item_addPic, "field 'btnAddPic'", ImageView.class);
    target.btnAddLaw = Utils.findRequiredViewAsType(source, R.id.item_addLaw, "field 'btnAddLaw'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICResultAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind finds null and throws
    // instead of clearing again.
    this.target = null;

    target.title = null;
    target.btnAddReamrk = null;
    target.btnAddPic = null;
    target.btnAddLaw = null;
    target.imgPhoto = null;
  }
}
