/*
 * Runs the dynamic-risk scoring step. It reads the conditions and the static results passed in,
 * downloads the dynamic field groups from dynamic_jsonurl, and shows them in an expandable list
 * that keeps one group open at a time. Pressing Next flattens every group's children, tags each
 * child with its group name, and sends them to PRiskResultActivity together with the data
 * received. If the download fails, Next is disabled, so the result screen cannot be reached from
 * here.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.PRiskDynamicAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.checkRisk.PRiskDynamicBean;
import com.drarovio.supervision.struct.checkRisk.PRiskStaticBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态风险页面
 */

public class PRiskDynamicActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;

    private PRiskDynamicAdapter mAdapter;
    /**
     * Holds the groups from the last successful load and stays null until then. expand, collapse
     * and getList treat null as empty.
     */
    private List<PRiskDynamicBean.FieldsBean> list;

    /**
     * Received from the previous screen and only passed on to the result screen.
     */
    private String last_year_risk_rating; //上次风险等级

    private String start_time;
    private String dynamic_jsonurl;   //动态风险获取项的json数据网址
    private int dynamic_id;        //动态风险获取项的id
    private int enterprise_id;     //检查的企业id
    private String enterprise_name;  //检查的企业名称
    private int static_id;
    private List<PRiskStaticBean.ListBean> staticList = new ArrayList<>();   //静态风险评分页面的项，传递到结果页面
    private ArrayList<Integer> managersList = new ArrayList<>();
    private boolean is_factory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkprisk_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_prisk_dynamic);
        mBtnConfirm.setText(R.string.button_next);

        // Reads every condition from the intent's extras; the extras bundle must be present, or
        // this line fails.
        start_time = this.getIntent().getExtras().getString("start_time");
        enterprise_id = this.getIntent().getExtras().getInt("enterprise_id");
        enterprise_name = this.getIntent().getExtras().getString("enterprise_name");
        static_id = this.getIntent().getExtras().getInt("static_id");
        // An unchecked cast of the serialized list that the static step sent under
        // "risk_static_list".
        staticList = (List<PRiskStaticBean.ListBean>) this.getIntent().getExtras().getSerializable("risk_static_list");
        dynamic_id = this.getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = this.getIntent().getExtras().getString("dynamic_jsonurl");
        last_year_risk_rating = this.getIntent().getExtras().getString("last_year_risk_rating");
        managersList = this.getIntent().getExtras().getIntegerArrayList("managers");
        // Defaults to false when the previous screen did not send the flag.
        is_factory = this.getIntent().getBooleanExtra("is_factory", false);
        mAdapter = new PRiskDynamicAdapter(mContext);
        mListview.setAdapter(mAdapter);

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

        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapsing every other group on each expand keeps at most one group open.
                collapse(groupPosition);
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PRiskResultActivity.class);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("enterprise_name", enterprise_name);
                intent.putExtra("static_id", static_id);
                intent.putExtra("risk_static_list", (Serializable) staticList);
                intent.putExtra("dynamic_id", dynamic_id);
                // The flattened list is built at click time from the current groups and sent as a
                // Serializable extra.
                intent.putExtra("risk_dynamic_list", (Serializable) getList());
                intent.putExtra("last_year_risk_rating", last_year_risk_rating);
                intent.putIntegerArrayListExtra("managers", managersList);
                intent.putExtra("is_factory", is_factory);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        httpUtils.get(dynamic_jsonurl, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                PRiskDynamicBean bean = JsonUtils.parseObject(result, PRiskDynamicBean.class);
                // The adapter receives this same list object, so the groups on screen and the
                // groups getList flattens are the same.
                list = bean.getFields();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // Opening group 0 also fires the expand listener, which collapses any other group.
                expand(0);   //展开第一个父项
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(message);
                // With Next disabled, the user can only go back.
                mBtnConfirm.setEnabled(false);
            }
        });
    }

    /**
     * 将各父项下的子项合并为一个列表，并记录各子项的父项名称
     * @return 包含所有数据的ListBean集合
     */
    private List<PRiskDynamicBean.ListBean> getList() {
        // Walks the groups in order and then their children in order. For example, group A with 2
        // children and group B with 1 child gives 3 items: A's two first, then B's.
        List<PRiskDynamicBean.ListBean> data = new ArrayList<>();  //用于存储可检查项的数据
        int listLength = list == null ? 0 : list.size();  //父标题的总项数
        for (int a=0; a<listLength; a++) {
            List<PRiskDynamicBean.ListBean> childList = list.get(a).getList();
            int childLength = childList == null ? 0 : childList.size();  //子项的总项数
            for (int b=0; b<childLength; b++) {
                PRiskDynamicBean.ListBean childBean = childList.get(b);
                // setFather_item changes the child object in place, so the children still held
                // inside list also carry the group name afterward.
                childBean.setFather_item(list.get(a).getName()); //先通过FieldsBean获取父项标题，才通过ListBean添加到子项数据中
                data.add(childBean);
            }
        }

        return data;
    }

    private void expand(int groupPosition) {
        int totalCount = list == null ? 0 : list.size();
        // Without this guard, expandGroup would be called with no groups loaded.
        if (totalCount == 0) {
            return;
        }
        mListview.expandGroup(groupPosition);
    }

    private void collapse(int groupPosition) {
        int totalCount = list == null ? 0 : list.size();
        if (totalCount == 0) {
            return;
        }
        // For example, with 4 groups and groupPosition 2, this collapses groups 0, 1 and 3.
        for (int a=0; a<totalCount; a++) {
            if (a == groupPosition) {
                continue;
            }
            mListview.collapseGroup(a);
        }
    }
}
