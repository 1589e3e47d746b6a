/*
 * Shows a checklist loaded as JSON from a URL passed in the intent, as expandable groups whose
 * child items the user toggles. initData reads the extras, attaches a CheckCommonAdapter and calls
 * loadData; on success the field groups go to the adapter, the first group opens, and the response
 * extras are kept. Each child click flips that item's selection and calls checkCount, which
 * rebuilds the selected list and the count on the button. The Next button opens
 * ImportantResultActivity with the selected items, the extras and the ids it received. Opening one
 * group collapses all others.
 */
package com.drarovio.supervision.ui.important;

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

public class ImportantCommonActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;

    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    //数据源
    private List<CheckCommonBean.FieldsBean> list;
    /**
     * Rebuilt from scratch by checkCount on every toggle, so it holds the selected items in group
     * and child order.
     */
    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();
    /**
     * Null until loadData succeeds.
     */
    private CheckCommonBean.ExtraObject extras;
    /**
     * Passed through unchanged to the result screen; Bundle.getIntegerArrayList returns null when
     * the key is absent, which would replace this empty list.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();

    //适配器
    private CheckCommonAdapter mAdapter;

    private int supervision_id, activity_id;
    private String json_url;
    private int enterprise_id;
    private String start_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_common_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_supervise_item);
        mBtnConfirm.setText(R.string.button_next);

        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        json_url = getIntent().getExtras().getString("json_url");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        activity_id = getIntent().getExtras().getInt("activity_id");

        mAdapter = new CheckCommonAdapter(this);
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
                Intent intent = new Intent(mContext, ImportantResultActivity.class);
                // The cast selects the Serializable overload of putExtra, since the field is
                // declared as List.
                intent.putExtra("opinions", (Serializable) opinionsList);
                intent.putExtra("extras", extras);
                intent.putExtra("start_time", start_time);
                intent.putExtra("supervision_id", supervision_id);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("activity_id", activity_id);
                intent.putIntegerArrayListExtra("managers", managersList);
                startActivityForResult(intent, 2005);
            }
        });

        //点击事件
        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Looks up the tapped item through its group and child positions in the loaded
                // fields and flips its flag; returning true marks the click as handled.
                CheckCommonBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
                bean.setIs_select(!bean.is_select());
                mAdapter.notifyDataSetChanged();

                checkCount();

                return true;
            }

        });

        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: with three groups, expanding group 1 collapses
                // groups 0 and 2.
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
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CheckCommonBean bean = JsonUtils.parseObject(response, CheckCommonBean.class);
                list = bean.getFields();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // Opens the first group only after the adapter has its list, since expand does
                // nothing while the list is null or empty.
                expand(0);
                extras = bean.getExtras();
            }

            @Override
            public void onFail(String message) {
                // On failure only the dialog closes; list stays null, and checkCount, expand and
                // collapse treat it as empty.
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void checkCount() {
        opinionsList.clear();
        int count = 0;
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            List<CheckCommonBean.ListBean> list_list = list.get(i).getList();
            for (int j = 0; j < (list_list == null ? 0 : list_list.size()); j++) {
                CheckCommonBean.ListBean bean = list_list.get(j);
                // Tags every child, selected or not, with its group's name so the result screen
                // gets the parent name of each item.
                bean.setFather_item(list.get(i).getName());

                if (bean.is_select()) {
                    count++;
                    opinionsList.add(bean);
                }
            }
        }
        // With no selection the button shows the plain label; with, for example, 2 items selected,
        // button_next_p is formatted with 2.
        if (count == 0) {
            mBtnConfirm.setText(R.string.button_next);
        } else {
            mBtnConfirm.setText(getString(R.string.button_next_p, count));
        }
    }

    private void expand(int index) {
        if ((list == null ? 0 : list.size()) == 0) return;
        mListview.expandGroup(index);
    }

    private void collapse(int index) {
        if ((list == null ? 0 : list.size()) == 0) return;
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            if (i != index) mListview.collapseGroup(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
