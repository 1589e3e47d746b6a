/*
 * Runs the dynamic risk check screen: the inspector picks a business format, sees the downloaded
 * check items grouped under parent items with that format's scores, and then moves on to the
 * result screen. initData reads the previous screen's values from the intent extras, sets up the
 * spinner and the adapter, then loadData fetches the item JSON. The download callback runs
 * dealData only if a format is already chosen, and a spinner selection runs it every time the
 * format changes. The confirm button flattens the items, computes the dynamic score and passes it
 * to RiskResultActivity with every received extra except dynamic_jsonurl.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.RiskDynamicAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.checkRisk.RiskDynamicBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 动态检查
 */

public class RiskDynamicActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.dynamic_nsFormat)
    NiceSpinner spinnerFormat;
    @BindView(R.id.dynamic_listView)
    ExpandableListView mListView;

    /**
     * Gets the same item objects that dealData prepares, so the score and result methods read
     * whatever state those objects hold.
     */
    private RiskDynamicAdapter mAdapter;

    private String start_time;
    private int enterprise_id;
    private String enterprise_name;
    private String last_year_risk_rating;
    private ArrayList<Integer> managersList = new ArrayList<>(); //检查人员list
    /**
     * Parent items from the downloaded JSON; null until loadData succeeds, which is why every loop
     * checks for null before taking the size.
     */
    private List<RiskDynamicBean.FieldsBean> list;
    private int static_id;
    private int static_flag;
    private double static_score;
    private String static_content;
    private int dynamic_id;
    private String dynamic_jsonurl;
    /**
     * Chosen format, 1-based (spinner position plus one); 0 means no format yet, which blocks the
     * confirm button and skips dealData after the download.
     */
    private int dynamic_flag;
    private double dynamic_score;
    /**
     * Replaced on confirm by the result of getResult.
     */
    private List<RiskDynamicBean.ListBean> opinionsList = new ArrayList<>();


    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_rrisk_dynamic);
        mBtnConfirm.setText(R.string.button_next);

        //获取数据
        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        enterprise_name = getIntent().getExtras().getString("enterprise_name");
        last_year_risk_rating = getIntent().getExtras().getString("last_year_risk_rating");
        // Replaces the empty list set by the field initialiser with the list passed in by the
        // previous screen.
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        static_id = getIntent().getExtras().getInt("static_id");
        static_flag = getIntent().getExtras().getInt("static_flag");
        static_score = getIntent().getExtras().getDouble("static_score");
        static_content = getIntent().getExtras().getString("static_content");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = getIntent().getExtras().getString("dynamic_jsonurl");

        spinnerFormat.attachDataSource(getFormats(), 2);

        mAdapter = new RiskDynamicAdapter(mContext);
        mListView.setAdapter(mAdapter);

        // Runs after the adapter is created because the download callback may call dealData, which
        // uses mAdapter.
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

        spinnerFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 of the four formats map to flags 1 to 4; dealData turns the
                // flag back into a 0-based index.
                dynamic_flag = position + 1;
                //根据业态，显示相应的项和分数
                dealData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: expanding a group collapses all the others.
                collapse(groupPosition);
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a format, dealData never picked the per-format totals and credits that
                // the score is computed from.
                if (dynamic_flag <= 0) {
                    ToastUtils.showShort("请先选择业态");
                    return;
                }

                //获取所有项list
                opinionsList = getResult();
                //计算最终风险评定分
                dynamic_score = getFinalScore();

                Intent intent = new Intent(mContext, RiskResultActivity.class);
                // getResult builds an ArrayList, so the cast to Serializable holds for the list
                // itself.
                intent.putExtra("opinions", (Serializable) opinionsList);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("enterprise_name", enterprise_name);
                intent.putExtra("last_year_risk_rating", last_year_risk_rating);
                intent.putExtra("static_id", static_id);
                intent.putExtra("static_flag", static_flag);
                intent.putExtra("static_score", static_score);
                intent.putExtra("static_content", static_content);
                intent.putExtra("dynamic_id", dynamic_id);
                intent.putExtra("dynamic_flag", dynamic_flag);
                intent.putExtra("dynamic_score", dynamic_score);
                intent.putIntegerArrayListExtra("managers", managersList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The dialog is dismissed in both callbacks.
        LoadingDialog.createDialog(mContext);

        httpUtils.get(dynamic_jsonurl,
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        LoadingDialog.dismissDialog();

                        RiskDynamicBean sb = JsonUtils.parseObject(response, RiskDynamicBean.class);
                        // Replaces any previously loaded items.
                        list = sb.getFields();
                        if (dynamic_flag > 0) {
                            dealData();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        LoadingDialog.dismissDialog();
                        ToastUtils.showShort(error);
                        // Disabling confirm stops the user moving on with no items to score.
                        mBtnConfirm.setEnabled(false);
                    }
                });
    }


    /**
     * 根据业态，显示相应的项和分数
     */
    private void dealData() {
        // Turns the 1-based flag into the index of this format's entry in each total and credit
        // list; for example, flag 3 picks element 2. Each of those lists therefore needs an entry
        // for every format, or get throws.
        int tag = dynamic_flag - 1;

        int listSize = list == null ? 0 : list.size();
        for (int i = 0; i < listSize; i++) {
            RiskDynamicBean.FieldsBean fBean = list.get(i);
            fBean.setTotalI(fBean.getTotal().get(tag));

            List<RiskDynamicBean.ListBean> cList = fBean.getList();
            int cListSize = cList == null ? 0 : cList.size();
            for (int j = 0; j < cListSize; j++) {
                RiskDynamicBean.ListBean cBean = cList.get(j);
                cBean.setCreditI(cBean.getCredit().get(tag));
                // Because selections are cleared on every call, switching format drops any ticked
                // items whose scores belonged to the old format.
                cBean.setIs_select(false);
            }
        }

        //刷新adapter
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();

        // Opens the first group; the expand listener then collapses the rest.
        expand(0);
    }

    /**
     * 展开第一项
     */
    private void expand(int index) {
        int fatherSize = list == null ? 0 : list.size();
        if (fatherSize == 0) {
            return;
        }

        mListView.expandGroup(index);
    }

    /**
     * 只展开一项
     */
    private void collapse(int groupPostion) { //groupPostion表示展开的列
        // Returns early when nothing is loaded, then collapses every group except the one just
        // expanded.
        int fatherSize = list == null ? 0 : list.size();
        if (fatherSize == 0) {
            return;
        }

        for (int i = 0; i < fatherSize; i++) {
            if (i != groupPostion) {
                mListView.collapseGroup(i);
            }
        }
    }

    /**
     * 计算最终风险评定分
     */
    private double getFinalScore() {
        double maxScore = 60; //最高分
        double shouldSub = 0; //本应该扣的分
        double totalSub = 0; //总共扣的分

        // Sum of every non-bonus child's credit for the chosen format, selected or not.
        double shouldScore = getShouldScore(); //实际总风险评分
        ArrayList<Double> a = getCalculatedScore();
        double calculateScore = a.get(0); //累计后的风险评分
        double bonusScore = a.get(1); //加分

        // Deducted points are all possible deductions minus the capped selected deductions plus
        // the bonus, scaled as a percentage of 60. For example, shouldScore 80, calculateScore 20
        // and bonusScore 5 give shouldSub 65, totalSub 39 and last 21.
        shouldSub = shouldScore - calculateScore + bonusScore;
        totalSub = maxScore * shouldSub / (double) 100;
        double last = maxScore - totalSub;

        // Rounds to one decimal place by formatting and parsing back. US symbols keep the '.'
        // decimal point that parseDouble expects, whatever the default locale.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(last));
    }

    /**
     * 所有父条目总分之和
     */
    private double getTotalScore() {
        // Adds each group's total for the chosen format, as set by dealData, regardless of
        // selection.
        double totalSub = 0; //总扣分，不考虑是否已选

        int fatherSize = list == null ? 0 : list.size();
        for (int i = 0; i < fatherSize; i++) {
            RiskDynamicBean.FieldsBean fBean = list.get(i);
            int tI = fBean.getTotalI();

            totalSub += (double) tI;
        }

        return totalSub;
    }

    /**
     * 应扣分,即所有非加分项的扣分总和
     */
    private double getShouldScore() {
        double shouldSub = 0; //应扣分，不考虑是否已选

        int fatherSize = list == null ? 0 : list.size();
        for (int i = 0; i < fatherSize; i++) {
            RiskDynamicBean.FieldsBean fBean = list.get(i);
            List<RiskDynamicBean.ListBean> cList = fBean.getList();
            int childSize = cList == null ? 0 : cList.size();
            for (int j = 0; j < childSize; j++) {
                RiskDynamicBean.ListBean cBean = cList.get(j);
                if (!cBean.isAdd_credit()) {
                    shouldSub += (double) cBean.getCreditI();
                }
            }
        }

        return shouldSub;
    }

    /**
     * 得到计算后的风险评定分
     * 1、已选扣分项按父条目累计，且不超过父条目总分
     * 2、已选加分项的加分之和
     */
    private ArrayList<Double> getCalculatedScore() {
        // In each group the selected deduction credits are added up and capped at that group's
        // total; selected bonus credits are summed with no cap. For example, a group with total 10
        // and selected deductions 6 and 8 adds min(14, 10) = 10.
        double totalSub = 0; //总扣分，考虑是否已选
        double bonusScore = 0; //加分


        int fatherSize = list == null ? 0 : list.size();
        for (int i = 0; i < fatherSize; i++) {
            RiskDynamicBean.FieldsBean fBean = list.get(i);
            List<RiskDynamicBean.ListBean> cList = fBean.getList();
            int childSize = cList == null ? 0 : cList.size();
            double tI = fBean.getTotalI();
            double fatherSub = 0; //父条目的扣分，考虑是否已选
            for (int j = 0; j < childSize; j++) {
                RiskDynamicBean.ListBean cBean = cList.get(j);
                boolean is_select = cBean.is_select();
                if (is_select) {
                    boolean is_add_credit = cBean.isAdd_credit();
                    if (is_add_credit) {
                        bonusScore += (double) cBean.getCreditI();
                    } else {
                        fatherSub += (double) cBean.getCreditI();
                    }
                }
            }

            totalSub += Math.min(fatherSub, tI);
        }

        // Declared after the loop, so the loop above reads the field list. The result holds the
        // capped deduction at index 0 and the bonus at index 1, as getFinalScore expects.
        ArrayList<Double> list = new ArrayList<>();
        list.add(totalSub);
        list.add(bonusScore);
        return list;
    }

    /**
     * 获取所有项，并设置所属父条目名称
     */
    private List<RiskDynamicBean.ListBean> getResult() {
        List<RiskDynamicBean.ListBean> opinions = new ArrayList<RiskDynamicBean.ListBean>();

        int fatherSize = list == null ? 0 : list.size();
        for (int i = 0; i < fatherSize; i++) {
            RiskDynamicBean.FieldsBean fBean = list.get(i);
            List<RiskDynamicBean.ListBean> cList = fBean.getList();
            int childSize = cList == null ? 0 : cList.size();
            for (int j = 0; j < childSize; j++) {
                RiskDynamicBean.ListBean cBean = cList.get(j);
                // Tags each child with its parent's name so the flat list still records the
                // grouping; the same child objects are added, not copies.
                cBean.setFather_item(list.get(i).getName());
                opinions.add(cBean);
            }
        }

        return opinions;
    }

    /**
     * 获取业态的array
     */
    private List<String> getFormats() {
        // Order matters: each entry's spinner position plus one becomes dynamic_flag and selects
        // that entry's per-format scores.
        String[] formats = {"特大、大型餐饮", "中、小、微型餐饮",
                "集体用餐配送、中央厨房", "单位食堂"
        };

        return Arrays.asList(formats);
    }


    @Override
    public int getLayoutId() {
        // Layout that must contain the views bound to the annotated fields.
        return R.layout.activity_checkriskrating_dynamic_page;
    }
}
