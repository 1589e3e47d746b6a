/*
 * Shows a dynamic-risk checklist as an expandable list of groups, loaded as JSON from a URL passed
 * in the launching Intent, and keeps a running score as items are toggled. The extras from the
 * previous step (start time, enterprise, static results, managers) are kept in fields. When the
 * next button is pressed they are passed on to CRiskResultActivity, together with the summed score
 * and the flattened item list. The group list stays null until the HTTP response arrives, and the
 * helpers treat null as zero groups, so the score reads 0 and nothing expands before then.
 * Expanding any group collapses all the others.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.CRiskDynamicAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.checkRisk.CRiskDynamicBean;
import com.drarovio.supervision.struct.checkRisk.CRiskStaticBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CRiskDynamicActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;
    @BindView(R.id.risk_score)
    FormTextView mRiskScore;

    private CRiskDynamicAdapter mAdapter;

    /**
     * Filled from the Intent in initData and only read again to forward them to the result screen.
     */
    private String start_time;
    private int enterprise_id;
    private int static_id;
    /**
     * The initial empty list is replaced by whatever the Intent carries under risk_static_list.
     */
    private List<CRiskStaticBean.ListBean> staticList = new ArrayList<>();
    private int dynamic_id;
    private String dynamic_jsonurl;
    private ArrayList<Integer> managersList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkcrisk_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_crisk_dynamic);
        mBtnConfirm.setText(R.string.button_next);            //下一步

        // getExtras() must not be null here. A missing int key yields 0 and a missing string key
        // yields null, per Bundle.
        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        static_id = getIntent().getExtras().getInt("static_id");
        // Unchecked cast; the caller must have put a Serializable List of CRiskStaticBean.ListBean
        // under this key.
        staticList = (List<CRiskStaticBean.ListBean>) getIntent().getExtras().getSerializable("risk_static_list");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = getIntent().getExtras().getString("dynamic_jsonurl");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");


        /*
        *      默认数据初始化
         */
        mAdapter = new CRiskDynamicAdapter(mContext);
        mListview.setAdapter(mAdapter);


        /*
       *      添加footView(声明)
       */
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_tips, null);
        TextView tipsView = (TextView) footerView.findViewById(R.id.tips);
        tipsView.setText(R.string.crisk_dynamic_tips);
        tipsView.setTextColor(ContextCompat.getColor(mContext, R.color.EditColor));
        tipsView.setPadding(20, 20, 20, 20);
        mListview.addFooterView(footerView);

        mRiskScore.setTitle(R.string.rrisk_dynamic_score);

        // Starts the fetch whose callback fills list, so the listeners must tolerate list being
        // null until then.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        /*
         *     返回
         */
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*
        *      子项点击，切换选中状态
         */
        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The tap toggles is_select only when the adapter's isReasonableMissing check is
                // false for that child. dealData still runs in every case, so the score is
                // recomputed. Returning true marks the click as handled.
                if (!mAdapter.isReasonableMissing(groupPosition, childPosition)) {
                    boolean is_select = list.get(groupPosition).getList().get(childPosition).is_select();
                    list.get(groupPosition).getList().get(childPosition).setIs_select(!is_select);
                    mAdapter.notifyDataSetChanged();
                }
                dealData();
                return true;
            }
        });

        /*
        *      监听展开
         */
        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps one group open at a time: expanding group 2 of four collapses groups 0, 1
                // and 3.
                collapse(groupPosition);
            }
        });

        /*
        *    数据计算
         */
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... params) {
                dealData();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CRiskResultActivity.class);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("static_id", static_id);
                intent.putExtra("risk_static_list", (Serializable) staticList);
                intent.putExtra("dynamic_id", dynamic_id);
                // The score and flattened list are computed at click time, so they reflect the
                // current selections. getList also stamps each item with its group name.
                intent.putExtra("dynamic_score", getFinalScore());
                intent.putExtra("risk_dynamic_list", (Serializable) getList());
                intent.putIntegerArrayListExtra("managers", managersList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        /*
       *    动态风险记录
        */
        httpUtils.get(dynamic_jsonurl, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                CRiskDynamicBean bean = JsonUtils.parseObject(json, CRiskDynamicBean.class);
                // Replaces the shared group list that getList, getFinalScore, expand, collapse and
                // the child-click handler all read.
                list = bean.getFields();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();

                // 展开第一个
                expand(0);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Null until the first successful load.
     */
    private List<CRiskDynamicBean.FieldsBean> list;

    /**
     * Flattens groups in order: group A with items a1 and a2, plus group B with b1, gives [a1, a2,
     * b1]. Each item has father_item set to its group's name, and these are the same objects the
     * adapter shows. Null groups or null item lists are skipped.
     */
    private List<CRiskDynamicBean.ListBean> getList() {
        List<CRiskDynamicBean.ListBean> list_ = new ArrayList<>();
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            List<CRiskDynamicBean.ListBean> temp = list.get(i).getList();
            for (int j = 0; j < (temp == null ? 0 : temp.size()); j++) {
                CRiskDynamicBean.ListBean ListBean = temp.get(j);
                ListBean.setFather_item(list.get(i).getName());
                list_.add(ListBean);
            }
        }
        return list_;
    }

    /**
     * Sums getCredit of every selected item across all groups. Selected credits 2 and 3.5 give
     * 5.5, and no selection or no data gives 0.0.
     */
    private double getFinalScore() {
        double finalScore = 0;
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            List<CRiskDynamicBean.ListBean> list_ = list.get(i).getList();
            for (int j = 0; j < (list_ == null ? 0 : list_.size()); j++) {
                CRiskDynamicBean.ListBean listBean = list_.get(j);
                if (listBean.is_select()) {     // 被选中
                    finalScore += listBean.getCredit();
                }
            }
        }
        return finalScore;
    }

    private void dealData() {
        // String.valueOf on a double always shows a decimal part, e.g. "5.5" or "0.0".
        mRiskScore.setText(String.valueOf(getFinalScore()));
    }

    /**
     * 展开组
     *
     * @param groupPosition 组位置
     */
    private void expand(int groupPosition) {
        // Skips expandGroup when no data has loaded or the server sent no groups, so expand(0)
        // after an empty response does nothing.
        if ((list == null ? 0 : list.size()) == 0) return;
        mListview.expandGroup(groupPosition);
    }

    /**
     * 闭合组
     *
     * @param groupPosition 组位置
     */
    private void collapse(int groupPosition) {
        // Walks every group index, collapsing all but the one just expanded.
        int expandCount = list == null ? 0 : list.size();
        if (expandCount == 0) return;
        for (int i = 0; i < expandCount; i++) {
            if (i != groupPosition) {
                mListview.collapseGroup(i);
            }
        }
    }

}
