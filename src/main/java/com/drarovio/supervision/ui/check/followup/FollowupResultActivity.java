/*
 * Collects the result of a follow-up visit to one inspected enterprise and posts it to the server
 * as a single JSON string. initData reads the enterprise id and two parallel manager lists from
 * the launching intent and prefills the three dates. When a local record exists for that
 * enterprise, it also prefills the attendant's name and phone. bindListener wires a date picker to
 * each date field and the submit button to checkForm and then submit. submit serialises the form
 * through getResult and, when the server reports success, finishes the activities registered in
 * the Check group, which this screen joins in initData.
 */
package com.drarovio.supervision.ui.check.followup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.LocalHistoryInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FollowupResultActivity extends BaseActivity {
    private int type;
    private int enterprise_id;        //检查对象编号
    private LocalHistoryUtils localHistoryUtils;
    /**
     * Filled from the "managers" and "managersnames" extras and joined into comma-separated
     * strings at submit time. The joins iterate them directly, so both must be present in the
     * intent.
     */
    private ArrayList<Integer> manager_ids;
    private ArrayList<String> manager_names;

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    @BindView(R.id.tv_followup_date)
    FormTimeView tvFollowupDate;        //复查日期
    @BindView(R.id.et_attendant)
    FormEditView etAttendant;    //陪同人员
    @BindView(R.id.et_attendantPhone)
    FormEditView etAttendantPhone;    //陪同人员联系方式
    @BindView(R.id.tv_delivery_date)
    FormTimeView tvDeliveryDate;    //整改开始日期
    @BindView(R.id.tv_deadline_date)
    FormTimeView tvDeadlineDate;    //整改截至日期
    @BindView(R.id.et_rectification)
    FormEditView etRectification;    //整改落实情况
    @BindView(R.id.et_newproblem)
    FormEditView etNewproblem;    //新发现问题
    @BindView(R.id.rb_rectification_yes)
    RadioButton rbRectificationYes;        //是否整改完成
    @BindView(R.id.rb_result_yes)
    RadioButton rbResultYes;        //实际检查结果

    @Override
    public int getLayoutId() {
        return R.layout.activity_followup_result_page;
    }

    @Override
    public void initData() {
        // Joining the Check group lets a successful submit close this screen together with the
        // other screens of that group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_followup_result);
        mBtnConfirm.setText(R.string.button_submit);
        localHistoryUtils = new LocalHistoryUtils();
        // getExtras() is used without a check, so the launching intent must carry extras; an
        // absent int key reads as 0.
        type = getIntent().getExtras().getInt("type");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        manager_ids = getIntent().getIntegerArrayListExtra("managers");
        manager_names = getIntent().getStringArrayListExtra("managersnames");
        // The dates are kept as display strings from DatetimeUtils, and getResult sends them to
        // the server exactly as shown.
        tvFollowupDate.setText(DatetimeUtils.getDateTime());
        // Keyed by enterprise id; when no record exists the attendant fields stay empty and
        // checkForm blocks submission until the user fills them.
        LocalHistoryInfo info = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (info != null) {
            etAttendant.setText(info.getContacts());
            etAttendant.setSelection();
            etAttendantPhone.setText(info.getTel());
        }
        tvDeliveryDate.setText(DatetimeUtils.getDateTime());
        tvDeadlineDate.setText(DatetimeUtils.getThreeDateAfter());
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvFollowupDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker opens at the field's current text and writes the chosen instant back
                // through DatetimeUtils.getDateTime(long); the same pattern serves all three date
                // fields.
                new PickDatetimeUtils(mContext, 2, tvFollowupDate.getText()).show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvFollowupDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
        tvDeliveryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDatetimeUtils(mContext, 2, tvDeliveryDate.getText()).show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDeliveryDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
        tvDeadlineDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDatetimeUtils(mContext, 2, tvDeadlineDate.getText()).show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDeadlineDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every required field passes, and the first empty one is
                // reported to the user.
                if (checkForm()) {
                    submit();
                }
            }
        });
    }


    /**
     * Checks attendant, phone and rectification status in that order and returns at the first
     * empty one, so only one toast appears per tap. The new-problem field is optional, and the
     * dates need no check because initData prefills them.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(etAttendant.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员");
            return false;
        }
        if (TextUtils.isEmpty(etAttendantPhone.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员联系方式");
            return false;
        }
        if (TextUtils.isEmpty(etRectification.getText())) {
            ToastUtils.showEmpty(mContext, "整改落实情况");
            return false;
        }
        return true;
    }


    // string values are quoted and escaped so user text cannot break the JSON
    private String getResult() {
        // Example: with enterprise_id 5, managers [3, 7] and attendant text He said "ok", the
        // output begins {"enterprise_id":5,"supervisor_ids":"3,7", contains "attendant":"He said
        // \"ok\"", and ends "is_complete":true,"is_fact":false}. The id and the two flags are bare
        // JSON literals; all other values are strings.
        String result = "{\"enterprise_id\":" + enterprise_id + ","
                + "\"supervisor_ids\":" + JSONObject.quote(getSupervisor_ids()) + ","
                + "\"supervisors\":" + JSONObject.quote(getSupervisors()) + ","
                + "\"attendant\":" + JSONObject.quote(String.valueOf(etAttendant.getText())) + ","
                + "\"phone\":" + JSONObject.quote(String.valueOf(etAttendantPhone.getText())) + ","
                + "\"log_time\":" + JSONObject.quote(String.valueOf(tvFollowupDate.getText())) + ","
                + "\"start_time\":" + JSONObject.quote(String.valueOf(tvDeliveryDate.getText())) + ","
                + "\"end_time\":" + JSONObject.quote(String.valueOf(tvDeadlineDate.getText())) + ","
                + "\"result\":" + JSONObject.quote(String.valueOf(etRectification.getText())) + ","
                + "\"problem\":" + JSONObject.quote(String.valueOf(etNewproblem.getText())) + ","
                + "\"is_complete\":" + rbRectificationYes.isChecked() + ","
                + "\"is_fact\":" + rbResultYes.isChecked() + "}";
        return result;
    }

    /**
     * Joins with commas and no spaces, e.g. [3, 7, 12] gives "3,7,12" and an empty list gives "".
     * The ids reach the server as one string, not a JSON array.
     */
    private String getSupervisor_ids() {
        String supervisor_ids = "";
        for (int i = 0; i < manager_ids.size(); i++) {
            if (TextUtils.isEmpty(supervisor_ids)) {
                supervisor_ids = String.valueOf(manager_ids.get(i));
            } else {
                supervisor_ids += "," + String.valueOf(manager_ids.get(i));
            }
        }
        return supervisor_ids;
    }

    /**
     * Uses the same joining as getSupervisor_ids, applied to the names list, so the names line up
     * position by position with the ids.
     */
    private String getSupervisors() {
        String supervisors = "";
        for (int i = 0; i < manager_names.size(); i++) {
            if (TextUtils.isEmpty(supervisors)) {
                supervisors = manager_names.get(i);
            } else {
                supervisors += "," + manager_names.get(i);
            }
        }
        return supervisors;
    }

    private void submit() {
        // The loading dialog opens before the request and both callbacks dismiss it, so it closes
        // on success and on failure alike.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // The whole form travels as one visit_json field next to the session token.
        params.put("visit_json", getResult());
        httpUtils.post(UrlConstant.Supervision.visit_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp saveResp = JsonUtils.parseObject(result, CommonResp.class);
                // On success the server's message is shown and the Check group is finished. On a
                // false result only the message is shown, and the form stays open with its input
                // for another try.
                if (saveResp.isResult()) {
                    ToastUtils.showShort(saveResp.getMsg());
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                } else {
                    ToastUtils.showShort(saveResp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                // The error text from HttpUtils is shown unchanged, and the form keeps its input
                // so the user can submit again.
                ToastUtils.showShort(error);
            }
        });
    }

}
