/*
 * Runs the static risk assessment step: it loads the enterprise's details and a JSON scoring
 * sheet, lets the user pick a business format, one scale option and food options, totals their
 * credits and passes the result on to HDRiskDynamicActivity. initData reads the intent extras and
 * starts two requests, and the sheet response fills the format spinner and the food list. Choosing
 * a format resets and shows that format's scale list. Each item click reruns dealScore, which
 * rebuilds the scores from the selection flags. The confirm button checks both partial scores and
 * the loaded enterprise before forwarding ids, the score and an encoded selection string.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.HDRiskStaticAdapter1;
import com.drarovio.supervision.adapter.check.HDRiskStaticAdapter2;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.common.view.NestedExpandableListView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.checkRisk.HDRiskStaticBean;
import com.drarovio.supervision.struct.checkRisk.RiskEnterpriseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 静态评定
 */
public class HDRiskStaticActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.static_name)
    FormTextView mEnterpriseName;
    @BindView(R.id.static_nsFormat)
    NiceSpinner spinnerFormat;
    @BindView(R.id.static_scaleLayout)
    LinearLayout scaleLayout;
    @BindView(R.id.static_scaleRecyclerView)
    RecyclerView scaleRecyclerView;
    @BindView(R.id.static_foodLayout)
    LinearLayout foodLayout;
    @BindView(R.id.static_foodListView)
    NestedExpandableListView foodListView;
    @BindView(R.id.static_score)
    FormTextView mStaticScore;

    private HDRiskStaticAdapter1 scaleAdapter;
    private HDRiskStaticAdapter2 foodAdapter;
    /**
     * Index into scaleGroupList chosen in the spinner; it is -1 until the first selection, and
     * dealData and dealScore index with it directly.
     */
    private int chooseFormat = -1;
    /**
     * Per-format groups from the sheet's fields; each group's list holds that format's scale
     * options.
     */
    private List<HDRiskStaticBean.FieldsBean> scaleGroupList;
    /**
     * Food categories from the sheet's fieldsx; each entry's list holds that category's child
     * options.
     */
    private List<HDRiskStaticBean.FieldsBean> foodList;

    //传递参数
    private String start_time;
    private int enterprise_id;
    private int static_id;
    private String static_jsonurl;
    private int dynamic_id;
    private String dynamic_jsonurl;
    /**
     * Replaced in initData by the "managers" extra and forwarded unchanged to the next screen.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();

    /**
     * Stays null until the detail request succeeds, and confirm refuses to continue while it is
     * null.
     */
    private RiskEnterpriseBean.EnterpriseInfo enterpriseInfo;

    //计算得分
    private int scale_score;
    private int food_score;
    /**
     * A double, so the total shows as e.g. "12.0" for scale 5 plus food 7, because String.valueOf
     * prints a double with a decimal.
     */
    private double static_score;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkrisk_hd_static_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_rrisk_static);
        mBtnConfirm.setText(R.string.button_next);
        //传递参数
        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        static_id = getIntent().getExtras().getInt("static_id");
        static_jsonurl = getIntent().getExtras().getString("static_jsonurl");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = getIntent().getExtras().getString("dynamic_jsonurl");
        // Bundle.getIntegerArrayList returns null when the extra is absent, which overwrites the
        // empty default.
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        scaleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        scaleRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        scaleAdapter = new HDRiskStaticAdapter1(mContext);
        scaleRecyclerView.setAdapter(scaleAdapter);
        foodAdapter = new HDRiskStaticAdapter2(mContext);
        foodListView.setAdapter(foodAdapter);
        // Both requests are issued here, and their callbacks fill enterpriseInfo and the spinner
        // and food list independently.
        getEnterpriseDetail();
        getStaticItems();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        spinnerFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is stored before dealData runs because dealData and later dealScore
                // both read it.
                chooseFormat = i;
                dealData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        scaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... params) {
                // Any scale click recomputes the whole static score from the current selection
                // flags.
                dealScore();
            }
        });
        foodListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //点击带二级的listView中的某一父条目就让其他父条目合上
                collapse(groupPosition);
            }
        });
        foodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... params) {
                dealScore();
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero score means no option with credit was chosen, so the user is stopped; a
                // chosen option whose credit is 0 also stops here.
                if (scale_score <= 0) {
                    ToastUtils.showShort("请选择业态和规模");
                    return;
                }
                if (food_score <= 0) {
                    ToastUtils.showShort("请选择制作食品的类别和数量");
                    return;
                }
                // If the detail request has not succeeded yet, this retries it, and the user must
                // tap again once it succeeds.
                if (enterpriseInfo == null) {
                    getEnterpriseDetail();
                    return;
                }
                LogUtils.e(getContent());
                Intent intent = new Intent(mContext, HDRiskDynamicActivity.class);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("enterprise_name", enterpriseInfo.getEnterprise_name());
                intent.putExtra("static_id", static_id);
                intent.putExtra("static_score", static_score);
                intent.putExtra("static_content", getContent());
                intent.putExtra("dynamic_id", dynamic_id);
                intent.putExtra("dynamic_jsonurl", dynamic_jsonurl);
                intent.putExtra("last_year_risk_rating", enterpriseInfo.getLast_year_risk_rating());
                intent.putIntegerArrayListExtra("managers", managersList);
                startActivity(intent);
            }
        });
    }

    //获取企业详情
    private void getEnterpriseDetail() {
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        map.put("static_id", static_id);
        map.put("enterprise_id", enterprise_id);
        httpUtils.get(UrlConstant.Supervision.frisk_enterprise_info_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                LoadingDialog.dismissDialog();
                RiskEnterpriseBean bean = JsonUtils.parseObject(s, RiskEnterpriseBean.class);
                // On a false result the server message is shown and enterpriseInfo keeps its
                // previous value.
                if (bean.isResult()) {
                    enterpriseInfo = bean.getData();
                    mEnterpriseName.setText(enterpriseInfo.getEnterprise_name());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(s);
            }
        });
    }

    //获取静态风险项评定标准
    private void getStaticItems() {
        httpUtils.get(static_jsonurl, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                HDRiskStaticBean bean = JsonUtils.parseObject(s, HDRiskStaticBean.class);
                scaleGroupList = bean.getFields();
                // The spinner lists format names in sheet order, so a spinner position maps
                // directly to an index in scaleGroupList.
                spinnerFormat.attachDataSource(getFormats(), 2);
                foodList = bean.getFieldsx();
                foodAdapter.setList(foodList);
                foodAdapter.notifyDataSetChanged();
                // Opens the first food category; expand returns early when the list is null or
                // empty.
                expand(0);
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    private void dealData() {
        List<HDRiskStaticBean.ListBean> data = scaleGroupList.get(chooseFormat).getList();
        for (int i = 0; i < data.size(); i++) {
            // Clearing the flags on a format switch drops any scale option still selected from an
            // earlier visit to that format.
            data.get(i).setIs_select(false);
        }
        scaleLayout.setVisibility(View.VISIBLE);
        scaleAdapter.setList(data);
        scaleAdapter.notifyDataSetChanged();

        // The scale part resets to zero while the food score already chosen is kept, so food 7
        // shows a total of 7.0.
        scale_score = 0;
        static_score = scale_score + food_score;
        mStaticScore.setText(String.valueOf(static_score));
        foodLayout.setVisibility(View.VISIBLE);
    }

    private void expand(int groupCount) {
        //计算一共有多少条
        int count = foodList == null ? 0 : foodList.size();
        if (count == 0) {
            return;
        }
        // The argument is a group position, not a count.
        foodListView.expandGroup(groupCount);

    }

    private void collapse(int groupCount) {
        int count = foodList == null ? 0 : foodList.size();
        if (count == 0) {
            return;
        }
        // Collapses every other group so at most one food category stays open.
        for (int i = 0; i < count; i++) {
            if (i != groupCount) {
                foodListView.collapseGroup(i);
            }
        }
    }

    private void dealScore() {
        // Expects a format to be chosen already, since chooseFormat indexes scaleGroupList.
        HDRiskStaticBean.FieldsBean fieldsBean = scaleGroupList.get(chooseFormat);

        //规模
        scale_score = 0;
        List<HDRiskStaticBean.ListBean> scaleList = fieldsBean.getList();
        // Only one scale credit counts: if several flags are set, the last selected option in list
        // order wins.
        for (int i = 0; i < scaleList.size(); i++) {
            if (scaleList.get(i).isIs_select()) {
                scale_score = scaleList.get(i).getCredit();
            }
        }
        //食材
        food_score = 0;
        int foodCount = foodList == null ? 0 : foodList.size();
        // Food credits add up across all categories and all selected children, e.g. picks worth 3
        // and 4 give 7.
        for (int i = 0; i < foodCount; i++) {
            for (int j = 0; j < foodList.get(i).getList().size(); j++) {
                if (foodList.get(i).getList().get(j).isIs_select()) {
                    food_score = food_score + foodList.get(i).getList().get(j).getCredit();
                }
            }
        }
        static_score = scale_score + food_score;
        mStaticScore.setText(String.valueOf(static_score));
    }

    private String getContent() {
        StringBuilder builder = new StringBuilder();
        int count = foodList == null ? 0 : foodList.size();
        for (int i = 0; i < count; i++) {
            // Each category adds "category:child:credit", with both indexes made 1-based from the
            // adapter's reported child position; only the first entry has no leading comma.
            if (TextUtils.isEmpty(builder)) {
                builder.append(i + 1).append(":").append(foodAdapter.getChildPosition(i) + 1).append(":").append(foodAdapter.getChildCredit(i));
            } else {
                builder.append(",").append(i + 1).append(":").append(foodAdapter.getChildPosition(i) + 1).append(":").append(foodAdapter.getChildCredit(i));
            }
        }
        // Example: format index 1, scale position 0 with score 5, and categories whose picks are
        // child 2 worth 4 and child 0 worth 3 give "2:1:5;1:3:4,2:1:3".
        return chooseFormat + 1 + ":" + (scaleAdapter.getChoosePosition() + 1) + ":" + scale_score + ";" + builder.toString();
    }

    private List<String> getFormats() {
        List<String> list = new ArrayList<>();
        // Returns an empty list while the sheet has not loaded.
        int count = scaleGroupList == null ? 0 : scaleGroupList.size();
        for (int j = 0; j < count; j++) {
            list.add(scaleGroupList.get(j).getName());
        }
        return list;
    }
}
