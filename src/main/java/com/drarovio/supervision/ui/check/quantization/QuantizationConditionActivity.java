/*
 * Collects the choices needed to start a quantified-rating check: a check item from a
 * server-loaded spinner, one enterprise, and supervisors picked on separate selection screens.
 * initData sets up the views, fixes the start time and calls loadData, whose callback fills
 * checkItemList and seeds supervision_id, json_url and enterprise_type from the first item. The
 * spinner listener later overwrites those three fields by position. The two selection screens
 * report back through onActivityResult under request codes 2002 (supervisors) and 2003
 * (enterprise). The next-step button checks the collected state and then opens
 * QuantizationCommonActivity with it.
 */
package com.drarovio.supervision.ui.check.quantization;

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

//量化评级
public class QuantizationConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.check_condition_ns_supervision)
    NiceSpinner supervisionSpinner;//检查项目
    @BindView(R.id.check_condition_txt_enterprise)
    TextView enterpriseTxt;//检查企业
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;//监督员列表

    private SupervisorAdapter supervisor_adapter;
    /**
     * Holds the items from the last successful load; it stays null until then, and spinner
     * positions index straight into it.
     */
    private List<CheckItemBean.CheckItemInfo> checkItemList;
    private String content_url = UrlConstant.Supervision.food_quantization_url;

    /**
     * supervision_id, json_url and enterprise_type are always assigned together from the same
     * check item, so they describe one item at a time.
     */
    private int supervision_id, type;
    private String json_url, start_time, enterprise_type;
    /**
     * Replaced wholesale by the list returned under request 2002, and handed to the people screen
     * as "list" each time it is opened.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();//所选监督员ID列表
    /**
     * -1 means no enterprise chosen yet; the next-step button will not continue while it stays -1.
     */
    private int enterprise_id = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_condition_page;
    }

    @Override
    public void initData() {
        //添加到Activity资源管理器
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        //初始化右侧按钮
        btnRight.setText(R.string.button_next);

        //启动定位
        new LocationUtils(this).startLocation();

        //检查开始时间
        start_time = DatetimeUtils.getDateTime(1);

        Bundle bundle = getIntent().getExtras();
        // type defaults to 0 when absent and is only forwarded to the next screen.
        type = bundle.getInt("type", 0);
        String title = getIntent().getStringExtra("title");
        txtTitle.setText(title);

        // Three-column grid with 10dp spacing; the adapter is built with the same supervisor limit
        // that bounds the people screen.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        //获取检查项目类型的地址
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();

        // The dialog is shown before the request and dismissed in both the success and failure
        // callbacks.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(content_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CheckItemBean bean = JsonUtils.parseObject(json, CheckItemBean.class);
                if (bean.isResult()) {
                    checkItemList = bean.getData();

                    List<String> title = new ArrayList<>();
                    // The loop bound turns a null data list into zero titles, so the spinner is
                    // then left untouched.
                    for (int i = 0; i < (checkItemList == null ? 0 : checkItemList.size()); i++) {
                        title.add(checkItemList.get(i).getTitle());
                    }

                    // Only when at least one item exists are the fields seeded from item 0,
                    // matching the spinner's first entry.
                    if (title.size() > 0) {
                        supervision_id = checkItemList.get(0).getId();
                        json_url = checkItemList.get(0).getUrl();
                        enterprise_type = checkItemList.get(0).getEnterprise_type();
                        supervisionSpinner.attachDataSource(title, 2);
                    }
                } else {
                    // On a server-side failure checkItemList keeps its previous value and only the
                    // message is shown.
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void bindListener() {
        super.bindListener();

        //返回键销毁当前Activity
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuantizationConditionActivity.this.finish();
            }
        });

        //选择监督员
        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object model, Object... args) {
                // The people screen gets multi-select mode, the limit minus one as "count", the
                // current ids and the selected item's enterprise type; its answer returns under
                // request code 2002.
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        /* *****检查录入********************************************************************************************* */
        //检查项目选中事件
        supervisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index, so spinner entries must stay in the
                // same order as checkItemList.
                supervision_id = checkItemList.get(position).getId();
                json_url = checkItemList.get(position).getUrl();
                enterprise_type = checkItemList.get(position).getEnterprise_type();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //企业选择事件
        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends type 1 and the currently selected supervision_id; the chosen enterprise
                // returns under request code 2003.
                Intent intent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("supervision_id", supervision_id);
                startActivityForResult(intent, 2003);
            }
        });

        //下一步
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证选中结果
                if (supervisionSpinner.getSelectedIndex() == -1) {
                    ToastUtils.showShort(R.string.please_select_items);
                    return;
                }

                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }

                // Passes with one or more ids; an empty list blocks the step.
                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }

                // Everything the next screen needs is passed as extras; this screen stays open
                // underneath it.
                Intent intent = new Intent();
                intent.setClass(mContext, QuantizationCommonActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("supervision_id", supervision_id);//检查项目ID
                intent.putExtra("json_url", json_url);//检查项目json 地址
                intent.putExtra("start_time", start_time); //检查开始时间
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putIntegerArrayListExtra("managers", supervisor_ids);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier choices stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    // Ids and names arrive as separate lists; the ids are kept for the next step
                    // while the names are only given to the adapter for display.
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                    supervisor_adapter.notifyDataSetChanged();
                    break;

                case 2003:
                    // The name is only shown; the id is what the next-step check and the next
                    // screen use.
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    enterprise_id = data.getExtras().getInt("id");
                    break;
            }
        }
    }
}
