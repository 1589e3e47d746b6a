/*
 * Loads a two-level list of supervision items as JSON from the URL passed in the launching intent,
 * lets the user mark items through the adapter or a remark dialog, and sends the marked items on
 * to WorkshopResultActivity. initData reads the intent extras, attaches the adapter and calls
 * loadData, whose HTTP callback fills the shared list and extras fields. Each change reported by
 * the adapter or the dialog runs checkCount, which rebuilds opinionsList and the count on the next
 * button; the button's click then passes that list forward. Expanding a group collapses every
 * other group.
 */
package com.drarovio.supervision.ui.check.checkWorkshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.CheckWorkshopCommonAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.inner.OnCommonCallBack;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.RemarkWorkshopDialog;
import com.drarovio.supervision.struct.check.CheckCommonBean;
import com.drarovio.supervision.struct.check.CheckWorkshopCommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用规范规范页面
 */
public class WorkshopCommonActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;

    private CheckWorkshopCommonAdapter mAdapter;
    /**
     * Groups parsed from the response; null until loadData succeeds, which expand, collapse and
     * checkCount guard against.
     */
    private List<CheckWorkshopCommonBean.FieldsBean> list;
    private int type;
    private String start_time;      // 开始时间
    private List<CheckWorkshopCommonBean.ListBean> opinionsList = new ArrayList<>();       // 存放被点击 项
    /**
     * Taken from the same response as list and passed unchanged to the next screen.
     */
    private CheckCommonBean.ExtraObject extras;
    private int supervision_id;
    private String json_url;
    private int enterprise_id;
    private ArrayList<Integer> managersList = new ArrayList<>();   //人员ID集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_common_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_supervise_item);
        mBtnConfirm.setText(R.string.button_next);

        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        start_time = bundle.getString("start_time");
        supervision_id = bundle.getInt("supervision_id");
        json_url = bundle.getString("json_url");
        enterprise_id = bundle.getInt("enterprise_id");
        // Replaces the initial empty list; Bundle.getIntegerArrayList returns null when the key is
        // absent.
        managersList = bundle.getIntegerArrayList("managers");

        mAdapter = new CheckWorkshopCommonAdapter(WorkshopCommonActivity.this);
        mListview.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the success callback can fill it straight away.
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
                Intent intent = new Intent(mContext, WorkshopResultActivity.class);
                // The cast picks the Serializable overload of putExtra; the list holds whatever
                // checkCount last collected.
                intent.putExtra("opinions", (Serializable) opinionsList);
                intent.putExtra("extras", extras);
                intent.putExtra("start_time", start_time);
                intent.putExtra("supervision_id", supervision_id);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("type", type);
                intent.putIntegerArrayListExtra("managers", managersList);

                // The result comes back under request code 2005.
                startActivityForResult(intent, 2005);
            }
        });

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Both positions index the loaded list, so this listener relies on loadData having
                // succeeded.
                final CheckWorkshopCommonBean.ListBean listBean = list.get(groupPosition).getList().get(childPosition);
                // Only "other" children open the dialog here; the click is consumed either way
                // because true is returned.
                if (listBean.is_else()) {   //其它
                    // The dialog starts from the child's current remark and option, so reopening
                    // it edits the earlier answer.
                    RemarkWorkshopDialog dialog = new RemarkWorkshopDialog(mContext, listBean.getRemark(), listBean.getSelectOption());
                    dialog.setCallback(new RemarkWorkshopDialog.Callback() {
                        @Override
                        public void onCallback(String remark, int selectOption) {
                            listBean.setRemark(remark);
                            listBean.setSelectOption(selectOption);

                            mAdapter.notifyDataSetChanged();
                            // Recount after the dialog changes the option, since a positive option
                            // alone marks the child as chosen.
                            checkCount();
                        }
                    });
                    dialog.show();
                }

                return true;
            }
        });

        mAdapter.setOnCallBack(new OnCommonCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mAdapter.notifyDataSetChanged();
                checkCount();
            }
        });

        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open by collapsing all others.
                collapse(groupPosition);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        LoadingDialog.createDialog(mContext);
        httpUtils.get(json_url, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();

                CheckWorkshopCommonBean bean = JsonUtils.parseObject(result, CheckWorkshopCommonBean.class);
                list = bean.getFields();

                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();

                // Opens the first group; expand does nothing when the response has no groups.
                expand(0);
                extras = bean.getExtras();
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Rebuilds opinionsList from scratch on each call, so it always matches the current marks
     * rather than piling up repeats.
     */
    private void checkCount() {
        opinionsList.clear();
        int count = 0;
        int size_1 = list == null ? 0 : list.size();
        for (int i = 0; i < size_1; i++) {
            List<CheckWorkshopCommonBean.ListBean> superBeans = list.get(i).getList();
            int size_2 = superBeans == null ? 0 : superBeans.size();
            for (int ii = 0; ii < size_2; ii++) {
                CheckWorkshopCommonBean.ListBean subBean = superBeans.get(ii);
                // Stamps the group name on each child so the flat list sent forward still knows
                // each item's group.
                subBean.setFather_item(list.get(i).getName());
                //复选判断
                if (subBean.is_select()) {
                    ++count;
                    opinionsList.add(subBean);
                } else if (subBean.getSelectOption() > 0) {     //单选判断
                    ++count;
                    opinionsList.add(subBean);
                }
            }
        }

        // Example: one selected child in group 0 and one with option 2 in group 1 give count 2, so
        // the button shows button_next_p formatted with 2.
        if (count == 0) {
            mBtnConfirm.setText(R.string.button_next);
        } else {
            mBtnConfirm.setText(getString(R.string.button_next_p, count));
        }
    }

    private void expand(int groupPosition) {
        int size = list == null ? 0 : list.size();
        if (size == 0) return;

        mListview.expandGroup(groupPosition);
    }

    /**
     * Collapsing every index but the given one leaves that group as the only expanded one.
     */
    private void collapse(int groupPosition) {
        int size = list == null ? 0 : list.size();
        if (size == 0) return;

        for (int i = 0; i < size; i++) {
            if (i != groupPosition) {
                mListview.collapseGroup(i);
            }
        }
    }
}
