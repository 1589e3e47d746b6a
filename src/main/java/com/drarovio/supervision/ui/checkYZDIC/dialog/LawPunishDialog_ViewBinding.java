/*
 * Wires a LawPunishDialog to its inflated layout. The constructor looks up each view by id under
 * source and stores it in the matching dialog field. unbind later sets those same fields back to
 * null so the dialog stops holding the views. The binding keeps the dialog in target between the
 * two calls, and unbind can succeed only once.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;

/**
 * Binds the law dialog's views (title bar, keyword box, the law and search lists, the punishment
 * list and the detail box) into its fields, and clears them again on unbind.
 */
public class LawPunishDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private LawPunishDialog target;

  @UiThread
  public LawPunishDialog_ViewBinding(LawPunishDialog target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws if the id is absent under source or the view is
    // not of the given class, and puts the quoted field name in the message, so no field is left
    // null here.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editKeywords = Utils.findRequiredViewAsType(source, R.id.edit_keywords, "field 'editKeywords'", EditText.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.groupLayout, "field 'groupLayout'", FrameLayout.class);
    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'groupRecyclerView'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", NestedScrollView.class);
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.childRecyclerView, "field 'childRecyclerView'", RecyclerView.class);
    target.detailPunishment = Utils.findRequiredViewAsType(source, R.id.detailPunishment, "field 'detailPunishment'", FormEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawPunishDialog target = this.target;
    // A second unbind fails loudly here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.btnBack = null;
    target.txtTitle = null;
    target.editKeywords = null;
    target.btnRight = null;
    target.groupLayout = null;
    target.groupRecyclerView = null;
    target.searchRecyclerView = null;
    target.childLayout = null;
    target.childRecyclerView = null;
    target.detailPunishment = null;
  }
}
