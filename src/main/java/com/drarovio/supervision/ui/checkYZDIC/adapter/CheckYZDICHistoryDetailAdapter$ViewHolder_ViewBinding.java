/*
 * Binds the seven views of a check history detail row to the fields of
 * CheckYZDICHistoryDetailAdapter.ViewHolder. The constructor resolves each id within the row view
 * and casts it to the field's type. unbind sets all seven fields and the stored holder to null and
 * may run only once.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckYZDICHistoryDetailAdapter.ViewHolder target;

  @UiThread
  public CheckYZDICHistoryDetailAdapter$ViewHolder_ViewBinding(
      CheckYZDICHistoryDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of the wrong class, raises
    // an error that names the quoted field.
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.imgReflection = Utils.findRequiredViewAsType(source, R.id.img_reflection, "field 'imgReflection'", ImageView.class);
    target.tvReflection = Utils.findRequiredViewAsType(source, R.id.tv_reflection, "field 'tvReflection'", TextView.class);
    target.layoutReflection = Utils.findRequiredViewAsType(source, R.id.layout_reflection, "field 'layoutReflection'", LinearLayout.class);
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvExam'", TextView.class);
    target.layoutExam = Utils.findRequiredViewAsType(source, R.id.layout_exam, "field 'layoutExam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICHistoryDetailAdapter.ViewHolder target = this.target;
    // This guard rejects a second unbind, which would otherwise pass quietly over fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheck = null;
    target.imgCheck = null;
    target.imgReflection = null;
    target.tvReflection = null;
    target.layoutReflection = null;
    target.tvExam = null;
    target.layoutExam = null;
  }
}
