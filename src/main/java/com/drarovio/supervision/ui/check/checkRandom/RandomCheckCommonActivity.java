/*
 * Shows a grouped checklist fetched as JSON from the URL handed over by
 * RandomCheckConditionActivity, and lets the user tick or untick items before moving on. initData
 * reads the carried-over extras, attaches the adapter and calls loadData. A successful load stores
 * the groups in list, hands the same list to the adapter, opens the first group and keeps the
 * reply's extras. Each child click flips that item's flag and has checkCount rebuild opinionsList
 * and the button label. The next button forwards the chosen items, the extras and the carried-over
 * ids to RandomCheckResultActivity, and expanding a group collapses all the others.
 */
package com.drarovio.supervision.ui.check.checkRandom;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.CheckCommonAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.CheckCommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RandomCheckCommonActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    // 已选择
    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();
    /**
     * Stays null until a load succeeds; checkCount, expand and collapse treat null as zero groups.
     */
    private List<CheckCommonBean.FieldsBean> list;  // 详情list
    private CheckCommonAdapter mAdapter;
    /**
     * Stays null until a load succeeds, and is passed on to the result screen as it is.
     */
    private CheckCommonBean.ExtraObject extras;

    private String json_url;
    private String start_time;
    private int supervision_id;
    private int enterprise_id;
    private ArrayList<Integer> managersList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_common_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_supervise_item);
        mBtnConfirm.setText(R.string.button_next);
        // Expects the launching intent to carry extras; RandomCheckConditionActivity puts all five
        // keys read here.
        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        json_url = getIntent().getExtras().getString("json_url");
        enterprise_id =  getIntent().getExtras().getInt("enterprise_id");
        // Holds the two manager ids picked on the condition screen, in spinner order.
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        mAdapter = new CheckCommonAdapter(mContext);
        mListview.setAdapter(mAdapter);
        loadData();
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

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RandomCheckResultActivity.class);
                // The cast selects the Serializable overload of putExtra; the field is declared as
                // List, but the object is an ArrayList.
                intent.putExtra("opinions", (Serializable) opinionsList);
                intent.putExtra("extras", extras);
                intent.putExtra("start_time", start_time);
                intent.putExtra("supervision_id", supervision_id);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putIntegerArrayListExtra("managers", managersList);
                startActivityForResult(intent, 2005);
            }
        });

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int group, int child, long id) {
                // Group and child positions index straight into list, because the adapter was
                // given this same list in loadData.
                CheckCommonBean.ListBean listBean = list.get(group).getList().get(child);
                boolean current_check = listBean.is_select();
                // Flips the flag on the shared bean in place, so the adapter shows the change once
                // it is notified.
                listBean.setIs_select(!current_check);
                mAdapter.notifyDataSetChanged();
                // Runs after the toggle, so the count and opinionsList reflect the new state.
                checkCount();
                return true;
            }
        });
        // 控制只展开一个group使用
        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // For example, expanding group 2 of 4 collapses groups 0, 1 and 3, so only one
                // group is open at a time.
                collapse(i);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadingDialog.createDialog(mContext);
        httpUtils.get(json_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CheckCommonBean checkCommonBean = JsonUtils.parseObject(response, CheckCommonBean.class);
                // The adapter and this activity share this one list, so selection flags set on it
                // are visible to both.
                list = checkCommonBean.getFields();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // expand returns early when the reply has no groups.
                expand(0);
                extras = checkCommonBean.getExtras();
            }

            @Override
            public void onFail(String response) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * 计算已选择的
     */
    private void checkCount() {
        opinionsList.clear();
        int checked_count = 0;
        for (int i = 0, groupSize = list == null ? 0 : list.size(); i < groupSize; i++) {
            List<CheckCommonBean.ListBean> child_list = list.get(i).getList();
            for (int j = 0, childSize = child_list == null ? 0 : child_list.size(); j < childSize; j++) {
                CheckCommonBean.ListBean listBean = child_list.get(j);
                // Every child gets its group name, selected or not, so each forwarded bean carries
                // the group it came from.
                listBean.setFather_item(list.get(i).getName());
                if (listBean.is_select()) {
                    ++checked_count;
                    opinionsList.add(listBean);
                }
            }
        }
        if (checked_count == 0) {
            mBtnConfirm.setText(R.string.button_next);
        } else {
            // With three items ticked, for example, the label becomes button_next_p formatted with
            // 3; with none ticked it goes back to the plain label.
            mBtnConfirm.setText(getString(R.string.button_next_p, checked_count));
        }

    }

    /**
     * 展开
     */
    private void expand(int index) {
        // Does nothing when no groups are loaded.
        if ((list == null ? 0 : list.size()) == 0) return;
        mListview.expandGroup(index);
    }

    /**
     * 折叠
     */
    private void collapse(int index) {
        if ((list == null ? 0 : list.size()) == 0) return;
        // Walks every group and collapses each one except index.
        for (int i = 0, groupSize = list == null ? 0 : list.size(); i < groupSize; i++) {
            if (i != index) {
                mListview.collapseGroup(i);
            }
        }
    }


}
