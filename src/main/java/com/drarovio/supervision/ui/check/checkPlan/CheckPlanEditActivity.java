/*
 * Form for creating (type 1) or editing (type 2) an enterprise's yearly check plan by choosing
 * months in a four-column grid. initData chooses the starting data from the intent: in edit mode
 * with a JSON "info" extra everything comes from that JSON; in edit mode without it the enterprise
 * comes from the extras and its history is loaded; in create mode the rest of the current year is
 * offered. Picking an enterprise on the selection screen (request 2003) runs getEnterprisePlan,
 * which switches to edit mode when the server returns a plan, or else restores the intent's type
 * and calls getEnterpriseInfo. The fields type, oldList and enterprise_id are read later by
 * getMonths and submit, which posts to the update or save URL and closes with RESULT_OK.
 */
package com.drarovio.supervision.ui.check.checkPlan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.SelectMonthEditAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.CheckPlanBean;
import com.drarovio.supervision.struct.check.CheckPlanEnterpriseInfo;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckPlanEditActivity extends BaseActivity{

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;


    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_risk_level)
    FormTimeView tvRiskLevel;
    @BindView(R.id.tv_suggest_count)
    FormTimeView tvSuggestCount;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * -1 means no enterprise chosen yet; checkForm blocks submission while it stays -1.
     */
    private int enterprise_id=-1;
    private String enterprise_name;
    /**
     * Can change after start: getEnterprisePlan sets it to 2 when a plan exists, which changes
     * both the month range and the endpoint used by submit.
     */
    private int type; //1 新增、2 修改
    /**
     * Months of the existing plan, passed to adapter.initData and sent as old_months on update;
     * empty in create mode.
     */
    private List<Integer> oldList = new ArrayList<>();
    private SelectMonthEditAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_checkplan_edit_page;
    }

    @Override
    public void initData() {
        btnRight.setText(R.string.button_submit);
        type = getIntent().getExtras().getInt("type");
        // Any value other than 2 gets the create title.
        txtTitle.setText(type == 2?R.string.title_edit_checkPlan:R.string.title_add_checkPlan);
        btnRight.setText(R.string.button_submit);

        // Four columns, so the twelve months of edit mode fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        recyclerView.setHasFixedSize(true);

        adapter = new SelectMonthEditAdapter(mContext);

        recyclerView.setAdapter(adapter);

        if (type == 2){
            String info = getIntent().getExtras().getString("info");
            // Without info the enterprise is fixed from the extras and its plan is fetched; with
            // info the name, id, rating, count and months are all read from the JSON.
            if (TextUtils.isEmpty(info)){
                enterprise_id = getIntent().getExtras().getInt("enterprise_id");
                enterprise_name = getIntent().getExtras().getString("enterprise_name");
                tvEnterprise.setText(enterprise_name);
                tvEnterprise.setBackgroundResource(R.drawable.common_edit_bg);
                // A disabled view does not fire its click listener, so the enterprise cannot be
                // re-chosen while editing.
                tvEnterprise.setEnabled(false);
                tvEnterprise.setPadding(0, DisplayUtils.sp2px(mContext,5),0,DisplayUtils.sp2px(mContext,5));
                getEnterprisePlan();
            }else {
                CheckPlanBean bean = JsonUtils.parseObject(info,CheckPlanBean.class);
                tvEnterprise.setText(bean.getEnterprise_name());
                tvEnterprise.setBackgroundResource(R.drawable.common_edit_bg);
                tvEnterprise.setEnabled(false);
                tvEnterprise.setPadding(0, DisplayUtils.sp2px(mContext,5),0,DisplayUtils.sp2px(mContext,5));
                enterprise_id=bean.getEnterprise_id();

                tvRiskLevel.setText(bean.getRisk_rating());
                tvSuggestCount.setText(String.valueOf(bean.getPlan()));

                oldList = bean.getMonths();
                // The range is set first (all twelve months in edit mode), then the existing
                // months are handed to the adapter before it redraws.
                adapter.setList(getMonths());
                adapter.initData(oldList);
                adapter.notifyDataSetChanged();
            }
        }else{
            // Create mode: the remaining months of this year, with an empty oldList.
            adapter.setList(getMonths());
            adapter.initData(oldList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        tvEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                // The result comes back in onActivityResult under request code 2003.
                i.putExtra("type", 4);
                startActivityForResult(i,2003);
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkForm()){
                    submit();
                }
            }
        });
    }

    /**
     * Calendar.MONTH counts from 0 and the loop pre-increments, so create mode lists month+1
     * through 12: in March MONTH is 2 and the list is 3 to 12, and in December it is just 12.
     * Every other type lists 1 to 12.
     */
    private List<Integer> getMonths(){
        List<Integer> list = new ArrayList<>();
        if (type == 1){
            //计算本月 到年末12月
            int month = Calendar.getInstance().get(Calendar.MONTH);
            for (int i=month;i<12;){
                list.add(++i);
            }
        }else{
            for (int i=0;i<12;){
                list.add(++i);
            }
        }
        return list;
    }

    private boolean checkForm(){
        // The enterprise is the only field checked; no month rule is applied here.
        if (enterprise_id == -1){
            ToastUtils.showShort(R.string.please_select_enterprise);
            return false;
        }
        return true;
    }

    private void submit(){
        LoadingDialog.createDialog(mContext);
        Map<String,Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        // Months go as indexed form keys, for example old_months[0]=3 and old_months[1]=6; update
        // sends old and new lists, and save sends a single months list.
        if (type == 2){
            for (int i=0;i<oldList.size();i++) {
                map.put("old_months[" + i + "]", oldList.get(i));
            }
            for (int i=0;i<adapter.getSelected().size();i++) {
                map.put("new_months[" + i + "]", adapter.getSelected().get(i));
            }
        }else{
            for (int i=0;i<adapter.getSelected().size();i++) {
                map.put("months[" + i + "]", adapter.getSelected().get(i));
            }
        }

        // The endpoint follows the current type, which may differ from the intent's type after
        // getEnterprisePlan.
        String url = this.type==2?UrlConstant.Supervision.checkplan_update_url:UrlConstant.Supervision.checkplan_save_url;
        httpUtils.post(url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String t) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(t, CommonResp.class);
                ToastUtils.showShort(resp.getMsg());
                // onSuccess shows the server message and closes this screen with RESULT_OK.
                CheckPlanEditActivity.this.setResult(Activity.RESULT_OK);
                CheckPlanEditActivity.this.finish();
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for request 2003 is handled; its "id" and "name" extras replace
        // the current enterprise.
        if (resultCode == Activity.RESULT_OK && requestCode == 2003){
            enterprise_id = data.getExtras().getInt("id");
            enterprise_name = data.getExtras().getString("name");
            tvEnterprise.setText(enterprise_name);
            //获取相关企业的风险等级和历史相关
            getEnterprisePlan();
        }
    }

    /**
     * 获取企业的年度检查计划
     * 新增时 是否第一次检查
     */
    private void getEnterprisePlan(){
        LoadingDialog.createDialog(mContext);
        Map<String,Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        httpUtils.get(UrlConstant.Supervision.checkplan_enterprise_history_url,map,new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String t) {
                // Dismissed before getEnterpriseInfo, which opens the dialog again only if none is
                // showing.
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(t, CommonResp.class);
                if (resp.isResult()){
                    List<CheckPlanBean> list = JsonUtils.parseArray(resp.getData(), CheckPlanBean.class);
                    int size = list == null ?  0 : list.size();
                    if (size > 0){ //有
                        // Only the first plan in the response is used.
                        CheckPlanBean bean = list.get(0);
                        tvRiskLevel.setText(bean.getRisk_rating());
                        tvSuggestCount.setText(String.valueOf(bean.getPlan()));

                        // With an existing plan the form switches to edit mode, so the grid shows
                        // all twelve months and submit uses the update URL.
                        type = 2;
                        oldList = bean.getMonths();
                        adapter.setList(getMonths());
                        adapter.initData(oldList);
                        adapter.notifyDataSetChanged();
                    }else{
                        // The intent's type is restored, undoing a switch to 2 left by an earlier
                        // pick, and oldList is cleared so no old months reach the next submit.
                        type = getIntent().getExtras().getInt("type");
                        oldList = new ArrayList<>();
                        getEnterpriseInfo();
                    }
                }else{
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }


    private void getEnterpriseInfo(){
        // Avoids opening a second dialog while one is already shown.
        if (!LoadingDialog.isShowing()){
            LoadingDialog.createDialog(mContext);
        }
        Map<String,Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_id",enterprise_id);
        map.put("enterprise_name",enterprise_name);
        httpUtils.get(UrlConstant.Supervision.checkplan_enterprise_list_url,map,new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String t) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(t, CommonResp.class);
                if (resp.isResult()){
                    List<CheckPlanEnterpriseInfo> list = JsonUtils.parseArray(resp.getData(), CheckPlanEnterpriseInfo.class);
                    int size = list == null?0:list.size();
                    // Only the first entry is shown; with no entries the rating and count keep
                    // their old text, but the month grid is still rebuilt.
                    if (size > 0){
                        CheckPlanEnterpriseInfo item = list.get(0);
                        tvRiskLevel.setText(item.getRisk_rating());
                        tvSuggestCount.setText(String.valueOf(item.getPlan()));
                    }
                    adapter.setList(getMonths());
                    adapter.initData(oldList);
                    adapter.notifyDataSetChanged();
                }else{
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resp.getData());
                }
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }
}
