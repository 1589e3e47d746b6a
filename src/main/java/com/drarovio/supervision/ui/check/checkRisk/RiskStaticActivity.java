/*
 * Shows a static risk scoring form for one enterprise. initData reads the launch extras and starts
 * two requests, one for the enterprise name and one for the scoring table's business-type groups.
 * Picking a type in the spinner runs dealData, which clears selections and either fixes the score
 * or lists the group's items starting from its minimum; each adapter click runs getScore to add up
 * the selected credits, capped at the maximum. The confirm button checks the state, then forwards
 * the score, the type flag, a per-item content string and the received extras to
 * RiskDynamicActivity.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.RiskStaticAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.checkRisk.RiskEnterpriseBean;
import com.drarovio.supervision.struct.checkRisk.RiskStaticBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查按风险等级 静态风险打分
 */
public class RiskStaticActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.static_name)
    FormTextView mEnterpriseName;
    @BindView(R.id.static_chooseManageItems)
    TextView mChooseManageItems;
    @BindView(R.id.static_nsFormat)
    NiceSpinner spinnerFormat;
    @BindView(R.id.static_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.static_score)
    FormTextView mStaticScore;//静态风险得分
    @BindView(R.id.static_basic_score)
    FormTextView mBasicScore;//基本分
    @BindView(R.id.static_selected_score)
    FormTextView mSelectedScore;//选中分数总和

    /**
     * One entry per business type from the scoring table, or null until getStaticItems succeeds;
     * spinner positions index it directly because getFormats lists the names in the same order.
     */
    private List<RiskStaticBean.FieldsBean> groupList;
    /**
     * Items of the chosen group; getScore and getContent read each item's is_select flag from
     * here.
     */
    private List<RiskStaticBean.ListBean> childList;
    /**
     * Kept between the chosen group's min and max; equals max when the group has min == max.
     */
    private double static_score;//静态风险得分

    private RiskStaticAdapter mAdapter;
    /**
     * Stays -1 until the spinner reports a selection, and is then used as an index into groupList.
     */
    private int chooseFormat = -1;
    private String start_time;//开始时间
    private int enterprise_id;//企业id
    private int static_id;//评估表id
    private String static_jsonurl;//静态评定表字段接口
    private int static_flag;//选择的业态 等于 groupList里面的 fid，传给接口
    private int dynamic_id;//动态评定表id
    private String dynamic_jsonurl;//动态评定表字段接口
    private RiskEnterpriseBean.EnterpriseInfo enterpriseInfo;
    /**
     * Replaced in initData by the "managers" extra, which may be null, and forwarded unchanged to
     * the next screen.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();//发布页已选经营项目列表 可能为空

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkriskrating_static_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_rrisk_static);
        mBtnConfirm.setText(R.string.button_next);

        // Assumes the intent carries extras; a missing key yields 0 for getInt and null for
        // getString or getIntegerArrayList.
        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        static_id = getIntent().getExtras().getInt("static_id");
        static_jsonurl = getIntent().getExtras().getString("static_jsonurl");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = getIntent().getExtras().getString("dynamic_jsonurl");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        mAdapter = new RiskStaticAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        // Both requests run asynchronously with no ordering between them; only the enterprise
        // request shows the loading dialog.
        getEnterpriseDetail();
        getStaticItems();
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

        // Entries exist only after getStaticItems attached them, so groupList is non-null whenever
        // this fires.
        spinnerFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                chooseFormat = position;
                dealData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Any item click recomputes the whole score from all selection flags rather than applying
        // the single change.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... obj) {
                getScore();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no type chosen, then score still at the minimum of a ranged
                // group, then missing enterprise details. Example: min 5, max 10, score 5 shows
                // the second toast; min = max = 5 passes that check.
                if (chooseFormat == -1) {
                    ToastUtils.showShort("请先选择业态");
                } else if (static_score == groupList.get(chooseFormat).getMin()
                        && groupList.get(chooseFormat).getMin() != groupList.get(chooseFormat).getMax()) {
                    ToastUtils.showShort("请至少选择一项经营项目");
                } else if (enterpriseInfo == null) {
                    // Enterprise details failed or have not arrived, so the request is retried
                    // instead of navigating; the user must tap again once it loads.
                    getEnterpriseDetail();
                } else {
                    Intent intent = new Intent(mContext, RiskDynamicActivity.class);
                    intent.putExtra("start_time", start_time);
                    intent.putExtra("enterprise_id", enterprise_id);
                    intent.putExtra("enterprise_name", enterpriseInfo.getEnterprise_name());
                    intent.putExtra("static_id", static_id);
                    intent.putExtra("static_flag", static_flag);
                    intent.putExtra("static_score", static_score);
                    // Built at tap time from the current selection flags.
                    intent.putExtra("static_content", getContent());
                    intent.putExtra("dynamic_id", dynamic_id);
                    intent.putExtra("dynamic_jsonurl", dynamic_jsonurl);
                    intent.putExtra("last_year_risk_rating", enterpriseInfo.getLast_year_risk_rating());
                    intent.putIntegerArrayListExtra("managers", managersList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 被检查企业信息接口   获取页面展示数据
     */
    private void getEnterpriseDetail() {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> param = new HashMap<>();
        param.put("token", ActManager.getToken(RiskStaticActivity.this));
        param.put("static_id", static_id);
        param.put("enterprise_id", enterprise_id);

        httpUtils.get(UrlConstant.Supervision.frisk_enterprise_info_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                RiskEnterpriseBean bean = JsonUtils.parseObject(json, RiskEnterpriseBean.class);
                // On a false result enterpriseInfo stays null, which makes the confirm button
                // retry this request.
                if (bean.isResult()) {
                    enterpriseInfo = bean.getData();
                    //基本信息
                    mEnterpriseName.setText(enterpriseInfo.getEnterprise_name());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取静态风险表字段
     */
    private void getStaticItems() {
        // On failure nothing is shown, groupList stays null and the spinner gets no entries.
        httpUtils.get(static_jsonurl, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                RiskStaticBean bean = JsonUtils.parseObject(json, RiskStaticBean.class);
                groupList = bean.getFields();
                spinnerFormat.attachDataSource(getFormats(), 2);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * 处理数据
     */
    private void dealData() {
        RiskStaticBean.FieldsBean fieldsBean = groupList.get(chooseFormat);
        static_flag = fieldsBean.getFid();
        childList = fieldsBean.getList();

        // Item objects are reused from groupList, so without this reset selections made before
        // switching types would still count when coming back.
        for (int i = 0; i < childList.size(); i++) {
            childList.get(i).setIs_select(false);
        }

        // A group with min == max has a fixed score: the item list is hidden and the score is set
        // directly.
        if (fieldsBean.getMax() == fieldsBean.getMin()) {
            // 未选择 数据
            mChooseManageItems.setVisibility(View.GONE);
            // INVISIBLE hides the list but keeps its layout space, unlike the GONE used on the
            // label above.
            mRecyclerView.setVisibility(View.INVISIBLE);
            static_score = fieldsBean.getMax();

            mBasicScore.setVisibility(View.GONE);
            mSelectedScore.setVisibility(View.GONE);
            mStaticScore.setTitle("静态风险得分(基本分)：");
        } else {
            mChooseManageItems.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setList(childList);
            mAdapter.notifyDataSetChanged();
            // Nothing is selected yet, so the score starts at the base minimum and the selected
            // sum shows 0.
            static_score = fieldsBean.getMin();

            mBasicScore.setVisibility(View.VISIBLE);
            mBasicScore.setText(String.valueOf(fieldsBean.getMin()));
            mSelectedScore.setVisibility(View.VISIBLE);
            mSelectedScore.setText("0");
            mStaticScore.setTitle("静态风险得分(基本分+选中得分总和)：");
        }
        mStaticScore.setText(String.valueOf(static_score));
    }

    /**
     * 算分
     */
    private void getScore() {
        RiskStaticBean.FieldsBean fieldsBean = groupList.get(chooseFormat);

        //计算 基本分+选中得分总和
        double score = 0;
        // Example: min 5, max 10, selected credits 3 and 4 give score 7; 5 + 7 = 12 reaches max,
        // so the title notes the cap and static_score becomes 10.
        for (int i = 0; i < childList.size(); i++) {
            if (childList.get(i).isIs_select()) {
                score += childList.get(i).getCredit();//选中得分总和
            }
        }
        // The comparison is >=, so a total exactly equal to max (5 + 5 = 10) also shows the capped
        // title.
        if (fieldsBean.getMin() + score >= fieldsBean.getMax()) {
            mStaticScore.setTitle("静态风险得分(得分总和超" + fieldsBean.getMax() + "，按" + fieldsBean.getMax() + "分计)：");
        } else {
            mStaticScore.setTitle("静态风险得分(基本分+选中得分总和)：");
        }

        // Caps the total at max; the base minimum is always included even with no selection.
        static_score = Math.min(fieldsBean.getMin() + score, fieldsBean.getMax());

        mBasicScore.setText(String.valueOf(fieldsBean.getMin()));
        mSelectedScore.setText(String.valueOf(score));
        mStaticScore.setText(String.valueOf(static_score));
    }

    /**
     * 点选项目信息
     * @return static_content String
     */
    private String getContent() {
        // Produces one "position:credit" entry per item in list order with 1-based positions,
        // using 0 for unselected items. Example: with items 1 and 3 selected and item 2 not, the
        // builder holds ",1:c1,2:0,3:c3", where c1 and c3 are those items' credits, and
        // replaceFirst drops the leading comma. An empty item list gives "".
        RiskStaticBean.FieldsBean fieldsBean = groupList.get(chooseFormat);
        if (fieldsBean.getMax() == fieldsBean.getMin()) {
            // Fixed-score groups have no item selection to report.
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < childList.size(); i++) {
                RiskStaticBean.ListBean listBean = childList.get(i);
                if (listBean.isIs_select()) {
                    sb.append(",").append(i + 1).append(":").append(listBean.getCredit());
                } else {
                    sb.append(",").append(i + 1).append(":0");
                }
            }
            return sb.toString().replaceFirst(",", "");
        }
    }

    private List<String> getFormats() {
        List<String> formats = new ArrayList<>();
        // Guards the call made before groupList is set, returning an empty list.
        int size = groupList == null ? 0 : groupList.size();
        for (int i = 0; i < size; i++) {
            formats.add(groupList.get(i).getName());
        }
        return formats;
    }

}
