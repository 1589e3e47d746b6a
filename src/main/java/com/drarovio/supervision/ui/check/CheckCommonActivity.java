/*
 * Shows the checklist for one supervision, fetched as JSON from a URL given in the intent, in an
 * expandable list where only one group is open at a time. Tapping a child toggles it, or for
 * "else" items opens a remark dialog whose text decides the selection. Each change runs
 * checkCount, which rebuilds opinionsList from every selected item and updates the button label.
 * The Next button passes those opinions, the response's extras and the intent values on to
 * CheckResultActivity.
 */
package com.drarovio.supervision.ui.check;

import android.content.Intent;
import android.text.TextUtils;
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
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.check.CheckCommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckCommonActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;

    private CheckCommonAdapter mAdapter;
    /**
     * Selected items across all groups. checkCount rebuilds this from scratch on every change.
     */
    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();
    /**
     * Taken from the loaded JSON. It stays null if the load fails or has not finished.
     */
    private CheckCommonBean.ExtraObject extras;
    private List<CheckCommonBean.FieldsBean> list;

    private String json_url;
    private int type;
    private int supervision_id;
    private int enterprise_id;
    private String start_time;
    private ArrayList<Integer> managersList = new ArrayList<>();

    @Override
    public void initData() {
        // Registers the activity with CommonUtils under the Check group.
        CommonUtils.addActivity(CheckCommonActivity.this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_supervise_item);
        mBtnConfirm.setText(R.string.button_next);
        // getExtras() is used without a null check, so this screen must be started with these
        // extras present.
        type = getIntent().getExtras().getInt("type");
        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        json_url = getIntent().getExtras().getString("json_url");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        mAdapter = new CheckCommonAdapter(CheckCommonActivity.this);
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
                Intent intent = new Intent(mContext, CheckResultActivity.class);
                // The ArrayList is passed as Serializable. If Next is pressed before any
                // selection, the list is sent empty.
                intent.putExtra("opinions", (Serializable) opinionsList);
                intent.putExtra("extras", extras);
                intent.putExtra("start_time", start_time);
                intent.putExtra("supervision_id", supervision_id);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("type", type);
                intent.putIntegerArrayListExtra("managers", managersList);
                // The result comes back with request code 2005.
                startActivityForResult(intent, 2005);
            }
        });

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                final CheckCommonBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
                // For "else" items, selection follows the remark text: a non-empty remark selects
                // the item, and clearing it deselects.
                if (bean.is_else()) {
                    final RemarkDialog dialog = new RemarkDialog(mContext, bean.getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String text) {
                            bean.setRemark(text);
                            bean.setIs_select(!TextUtils.isEmpty(text));
                            mAdapter.notifyDataSetChanged();
                            checkCount();
                        }
                    });
                    dialog.show();
                } else {
                    // Plain items simply flip their selection on each tap.
                    bean.setIs_select(!bean.is_select());
                    mAdapter.notifyDataSetChanged();
                    checkCount();
                }
                // Returning true marks the click as handled.
                return true;
            }
        });

        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // Collapsing every other group keeps the list in a one-open-at-a-time mode.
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
            public void onSuccess(String content) {
                LoadingDialog.dismissDialog();
                CheckCommonBean temp = JsonUtils.parseObject(content, CheckCommonBean.class);
                list = temp.getFields();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // Opens the first group. expand does nothing when there are no groups, and
                // expanding also triggers the collapse of the others through the expand listener.
                expand(0);
                extras = temp.getExtras();
            }

            @Override
            public void onFail(String error) {
                // On failure list stays null, which checkCount, expand and collapse all treat as
                // empty.
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Recounts from scratch and stamps each child with its group's name, selected or not, so every
     * opinion carries its parent item. For example, two groups with 1 and 2 selected children give
     * a count of 3 and a three-item opinionsList.
     */
    private void checkCount() {
        opinionsList.clear();

        int count = 0;
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            List<CheckCommonBean.ListBean> array = list.get(i).getList();
            for (int j = 0; j < (array == null ? 0 : array.size()); j++) {
                CheckCommonBean.ListBean temp = array.get(j);
                temp.setFather_item(list.get(i).getName());
                if (temp.is_select()) {
                    count++;
                    opinionsList.add(temp);
                }
            }
        }

        if (count == 0) {
            mBtnConfirm.setText(R.string.button_next);
        } else {
            // With a count of 3, the button_next_p format string is filled with 3.
            mBtnConfirm.setText(getString(R.string.button_next_p, count));
        }
    }

    /**
     * Guarded so that an empty or unloaded list is never asked to expand a group.
     */
    private void expand(int position) {
        int count = list == null ? 0 : list.size();
        if (count == 0) {
            return;
        }

        mListview.expandGroup(position);
    }

    private void collapse(int position) {
        int count = list == null ? 0 : list.size();
        if (count == 0) {
            return;
        }

        // Collapses every group except position, which is left as it is.
        for (int i = 0; i < count; i++) {
            if (i != position) mListview.collapseGroup(i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_common_page;
    }
}
