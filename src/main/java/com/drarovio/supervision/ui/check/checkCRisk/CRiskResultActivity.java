/*
 * Grades a circulation enterprise from the data handed on by the earlier steps. initData reads the
 * extras, scores the ticked static items and adds the dynamic score. It rounds the sum to one
 * decimal and maps it to a level index, which also pre-checks the graded level radio. The
 * adjustment check boxes act as a single choice through choose(), which moves the graded radio
 * and, through showReasons(), shows the situation list that the adjustment needs. The submit
 * button runs checkForm() before submit(), so getJson() can rely on a ticked adjustment, and
 * bindListener() needs initData() to have filled the suggestions array first.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.drarovio.supervision.struct.checkRisk.CRiskDynamicBean;
import com.drarovio.supervision.struct.checkRisk.CRiskStaticBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Last step of the circulation risk grading: the static score (each group's highest ticked credit,
 * summed) and the dynamic score give the risk score and its level (up to 30 A, up to 45 B, up to 60
 * C, above D); the inspector picks one adjustment (up one or two levels, down one, none, or straight
 * to D, with the situations behind a raise or a lowering), which sets the graded level A-D, and the
 * grading is saved with crisk_save_url.
 */
public class CRiskResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.checkcr_result_contactname)
    FormEditView mContactname;//联系人
    @BindView(R.id.checkcr_result_contactphone)
    FormEditView mContactphone;//联系电话
    @BindView(R.id.checkcr_result_staticscore)
    FormTextView mStaticscore;
    @BindView(R.id.checkcr_result_dynamicscore)
    FormTextView mDynamicscore;
    @BindView(R.id.checkcr_result_riskscore)
    FormTextView mRiskscore;
    @BindView(R.id.checkcr_result_risklevel)
    FormTextView mRisklevel;
    @BindView(R.id.checkcr_result_up1)
    CheckBox mSuggestUp1;//上调一个等级
    @BindView(R.id.checkcr_result_up2)
    CheckBox mSuggestUp2;//上调两个等级
    @BindView(R.id.checkcr_result_upRecyclerView)
    RecyclerView mUpRecyclerView;
    @BindView(R.id.checkcr_result_down)
    CheckBox mSuggestDown;//下调一个等级
    @BindView(R.id.checkcr_result_downRecyclerView)
    RecyclerView mDownRecyclerView;
    @BindView(R.id.checkcr_result_non)
    CheckBox mSuggestNon;//不作调整
    @BindView(R.id.checkcr_result_d)
    CheckBox mSuggestD;//直接评定为D级
    @BindView(R.id.checkcr_result_levelA)
    RadioButton mLevelA;
    @BindView(R.id.checkcr_result_levelB)
    RadioButton mLevelB;
    @BindView(R.id.checkcr_result_levelC)
    RadioButton mLevelC;
    @BindView(R.id.checkcr_result_levelD)
    RadioButton mLevelD;

    /**
     * These hold the situation lists behind a raise and a lowering; checkForm() and getReasons()
     * read the ticked situations from whichever list matches the ticked adjustment.
     */
    private RiskSuggestAdapter mUpAdapter;
    private RiskSuggestAdapter mDownAdapter;
    private LocationUtils locationUtils;
    private LocalHistoryUtils localHistoryUtils;

    /**
     * Passed on from the first step and sent back unchanged in the saved record, like the static
     * and dynamic ids.
     */
    private String start_time;
    private int enterprise_id;
    private int static_id;
    private int dynamic_id;
    /**
     * getStaticScore() and getDetails() both walk this list and count every entry, since it
     * already holds only ticked items.
     */
    private List<CRiskStaticBean.ListBean> staticList = new ArrayList<>();//勾选的静态项
    /**
     * getDetails() sends only the entries whose is_select flag is set; the dynamic score itself
     * arrives ready-made in the extras.
     */
    private List<CRiskDynamicBean.ListBean> dynamicList = new ArrayList<>();//全部动态项
    /**
     * Manager ids in the order received; getManagers() numbers them from position 2.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();

    private List<String> riskLevelList = new ArrayList<>();
    private double static_score;
    private double dynamic_score;
    private double risk_score;
    /**
     * Index into riskLevelList of the computed level (0 = A).
     */
    private int riskLevelPosition;
    /**
     * The order matters only to getSuggestion(), which returns the first ticked box; choose()
     * keeps at most one box ticked.
     */
    private CheckBox[] suggestions;
    /**
     * Indexed like riskLevelList, so riskLevelPosition and the positions choose() computes address
     * both arrays.
     */
    private RadioButton[] levels;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkcrisk_result_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_risk_result);
        mBtnConfirm.setText(R.string.button_submit);
        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        // getExtras() is read without a null check, so this screen must be started with all of
        // these extras.
        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        static_id = getIntent().getExtras().getInt("static_id");
        staticList = (List<CRiskStaticBean.ListBean>) getIntent().getExtras().getSerializable("risk_static_list");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_score = getIntent().getExtras().getDouble("dynamic_score");
        dynamicList = (List<CRiskDynamicBean.ListBean>) getIntent().getExtras().getSerializable("risk_dynamic_list");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        // The contact and phone last typed for this enterprise are filled in; submit() stores the
        // new ones under the same id.
        LocalHistoryInfo historyInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (historyInfo != null) {
            mContactname.setText(historyInfo.getContacts());
            mContactname.setSelection();
            mContactphone.setText(historyInfo.getTel());
        }

        suggestions = new CheckBox[]{mSuggestUp1, mSuggestUp2, mSuggestDown, mSuggestNon, mSuggestD};
        levels = new RadioButton[]{mLevelA, mLevelB, mLevelC, mLevelD};
        // The risk_level array must hold the four levels in order A to D, because indices up to 3
        // are read.
        riskLevelList = Arrays.asList(getResources().getStringArray(R.array.risk_level));

        static_score = getStaticScore();
        // Locale.US fixes the decimal point so that Double.parseDouble can read the text back.
        // "#.#" keeps one decimal with DecimalFormat's default half-even rounding: 12.0 + 7.25 =
        // 19.25 formats as "19.2", and 12.0 + 8.0 formats as "20", which parses back to 20.0.
        DecimalFormat df = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
        risk_score = Double.parseDouble(df.format(static_score + dynamic_score));
        riskLevelPosition = getRiskLevelPosition(risk_score);
        mStaticscore.setText(String.valueOf(static_score));
        mDynamicscore.setText(String.valueOf(dynamic_score));
        // Shows the sum with its parts, e.g. "19.2=12.0+7.25".
        mRiskscore.setText(risk_score + "=" + static_score + "+" + dynamic_score);
        mRisklevel.setText(riskLevelList.get(riskLevelPosition));
        // Until an adjustment is ticked, the graded level equals the computed one.
        levels[riskLevelPosition].setChecked(true);

        mUpRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mUpRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        // Both lists start hidden; showReasons() reveals the matching one once a raise or a
        // lowering is ticked.
        mUpAdapter = new RiskSuggestAdapter(mContext, 2);
        mUpAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.risk_suggest_raise)));
        mUpRecyclerView.setAdapter(mUpAdapter);
        mUpRecyclerView.setVisibility(View.GONE);

        mDownRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDownRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        mDownAdapter = new RiskSuggestAdapter(mContext, 2);
        mDownAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.risk_suggest_lower)));
        mDownRecyclerView.setAdapter(mDownAdapter);
        mDownRecyclerView.setVisibility(View.GONE);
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
        // Ticking a box hands over to choose(); unticking only refreshes which situation list
        // shows and leaves the graded radio where it is. setChecked fires this listener only when
        // the state changes. So when choose() clears the other boxes, each cleared box triggers
        // showReasons(), and a fallback to mSuggestNon re-enters choose() once for that box.
        for (final CheckBox suggestion : suggestions) {
            suggestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        choose(suggestion);
                    } else {
                        showReasons();
                    }
                }
            });
        }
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
     * Keeps one adjustment ticked and moves the graded level with it; a raise at D or a lowering at
     * A falls back to no adjustment.
     */
    private void choose(CheckBox suggestion) {
        // A raise at D or a lowering at A is swapped for no adjustment, so the position arithmetic
        // below never leaves 0..3; a raise by two from C is clamped instead.
        if ((suggestion == mSuggestUp1 || suggestion == mSuggestUp2) && riskLevelPosition == levels.length - 1) {
            ToastUtils.showShort(R.string.risk_level_highest);
            suggestion = mSuggestNon;
        } else if (suggestion == mSuggestDown && riskLevelPosition == 0) {
            ToastUtils.showShort(R.string.risk_level_lowest);
            suggestion = mSuggestNon;
        }
        // Ticks only the chosen box and unticks whatever was ticked before.
        for (CheckBox other : suggestions) {
            other.setChecked(other == suggestion);
        }
        // The position always starts from the computed level, not from the last graded one, so
        // switching adjustments never accumulates. From B (1), up one gives C (2), up two gives D
        // (3) and down one gives A (0); from C, up two is clamped to D.
        int position = riskLevelPosition;
        if (suggestion == mSuggestUp1) {
            position = riskLevelPosition + 1;
        } else if (suggestion == mSuggestUp2) {
            position = Math.min(riskLevelPosition + 2, levels.length - 1);
        } else if (suggestion == mSuggestDown) {
            position = riskLevelPosition - 1;
        } else if (suggestion == mSuggestD) {
            position = levels.length - 1;
        }
        // getGradedLevel() later reads this radio back for the saved record.
        levels[position].setChecked(true);
        showReasons();
    }

    /**
     * The situations of a raise show while a raise is ticked, those of a lowering while it is.
     */
    private void showReasons() {
        mUpRecyclerView.setVisibility(mSuggestUp1.isChecked() || mSuggestUp2.isChecked() ? View.VISIBLE : View.GONE);
        mDownRecyclerView.setVisibility(mSuggestDown.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each group's highest ticked credit, summed: groups A (3 and 5 ticked) and B (2) give 7.0.
     */
    private double getStaticScore() {
        // Maps each group name to its highest credit so far, stored no lower than 0; a null group
        // name counts as one more group, since HashMap accepts a null key.
        Map<String, Integer> highest = new HashMap<>();
        int count = staticList == null ? 0 : staticList.size();
        for (int i = 0; i < count; i++) {
            CRiskStaticBean.ListBean item = staticList.get(i);
            Integer credit = highest.get(item.getFather_item());
            // The first item of a group always sets its entry, and a later one replaces it only
            // when its credit is larger, so duplicates within a group count once.
            if (credit == null || item.getCredit() > credit) {
                highest.put(item.getFather_item(), Math.max(item.getCredit(), 0));
            }
        }
        double score = 0;
        for (int credit : highest.values()) {
            score += credit;
        }
        return score;
    }

    /**
     * A risk score up to 30 is A, up to 45 B, up to 60 C and above 60 D.
     */
    private int getRiskLevelPosition(double score) {
        // The lower level keeps its bound: 30.0 gives A (0) and 30.1 gives B (1), 45.0 stays B,
        // 60.0 stays C, and 60.1 gives D (3).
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
     * Returns the first ticked adjustment in suggestions order, or null when none is ticked, which
     * checkForm() reports with a toast.
     */
    private CheckBox getSuggestion() {
        for (CheckBox suggestion : suggestions) {
            if (suggestion.isChecked()) {
                return suggestion;
            }
        }
        return null;
    }

    /**
     * Returns the checked level radio, or the computed level if no radio is checked.
     */
    private String getGradedLevel() {
        for (int i = 0; i < levels.length; i++) {
            if (levels[i].isChecked()) {
                return riskLevelList.get(i);
            }
        }
        return riskLevelList.get(riskLevelPosition);
    }

    /**
     * Stops at the first failure with a toast, checking in this order: contact name, phone, a
     * ticked adjustment, then, for a raise or a lowering only, at least one ticked situation in
     * the matching list and no empty remark as that adapter reports it.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(mContactname.getText())) {
            ToastUtils.showEmpty(mContext, mContactname.getTitle());
            return false;
        }
        if (TextUtils.isEmpty(mContactphone.getText())) {
            ToastUtils.showEmpty(mContext, mContactphone.getTitle());
            return false;
        }
        CheckBox suggestion = getSuggestion();
        if (suggestion == null) {
            ToastUtils.showShort(R.string.risk_select_suggest);
            return false;
        }
        if (suggestion == mSuggestUp1 || suggestion == mSuggestUp2) {
            String reasons = mUpAdapter.getChoose();
            if (TextUtils.isEmpty(reasons)) {
                ToastUtils.showShort(R.string.risk_select_raise_reason);
                return false;
            }
            if (mUpAdapter.isRemarkEmpty()) {
                ToastUtils.showEmpty(mContext, getString(R.string.risk_other));
                return false;
            }
        }
        if (suggestion == mSuggestDown) {
            String reasons = mDownAdapter.getChoose();
            if (TextUtils.isEmpty(reasons)) {
                ToastUtils.showShort(R.string.risk_select_lower_reason);
                return false;
            }
            if (mDownAdapter.isRemarkEmpty()) {
                ToastUtils.showEmpty(mContext, getString(R.string.risk_other));
                return false;
            }
        }
        return true;
    }

    /**
     * The situations behind the ticked adjustment, "" when it needs none.
     */
    private String getReasons() {
        CheckBox suggestion = getSuggestion();
        if (suggestion == mSuggestUp1 || suggestion == mSuggestUp2) {
            return mUpAdapter.getChoose();
        } else if (suggestion == mSuggestDown) {
            return mDownAdapter.getChoose();
        }
        return "";
    }

    /**
     * Builds one ordered object per manager, with positions counted from 2: ids [7, 9] give {7, 2}
     * and {9, 3}. new JSONObject(true) keeps the keys in insertion order.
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
     * The ticked static items, then the ticked dynamic items, each with its group and credit.
     */
    private JSONArray getDetails() {
        JSONArray details = new JSONArray();
        int staticCount = staticList == null ? 0 : staticList.size();
        for (int i = 0; i < staticCount; i++) {
            CRiskStaticBean.ListBean item = staticList.get(i);
            // Static entries are all sent, because the list holds only ticked items.
            details.add(detail("static", item.getFather_item(), item.getTitle(), String.valueOf(item.getCredit())));
        }
        int dynamicCount = dynamicList == null ? 0 : dynamicList.size();
        for (int i = 0; i < dynamicCount; i++) {
            CRiskDynamicBean.ListBean item = dynamicList.get(i);
            // Dynamic entries go only when they are ticked.
            if (item.is_select()) {
                details.add(detail("dynamic", item.getFather_item(), item.getTitle(), String.valueOf(item.getCredit())));
            }
        }
        return details;
    }

    /**
     * The credit travels as text in remark, and part tells the static and dynamic entries apart.
     */
    private JSONObject detail(String part, String group, String title, String credit) {
        JSONObject detail = new JSONObject(true);
        detail.put("part", part);
        detail.put("content_item", group);
        detail.put("result", title);
        detail.put("remark", credit);
        detail.put("is_extra", false);
        return detail;
    }

    private String getJson() {
        // getSuggestion() is not null here only because submit() runs after checkForm(); the box's
        // label text is what gets saved as the suggestion.
        String suggestion = getSuggestion().getText().toString();
        String reasons = getReasons();
        JSONObject result = new JSONObject(true);
        result.put("enterprise_id", enterprise_id);
        result.put("start_time", start_time);
        result.put("end_time", DatetimeUtils.getDateTime(1));
        result.put("lng", locationUtils.getLongitude());
        result.put("lat", locationUtils.getLatitude());
        result.put("contact", mContactname.getText());
        result.put("contact_phone", mContactphone.getText());
        result.put("static_score", static_score);
        result.put("dynamic_score", dynamic_score);
        result.put("risk_score", risk_score);
        // risk_level is the computed level, and graded_risk_level is the one the radios show after
        // the adjustment.
        result.put("risk_level", riskLevelList.get(riskLevelPosition));
        result.put("suggest", suggestion);
        result.put("graded_risk_level", getGradedLevel());
        result.put("content", reasons);
        // A readable summary; any situations follow the suggestion in full-width parentheses, with
        // their line breaks turned into full-width semicolons.
        result.put("result", "静态风险分值:" + static_score + "，动态风险分值:" + dynamic_score + "，风险分值:" + risk_score
                + "，风险等级:" + riskLevelList.get(riskLevelPosition) + "，建议:" + suggestion
                + (TextUtils.isEmpty(reasons) ? "" : "（" + reasons.replace("\n", "；") + "）")
                + "，评定风险等级:" + getGradedLevel());
        result.put("is_rectification", false);
        result.put("details", getDetails());
        result.put("remark", "");

        // The outer envelope holds both form ids, the numbered managers, the result and an empty
        // attachments array.
        JSONObject json = new JSONObject(true);
        json.put("static_id", static_id);
        json.put("dynamic_id", dynamic_id);
        json.put("managers", getManagers());
        json.put("result", result);
        json.put("attachments", new JSONArray());
        return json.toJSONString();
    }

    private void submit() {
        // Contacts are stored before the request, so they are kept even when saving fails.
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, mContactname.getText(), mContactphone.getText()));
        // The loading dialog is dismissed in both callbacks.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_json", getJson());
        httpUtils.post(UrlConstant.Supervision.crisk_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                // Only a successful save closes the check screens; otherwise the message is shown
                // and the form stays open for another try.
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
