/*
 * Shows the outcome of a food-risk check and submits it. initData reads the static and dynamic
 * answer lists, managers and enterprise data from the launching Intent, pre-fills contact details
 * from local history, then calls loadData. loadData computes the static score, dynamic score,
 * total and risk level into shared fields and shows them. On submit, checkForm gates submit, which
 * builds a hand-assembled JSON string from those fields plus the current radio and adapter choices
 * and posts it. On a successful response it opens the plan editor and closes every activity
 * registered under the Check group.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.RiskSuggestAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.checkRisk.PRiskDynamicBean;
import com.drarovio.supervision.struct.checkRisk.PRiskStaticBean;
import com.drarovio.supervision.ui.check.checkPlan.CheckPlanEditActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PRiskResultActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    @BindView(R.id.checkpr_result_ename)
    FormTextView mEname;//企业名称
    @BindView(R.id.checkpr_result_lastyearLevel)
    FormTextView mLastyearLevel;//上一期的风险等级
    @BindView(R.id.checkpr_result_contactname)
    FormEditView mContactname;//联系人
    @BindView(R.id.checkpr_result_contactphone)
    FormEditView mContactphone;//联系方式


    @BindView(R.id.checkpr_result_topcategory)
    FormTextView mStaticCategory;//最高得分的一级指标
    @BindView(R.id.checkpr_result_staticscore)
    FormTextView mStaticSocre;//静态得分
    @BindView(R.id.checkpr_result_dynamicscore)
    FormTextView mDynamicScore;//动态得分
    @BindView(R.id.checkpr_result_riskscore)
    FormTextView mRiskScore;//总得分
    @BindView(R.id.checkpr_result_risklevel)
    FormTextView mRisklevel;//风险等级

    @BindView(R.id.checkpr_result_creditGood)
    RadioButton rbCreditGood;//信誉良好
    @BindView(R.id.checkpr_result_creditGeneral)
    RadioButton rbCreditGeneral;//信誉一般
    @BindView(R.id.checkpr_result_creditPoor)
    RadioButton rbCreditPoor;//信誉差

    @BindView(R.id.checkpr_result_checkNumber)
    FormEditView mCheckNumber;//监督检查频次

    @BindView(R.id.checkpr_result_suggestRecyclerView)
    RecyclerView questionRecyclerView;//存在的问题
    private RiskSuggestAdapter mQuestionAdapter;

    @BindView(R.id.checkpr_result_suggest_up)
    RadioButton mSuggestUp;
    @BindView(R.id.checkpr_result_suggest_non)
    RadioButton mSuggestNon;
    @BindView(R.id.checkpr_result_suggest_down)
    RadioButton mSuggestDown;

    private LocationUtils locationUtils;//定位
    private LocalHistoryUtils localHistoryUtils;//本地联系人存储

    private String start_time;//开始时间
    private int static_id;
    private String lastyear_risk_rating;//上一次的风险等级
    private String static_category;//一级指标
    private int dynamic_id;//动态检查项id

    private int enterprise_id;//企业id
    private String enterprise_name;//企业名称

    private boolean is_factory;//是否为小作坊

    /**
     * Manager ids in the order received; getManagers gives the first one position 2, the next
     * position 3, and so on.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();
    private List<PRiskStaticBean.ListBean> staticList = new ArrayList<>();//静态检查项的数据
    private List<PRiskDynamicBean.ListBean> dynamicList = new ArrayList<>();//动态检查项的数据
    private List<String> riskLevelList = new ArrayList<>();//风险等级

    /**
     * Highest credit among static items, filled by getStatic; stays 0 when the static list is
     * empty.
     */
    private int static_score;
    /**
     * Credit of the chosen level for the first six dynamic items, by list position; q6 stays unset
     * for a small workshop.
     */
    private double dynamic_q1, dynamic_q2, dynamic_q3, dynamic_q4, dynamic_q5, dynamic_q6;//动态得分
    private double dynamic_score;
    private double risk_score;//总得分

    /**
     * Index into riskLevelList chosen by loadData (0 to 3); the suggestion listeners and getResult
     * step one up or down from it.
     */
    private int riskLevelPosition = -1;
    private String risk_level;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkprisk_result_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        txtTitle.setText(R.string.title_prisk_result);
        mBtnConfirm.setText(R.string.button_submit);

        // getExtras() must not be null here, so the launching Intent has to carry a Bundle with
        // these keys.
        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        enterprise_name = getIntent().getExtras().getString("enterprise_name");
        static_id = getIntent().getExtras().getInt("static_id");
        staticList = (List<PRiskStaticBean.ListBean>) getIntent().getExtras().getSerializable("risk_static_list");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamicList = (List<PRiskDynamicBean.ListBean>) getIntent().getExtras().getSerializable("risk_dynamic_list");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        lastyear_risk_rating = getIntent().getExtras().getString("last_year_risk_rating");
        is_factory = getIntent().getBooleanExtra("is_factory", false);

        // Contact name and phone saved by an earlier submit for the same enterprise_id are
        // restored so the user need not retype them.
        LocalHistoryInfo historyInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (historyInfo != null) {
            mContactname.setText(historyInfo.getContacts());//联系人
            mContactname.setSelection();
            mContactphone.setText(historyInfo.getTel());//联系电话
        }

        // Must be loaded before loadData, which indexes it up to position 3, so the resource array
        // needs at least four entries.
        riskLevelList = Arrays.asList(getResources().getStringArray(R.array.risk_level));

        loadData();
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

        // If the level is already the last entry, "up" is snapped back to "no change", so
        // getResult never reads riskLevelList at riskLevelPosition + 1 past the end.
        mSuggestUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (riskLevelPosition == riskLevelList.size() - 1) {
                    mSuggestNon.setChecked(true);
                    ToastUtils.showShort("风险等级已是最高级");
                }
            }
        });

        // Same guard at the bottom: at position 0, "down" reverts to "no change" so
        // riskLevelPosition - 1 is never -1.
        mSuggestDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (riskLevelPosition == 0) {
                    mSuggestNon.setChecked(true);
                    ToastUtils.showShort("风险等级已是最低级");
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForm()) {
                    submit();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        mEname.setTitle(is_factory ? R.string.xzf_name : R.string.enterprise_name);
        mEname.setText(enterprise_name);
        mLastyearLevel.setText(TextUtils.isEmpty(lastyear_risk_rating) ? "未评估" : lastyear_risk_rating);
        //静态
        getStatic();
        mStaticCategory.setText(static_category);
        mStaticSocre.setText(String.valueOf(static_score));

        //动态
        getDynamic();
        // Shows the sum followed by its parts, e.g. "4.5=1.0+0.5+1.0+1.0+1.0+0.0"; the sixth part
        // is left out for a small workshop.
        String score_str = dynamic_score + "=" + dynamic_q1 + "+" + dynamic_q2
                + "+" + dynamic_q3 + "+" + dynamic_q4 + "+" + dynamic_q5
                + (is_factory ? "" : ("+" + dynamic_q6));
        mDynamicScore.setText(score_str);

        //风险得分
        risk_score = static_score + dynamic_score;
        mRiskScore.setText(risk_score + "=" + static_score + "+" + dynamic_score);

        //风险等级
        if (risk_score > 6) {
            riskLevelPosition = 3;
        } else if (risk_score > 4 && risk_score <= 6) {
            riskLevelPosition = 2;
        } else if (risk_score > 2 && risk_score <= 4) {
            riskLevelPosition = 1;
        } else {
            riskLevelPosition = 0;
        }

        risk_level = riskLevelList.get(riskLevelPosition);

        mRisklevel.setTitle(is_factory ? "小作坊风险等级：" : "企业风险等级：");
        mRisklevel.setText(risk_level);

        questionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        questionRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        // The adapter lists the preset problem texts; its getChoose and isRemarkEmpty are read
        // later by getResult and checkForm.
        mQuestionAdapter = new RiskSuggestAdapter(mContext, 3);
        mQuestionAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.prisk_suggest_problem)));
        questionRecyclerView.setAdapter(mQuestionAdapter);
    }


    /**
     * 获取企业风险评估问卷静态得分
     */
    private void getStatic() {
        // Takes the maximum credit over all static items, then collects every title that ties with
        // it. Example: credits A=2, B=3, C=3 give score 3 and category "1、B,\n2、C". An empty list
        // gives 0 and an empty category string.
        static_score = 0;
        for (int i = 0; i < staticList.size(); i++) {
            PRiskStaticBean.ListBean item = staticList.get(i);
            if (item.getCredit() > static_score) {
                static_score = item.getCredit();
            }
        }
        //获取最高风险得分的一级指标，可能有多个
        List<String> categoryList = new ArrayList<>();
        for (int i = 0; i < staticList.size(); i++) {
            PRiskStaticBean.ListBean item = staticList.get(i);
            if (item.getCredit() == static_score) {
                categoryList.add(item.getTitle());
            }
        }
        static_category = "";
        for (int i = 0; i < categoryList.size(); i++) {
            if (i == 0) {
                static_category = (i + 1) + "、" + categoryList.get(i);
            } else {
                static_category += ",\n" + (i + 1) + "、" + categoryList.get(i);
            }

        }
    }

    /**
     * 计算企业风险评估问卷动态得分
     */
    private void getDynamic() {
        // Scores are taken by position, not by code: item i supplies dynamic_q(i+1). Items past
        // the sixth are ignored. Level is 1-based and picks from the item's credit list, so it
        // must lie between 1 and that list's size.
        for (int i = 0; i < dynamicList.size(); i++) {
            PRiskDynamicBean.ListBean item = dynamicList.get(i);
            if (i == 0) {
                dynamic_q1 = item.getCredit().get(item.getLevel() - 1);
            } else if (i == 1) {
                dynamic_q2 = item.getCredit().get(item.getLevel() - 1);
            } else if (i == 2) {
                dynamic_q3 = item.getCredit().get(item.getLevel() - 1);
            } else if (i == 3) {
                dynamic_q4 = item.getCredit().get(item.getLevel() - 1);
            } else if (i == 4) {
                dynamic_q5 = item.getCredit().get(item.getLevel() - 1);
            } else if (i == 5) {
                if (!is_factory) {
                    dynamic_q6 = item.getCredit().get(item.getLevel() - 1);
                }
            }
        }

        dynamic_score = dynamic_q1 + dynamic_q2 + dynamic_q3 + dynamic_q4 + dynamic_q5 + (is_factory ? 0 : dynamic_q6);

        //保留两位小数
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        dynamic_score = Double.parseDouble(df.format(dynamic_score));
    }


    /**
     * 获取managers数据
     */
    private String getManagers() {
        // List.toString joins the entries as "[a, b]", giving a JSON array. Example: managers 7
        // and 9 give [{"manager_id":7,"position":2}, {"manager_id":9,"position":3}]. A null or
        // empty list gives "[]".
        List<String> mList = new ArrayList<>();
        int count = managersList == null ? 0 : managersList.size();
        for (int i = 0; i < count; i++) {
            mList.add("{\"manager_id\":" + managersList.get(i) + ",\"position\":" + (i + 2) + "}");
        }
        return mList.toString();
    }

    /**
     * 获取checkContent
     */
    private String getContent() {
        // Joins each static item as "title(credit分)" with commas; the isEmpty test only marks the
        // first entry, since every entry adds "(" and is never empty.
        String content = "";
        for (int i = 0; i < staticList.size(); i++) {
            PRiskStaticBean.ListBean item = staticList.get(i);
            if (TextUtils.isEmpty(content)) {
                content = item.getTitle() + "(" + item.getCredit() + "分)";
            } else {
                content += "," + item.getTitle() + "(" + item.getCredit() + "分)";
            }
        }
        return content;
    }

    /**
     * 获取result
     */
    private String getResult() {
        // When neither of the first two credit buttons is checked, the poor rating is used.
        String rb_credit = "";
        if (rbCreditGood.isChecked()) {
            rb_credit = rbCreditGood.getText().toString();
        } else if (rbCreditGeneral.isChecked()) {
            rb_credit = rbCreditGeneral.getText().toString();
        } else {
            rb_credit = rbCreditPoor.getText().toString();
        }

        String exist = mQuestionAdapter.getChoose();

        String rb_suggest = "";
        String risk_level_new = "";
        // The adjusted level is one step down, the same, or one step up from riskLevelPosition.
        // When none of the three is checked, the else branch uses "up".
        if (mSuggestDown.isChecked()) {
            rb_suggest = mSuggestDown.getText().toString();
            risk_level_new = riskLevelList.get(riskLevelPosition - 1);
        } else if (mSuggestNon.isChecked()) {
            rb_suggest = mSuggestNon.getText().toString();
            risk_level_new = riskLevelList.get(riskLevelPosition);
        } else {
            rb_suggest = mSuggestUp.getText().toString();
            risk_level_new = riskLevelList.get(riskLevelPosition + 1);
        }

        String suggest_detail = "建议:" + rb_suggest + "风险等级";
        String existDetail = exist;
        if (!TextUtils.isEmpty(exist)) {
            existDetail = "存在下列情况:" + exist;
        }

        // A fixed sequence of semicolon-separated fields, so each field's meaning comes from its
        // position. For a small workshop the q6 slot is empty but its separator stays, and an
        // absent last rating leaves the first slot empty.
        String resultStr = (TextUtils.isEmpty(lastyear_risk_rating) ? "" : lastyear_risk_rating) + ";"
                + static_score + ";" + dynamic_q1 + ";" + dynamic_q2 + ";" + dynamic_q3
                + ";" + dynamic_q4 + ";" + dynamic_q5 + ";" + (is_factory ? "" : dynamic_q6) + ";"
                + dynamic_score + ";" + risk_score + ";" + risk_level + ";"
                + rb_credit + ";" + mCheckNumber.getText() + ";" + risk_level_new + ";"
                + existDetail + ";" + suggest_detail;

        return resultStr;
    }

    /**
     * 获取details
     */
    private String getDetails() {
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < dynamicList.size(); i++) {
            // Each dynamic item becomes one JSON object; remark holds "level;credit", e.g. level 2
            // with credits [0, 1.5, 3] gives "2;1.5".
            PRiskDynamicBean.ListBean item = dynamicList.get(i);
            StringBuilder builder = new StringBuilder();
            // The JSON is built by string concatenation, with the title and father_item escaped
            // as JSON string content.
            builder.append("{\"code\":").append(item.getCode()).append(",");
            builder.append("\"content_item\":").append("\"").append(JsonUtils.escapeJson(item.getFather_item())).append("\",");
            builder.append("\"result\":").append("\"").append(JsonUtils.escapeJson(item.getTitle())).append("\",");
            builder.append("\"remark\":").append("\"").append(item.getLevel()).append(";")
                    .append(item.getCredit().get(item.getLevel() - 1)).append("\",");
            builder.append("\"is_extra\":").append(false).append("}");
            mList.add(builder.toString());
        }
        return mList.toString();
    }

    /**
     * 获取提交数据
     */
    private String getJson() {
        // The text is concatenated by hand, so every string value must already be JSON-escaped.
        // getContent, getResult and getDetails are called here, so the submitted values reflect
        // the radio and adapter state at tap time.
        StringBuilder json = new StringBuilder();
        json.append("{").append("\"static_id\":").append(static_id);
        json.append(",\"static_flag\":").append(350);
        json.append(",\"dynamic_id\":").append(dynamic_id);
        json.append(",\"dynamic_flag\":").append(340);
        json.append(",\"managers\":").append(getManagers());
        // Opens the nested "result" object; the literal "\"\"}" further down closes it before
        // "attachments" is added at the top level.
        json.append(",").append("\"result\":").append("{");
        json.append("\"enterprise_id\":").append(enterprise_id);
        json.append(",\"start_time\":").append("\"").append(start_time).append("\"");
        json.append(",\"end_time\":").append("\"").append(DatetimeUtils.getDateTime(1)).append("\"");
        json.append(",\"lng\":").append("\"").append(locationUtils.getLongitude()).append("\"");
        json.append(",\"lat\":").append("\"").append(locationUtils.getLatitude()).append("\"");
        json.append(",\"contact\":").append("\"").append(JsonUtils.escapeJson(mContactname.getText())).append("\"");
        json.append(",\"contact_phone\":").append("\"").append(JsonUtils.escapeJson(mContactphone.getText())).append("\"");
        json.append(",\"highest_risk\":").append("\"").append(static_category).append("\"");
        json.append(",\"content\":").append("\"").append(JsonUtils.escapeJson(getContent())).append("\",");
        json.append("\"result\":").append("\"").append(JsonUtils.escapeJson(getResult())).append("\",");
        json.append("\"is_rectification\":").append(false).append(",");
        json.append("\"details\":").append(getDetails()).append(",");
        json.append("\"remark\":").append("\"\"}");
        json.append(",\"attachments\":[]");
        json.append("}");
        return json.toString();
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one empty-field toast
     * appears per tap.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(mContactname.getText())) {
            ToastUtils.showEmpty(mContext, "联系人");
            return false;
        }

        if (TextUtils.isEmpty(mContactphone.getText())) {
            ToastUtils.showEmpty(mContext, "联系电话");
            return false;
        }

        mQuestionAdapter.getChoose();
        if (mQuestionAdapter.isRemarkEmpty()) {
            ToastUtils.showEmpty(mContext, "上调风险等级具体情形");
            return false;
        }

        if (TextUtils.isEmpty(mCheckNumber.getText())) {
            ToastUtils.showEmpty(mContext, "每年监督检查频次");
            return false;
        }

        return true;
    }

    private void submit() {
        // The contact is saved locally before the request, so it is kept even when the post fails.
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, mContactname.getText(), mContactphone.getText()));
        LoadingDialog.createDialog(mContext);
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("token", ActManager.getToken(mContext));
        postParams.put("supervision_json", getJson());
        postParams.put("is_factory", is_factory);
        httpUtils.post(UrlConstant.Supervision.prisk_save_url, postParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // On success, the plan editor opens for the same enterprise with type 2 and
                // request code 999. The Check group, which initData added this activity to, is
                // then finished. The server message is shown whether result is true or false.
                if (resp.isResult()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("enterprise_id", enterprise_id);
                    bundle.putString("enterprise_name", enterprise_name);
                    JumpUtils.toSpecActivityForResult(mContext, CheckPlanEditActivity.class, bundle, 999);
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
                ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }
}
