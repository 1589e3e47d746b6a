/*
 * Collects a basic-information form for one activity and enterprise, checks it, and posts it to
 * the server as a JSON string. initData reads activity_id and enterprise_id from the launching
 * intent and puts a starting value in the date-time field. Tapping the right-hand button runs
 * checkForm, which copies fourteen trimmed text fields into string fields and stops at the first
 * empty one. Only after that does submit run: it calls getResult to serialize those fields and
 * sends them with a token. On success the server's message is shown and the Check group of
 * activities is finished; on failure the message is shown and the form stays open.
 */
package com.drarovio.supervision.ui.important;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImportantBasicInfoActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    /**
     * Each view field is assigned by ImportantBasicInfoActivity_ViewBinding from the view with the
     * same id and set back to null by its unbind.
     */
    @BindView(R.id.basicinfo_supervision_content)
    EditText basicinfo_supervision_content;
    /**
     * This is a TextView, not an EditText: it changes only through the date picker, checkForm
     * never tests it, and getResult reads its text directly.
     */
    @BindView(R.id.basicinfo_dinner_datetime)
    TextView basicinfo_dinner_datetime;
    @BindView(R.id.basicinfo_dinner_plan)
    EditText basicinfo_dinner_plan;
    @BindView(R.id.basicinfo_dinner_count)
    EditText basicinfo_dinner_count;
    @BindView(R.id.basicinfo_dinner_manager)
    EditText basicinfo_dinner_manager;
    @BindView(R.id.basicinfo_dinner_manager_phone)
    EditText basicinfo_dinner_manager_phone;

    @BindView(R.id.basicinfo_people_purchase)
    EditText basicinfo_people_purchase;
    @BindView(R.id.basicinfo_people_acceptance)
    EditText basicinfo_people_acceptance;
    @BindView(R.id.basicinfo_people_coldroom)
    EditText basicinfo_people_coldroom;
    @BindView(R.id.basicinfo_people_sample)
    EditText basicinfo_people_sample;
    @BindView(R.id.basicinfo_people_disinfection)
    EditText basicinfo_people_disinfection;
    @BindView(R.id.basicinfo_people_manager)
    EditText basicinfo_people_manager;
    @BindView(R.id.basicinfo_people_foodsafe)
    EditText basicinfo_people_foodsafe;
    @BindView(R.id.basicinf_department_name)
    EditText basicinf_department_name;
    @BindView(R.id.basicinf_equipment_name)
    EditText basicinf_equipment_name;

    /**
     * Read from the intent extras and written into the JSON as bare numbers rather than quoted
     * strings.
     */
    private int activity_id, enterprise_id;
    /**
     * Filled only by checkForm and read by getResult, so they hold current input only after a
     * checkForm call that returned true.
     */
    private String supervision_content, dinner_plan, dinner_count, dinner_manager, dinner_manager_phone;
    private String purchase, acceptance, coldroom, sample, disinfection, manager, foodsafe;
    private String department_name, equipment_name;

    @Override
    public void initData() {
        // Joins the Check group so that a successful submit can close this screen together with
        // the others registered there.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.check_type_BASIC);
        btnRight.setText(R.string.button_submit);
        // The launching intent must carry extras; Bundle.getInt returns 0 for a key that is
        // absent.
        activity_id = getIntent().getExtras().getInt("activity_id");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        // Seeds the date field, whose text is later handed back to the picker as its starting
        // value.
        basicinfo_dinner_datetime.setText(DatetimeUtils.getDateTime(1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_important_basicinfo_add_page;
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The order matters: submit serializes the string fields that checkForm fills, so
                // skipping the check would send stale or null values.
                if (!checkForm()) return;
                submit();
            }
        });

        basicinfo_dinner_datetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built with the field's current text, so it opens on the value last
                // chosen rather than on a fixed date.
                new PickDatetimeUtils(mContext, 1, basicinfo_dinner_datetime.getText().toString()).show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen Date goes through the long overload of getDateTime, in
                        // milliseconds, and replaces the field text.
                        basicinfo_dinner_datetime.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
    }


    /**
     * Checks fields in a fixed order and returns at the first empty one, showing a toast with that
     * field's label. Because input is trimmed first, whitespace-only text such as "  " becomes ""
     * and fails the check.
     */
    private boolean checkForm() {
        supervision_content = basicinfo_supervision_content.getText().toString().trim();
        if (TextUtils.isEmpty(supervision_content)) {
            ToastUtils.showEmpty(mContext, R.string.important_supervision_content);
            return false;
        }
        dinner_plan = basicinfo_dinner_plan.getText().toString().trim();
        if (TextUtils.isEmpty(dinner_plan)) {
            ToastUtils.showEmpty(mContext, R.string.important_dinner_plan);
            return false;
        }
        dinner_count = basicinfo_dinner_count.getText().toString().trim();
        if (TextUtils.isEmpty(dinner_count)) {
            ToastUtils.showEmpty(mContext, R.string.important_dinner_count);
            return false;
        }
        dinner_manager = basicinfo_dinner_manager.getText().toString().trim();
        if (TextUtils.isEmpty(dinner_manager)) {
            ToastUtils.showEmpty(mContext, R.string.important_dinner_manager);
            return false;
        }
        dinner_manager_phone = basicinfo_dinner_manager_phone.getText().toString().trim();
        if (TextUtils.isEmpty(dinner_manager_phone)) {
            ToastUtils.showEmpty(mContext, R.string.important_dinner_manager_phone);
            return false;
        }
        purchase = basicinfo_people_purchase.getText().toString().trim();
        if (TextUtils.isEmpty(purchase)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_people_purchase);
            return false;
        }
        acceptance = basicinfo_people_acceptance.getText().toString().trim();
        if (TextUtils.isEmpty(acceptance)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_people_acceptance);
            return false;
        }
        coldroom = basicinfo_people_coldroom.getText().toString().trim();
        if (TextUtils.isEmpty(coldroom)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_people_coldroom);
            return false;
        }
        sample = basicinfo_people_sample.getText().toString().trim();
        if (TextUtils.isEmpty(sample)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_people_sample);
            return false;
        }
        disinfection = basicinfo_people_disinfection.getText().toString().trim();
        if (TextUtils.isEmpty(disinfection)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_people_disinfection);
            return false;
        }
        manager = basicinfo_people_manager.getText().toString().trim();
        if (TextUtils.isEmpty(manager)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_people_manager);
            return false;
        }
        foodsafe = basicinfo_people_foodsafe.getText().toString().trim();
        if (TextUtils.isEmpty(foodsafe)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_people_foodsafe);
            return false;
        }
        department_name = basicinf_department_name.getText().toString().trim();
        if (TextUtils.isEmpty(department_name)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_department_name);
            return false;
        }
        equipment_name = basicinf_equipment_name.getText().toString().trim();
        if (TextUtils.isEmpty(equipment_name)) {
            ToastUtils.showEmpty(mContext, R.string.supervision_equipment_name);
            return false;
        }

        // Reached only when all fourteen fields are non-empty after trimming.
        return true;
    }

    // Escapes backslashes, quotes and common control characters so user input stays inside its JSON string value
    private static String escapeJson(String value) {
        // Backslashes are replaced first so that backslashes added by later replacements are not
        // doubled again. For example, a"b becomes a\"b; if backslash came last, the result would
        // be a\\"b.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")
                .replace("\b", "\\b").replace("\f", "\\f");
    }

    /**
     * Builds the JSON text by concatenation. The two ids go in as numbers and every other value as
     * an escaped, quoted string, so activity_id 5 gives "activity_id":5. The keys extras and
     * remark always carry empty strings.
     */
    private String getResult() {
        return "{\"activity_id\":" + activity_id + ","
                + "\"enterprise_id\":" + enterprise_id + ","
                + "\"activity_content\":\"" + escapeJson(supervision_content) + "\","
                + "\"activity_number\":\"" + escapeJson(dinner_count) + "\","
                + "\"activity_time\":\"" + escapeJson(basicinfo_dinner_datetime.getText().toString()) + "\","
                + "\"arrangement\":\"" + escapeJson(dinner_plan) + "\","
                + "\"host_contact\":\"" + escapeJson(dinner_manager) + "\","
                + "\"host_contact_phone\":\"" + escapeJson(dinner_manager_phone) + "\","

                + "\"purchasement_manager\":\"" + escapeJson(purchase) + "\","
                + "\"acceptance_manager\":\"" + escapeJson(acceptance) + "\","
                + "\"cold_manager\":\"" + escapeJson(coldroom) + "\","
                + "\"sample_manager\":\"" + escapeJson(sample) + "\","
                + "\"disinfect_manager\":\"" + escapeJson(disinfection) + "\","
                + "\"catering_manager\":\"" + escapeJson(manager) + "\","
                + "\"safe_manager\":\"" + escapeJson(foodsafe) + "\","

                + "\"inspector_department\":\"" + escapeJson(department_name) + "\","
                + "\"inspector_equipment\":\"" + escapeJson(equipment_name) + "\","
                + "\"extras\":\"\","
                + "\"remark\":\"\""
                + "}";
    }

    private void submit() {
        // The loading dialog opens before the request and is dismissed in both callbacks.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        // The whole form goes out as one string value under important_info_json, next to the
        // session token.
        map.put("important_info_json", getResult());
        httpUtils.post(UrlConstant.Supervision.importinfo_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);

                // The server's message is shown whatever its content, and then every activity in
                // the Check group is finished, including this one.
                ToastUtils.showShort(resp.getMsg());
                CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                // Nothing is finished on failure, so the typed input stays in place for another
                // submit.
                ToastUtils.showShort(message);
            }
        });
    }


}
