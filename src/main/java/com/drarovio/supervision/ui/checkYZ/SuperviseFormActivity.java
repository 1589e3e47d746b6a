/*
 * Shows a downloaded supervision checklist as an expandable list of groups and items, lets the
 * user mark items, and passes the marks on to a result screen. initData reads the intent extras,
 * attaches the adapter and calls loadData, which fetches json_url and fills mList and extras. Each
 * change reported by the adapter or the remark dialog calls checkCount, which rebuilds selectList
 * and missingList from mList and shows the chosen count on the confirm button. The confirm button
 * picks a result activity by business_format and forwards both lists, extras and the identifiers
 * received in the intent.
 */
package com.drarovio.supervision.ui.checkYZ;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.supervise.SuperviseFormAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.inner.OnCommonCallBack;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.supervise.SuperviseExtraBean;
import com.drarovio.supervision.struct.supervise.SuperviseFormBean;
import com.drarovio.supervision.struct.supervise.SuperviseItemBean;

import java.util.ArrayList;
import java.util.List;

public class SuperviseFormActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private SuperviseFormAdapter mAdapter;
    /**
     * Groups parsed from the server response; null until loadData succeeds, so every loop over it
     * guards against null.
     */
    private List<SuperviseItemBean> mList;
    /**
     * Items counted as chosen, rebuilt from mList by checkCount; it stays empty until the first
     * item change triggers a recount.
     */
    private List<SuperviseItemBean.ItemInfo> selectList = new ArrayList<>();
    /**
     * Codes of unchosen items flagged as missing, rebuilt alongside selectList.
     */
    private ArrayList<Integer> missingList = new ArrayList<>();
    private int type;
    private String start_time;
    private int supervision_id;
    private int enterprise_id;
    private ArrayList<Integer> managersList = new ArrayList<>();
    private String json_url;
    private String business_format;
    private SuperviseExtraBean extras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_common_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_supervise_item);
        mBtnConfirm.setText(R.string.button_next);
        // Falls back to 100 when the caller gave no type; the value is forwarded unchanged to the
        // next screen.
        type = getIntent().getIntExtra("type", 100);
        start_time = getIntent().getStringExtra("start_time");
        supervision_id = getIntent().getIntExtra("supervision_id", 0);
        json_url = getIntent().getStringExtra("json_url");
        business_format = getIntent().getStringExtra("business_format");
        enterprise_id = getIntent().getIntExtra("enterprise_id", 0);
        // Replaces the empty list set in the field initializer with whatever the caller passed.
        managersList = getIntent().getIntegerArrayListExtra("managers");
        mAdapter = new SuperviseFormAdapter(mContext, business_format);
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
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentNext = new Intent();
                // The first literal routes to SmallCateringResultActivity, the second to
                // SmallWorkshopResultActivity, and any other format to the general result screen.
                if (business_format.equals("小餐饮")) {
                    intentNext.setClass(mContext, SmallCateringResultActivity.class);
                } else if (business_format.equals("小作坊")) {
                    intentNext.setClass(mContext, SmallWorkshopResultActivity.class);
                } else {
                    intentNext.setClass(mContext, SuperviseResultActivity.class);
                }
                // The lists are those built by the last checkCount call, not a fresh scan of
                // mList.
                intentNext.putExtra("opinions", JsonUtils.toString(selectList));
                intentNext.putExtra("extras", JsonUtils.toString(extras));
                intentNext.putExtra("check_missing", missingList);
                intentNext.putExtra("start_time", start_time);
                intentNext.putExtra("supervision_id", supervision_id);
                intentNext.putExtra("enterprise_id", enterprise_id);
                intentNext.putExtra("type", type);
                intentNext.putIntegerArrayListExtra("managers", managersList);
                startActivityForResult(intentNext, 2005);
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reads straight from mList by position, so it relies on the adapter showing mList
                // in the same order.
                final SuperviseItemBean.ItemInfo bean = mList.get(groupPosition).getList().get(childPosition);
                // Only is_else items open the remark dialog here; the click is consumed either way
                // by returning true.
                if (bean.is_else()) {
                    RemarkDialog dialog = new RemarkDialog(mContext, bean.getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String remark) {
                            bean.setRemark(remark);
                            // For the format routed to SmallWorkshopResultActivity, saving a
                            // remark sets option 1 even when the remark is empty; other formats
                            // mark the item chosen only when the remark has text.
                            if (business_format.equals("小作坊")) {
                                bean.setSelectOption(1);
                            } else {
                                bean.setSelected(!TextUtils.isEmpty(remark));
                            }
                            mAdapter.notifyDataSetChanged();
                            checkCount();
                        }
                    });
                    dialog.show();
                }
                return true;
            }
        });
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapsing the other groups keeps at most one group open after each expand.
                collapse(groupPosition);
            }
        });
        mAdapter.setOnCallBack(new OnCommonCallBack() {
            @Override
            public void onCallback(Object... objects) {
                mAdapter.notifyDataSetChanged();
                checkCount();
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
                SuperviseFormBean bean = JsonUtils.parseObject(result, SuperviseFormBean.class);
                mList = bean.getFields();
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
                // expand(0) opens the first group only when at least one group was parsed.
                expand(0);
                // extras stays null if the load fails, and the confirm button still serializes it.
                extras = bean.getExtras();
            }

            @Override
            public void onFail(String err_msg) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Recomputes both lists from scratch and also stamps each item with its group's name, so the
     * forwarded opinions carry their group.
     */
    private void checkCount() {
        selectList.clear();
        missingList.clear();
        int count = 0;
        for (int i = 0; i < (mList == null ? 0 : mList.size()); i++) {
            List<SuperviseItemBean.ItemInfo> list = mList.get(i).getList();
            for (int j = 0; j < (list == null ? 0 : list.size()); j++) {
                SuperviseItemBean.ItemInfo bean = list.get(j);
                bean.setParent(mList.get(i).getName());
                // Checks run in order: a selected item counts even if it is also missing, and a
                // missing item is never counted by the option test below it.
                if (bean.isSelected()) {
                    count++;
                    selectList.add(bean);
                } else if(bean.isMissing()){
                    missingList.add(bean.getCode());
                }else if(bean.getSelectOption()>0||(bean.getSelectOption()==0&&!TextUtils.isEmpty(bean.getRemark()))){
                    count++;
                    selectList.add(bean);
                }
            }
        }
        // With nothing chosen the plain label is restored; otherwise the count is formatted into
        // button_next_p.
        if (count == 0) {
            mBtnConfirm.setText(R.string.button_next);
        } else {
            mBtnConfirm.setText(getString(R.string.button_next_p, count));
        }
    }

    private void expand(int position) {
        int count = mList == null ? 0 : mList.size();
        if (count == 0) return;
        mListView.expandGroup(position);
    }

    // keeps only the given group expanded
    private void collapse(int position) {
        int count = mList == null ? 0 : mList.size();
        if (count == 0) return;
        for (int i = 0; i < count; i++) {
            if (i != position)
                mListView.collapseGroup(i);
        }
    }

}
