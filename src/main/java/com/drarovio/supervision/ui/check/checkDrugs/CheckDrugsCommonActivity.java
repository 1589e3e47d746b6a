/*
 * Shows a two-level checklist of inspection items loaded from json_url, leaves out every item
 * whose number belongs to the exempt items chosen on the previous screen, and lets the user tick
 * items before going on to the result screen. initData reads the extras and creates the adapter,
 * then loadData fetches and parses the JSON and passes it to dealData, which fills list and
 * expands the first group. Each child click ticks an item or edits its remark, then calls
 * checkCount, which rebuilds opinionsList. The confirm button sends opinionsList to the result
 * screen together with the extras this screen received.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.CheckDrugsAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.check.CheckDrugsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * activity_check_common_page
 * 检查项目选择页面
 */
public class CheckDrugsCommonActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Values taken from the launching intent; this screen only carries them forward to the result
     * screen.
     */
    private String start_time;
    private int enterprise_id, supervision_id, type;

    private CheckDrugsAdapter mAdapter;
    private String json_url;
    /**
     * Exempt item names picked on the condition screen; dealData compares them with the names of
     * the server's missing entries.
     */
    private ArrayList<String> selectMissing = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so changing a bean's flags in place shows
     * up after notifyDataSetChanged.
     */
    private List<CheckDrugsBean.FieldsBean> list = new ArrayList<>();
    /**
     * Rebuilt by every checkCount call and empty until the first click, so confirming straight
     * away sends an empty list.
     */
    private List<CheckDrugsBean.ListBean> opinionsList = new ArrayList<>();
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

        // The activity must be started with extras, because getExtras() is used without a null
        // check; keys must match those put by the launching screen.
        selectMissing = getIntent().getStringArrayListExtra("list_missing");
        // getInt returns 0 when the key is absent.
        type = getIntent().getExtras().getInt("type");
        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        json_url = getIntent().getExtras().getString("json_url");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");


        // The adapter must exist before loadData, since dealData fills it when the response
        // arrives.
        mAdapter = new CheckDrugsAdapter(this);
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
                Intent intent = new Intent(CheckDrugsCommonActivity.this.mContext, CheckDrugsResultActivity.class);
                // The cast picks the Serializable overload of putExtra, so the list and every
                // ListBean it holds must be serializable for the intent to be built.
                intent.putExtra("opinions", (Serializable) opinionsList);
                intent.putExtra("start_time", start_time);
                intent.putExtra("supervision_id", supervision_id);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("type", type);

                intent.putStringArrayListExtra("list_missing", selectMissing);
                intent.putIntegerArrayListExtra("managers", managersList);
                startActivityForResult(intent, 2005);
            }
        });

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {//子布局点击事件监听
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, final int groupPosition, final int childPosition, long id) {

                // Group and child positions index straight into list, because the adapter shows
                // exactly that list.
                final CheckDrugsBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
                // An item that needs a remark counts as ticked only while its remark is non-empty,
                // so clearing the text in the dialog unticks it.
                if (bean.is_else()) {
                    //如果需要备注，则弹出备注框
                    RemarkDialog mDialog = new RemarkDialog(CheckDrugsCommonActivity.this.mContext, bean.getRemark());
                    mDialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String msg) {
                            bean.setRemark(msg);
                            // For example, a remark "x" ticks the item and an empty remark unticks
                            // it, whatever its earlier state.
                            bean.setIs_select(!TextUtils.isEmpty(msg));
                            mAdapter.notifyDataSetChanged();
                            checkCount();
                        }
                    });
                    mDialog.show();
                } else {
                    //如果不需要备注，则直接勾选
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
            public void onGroupExpand(int groupPosition) {
                // Collapsing every other group keeps at most one group open at a time.
                collapse(groupPosition);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // The loading dialog is closed in both callbacks; on failure nothing else happens and the
        // list stays empty.
        LoadingDialog.createDialog(mContext);
        httpUtils.get(json_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CheckDrugsBean bean = JsonUtils.parseObject(json, CheckDrugsBean.class);
                CheckDrugsCommonActivity.this.dealData(bean);
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * 数据处理
     */
    private void dealData(CheckDrugsBean bean) {
        List<CheckDrugsBean.FieldsBean> fileds = bean.getFields();
        List<CheckDrugsBean.MissingBean> missings = bean.getMissing();

        // Collects the item numbers of every chosen exempt entry; if getNumbers gives 3,7 then
        // wrapping it as [3,7] parses to the integers 3 and 7.
        List<Integer> numbers = new ArrayList<>();
        // Each chosen name is compared with every missing entry; a name that matches twice adds
        // its numbers twice, which does not affect the contains check below.
        for (int i = 0; i < selectMissing.size(); i++) {
            for (int j = 0; j < missings.size(); j++) {
                if (selectMissing.get(i).equals(missings.get(j).getName())) {
                    List<Integer> list = JsonUtils.parseArray("[" + missings.get(j).getNumbers() + "]", Integer.class);
                    numbers.addAll(list);
                }
            }
        }


        //去除不需要管理的选项
        int fileds_size = fileds == null ? 0 : fileds.size();
        // A new FieldsBean is built for each group, holding only the items that are kept; a group
        // whose items are all removed still appears, empty.
        for (int i = 0; i < fileds_size; i++) {
            CheckDrugsBean.FieldsBean func = new CheckDrugsBean.FieldsBean();
            List<CheckDrugsBean.ListBean> ls = new ArrayList<>();
            List<CheckDrugsBean.ListBean> item = fileds.get(i).getList();
            int listSize = item == null ? 0 : item.size();
            for (int j = 0; j < listSize; j++) {
                CheckDrugsBean.ListBean bean1 = item.get(j);
                // With numbers [3,7], items numbered 3 and 7 are dropped from every group.
                if (numbers.contains(bean1.getNumber())) {
                    continue;
                }
                ls.add(bean1);
            }
            func.setName(fileds.get(i).getName());
            func.setList(ls);
            // Appends to list, which starts empty when the screen opens.
            list.add(func);
        }

        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();

        // Opens the first group; expand returns early if there are no groups.
        expand(0);
    }

    /**
     * 统计选中项，并赋值给提交用的list
     */
    private void checkCount() {
        // A full rebuild on each change makes the count and the order always match the current
        // tick flags.
        opinionsList.clear();
        int count = 0;

        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            List<CheckDrugsBean.ListBean> childs = list.get(i).getList();
            int chi_cont = childs == null ? 0 : childs.size();
            for (int j = 0; j < chi_cont; j++) {
                CheckDrugsBean.ListBean bean = childs.get(j);

                //附加父选项数据
                bean.setFather_item(list.get(i).getName());

                boolean flag = bean.is_select();
                if (flag) {
                    count++;
                    opinionsList.add(bean);
                }
            }
        }

        //按照整改级别排序
        Collections.sort(opinionsList, new LevelComparator());
        // The button label shows the tick count, e.g. three ticked items format button_next_p with
        // 3.
        if (count == 0) {
            mBtnConfirm.setText(R.string.button_next);
        } else {
            mBtnConfirm.setText(getString(R.string.button_next_p, count));
        }
    }

    /**
     * 默认展开组
     */
    private void expand(int position) {
        int count = list == null ? 0 : list.size();
        // Returns early so expandGroup is never called when there are no groups.
        if (count == 0) return;

        mListview.expandGroup(position);
    }

    /**
     * 关闭其他分组
     */
    private void collapse(int groupPosition) {
        int count = list == null ? 0 : list.size();
        if (count == 0) return;

        // Collapses every group except groupPosition, which is left as it is.
        for (int i = 0; i < count; i++) {
            if (i != groupPosition)
                mListview.collapseGroup(i);
        }
    }
}
