/*
 * Collects the conditions for starting an inspection (a check item, an enterprise, optional
 * dealing or missing-item choices and supervisors) and passes them to CheckYZDICCommonActivity2.
 * The type extra picks which list URL loadData fetches. It also decides where the choice grid's
 * entries come from: a fixed string array for types 500, 511 and 510, or the missing items carried
 * by each check item for types 400, 410 and 420. Spinner selection, the enterprise picker (request
 * 2003) and the people picker (request 2002) all write into shared fields, and the right button
 * reads those fields after validating them. initData must run before loadData, since it sets
 * content_url and creates the adapters that the load callback and checkDrugMissingItem use.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.CheckSelectAdapter;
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
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.GridSpacingItemDecoration;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.CheckItemBean;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckYZDICConditionActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageButton         btnBack;
    @BindView(R.id.txt_title)
    TextView            txtTitle;
    @BindView(R.id.btn_right)
    TextView            btnRight;
    @BindView(R.id.ns_checkitems)
    NiceSpinner         nsCheckItems;
    @BindView(R.id.tv_enterprise)
    TextView            tvEnterprise;
    @BindView(R.id.tv_dealings)
    TextView tvDealings;
    @BindView(R.id.rv_dealings)
    RecyclerView rvDealings;
    @BindView(R.id.rv_supervisor)
    RecyclerView    rvSupervisor;

    /**
     * Check items from the last successful load; spinner positions index straight into this list.
     */
    private List<CheckItemBean.CheckItemInfo> checkItem_list;

    private List<String> dealing_list;
    private CheckSelectAdapter dealing_adapter;
    private SupervisorAdapter supervisor_adapter;

    /**
     * Chosen from type in initData and left empty for any type outside the six handled there.
     */
    private String content_url = "";
    /**
     * json_url, supervision_id and enterprise_type are copied from the current check item, both on
     * first load and on each spinner change.
     */
    private String json_url = "";
    private int supervision_id;
    private int type;
    /**
     * -1 means no enterprise yet; the next button refuses to continue while it stays -1.
     */
    private int enterprise_id = -1;
    private int parent_id = -1;
    private String enterprise_type;
    /**
     * Captured once in initData, so it records when this screen opened rather than when next is
     * pressed.
     */
    private String start_time;

    /**
     * IDs returned by the people picker; sent back to it as the preselected list and forwarded as
     * "managers".
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_next);

        new LocationUtils(mContext).startLocation();
        this.start_time = DatetimeUtils.getDateTime(1);
        type = getIntent().getIntExtra("type", 0);
        txtTitle.setText(getIntent().getStringExtra("title"));

        parent_id = getIntent().getIntExtra("parent_id", -1);

        enterprise_id = getIntent().getIntExtra("enterprise_id",-1);
        tvEnterprise.setText(getIntent().getStringExtra("enterprise_name"));
        parent_id = getIntent().getIntExtra("parent_id", -1);

        // Maps type to its list URL; for example 511 fetches instrument_gsp_list while 510 fetches
        // instrument_special_list.
        if (type == 400) {
            content_url = UrlConstant.YZDrugs.drug_daily_list;
        } else if (type == 410) {
            content_url = UrlConstant.YZDrugs.drug_gsp_list;
        } else if (type == 420) {
            content_url = UrlConstant.YZDrugs.drug_special_list;
        } else if (type == 500) {
            content_url = UrlConstant.YZDrugs.instrument_daily_list;
        } else if (type == 511) {
            content_url = UrlConstant.YZDrugs.instrument_gsp_list;
        } else if (type == 510) {
            content_url = UrlConstant.YZDrugs.instrument_special_list;
        }

        // Drug types start with the grid hidden; checkDrugMissingItem fills and shows it once a
        // check item with missing items arrives.
        if(type == 400||type == 410||type == 420){
            tvDealings.setText(R.string.check_reasonable_missing);

            rvDealings.setLayoutManager(new GridLayoutManager(mContext, 2));
            dealing_adapter = new CheckSelectAdapter(mContext, true);
            dealing_adapter.setList(dealing_list);
            rvDealings.setAdapter(dealing_adapter);
            showSelectionItem(false);
        }else if(type == 500||type == 511||type == 510){
            tvDealings.setText(R.string.enterprise_dealing);
            String[] dealings =  getResources().getStringArray(R.array.YZDIC_enterprise_dealing);
            dealing_list = Arrays.asList(dealings);

            rvDealings.setLayoutManager(new GridLayoutManager(mContext, 3));
            dealing_adapter = new CheckSelectAdapter(mContext, false);
            dealing_adapter.setList(dealing_list);
            rvDealings.setAdapter(dealing_adapter);
            showSelectionItem(true);
        }else{
            showSelectionItem(false);
        }

        // An enterprise supplied by the caller stays fixed; disabling the view blocks the picker.
        if(enterprise_id!=-1) tvEnterprise.setEnabled(false);

        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        loadData();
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

        nsCheckItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-points the shared fields at the chosen item and refreshes the missing-item
                // grid for drug types.
                supervision_id = checkItem_list.get(position).getId();
                enterprise_type = checkItem_list.get(position).getEnterprise_type();
                json_url = checkItem_list.get(position).getUrl();

                checkDrugMissingItem(checkItem_list.get(position).getMissing_item());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        tvEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("supervision_id",supervision_id);
                // The picked enterprise returns through onActivityResult under request code 2003
                // as "name" and "id".
                JumpUtils.toSpecActivityForResult(mContext, SelectEnterpriseByNetActivity.class, bundle, 2003);
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... obj) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // Caps the picker one below the limit; with a limit of 3, at most 2 people can be
                // chosen.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type",enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: check item, enterprise, dealing choice (instrument types
                // only), then at least one supervisor; the first failure shows a toast and stops.
                if (nsCheckItems.getSelectedIndex() == -1) {
                    ToastUtils.showShort(R.string.please_select_items);
                    return;
                }
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }
                if((type == 500 || type == 511 || type == 510)
                        && TextUtils.isEmpty(dealing_adapter.getChooseStr())){
                    ToastUtils.showShort(R.string.please_select_dealings);
                }else if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putInt("supervision_id", supervision_id);
                    bundle.putString("json_url", json_url);
                    bundle.putString("start_time", start_time);
                    bundle.putInt("enterprise_id", enterprise_id);
                    bundle.putIntegerArrayList("managers", supervisor_ids);
                    bundle.putInt("parent_id", parent_id);
                    // Both extras read the same adapter, so they hold missing items for drug types
                    // and chosen categories for instrument types.
                    bundle.putStringArrayList("list_missing",dealing_adapter.getChooseList());
                    bundle.putString("dealing",dealing_adapter.getChooseStr());
                    JumpUtils.toSpecActivityForResult(mContext, CheckYZDICCommonActivity2.class, bundle, 999);
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Dismissed in both callbacks, so each request closes the dialog it opened.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(content_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CheckItemBean bean = JsonUtils.parseObject(result, CheckItemBean.class);
                if (bean.isResult()) {

                    checkItem_list = bean.getData();

                    List<String> titles = new ArrayList<>();
                    // A null data list counts as empty, so nothing is attached and the shared
                    // fields keep their earlier values.
                    for (int i = 0; i < (checkItem_list == null ? 0 : checkItem_list.size()); i++) {
                        titles.add(checkItem_list.get(i).getTitle());
                    }
                    // Preselects the first item without waiting for a selection event; e.g. with
                    // three items loaded, the spinner lists three titles and the first item's id,
                    // URL and enterprise type are stored.
                    if (titles.size() > 0) {
                        supervision_id = checkItem_list.get(0).getId();
                        json_url = checkItem_list.get(0).getUrl();
                        enterprise_type = checkItem_list.get(0).getEnterprise_type();
                        nsCheckItems.attachDataSource(titles);

                        checkDrugMissingItem(checkItem_list.get(0).getMissing_item());
                    }
                } else {
                    // A failed result shows the server's message, and the spinner stays as it was.
                    ToastUtils.showShort(bean.getMsg());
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
     * Label and grid are always shown or hidden together.
     */
    private void showSelectionItem(boolean show){
        tvDealings.setVisibility(show?View.VISIBLE:View.GONE);
        rvDealings.setVisibility(show?View.VISIBLE:View.GONE);
    }

    /**
     * Only drug types react; the string is split on commas into the grid, and a null or empty
     * string hides it. Instrument types ignore it, so their fixed categories stay.
     */
    private void checkDrugMissingItem(String items){
        if(type == 400||type == 410||type == 420){
            if(!TextUtils.isEmpty(items)) {
                dealing_list = StringUtil.parseStringToList(items,",");
                dealing_adapter.setList(dealing_list);
                dealing_adapter.notifyDataSetChanged();
                showSelectionItem(true);
            }else{
                showSelectionItem(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one with no extras leaves the current enterprise and supervisors
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2003:
                    if (data != null && data.getExtras() != null) {
                        tvEnterprise.setText(data.getExtras().getString("name"));
                        enterprise_id = data.getExtras().getInt("id");
                    }
                    break;
                case 2002:
                    if (data != null && data.getExtras() != null) {
                        // Replaces the ID list outright and shows the returned names, so the two
                        // always come from the same pick.
                        supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                        supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                        supervisor_adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
