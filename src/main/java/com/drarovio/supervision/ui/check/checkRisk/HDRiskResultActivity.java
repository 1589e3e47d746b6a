/*
 * Finishes the catering grading from the extras of the dynamic step. readItems() takes the ticked
 * dynamic items, and the sum of the two scores is rounded to one decimal and mapped to a level
 * index. The last-year level and the remembered contacts are filled in. The three suggestion
 * radios change only the next-year level, which getNextLevel() derives from the computed index on
 * each call; raise and down fall back to stay at the ends of the scale. The submit button runs
 * checkForm() before submit(), which posts getJson() to getSaveUrl() and closes the check screens
 * on success.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.RiskSuggestAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.checkRisk.HDRiskDynamicBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;

/**
 * @Description: 评定结果（海东餐饮）
 * Last step of the catering risk grading: the risk score is the static plus the dynamic score, the
 * level follows from it (up to 30 A, up to 45 B, up to 60 C, above D), the inspector may suggest
 * raising or lowering it for next year, and the grading is saved with frisk_hd_save_url.
 * RiskResultActivity (the YangZhou grading) is this screen with its own items, flags and save url.
 */
public class HDRiskResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.checkrr_result_ename)
    FormTextView mEName;//企业名称
    @BindView(R.id.checkrr_result_lastyearLevel)
    FormTextView mLastyearLevel;//上一期风险等级
    @BindView(R.id.checkrr_result_staticscore)
    FormTextView mStaticScore;
    @BindView(R.id.checkrr_result_dynamicscore)
    FormTextView mDynamicScore;
    @BindView(R.id.checkrr_result_riskscore)
    FormTextView mRiskScore;
    @BindView(R.id.checkrr_result_risklevel)
    FormTextView mRiskLevel;
    @BindView(R.id.checkrr_result_edit_attendant)
    FormEditView editAttendant;//陪同人员
    @BindView(R.id.checkrr_result_edit_attendant_phone)
    FormEditView editPhone;
    @BindView(R.id.checkrr_result_problemRecyclerView)
    RecyclerView questionRecyclerView;//存在的问题
    @BindView(R.id.checkrr_result_suggest_raise)
    RadioButton rbRaise;
    @BindView(R.id.checkrr_result_suggest_stay)
    RadioButton rbStay;
    @BindView(R.id.checkrr_result_suggest_down)
    RadioButton rbDown;
    @BindView(R.id.checkrr_result_nextyearLevel)
    FormTextView mNextyearLevel;//下一年度风险等级

    /**
     * Lists the situations from risk_suggest_raise; its ticks become the saved content and must
     * not be empty for a raise.
     */
    private RiskSuggestAdapter mQuestionAdapter;
    private LocationUtils locationUtils;
    private LocalHistoryUtils localHistoryUtils;

    /**
     * These are extras from the earlier steps, sent back in the saved record; static_content goes
     * through as received.
     */
    private String start_time;
    private int enterprise_id;
    private String enterprise_name;
    private String last_year_risk_rating;
    private int static_id;
    private double static_score;
    private String static_content;
    private int dynamic_id;
    private double dynamic_score;
    private List<HDRiskDynamicBean.ListBean> dynamicList = new ArrayList<>();//勾选的动态项
    /**
     * Manager ids as received; getManagers() numbers them from position 2.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();

    /**
     * Filled from the risk_level array, which must list A to D in order, because indices up to 3
     * are read.
     */
    private List<String> riskLevelList = new ArrayList<>();
    private double risk_score;
    /**
     * Index into riskLevelList (0 = A, the lowest risk), set once in initData.
     */
    private int riskLevelPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkrisk_result_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_risk_result);
        mBtnConfirm.setText(R.string.button_submit);
        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        enterprise_name = getIntent().getExtras().getString("enterprise_name");
        last_year_risk_rating = getIntent().getExtras().getString("last_year_risk_rating");
        static_id = getIntent().getExtras().getInt("static_id");
        static_score = getIntent().getExtras().getDouble("static_score");
        static_content = getIntent().getExtras().getString("static_content");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_score = getIntent().getExtras().getDouble("dynamic_score");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        // Must run before getDetails(), which reads dynamicList.
        readItems();

        // The attendant and phone last saved for this enterprise are filled in; submit() stores
        // the new ones.
        LocalHistoryInfo historyInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (historyInfo != null) {
            editAttendant.setText(historyInfo.getContacts());
            editAttendant.setSelection();
            editPhone.setText(historyInfo.getTel());
        }

        riskLevelList = Arrays.asList(getResources().getStringArray(R.array.risk_level));
        // Locale.US keeps a decimal point that Double.parseDouble accepts, and "#.#" rounds
        // half-even to one decimal: 23.5 + 8.25 = 31.75 becomes 31.8, which gives level B.
        risk_score = Double.parseDouble(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(static_score + dynamic_score));
        riskLevelPosition = getRiskLevelPosition(risk_score);

        mEName.setText(enterprise_name);
        // An empty or missing last-year rating shows the not-rated text instead.
        mLastyearLevel.setText(TextUtils.isEmpty(last_year_risk_rating) ? getString(R.string.risk_not_rated) : last_year_risk_rating);
        mStaticScore.setText(String.valueOf(static_score));
        mDynamicScore.setText(String.valueOf(dynamic_score));
        mRiskScore.setText(risk_score + "=" + static_score + "+" + dynamic_score);
        mRiskLevel.setText(riskLevelList.get(riskLevelPosition));
        // Stay is preselected, so the next-year level starts equal to the computed one.
        rbStay.setChecked(true);
        mNextyearLevel.setText(getNextLevel());

        questionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        questionRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        // Type 1 joins the ticked situations with ";", as the catering records split them.
        mQuestionAdapter = new RiskSuggestAdapter(mContext, 1);
        mQuestionAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.risk_suggest_raise)));
        questionRecyclerView.setAdapter(mQuestionAdapter);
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
        rbRaise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // D cannot go higher, so the suggestion falls back to keeping the level.
                if (riskLevelPosition == riskLevelList.size() - 1) {
                    rbStay.setChecked(true);
                    ToastUtils.showShort(R.string.risk_level_highest);
                }
                mNextyearLevel.setText(getNextLevel());
            }
        });
        rbStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNextyearLevel.setText(getNextLevel());
            }
        });
        rbDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cannot go lower, so the suggestion falls back to stay before the next-year
                // label is recomputed.
                if (riskLevelPosition == 0) {
                    rbStay.setChecked(true);
                    ToastUtils.showShort(R.string.risk_level_lowest);
                }
                mNextyearLevel.setText(getNextLevel());
            }
        });
        // Submitting needs every check in checkForm() to pass.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForm()) {
                    submit();
                }
            }
        });
    }

    /**
     * The ticked dynamic items the previous screen handed on.
     */
    void readItems() {
        dynamicList = (List<HDRiskDynamicBean.ListBean>) getIntent().getExtras().getSerializable("risk_dynamic_list");
    }

    /**
     * A risk score up to 30 is A, up to 45 B, up to 60 C and above 60 D.
     */
    private int getRiskLevelPosition(double score) {
        if (score > 60) {
            return 3;
        } else if (score > 45) {
            return 2;
        } else if (score > 30) {
            return 1;
        }
        return 0;
    }

    /**
     * The level for next year: one step up or down from the computed level, as suggested.
     */
    private String getNextLevel() {
        // The level is always counted from the computed one: C (2) raised gives D and lowered
        // gives B. The raise and down listeners re-check stay at D and at A, where the index would
        // leave the list.
        if (rbRaise.isChecked()) {
            return riskLevelList.get(riskLevelPosition + 1);
        } else if (rbDown.isChecked()) {
            return riskLevelList.get(riskLevelPosition - 1);
        }
        return riskLevelList.get(riskLevelPosition);
    }

    /**
     * Returns the label of the checked radio, with stay as the answer when neither raise nor down
     * is checked.
     */
    private String getSuggest() {
        if (rbRaise.isChecked()) {
            return rbRaise.getText().toString();
        } else if (rbDown.isChecked()) {
            return rbDown.getText().toString();
        }
        return rbStay.getText().toString();
    }

    /**
     * Stops at the first failure with a toast. The checks are the attendant, the phone, an empty
     * remark reported by the situation list (tested for every suggestion), and, for a raise only,
     * at least one ticked situation; staying or lowering may go without any.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, editAttendant.getTitle());
            return false;
        }
        if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, editPhone.getTitle());
            return false;
        }
        String problems = mQuestionAdapter.getChoose();
        if (mQuestionAdapter.isRemarkEmpty()) {
            ToastUtils.showEmpty(mContext, getString(R.string.risk_other));
            return false;
        }
        if (rbRaise.isChecked() && TextUtils.isEmpty(problems)) {
            ToastUtils.showShort(R.string.risk_select_raise_reason);
            return false;
        }
        return true;
    }

    /**
     * Builds one ordered object per manager, with positions from 2: ids [7, 9] give {7, 2} and {9,
     * 3}.
     */
    private JSONArray getManagers() {
        JSONArray managers = new JSONArray();
        int count = managersList == null ? 0 : managersList.size();
        for (int i = 0; i < count; i++) {
            JSONObject manager = new JSONObject(true);
            manager.put("manager_id", managersList.get(i));
            manager.put("position", i + 2);
            managers.add(manager);
        }
        return managers;
    }

    /**
     * One detail a ticked dynamic item: its group, its title and its credit.
     */
    JSONArray getDetails() {
        JSONArray details = new JSONArray();
        int count = dynamicList == null ? 0 : dynamicList.size();
        for (int i = 0; i < count; i++) {
            HDRiskDynamicBean.ListBean item = dynamicList.get(i);
            JSONObject detail = new JSONObject(true);
            // father_item is the group name the dynamic screen stamped; the credit travels as text
            // in remark.
            detail.put("content_item", item.getFather_item());
            detail.put("result", item.getTitle());
            detail.put("remark", String.valueOf(item.getCredit()));
            detail.put("is_extra", false);
            details.add(detail);
        }
        return details;
    }

    /**
     * The grading as the records show it, one fact a ";"-separated part.
     */
    private String getResult() {
        // An empty last-year rating reads as the not-rated text here, as on screen; the suggestion
        // label is followed by a fixed suffix with no separator.
        return "上一期风险等级:" + (TextUtils.isEmpty(last_year_risk_rating) ? getString(R.string.risk_not_rated) : last_year_risk_rating)
                + ";静态风险分值:" + static_score + ";动态风险分值:" + dynamic_score + ";风险分值:" + risk_score
                + ";风险等级:" + riskLevelList.get(riskLevelPosition) + ";建议:" + getSuggest() + "风险等级"
                + ";下一年度风险等级:" + getNextLevel();
    }

    /**
     * Builds the record from the current screen state, so it must run after checkForm(); submit()
     * serializes it. risk_level is the computed level, and next_year_risk_level is the one the
     * radios give.
     */
    JSONObject getJson() {
        JSONObject result = new JSONObject(true);
        result.put("enterprise_id", enterprise_id);
        result.put("start_time", start_time);
        result.put("end_time", DatetimeUtils.getDateTime(1));
        result.put("lng", locationUtils.getLongitude());
        result.put("lat", locationUtils.getLatitude());
        result.put("attendant", editAttendant.getText());
        result.put("phone", editPhone.getText());
        result.put("static_score", static_score);
        result.put("static_content", static_content);
        result.put("dynamic_score", dynamic_score);
        result.put("risk_score", risk_score);
        result.put("risk_level", riskLevelList.get(riskLevelPosition));
        result.put("next_year_risk_level", getNextLevel());
        // The situations ticked in the list; this may be empty unless the suggestion is a raise.
        result.put("content", mQuestionAdapter.getChoose());
        result.put("result", getResult());
        result.put("is_rectification", false);
        result.put("details", getDetails());
        result.put("remark", "");

        JSONObject json = new JSONObject(true);
        json.put("static_id", static_id);
        json.put("dynamic_id", dynamic_id);
        json.put("managers", getManagers());
        json.put("result", result);
        // Attachments always go as an empty array.
        json.put("attachments", new JSONArray());
        return json;
    }

    /**
     * The endpoint that submit() posts to.
     */
    String getSaveUrl() {
        return UrlConstant.Supervision.frisk_hd_save_url;
    }

    private void submit() {
        // Contacts are stored before the request, so they are kept even if saving fails; the
        // loading dialog is dismissed in both callbacks.
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_json", getJson().toJSONString());
        httpUtils.post(getSaveUrl(), params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // The server message is shown either way, and a failed save leaves the form open
                // for another try.
                ToastUtils.showShort(resp.getMsg());
                // A saved grading closes the whole check, from the condition screen on.
                if (resp.isResult()) {
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }
}
