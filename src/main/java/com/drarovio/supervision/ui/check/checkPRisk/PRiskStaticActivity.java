/*
 * Loads the static risk categories for one enterprise, shows them as groups with tickable items in
 * an expandable list, and passes the ticked items on to the dynamic check screen. initData reads
 * the check context from the launching intent, installs an empty adapter and calls loadData. The
 * success callback of loadData fills the shared list field and the adapter, then opens group 0.
 * The child-click handler flips is_select on the same item objects the adapter draws, and getList
 * later walks those objects to collect the ticked ones, so nothing can be forwarded until the
 * request has returned. Expanding a group collapses every other group, so at most one stays open.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.PRiskStaticAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.checkRisk.PRiskStaticBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PRiskStaticActivity extends BaseActivity{

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListview;

    /**
     * Read from the intent and forwarded unchanged to the dynamic screen.
     */
    private String start_time;
    private int enterprise_id;
    /**
     * Sent as a query parameter when loading the categories and forwarded to the dynamic screen.
     */
    private int static_id;
    private String static_jsonurl;
    private int dynamic_id;                         //动态检查id
    private String dynamic_jsonurl;                 //动态检查表单提交地址
    /**
     * Replaced in initData by the intent's "managers" list, which is forwarded as is.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();    //企业负责人列表
    private boolean is_factory;                     //是否为工厂


    /**
     * Groups from the server, null until loadData succeeds; the selection flags live on the
     * children of these groups, which both the adapter and getList read.
     */
    private List<PRiskStaticBean.FieldsBean> list;
    private PRiskStaticAdapter mAdapter;
    /**
     * The whole parsed response, kept so the confirm handler can forward the enterprise name and
     * last year's risk rating; null until loadData succeeds.
     */
    private PRiskStaticBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkprisk_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_prisk_static);
        mBtnConfirm.setText(R.string.button_next);
        //获取基本信息
        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        static_id = getIntent().getExtras().getInt("static_id");
        static_jsonurl = getIntent().getExtras().getString("static_jsonurl");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = getIntent().getExtras().getString("dynamic_jsonurl");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        // Unlike the reads above, this one uses getBooleanExtra, so a missing flag gives false;
        // the getExtras() calls assume the intent carries an extras bundle.
        is_factory = getIntent().getBooleanExtra("is_factory", false);

        // The adapter starts empty and gets its list only in the success callback of loadData, so
        // it must exist before loadData is called.
        mAdapter = new PRiskStaticAdapter(mContext);
        mListview.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PRiskStaticActivity.this.finish();
            }
        });

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Flips the flag on the shared item object itself, so getList sees the change;
                // returning true marks the click as handled.
                boolean is_select = list.get(groupPosition).getList().get(childPosition).is_select();
                list.get(groupPosition).getList().get(childPosition).setIs_select(!is_select);
                mAdapter.notifyDataSetChanged();
                return true;
            }
        });

        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps only the group just opened: with three groups, expanding group 1 collapses
                // groups 0 and 2.
                collapse(groupPosition);
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getList is rebuilt on every tap; it is empty when nothing is ticked or the data
                // never loaded, and the user stays on this screen.
                if (getList().size() == 0){
                    ToastUtils.showShort(R.string.prisk_onemore_category);
                    return;
                }

                Intent i = new Intent(mContext, PRiskDynamicActivity.class);
                i.putExtra("start_time", start_time);
                i.putExtra("enterprise_id", enterprise_id);
                // bean is set here, because a non-empty getList needs list, and list is only
                // assigned after bean in the success callback.
                i.putExtra("enterprise_name", bean.getEnterprise_name());
                i.putExtra("static_id", static_id);
                // getList returns an ArrayList, which implements Serializable, so the cast holds
                // for the list object.
                i.putExtra("risk_static_list", (Serializable) getList());
                i.putExtra("dynamic_id", dynamic_id);
                i.putExtra("dynamic_jsonurl", dynamic_jsonurl);
                i.putExtra("last_year_risk_rating", bean.getLast_year_risk_rating());
                i.putIntegerArrayListExtra("managers",managersList);
                i.putExtra("is_factory",is_factory);
                startActivity(i);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both callbacks below dismiss this dialog.
        LoadingDialog.createDialog(mContext);
        Map<String,Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("static_id",static_id);
        map.put("enterprise_id",enterprise_id);
        httpUtils.get(UrlConstant.Supervision.prisk_enterprise_url,map,new HttpUtils.HttpCallback(){
            @Override
            public void onSuccess(String t) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(t, CommonResp.class);
                // The data field of the common response is parsed a second time into the bean.
                bean = JsonUtils.parseObject(resp.getData(), PRiskStaticBean.class);
                list = bean.getFields();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // expand returns early when the server sent no groups, so this call is harmless on
                // empty data.
                expand(0);//默认展开第一项
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * Collects ticked children in group order, then child order; with child 1 of group 0 and child
     * 0 of group 2 ticked, the result is those two items in that order. A null group list or child
     * list counts as empty.
     */
    private List<PRiskStaticBean.ListBean> getList(){
        List<PRiskStaticBean.ListBean> list = new ArrayList<>();
        int groupCount = this.list == null ? 0 : this.list.size();
        for (int i = 0; i < groupCount; i++) {
            List<PRiskStaticBean.ListBean> alist = this.list.get(i).getList();
            int childCount = alist == null ? 0 : alist.size();
            for (int j = 0; j < childCount; j++) {
                PRiskStaticBean.ListBean obj = alist.get(j);
                if (obj.is_select()){
                    list.add(obj);
                }
            }
        }
        return list;
    }

    /**
     * 展开指定分组
     */
    private void expand(int position){
        // Only the empty case is guarded; the one caller passes 0, which is valid once the list
        // has at least one group.
        int len = this.list == null ? 0 : this.list.size();
        if (len == 0)
            return;
        mListview.expandGroup(position);
    }

    /**
     * 收起除指定分组外的其他分组
     */
    private void collapse(int groupPosition){
        int len = this.list == null ? 0 : this.list.size();
        if (len == 0){
            return;
        }
        // The loop walks every group index from 0 to len - 1 and skips only groupPosition.
        for (int i = 0; i < len; i++) {
            if (i != groupPosition){
                mListview.collapseGroup(i);
            }
        }
    }
}
