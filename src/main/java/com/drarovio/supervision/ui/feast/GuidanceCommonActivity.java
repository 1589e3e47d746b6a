/*
 * Loads a grouped list of guidance items from the json_url it is given and lets the inspector tick
 * the items that do not comply. It then hands the ticked items, the reply's extras and the ids and
 * names it received on to GuidanceResultActivity. loadData fills list and extras. Each child click
 * flips one item's is_select flag, and checkCount rebuilds opinionsList from every group, so
 * opinionsList matches the ticks after the latest click. Expanding a group collapses all the
 * others, and the first group opens once the items arrive.
 */
package com.drarovio.supervision.ui.feast;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.CheckCommonAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.CheckCommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 宴席指导项目页面：从 json_url 取得指导项目（分组），勾选不符合的项目，连同补充事项交给 GuidanceResultActivity。
 */
public class GuidanceCommonActivity extends BaseActivity {

    private ImageButton mBtnBack;
    private TextView txtTitle;
    private TextView mBtnConfirm;
    private ExpandableListView mListview;

    //数据源
    private List<CheckCommonBean.FieldsBean> list;
    /**
     * Holds the same ListBean objects as list, not copies. It is cleared and refilled on every
     * change instead of being updated item by item.
     */
    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();
    /**
     * May stay null if the reply has no extras; the Next button then sends an empty ExtraObject
     * instead.
     */
    private CheckCommonBean.ExtraObject extras;

    //适配器
    private CheckCommonAdapter mAdapter;

    private int guidance_id, village_id, feastchef_id;
    private String json_url;
    private String start_time;
    private String village_name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_common_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Feast);
        mBtnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        mBtnConfirm = findViewById(R.id.btn_right);
        mListview = findViewById(R.id.check_common_listview);

        txtTitle.setText(R.string.feast_guidance_items_title);
        mBtnConfirm.setText(R.string.button_next);

        // GuidanceConditionActivity hands on every one of these.
        guidance_id = getIntent().getExtras().getInt("guidance_id");
        // loadData fetches this URL as it is, with no token or other parameters added.
        json_url = getIntent().getExtras().getString("json_url");
        village_id = getIntent().getExtras().getInt("village_id");
        feastchef_id = getIntent().getExtras().getInt("feastchef_id");
        start_time = getIntent().getExtras().getString("start_time");
        village_name = getIntent().getExtras().getString("village_name");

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
                if (list == null) {
                    // The items have not arrived (or could not be read): there is nothing to hand on.
                    ToastUtils.showShort(R.string.request_error);
                    return;
                }
                Intent intent = new Intent(mContext, GuidanceResultActivity.class);
                // opinionsList is an ArrayList, so the cast holds. It carries the result of the
                // last checkCount call and is empty when nothing was ticked.
                intent.putExtra("opinions", (Serializable) opinionsList);
                // GuidanceResultActivity reads the extras' code and list without a null check.
                intent.putExtra("extras", extras == null ? new CheckCommonBean.ExtraObject() : extras);
                intent.putExtra("start_time", start_time);
                intent.putExtra("village_name", village_name);
                intent.putExtra("guidance_id", guidance_id);
                intent.putExtra("village_id", village_id);
                intent.putExtra("feastchef_id", feastchef_id);
                startActivity(intent);
            }
        });

        //点击事件：勾选或取消一项
        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group and child positions index into list, the same object the adapter
                // shows, so the flag set here is what the adapter redraws.
                CheckCommonBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
                bean.setIs_select(!bean.is_select());
                mAdapter.notifyDataSetChanged();
                // Recounted from scratch after every toggle. For example, two ticks in the first
                // group and one in the second give three entries and the button text for 3.
                checkCount();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });

        // 同一时间只展开一组
        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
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
                // An unreadable reply keeps any earlier items and extras and only shows the error.
                if (bean == null) {
                    ToastUtils.showShort(R.string.request_error);
                    return;
                }
                list = bean.getFields();
                extras = bean.getExtras();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // Opening group 0 fires the expand listener, which collapses every other group.
                expand(0);
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Rebuilds opinionsList from the ticked items, each stamped with its group name, and shows the
     * count on the button, e.g. 下一步(2).
     */
    private void checkCount() {
        opinionsList.clear();
        // A null group list or a null child list counts as zero entries, so the loops never touch
        // null.
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            List<CheckCommonBean.ListBean> items = list.get(i).getList();
            for (int j = 0; j < (items == null ? 0 : items.size()); j++) {
                CheckCommonBean.ListBean bean = items.get(j);
                // Every item gets its group's name, ticked or not, so each bean in opinionsList
                // carries the name of the group it came from.
                bean.setFather_item(list.get(i).getName());
                if (bean.is_select()) {
                    opinionsList.add(bean);
                }
            }
        }
        // With no ticks the plain Next label comes back; otherwise the count goes into the
        // button_next_p format.
        if (opinionsList.size() == 0) {
            mBtnConfirm.setText(R.string.button_next);
        } else {
            mBtnConfirm.setText(getString(R.string.button_next_p, opinionsList.size()));
        }
    }

    private void expand(int index) {
        // A null or empty list has no group 0, so nothing is expanded.
        if ((list == null ? 0 : list.size()) == 0) return;
        mListview.expandGroup(index);
    }

    private void collapse(int index) {
        // Collapses every group except index, so at most one group stays open.
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            if (i != index) mListview.collapseGroup(i);
        }
    }
}
