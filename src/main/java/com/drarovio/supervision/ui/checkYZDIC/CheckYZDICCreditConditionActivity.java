/*
 * Screen that gathers what a credit-rating check needs before it starts: rating result categories,
 * a chosen check table, an enterprise and accompanying supervisors, all handed on to
 * CheckYZDICCreditResultActivity. initData ends by calling loadData, and its success callback
 * calls getItems, so the rating data is fetched before the check-table list and one loading dialog
 * covers both requests. The selected table's id, url and enterprise type live in fields that
 * getItems fills from the first entry and the spinner listener overwrites. Picker screens report
 * back through onActivityResult under request codes 2002 and 2003, filling supervisors_ids and
 * enterprise_id, which the next button checks before starting the result screen.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.app.Activity;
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
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.CheckItemBean;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckYZDICCreditConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.ns_checkitems)
    NiceSpinner nsCheckItems;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_dealings)
    TextView tvDealings;
    @BindView(R.id.rv_dealings)
    RecyclerView rvDealings;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;

    /**
     * Read from the "type" intent extra, defaulting to 0; only 430 and 530 add an enterprise_type
     * of 4 or 5 to the requests.
     */
    private int type;                   // 类别
    /**
     * Null until getItems succeeds; the spinner listener indexes it by spinner position.
     */
    private List<CheckItemBean.CheckItemInfo> checkItem_list;
    /**
     * Url of the selected check table, forwarded as "json_url".
     */
    private String Json_url = "" ;
    /**
     * -1 means no enterprise chosen yet, and the next button stops there; set from the 2003
     * result.
     */
    private int enterprise_id = -1;
    /**
     * Replaced as a whole by the picker's "ids" list, and also sent to that picker as "list" so it
     * starts from the current choice.
     */
    private ArrayList<Integer> supervisors_ids = new ArrayList<>();
    private SupervisorAdapter supervisor_adapter;
    private int supervision_id; // 检查id
    /**
     * Raw data string of the rating response, forwarded unparsed as "credit_rating"; it is
     * assigned before the check-table list is requested.
     */
    private String creditRating_json; // 评定结果数据
    private String enterprise_type;//所检企业类型
    private String start_time;//开始时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_next);

        // Location is requested once here and nothing on this screen waits for it.
        new LocationUtils(mContext).startLocation(); //获取一次当前位置
        // Captured once when the screen opens, so the forwarded start time does not move if the
        // user lingers.
        start_time = DatetimeUtils.getDateTime(1);
        //获取类别
        type = getIntent().getIntExtra("type", 0);
        txtTitle.setText(getIntent().getStringExtra("title"));

        // This screen uses only the supervisor list, so the dealings label and list are hidden.
        tvDealings.setVisibility(View.GONE);
        rvDealings.setVisibility(View.GONE);
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));

        // The adapter's cap is the same Constant.supervisor_limit_count passed to the people
        // picker as "count".
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);


        loadData();
    }

    @Override
    public void bindListener() {
        // Uses supervisor_adapter, which initData creates, so it relies on initData having run
        // first.
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nsCheckItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into checkItem_list because getItems builds the spinner
                // names in list order.
                supervision_id = checkItem_list.get(position).getId();
                enterprise_type = checkItem_list.get(position).getEnterprise_type();
                Json_url = checkItem_list.get(position).getUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        tvEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Passes the current supervision_id so the enterprise picker works from the
                // selected table.
                bundle.putInt("supervision_id", supervision_id);
                JumpUtils.toSpecActivityForResult(mContext, SelectEnterpriseByNetActivity.class, bundle, 2003);
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... tags) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                bundle.putInt("count", Constant.supervisor_limit_count);
                bundle.putIntegerArrayList("list", supervisors_ids);
                bundle.putString("enterprise_type", enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果未选择检查表，提示请选择检查表
                if(nsCheckItems.getSelectedIndex() == -1) {
                    ToastUtils.showShort(R.string.please_select_items);
                    return;
                }
                if(enterprise_id == -1){
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                } else if (supervisors_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putInt("supervision_id", supervision_id);
                    bundle.putString("json_url", Json_url);
                    bundle.putString("start_time", start_time);
                    bundle.putInt("enterprise_id", enterprise_id);
                    bundle.putString("credit_rating", creditRating_json);
                    bundle.putIntegerArrayList("managers", supervisors_ids);
                    // onActivityResult has no branch for request code 999, so coming back from the
                    // result screen leaves these fields as they were.
                    JumpUtils.toSpecActivityForResult(mContext, CheckYZDICCreditResultActivity.class, bundle, 999);
                }
            }
        });
    }

    //评定结果类别
    @Override
    public void loadData() {
        super.loadData();
        // Opened here and dismissed by this request's failure or by either outcome of getItems.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        // Any other type sends only the token.
        if (type == 430) {
            map.put("enterprise_type", 4);
        } else if (type == 530) {
            map.put("enterprise_type", 5);
        }

        httpUtils.get(UrlConstant.YZDrugs.credit_rating_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                CommonResp result = JsonUtils.parseObject(json, CommonResp.class);
                // Stores the data string without checking a result flag, then chains into the
                // check-table request while the dialog stays open.
                creditRating_json = result.getData();
                getItems();
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);//评定结果类别获取失败
            }

        });
    }

    //获取检查表类别
    private void getItems(){
        // Normally the dialog is still open from loadData; this avoids opening a second one.
        if (!LoadingDialog.isShowing()){
            LoadingDialog.createDialog(mContext);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        if (type == 430) {
            map.put("enterprise_type", 4);
        } else if (type == 530) {
            map.put("enterprise_type", 5);
        }

        httpUtils.get(UrlConstant.YZDrugs.credit_rating_item_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CheckItemBean result = JsonUtils.parseObject(json, CheckItemBean.class);
                if (result.isResult()) {
                    checkItem_list = result.getData();
                    List<String> names = new ArrayList<>();
                    // A null data list is treated as empty, giving no names.
                    for (int i = 0, size = checkItem_list == null ? 0 : checkItem_list.size(); i < size; i++) {
                        names.add(checkItem_list.get(i).getTitle());
                    }
                    // The first entry becomes the default selection so the fields are set even if
                    // the user never touches the spinner; on an empty list the spinner gets no
                    // data and the fields keep their earlier values.
                    if (names.size() > 0) {
                        supervision_id = checkItem_list.get(0).getId();
                        Json_url = checkItem_list.get(0).getUrl();
                        enterprise_type = checkItem_list.get(0).getEnterprise_type();

                        nsCheckItems.attachDataSource(names);
                    }
                } else {
                    ToastUtils.showShort(result.getMsg());
                }

            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);//检查表类别获取失败
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2002: // 选择同行人员结果
                if (data != null && data.getExtras() != null) {
                    // The ids and the names from the same result are kept together, so the grid
                    // and the forwarded ids describe the same people.
                    supervisors_ids = data.getExtras().getIntegerArrayList("ids");

                    supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                    supervisor_adapter.notifyDataSetChanged();
                }
                break;
            case 2003: // 选择企业结果
                if (data != null && data.getExtras() != null) {
                    tvEnterprise.setText(data.getExtras().getString("name"));
                    // getInt gives 0 when "id" is absent, which passes the -1 check in the next
                    // button.
                    enterprise_id = data.getExtras().getInt("id");
                }
                break;
        }

    }
}
