/*
 * Shows a static risk checklist fetched as JSON, lets the user tick items in it, and keeps a
 * running score. loadData() parses the response into groups of items for an expandable list and
 * opens the first group. Each child click changes the items' is_select flags and then runs
 * dealData() to recompute the score. Next runs checkForm(), then passes the ticked items and the
 * ids from the incoming intent on to CRiskDynamicActivity. The score and the list handed on both
 * come from getList(), which also stamps each item with the name of its group.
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
import com.drarovio.supervision.adapter.check.CRiskStaticAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.checkRisk.CRiskStaticBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CRiskStaticActivity extends BaseActivity {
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

    /**
     * The launching intent must carry extras holding these keys; initData() reads them without a
     * null check.
     */
    private String start_time;                                          //开始时间

    private int enterprise_id;                                             //企业id
    private int static_id;                                                //静态检查id
    private String static_jsonurl;                                        //静态检查json地址
    private int dynamic_id;                                                // 动态检查信息id
    private String dynamic_jsonurl;                                        //下一页跳转json地址

    private CRiskStaticAdapter mAdapter;
    private CRiskStaticBean bean;                                        //静态风险检测bean
    private List<CRiskStaticBean.FieldsBean> list;                        //风险检测相关数据
    /**
     * Replaced in initData() by the "managers" extra and forwarded unchanged to the next screen.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();         //参与人id

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_crisk_static);
        mBtnConfirm.setText(R.string.button_next);

        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        static_id = getIntent().getExtras().getInt("static_id");
        static_jsonurl = getIntent().getExtras().getString("static_jsonurl");

        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = getIntent().getExtras().getString("dynamic_jsonurl");
        // Overwrites the empty default list, so if the extra is absent this becomes null and a
        // null list is forwarded.
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        mAdapter = new CRiskStaticAdapter(mContext);
        mListview.setAdapter(mAdapter);

        // The tips view is added as a footer, so it always sits after the last group, whatever the
        // expanded state.
        View view = LayoutInflater.from(mContext).inflate(R.layout.footer_tips, null);
        TextView tv = (TextView) view.findViewById(R.id.tips);
        tv.setText(R.string.crisk_static_tips);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.EditColor));
        tv.setPadding(20, 20, 20, 20);
        mListview.addFooterView(view);

        mRiskScore.setTitle(R.string.rrisk_static_score);
        // Runs last so the adapter and footer already exist when the response arrives.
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

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reads from the list filled in loadData(). Clicks can only happen once groups
                // exist, so list is set by then.
                List<CRiskStaticBean.ListBean> map = list.get(groupPosition).getList();

                boolean status = list.get(groupPosition).getList().get(childPosition).is_select();          //当前点击状态

                // Group 1 allows several ticked items, while every other group acts as single
                // choice. For example, in group 0 with item A ticked, clicking B clears A and
                // ticks B. Clicking B again skips the clearing because it was selected, and only
                // unticks it.
                if (groupPosition != 1 && !status) {
                    for (int i = 0; i < map.size(); i++) {
                        map.get(i).setIs_select(false);
                    }
                }

                map.get(childPosition).setIs_select(!status);
                mAdapter.notifyDataSetChanged();
                // The score is recomputed after every click, so the shown value always reflects
                // the current ticks.
                dealData();
                return true;
            }
        });

        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapsing every other group keeps at most one group open at a time.
                collapse(groupPosition);
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays on this screen if any group has no ticked item; checkForm() shows the
                // toast.
                if (!checkForm()) return;
                Intent intent = new Intent(mContext, CRiskDynamicActivity.class);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("static_id", static_id);
                // Only the ticked items are sent, each tagged by getList() with its group name.
                intent.putExtra("risk_static_list", (Serializable) getList());

                intent.putExtra("dynamic_id", dynamic_id);
                intent.putExtra("dynamic_jsonurl", dynamic_jsonurl);
                intent.putIntegerArrayListExtra("managers", managersList);

                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        httpUtils.get(static_jsonurl, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The response is parsed into groups, each holding a list of items with an
                // is_select flag that the click handler toggles.
                bean = JsonUtils.parseObject(data, CRiskStaticBean.class);
                list = bean.getFields();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();

                // Opens the first group once data is present; expand() skips this when the parsed
                // field list is empty.
                expand(0);
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /**
     * Checks groups in order and stops at the first one with no ticked item, naming it in the
     * toast. An empty or missing field list passes.
     */
    private boolean checkForm() {
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            List<CRiskStaticBean.ListBean> list1 = list.get(i).getList();
            List<Boolean> childList = new ArrayList<>();
            for (int j = 0; j < (list1 == null ? 0 : list1.size()); j++) {
                CRiskStaticBean.ListBean childbean = list1.get(j);
                // Only the count of ticked items matters here; the stored booleans are never read.
                if (childbean.is_select()) childList.add(childbean.is_select());
            }
            if (childList.size() == 0) {
                ToastUtils.showUnSelect(mContext, list.get(i).getName());
                return false;
            }
        }
        return true;
    }

    /**
     * Has a side effect: every item, ticked or not, gets its group's name as father_item, which
     * dealData() relies on for grouping. Items are returned in group order, then item order.
     */
    private List<CRiskStaticBean.ListBean> getList() {
        List<CRiskStaticBean.ListBean> listbeansData = new ArrayList<>();
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            List<CRiskStaticBean.ListBean> list1 = list.get(i).getList();
            for (int j = 0; j < (list1 == null ? 0 : list1.size()); j++) {
                CRiskStaticBean.ListBean childbean = list1.get(j);
                childbean.setFather_item(list.get(i).getName());
                if (childbean.is_select()) listbeansData.add(childbean);
            }

        }
        return listbeansData;
    }

    /**
     * The score is the sum, over groups with at least one ticked item, of the highest credit among
     * that group's ticked items. For example, group X with ticked credits 3 and 5 and group Y with
     * 2 gives 5 + 2 = 7, shown as "7.0" because score is a double.
     */
    private void dealData() {
        List<String> fatherlist = new ArrayList<>();
        // Collects each distinct group name once. Groups sharing a name would be pooled into one
        // maximum.
        for (int i = 0; i < getList().size(); i++) {
            CRiskStaticBean.ListBean list = getList().get(i);
            if (!fatherlist.contains(list.getFather_item())) fatherlist.add(list.getFather_item());
        }

        double score = 0;
        for (int i = 0; i < fatherlist.size(); i++) {
            String str = fatherlist.get(i);
            // Starting at 0 means a group whose ticked credits are all zero or negative adds 0.
            int size = 0;
            for (int j = 0; j < getList().size(); j++) {
                CRiskStaticBean.ListBean list = getList().get(j);
                if (list.getFather_item().equals(str)) {
                    if (list.getCredit() > size) size = list.getCredit();
                }
            }
            score += size;
        }

        mRiskScore.setText(String.valueOf(score));
    }

    /**
     * 扩展组
     */
    private void expand(int pos) {
        // Guards against being called before data arrives or when the response had no groups.
        int size = list == null ? 0 : list.size();
        if (size == 0) return;
        mListview.expandGroup(pos);
    }

    /**
     * 折叠组
     */
    private void collapse(int pos) {
        // Collapses every index except pos, including groups that are already closed.
        int size = list == null ? 0 : list.size();
        if (size == 0) return;
        for (int i = 0; i < size; i++) {
            if (i != pos) {
                mListview.collapseGroup(i);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The content view must contain every id bound in CRiskStaticActivity_ViewBinding, or
        // binding fails.
        return R.layout.activity_checkcrisk_page;
    }
}
