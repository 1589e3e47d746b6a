/*
 * Connects each view field of ImportantBasicInfoActivity to the view with the matching id, and
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view; the two-argument one accepts any root view. Each lookup uses findRequiredViewAsType, which
 * fails when the id is missing or the view is of another type, and quotes the field name in its
 * message. unbind may succeed only once per binding.
 */
package com.drarovio.supervision.ui.important;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class ImportantBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value here marks the binding as already cleared.
   */
  private ImportantBasicInfoActivity target;

  @UiThread
  public ImportantBasicInfoActivity_ViewBinding(ImportantBasicInfoActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantBasicInfoActivity_ViewBinding(ImportantBasicInfoActivity target, View source) {
    this.target = target;

    // The quoted description only labels the error raised when this id is missing or has the wrong
    // class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.basicinfo_supervision_content = Utils.findRequiredViewAsType(source, R.id.basicinfo_supervision_content, "field 'basicinfo_supervision_content'", EditText.class);
    // Bound as a TextView to match the field's declared type, even though the other form inputs
    // are EditTexts.
    target.basicinfo_dinner_datetime = Utils.findRequiredViewAsType(source, R.id.basicinfo_dinner_datetime, "field 'basicinfo_dinner_datetime'", TextView.class);
    target.basicinfo_dinner_plan = Utils.findRequiredViewAsType(source, R.id.basicinfo_dinner_plan, "field 'basicinfo_dinner_plan'", EditText.class);
    target.basicinfo_dinner_count = Utils.findRequiredViewAsType(source, R.id.basicinfo_dinner_count, "field 'basicinfo_dinner_count'", EditText.class);
    target.basicinfo_dinner_manager = Utils.findRequiredViewAsType(source, R.id.basicinfo_dinner_manager, "field 'basicinfo_dinner_manager'", EditText.class);
    target.basicinfo_dinner_manager_phone = Utils.findRequiredViewAsType(source, R.id.basicinfo_dinner_manager_phone, "field 'basicinfo_dinner_manager_phone'", EditText.class);
    target.basicinfo_people_purchase = Utils.findRequiredViewAsType(source, R.id.basicinfo_people_purchase, "field 'basicinfo_people_purchase'", EditText.class);
    target.basicinfo_people_acceptance = Utils.findRequiredViewAsType(source, R.id.basicinfo_people_acceptance, "field 'basicinfo_people_acceptance'", EditText.class);
    target.basicinfo_people_coldroom = Utils.findRequiredViewAsType(source, R.id.basicinfo_people_coldroom, "field 'basicinfo_people_coldroom'", EditText.class);
    target.basicinfo_people_sample = Utils.findRequiredViewAsType(source, R.id.basicinfo_people_sample, "field 'basicinfo_people_sample'", EditText.class);
    target.basicinfo_people_disinfection = Utils.findRequiredViewAsType(source, R.id.basicinfo_people_disinfection, "field 'basicinfo_people_disinfection'", EditText.class);
    target.basicinfo_people_manager = Utils.findRequiredViewAsType(source, R.id.basicinfo_people_manager, "field 'basicinfo_people_manager'", EditText.class);
    target.basicinfo_people_foodsafe = Utils.findRequiredViewAsType(source, R.id.basicinfo_people_foodsafe, "field 'basicinfo_people_foodsafe'", EditText.class);
    target.basicinf_department_name = Utils.findRequiredViewAsType(source, R.id.basicinf_department_name, "field 'basicinf_department_name'", EditText.class);
    target.basicinf_equipment_name = Utils.findRequiredViewAsType(source, R.id.basicinf_equipment_name, "field 'basicinf_equipment_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantBasicInfoActivity target = this.target;
    // A second unbind hits this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail at the check above.
    this.target = null;

    // Setting each field to null drops the activity's references to its views once unbind has run.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.basicinfo_supervision_content = null;
    target.basicinfo_dinner_datetime = null;
    target.basicinfo_dinner_plan = null;
    target.basicinfo_dinner_count = null;
    target.basicinfo_dinner_manager = null;
    target.basicinfo_dinner_manager_phone = null;
    target.basicinfo_people_purchase = null;
    target.basicinfo_people_acceptance = null;
    target.basicinfo_people_coldroom = null;
    target.basicinfo_people_sample = null;
    target.basicinfo_people_disinfection = null;
    target.basicinfo_people_manager = null;
    target.basicinfo_people_foodsafe = null;
    target.basicinf_department_name = null;
    target.basicinf_equipment_name = null;
  }
}
