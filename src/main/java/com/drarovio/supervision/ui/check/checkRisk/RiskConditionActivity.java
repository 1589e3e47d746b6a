/*
 * Collects the settings for a risk-rating check: a static condition, a dynamic condition, an
 * enterprise and supervisors. It then opens the next screen with all of them as intent extras.
 * initData builds the supervisor grid and starts two GET requests, whose callbacks fill the two
 * spinners and preselect their first items. The spinner listeners later overwrite the same id, url
 * and type fields. Enterprise and supervisor choices return through onActivityResult under request
 * codes 2003 and 2002, and the next button reads every one of these shared fields.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.SupervisorAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.GridSpacingItemDecoration;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.CheckItemBean;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 风险等级条件
 */
public class RiskConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.checkrr_condition_ns_static)
    NiceSpinner staticSpinner; // 静态列表
    @BindView(R.id.checkrr_condition_ns_dynamic)
    NiceSpinner dynamicSpinner; // 动态列表
    @BindView(R.id.checkrr_condition_txt_enterprise)
    TextView enterpriseTxt; // 企业名称
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor; // 监督员

    /**
     * Draws the chosen supervisor names; it is built with Constant.supervisor_limit_count as its
     * cap, and tapping it opens the people picker.
     */
    private SupervisorAdapter supervisor_adapter;

    /**
     * Spinner positions index straight into these lists, so each list must stay in the same order
     * as the titles attached to its spinner.
     */
    private List<CheckItemBean.CheckItemInfo> staticItemList;
    private List<CheckItemBean.CheckItemInfo> dynamicItemList;
    /**
     * Replaced wholesale by each people-picker result and sent back to that picker as its
     * preselection, so a new pick never merges with the old one.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();

    private String static_jsonurl, dynamic_jsonurl; // 静态动态条件url
    private String start_time; // 开始时间
    /**
     * -1 marks "not chosen"; the next button compares against -1, so a real id of -1 would read as
     * unset.
     */
    private int enterprise_id = -1; // 企业id
    private int static_id = -1, dynamic_id = -1; // 静态动态条件id
    /**
     * Taken from the selected dynamic item and handed to the people picker; it stays null until
     * the dynamic list loads.
     */
    private String enterprise_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkriskrating_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_next);
        txtTitle.setText(getIntent().getStringExtra("title"));

        new LocationUtils(this).startLocation();
        // Captured once when the screen opens and forwarded unchanged as the "start_time" extra.
        start_time = DatetimeUtils.getDateTime(1);

        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 10dp gaps, converted to pixels for the decoration.
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        // Both requests run at once, but only loadStatic creates the loading dialog, and both
        // callbacks dismiss it, so whichever answers first closes it.
        loadStatic();
        loadDynamic();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        staticSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Valid only after loadStatic has stored staticItemList, because its titles are
                // attached to the spinner in that same callback.
                static_id = staticItemList.get(position).getId();
                static_jsonurl = staticItemList.get(position).getUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dynamicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dynamic_id = dynamicItemList.get(position).getId();
                dynamic_jsonurl = dynamicItemList.get(position).getUrl();
                // Changing the dynamic condition also changes the enterprise_type later given to
                // the people picker, but already-chosen supervisors are kept.
                enterprise_type = dynamicItemList.get(position).getEnterprise_type();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                intent.putExtra("type", 1);
                // The picker gets the dynamic id current at tap time; changing the dynamic
                // condition afterwards does not reset enterprise_id.
                intent.putExtra("supervision_id", dynamic_id); // 动态id
                startActivityForResult(intent, 2003);
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object itemRowData, Object... itemColumnData) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // One less than the adapter cap, e.g. a cap of 5 lets the picker return at most 4
                // people.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                // Passes the current ids so the picker opens with the earlier selection.
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns with no message when either condition is unset, which happens if its
                // list request failed or came back empty.
                if (static_id == -1 || dynamic_id == -1) {
                    return;
                }
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }
                // At least one supervisor id is required here.
                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }

                Intent intent = new Intent();
                // The next screen depends on which of the two Constant checks holds; every extra
                // below is set either way.
                if (Constant.isYangZhou()) {
                    intent.setClass(mContext, RiskStaticActivity.class);
                } else if (Constant.isHaiDong()) {
                    intent.setClass(mContext, HDRiskStaticActivity.class);
                }
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("static_jsonurl", static_jsonurl);
                intent.putExtra("dynamic_jsonurl", dynamic_jsonurl);
                intent.putExtra("static_id", static_id);
                intent.putExtra("dynamic_id", dynamic_id);
                // The supervisor ids travel under the key "managers".
                intent.putIntegerArrayListExtra("managers", supervisor_ids);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载静态条件
     */
    private void loadStatic() {
        // Only this request creates the dialog; loadDynamic merely dismisses it.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(UrlConstant.Supervision.frisk_static_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                LoadingDialog.dismissDialog();
                CheckItemBean listBean = JsonUtils.parseObject(res, CheckItemBean.class);
                // When the server reports failure, its message is shown and the spinner stays
                // empty, leaving static_id at -1.
                if (listBean.isResult()) {
                    staticItemList = listBean.getData();

                    List<String> staticTitles = new ArrayList<>();
                    // A null data list counts as empty, so no title is added and nothing is
                    // preselected.
                    for (int i = 0; i < (staticItemList == null ? 0 : staticItemList.size()); i++) {
                        staticTitles.add(staticItemList.get(i).getTitle());
                    }
                    // Presets the first item's id and url so the fields hold values without
                    // relying on a selection event.
                    if (staticTitles.size() > 0) {
                        static_id = staticItemList.get(0).getId();
                        static_jsonurl = staticItemList.get(0).getUrl();
                        staticSpinner.attachDataSource(staticTitles);
                    }
                } else {
                    ToastUtils.showShort(listBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 加载动态条件
     */
    private void loadDynamic() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(UrlConstant.Supervision.frisk_dynamic_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                // Dismisses the dialog created by loadStatic, even if that request is still
                // running.
                LoadingDialog.dismissDialog();
                CheckItemBean listBean = JsonUtils.parseObject(res, CheckItemBean.class);
                if (listBean.isResult()) {
                    dynamicItemList = listBean.getData();

                    List<String> dynamicTitles = new ArrayList<>();
                    for (int i = 0; i < (dynamicItemList == null ? 0 : dynamicItemList.size()); i++) {
                        dynamicTitles.add(dynamicItemList.get(i).getTitle());
                    }
                    if (dynamicTitles.size() > 0) {
                        dynamic_id = dynamicItemList.get(0).getId();
                        dynamic_jsonurl = dynamicItemList.get(0).getUrl();
                        // enterprise_type is preset together with the id and url, so the people
                        // picker gets a type even if the user never touches this spinner.
                        enterprise_type = dynamicItemList.get(0).getEnterprise_type();
                        dynamicSpinner.attachDataSource(dynamicTitles);
                    }
                } else {
                    ToastUtils.showShort(listBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the earlier enterprise and supervisor choices stay in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2002: // 监督员
                    // Ids and names come back as two parallel lists; the ids feed the next screen
                    // and the names feed the grid.
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                    supervisor_adapter.notifyDataSetChanged();
                    break;
                case 2003: // 企业
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    // Bundle.getInt returns 0 when "id" is missing, which would pass the -1 check
                    // in the next button.
                    enterprise_id = data.getExtras().getInt("id");
                    break;
            }
        }
    }
}
