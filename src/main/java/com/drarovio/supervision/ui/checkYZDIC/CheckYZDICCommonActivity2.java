/*
 * Shows the same grouped checklist as the RecyclerView variant, but in an ExpandableListView that
 * keeps only one group open at a time. initData reads the Intent extras and attaches the adapter
 * at once, and loadData fetches the JSON. dealData then drops items covered by the chosen missing
 * categories, fills groupList and refreshes the adapter. Item clicks recount selectedList for the
 * next button label, and the next button bundles groupList, the selections, the flagged missing
 * items and the forwarded extras for one of two result screens. Expanding a group runs collapse,
 * which folds all other groups and scrolls to the opened one.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICCommonAdapter2;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckChildInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckGroupInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckMissingInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckResp;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 检查项列表（ExpandableListView 版本）
 */
public class CheckYZDICCommonActivity2 extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.btn_right)
    TextView mBtnNext;

    @BindView(R.id.expandableListView)
    ExpandableListView mListView;

    private CheckYZDICCommonAdapter2 mAdapter;

    /**
     * 500, 510 and 511 route the next step to CheckYZDICResultActivity, and any other value,
     * including the default 0, routes it to CheckYZDICResultActivity2.
     */
    private int type;
    private int supervision_id;
    private String json_url;
    private int enterprise_id;
    private String start_time;
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    private String dealing;
    /**
     * dealData calls size() on this list, so the "list_missing" extra has to be present.
     */
    private ArrayList<String> selectMissing = new ArrayList<>();
    private int parent_id;

    /**
     * Filled only by dealData and shared with the adapter; collapse uses its size as the group
     * count.
     */
    private List<YZDICCheckGroupInfo> groupList = new ArrayList<>();
    /**
     * References into groupList, rebuilt from scratch by checkCount.
     */
    private List<YZDICCheckChildInfo> selectedList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_common_page2;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_supervise_item);
        type = getIntent().getIntExtra("type", 0);
        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        json_url = getIntent().getExtras().getString("json_url");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        supervisor_ids = getIntent().getExtras().getIntegerArrayList("managers");
        dealing = getIntent().getExtras().getString("dealing");

        selectMissing = getIntent().getStringArrayListExtra("list_missing");
        parent_id = getIntent().getIntExtra("parent_id",-1);

        // Removes the default expand arrow drawn by the list.
        mListView.setGroupIndicator(null);
        mAdapter = new CheckYZDICCommonAdapter2(mContext);
        // The adapter is attached before the data arrives, so dealData only has to refresh it;
        // bindListener also needs it to exist.
        mListView.setAdapter(mAdapter);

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


        // Every expansion closes the other groups, so at most one stays open.
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                collapse(groupPosition);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, Object... tags) {
                checkCount();
            }
        });

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("check_total", JsonUtils.toString(groupList));
                // "opinions" holds the selected items and "check_missing" those the adapter's
                // missing map flags.
                bundle.putString("opinions", JsonUtils.toString(selectedList));
                bundle.putString("check_missing", JsonUtils.toString(getMissingList()));
                bundle.putInt("type", type);
                bundle.putInt("supervision_id", supervision_id);
                bundle.putInt("enterprise_id", enterprise_id);
                bundle.putString("start_time", start_time);
                bundle.putIntegerArrayList("managers", supervisor_ids);
                bundle.putInt("parent_id",parent_id);
                bundle.putString("dealing", dealing);
                // Example: type 511 opens CheckYZDICResultActivity, and type 0 opens
                // CheckYZDICResultActivity2; both use request code 999.
                if (type != 500 && type != 511 && type != 510) {
                    JumpUtils.toSpecActivityForResult(mContext, CheckYZDICResultActivity2.class, bundle, 999);
                } else {
                    JumpUtils.toSpecActivityForResult(mContext, CheckYZDICResultActivity.class, bundle, 999);
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Failure only closes the dialog, which leaves an empty list.
        LoadingDialog.createDialog(mContext);
        httpUtils.get(json_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                YZDICCheckResp checkResp = JsonUtils.parseObject(response, YZDICCheckResp.class);
                dealData(checkResp);
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Collects the numbers of every item in the selected missing categories, then rebuilds each
     * group without those items. Example: a missing entry whose numbers are "2,7" becomes the
     * array "[2,7]", so items 2 and 7 disappear. A null fields list gives no groups, but missing
     * must be present whenever a category was selected.
     */
    private void dealData(YZDICCheckResp checkResp) {
        List<YZDICCheckGroupInfo> fields = checkResp.getFields();//获取所有检查项
        List<YZDICCheckMissingInfo> missing = checkResp.getMissing();

        List<Integer> numbers = new ArrayList<>();//已选缺项所包含的检查项编号
        for (int i = 0; i < selectMissing.size(); i++) {
            for (int j = 0; j < missing.size(); j++) {
                if (selectMissing.get(i).equals(missing.get(j).getName())) {
                    numbers.addAll(JsonUtils.parseArray("[" + missing.get(j).getNumbers() + "]", Integer.class));
                }
            }
        }

        for (int i = 0; i < (fields == null ? 0 : fields.size()); i++) {
            YZDICCheckGroupInfo checkGroupInfo = new YZDICCheckGroupInfo();
            List<YZDICCheckChildInfo> def_fields = new ArrayList<>();

            List<YZDICCheckChildInfo> list = fields.get(i).getList();
            for (int j = 0; j < (list == null ? 0 : list.size()); j++) {
                YZDICCheckChildInfo info = list.get(j);
                if (!numbers.contains(info.getNumber())) {//剔除缺项记录中已有的内容
                    def_fields.add(info);
                }
            }

            checkGroupInfo.setName(fields.get(i).getName());
            checkGroupInfo.setList(def_fields);
            groupList.add(checkGroupInfo);
        }

        mAdapter.setList(groupList);
        // The adapter was attached in initData, so it has to be told that the data changed.
        mAdapter.notifyDataSetChanged();
        mBtnNext.setText(R.string.button_next);
    }

    /**
     * Also writes each group name into father_item of its children before collecting the selected
     * ones. Example: three selections set the label to button_next_p formatted with 3.
     */
    private void checkCount() {
        selectedList.clear();
        for (int i = 0; i < (groupList == null ? 0 : groupList.size()); i++) {
            List<YZDICCheckChildInfo> list = groupList.get(i).getList();
            String name = groupList.get(i).getName();
            for (int j = 0; j < (list == null ? 0 : list.size()); j++) {
                YZDICCheckChildInfo checkChildInfo = list.get(j);
                checkChildInfo.setFather_item(name);
                if (checkChildInfo.isIs_select()) {
                    selectedList.add(checkChildInfo);
                }
            }
        }
        int count = selectedList.size();
        if (count == 0) {
            mBtnNext.setText(R.string.button_next);
        } else {
            mBtnNext.setText(getString(R.string.button_next_p, count));
        }
    }

    /**
     * Collects, in group order, the items whose code the adapter's missing map marks as true.
     */
    private List<YZDICCheckChildInfo> getMissingList() {
        List<YZDICCheckChildInfo> list = new ArrayList<>();
        for (int i = 0; i < (groupList == null ? 0 : groupList.size()); i++) {
            List<YZDICCheckChildInfo> list1 = groupList.get(i).getList();
            for (int j = 0; j < (list1 == null ? 0 : list1.size()); j++) {
                YZDICCheckChildInfo info = list1.get(j);
                if (mAdapter.getMissingMap().get(info.getCode())) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    // 只保持一个分组展开，并滚动到该分组
    private void collapse(final int position) {
        // With no groups there is nothing to fold or scroll to.
        int count = groupList == null ? 0 : groupList.size();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (i != position) {
                mListView.collapseGroup(i);
            }
        }
        // Once the earlier groups are collapsed, each takes one row, so the group index serves as
        // the row position; the 100 ms delay lets the collapses take effect before the scroll.
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.smoothScrollToPosition(position);
            }
        }, 100);
    }
}
