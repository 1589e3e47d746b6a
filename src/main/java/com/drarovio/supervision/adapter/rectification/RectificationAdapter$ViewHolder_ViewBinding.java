/*
 * Fills the view fields of a RectificationAdapter.ViewHolder from its item view and clears them
 * again. The constructor looks up each required view by id in source and assigns it to the
 * matching holder field. unbind later sets every one of those fields back to null, and it refuses
 * a second call because the stored holder has been dropped.
 */
package com.drarovio.supervision.adapter.rectification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class RectificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private RectificationAdapter.ViewHolder target;

  @UiThread
  public RectificationAdapter$ViewHolder_ViewBinding(RectificationAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can clear the same holder's fields later.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent from source or the view
    // has another class, and the quoted field description goes into the message. So a layout
    // missing any of these ids cannot be bound.
    target.feedback_item_title = Utils.findRequiredViewAsType(source, R.id.feedback_item_title, "field 'feedback_item_title'", TextView.class);
    target.feedback_item_enterprise = Utils.findRequiredViewAsType(source, R.id.feedback_item_enterprise, "field 'feedback_item_enterprise'", FormTextView.class);
    target.feedback_item_time = Utils.findRequiredViewAsType(source, R.id.feedback_item_time, "field 'feedback_item_time'", FormTextView.class);
    target.feedback_item_manager = Utils.findRequiredViewAsType(source, R.id.feedback_item_manager, "field 'feedback_item_manager'", FormTextView.class);
    target.feedback_item_attendant = Utils.findRequiredViewAsType(source, R.id.feedback_item_attendant, "field 'feedback_item_attendant'", FormTextView.class);
    target.feedback_item_attendant_phone = Utils.findRequiredViewAsType(source, R.id.feedback_item_attendant_phone, "field 'feedback_item_attendant_phone'", FormTextView.class);
    target.feedback_item_result = Utils.findRequiredViewAsType(source, R.id.feedback_item_result, "field 'feedback_item_result'", FormTextView.class);
    target.feedback_item_content = Utils.findRequiredViewAsType(source, R.id.feedback_item_content, "field 'feedback_item_content'", RecyclerView.class);
    // Field names and view ids differ here: layout_extra takes feedback_item_extraLayout and
    // rv_extra takes feedback_item_extra.
    target.layout_extra = Utils.findRequiredViewAsType(source, R.id.feedback_item_extraLayout, "field 'layout_extra'", LinearLayout.class);
    target.rv_extra = Utils.findRequiredViewAsType(source, R.id.feedback_item_extra, "field 'rv_extra'", RecyclerView.class);
    target.feedback_item_imgs = Utils.findRequiredViewAsType(source, R.id.feedback_item_imgs, "field 'feedback_item_imgs'", MultiImageView.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
    target.bt_rectify_return = Utils.findRequiredViewAsType(source, R.id.bt_rectify_return, "field 'bt_rectify_return'", Button.class);
    target.bt_rectify_confirm = Utils.findRequiredViewAsType(source, R.id.bt_rectify_confirm, "field 'bt_rectify_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call hit the exception
    // above.
    this.target = null;

    // Nulling each view field lets the holder drop its references to the inflated views.
    target.feedback_item_title = null;
    target.feedback_item_enterprise = null;
    target.feedback_item_time = null;
    target.feedback_item_manager = null;
    target.feedback_item_attendant = null;
    target.feedback_item_attendant_phone = null;
    target.feedback_item_result = null;
    target.feedback_item_content = null;
    target.layout_extra = null;
    target.rv_extra = null;
    target.feedback_item_imgs = null;
    target.layoutButtons = null;
    target.bt_rectify_return = null;
    target.bt_rectify_confirm = null;
  }
}
