/*
 * Collects the inputs for starting a check and hands them to CRiskStaticActivity when "next" is
 * pressed. initData starts location, records the start time and requests the static and dynamic
 * item lists. Each response preselects its first entry, so the ids are valid before the user
 * touches a spinner. Spinner listeners and picker results (request 2002 for inspectors, 2003 for
 * the enterprise) write into shared fields that the next button validates and forwards. The
 * enterprise picker receives the current dynamic_id, and the inspector picker receives the current
 * enterprise_type.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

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
 * 监督执法 条件页
 */
public class CRiskConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.checkrr_condition_ns_static)         //静态检查项目
    NiceSpinner staticSpinner;
    @BindView(R.id.checkrr_condition_ns_dynamic)        //动态检查项目
    NiceSpinner dynamicSpinner;
    @BindView(R.id.checkrr_condition_txt_enterprise)    //被检查业务单位
    TextView enterpriseTxt;
    @BindView(R.id.rv_supervisor)                //检查人员
    RecyclerView rvSupervisor;

    private SupervisorAdapter supervisor_adapter;

    /**
     * Each list is in the same order as its spinner's titles, so a spinner position indexes
     * straight into it.
     */
    private List<CheckItemBean.CheckItemInfo> dynamicItemList, staticItemList;

    /**     点击下一步传递的数据     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();      //选择人员IDs
    /**
     * -1 means nothing chosen yet; the next button refuses to continue while any of these three is
     * -1.
     */
    private int enterprise_id = -1;
    private int static_id = -1;     //静态项目ID
    private int dynamic_id = -1;

    private String start_time;      //检查时间
    /**
     * Taken from the selected dynamic item and sent to the inspector picker.
     */
    private String enterprise_type; //选择业务单位类型

    /**
     * URLs of the selected static and dynamic items, forwarded unchanged to the next screen.
     */
    private String static_jsonurl;
    private String dynamic_jsonurl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_checkcrisk_condition_page;
    }


    @Override
    public void initData() {
        // Registers this screen with CommonUtils under the Check group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_next);

        txtTitle.setText(getIntent().getStringExtra("title"));

        new LocationUtils(this).startLocation();        //开启定位

        // Captured once when the screen opens, not when "next" is pressed.
        start_time = DatetimeUtils.getDateTime(1);      //赋值系统当前时间

        // Three-column grid with 10dp gaps; the adapter is sized by
        // Constant.supervisor_limit_count.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        // Only loadStatic opens the loading dialog, but callbacks from both requests dismiss it,
        // so it closes when the first response arrives.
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

        /** 静态检查项目 */
        staticSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position matches staticItemList because loadStatic builds the spinner titles
                // in list order.
                static_id = staticItemList.get(position).getId();
                static_jsonurl = staticItemList.get(position).getUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        /** 动态检查项目 */
        dynamicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the dynamic item also changes enterprise_type, which is what the next
                // inspector pick receives.
                dynamic_id = dynamicItemList.get(position).getId();
                dynamic_jsonurl = dynamicItemList.get(position).getUrl();
                enterprise_type = dynamicItemList.get(position).getEnterprise_type();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        /** 选择被检查业务单位 */
        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the enterprise picker with type 1; its pick returns through
                // onActivityResult under request code 2003.
                Intent intent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("supervision_id", dynamic_id);
                startActivityForResult(intent, 2003);
            }
        });

        /** 选择检查人员 */
        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... objects) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // The picker allows one fewer than the adapter limit and gets the current ids so
                // earlier picks stay selected; for example, a limit of 5 passes 4.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        /**  点击 "下一步" (传递数据: 检查项目的id、被检查业务单位的id、检查人员的id) */
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns without a message if either item list has not loaded or came back empty.
                if (static_id == -1 || dynamic_id == -1) {
                    return;
                }
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise); //请选择被检查单位
                    return;
                }
                // Requires at least one inspector id.
                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }
                Intent intent = new Intent(mContext, CRiskStaticActivity.class);
                intent.putExtra("start_time", start_time);      //检测时间

                intent.putExtra("enterprise_id", enterprise_id);    //选择被检查业务单位的ID
                intent.putExtra("static_jsonurl", static_jsonurl);
                intent.putExtra("dynamic_jsonurl", dynamic_jsonurl);
                intent.putExtra("static_id", static_id);            //静态检查项目ID
                intent.putExtra("dynamic_id", dynamic_id);          //动态检查项目ID
                intent.putIntegerArrayListExtra("managers", supervisor_ids);       //检查人员的ID
                startActivity(intent);
            }
        });
    }

    /**
     * Sends only the token; a null or empty data list leaves static_id at -1, which blocks the
     * next button.
     */
    private void loadStatic() {
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        httpUtils.get(UrlConstant.Supervision.criskstatic_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                LoadingDialog.dismissDialog();
                CheckItemBean bean = JsonUtils.parseObject(s, CheckItemBean.class);
                if (bean.isResult()) {
                    staticItemList = bean.getData();
                    List<String> dataset = new ArrayList<>();
                    // A null list counts as zero items.
                    for (int i = 0; i < (staticItemList == null ? 0 : staticItemList.size()); i++) {
                        dataset.add(staticItemList.get(i).getTitle());
                    }
                    if (dataset.size() > 0) {
                        // Preselecting the first item matches the spinner's initial display
                        // without a selection event.
                        static_id = staticItemList.get(0).getId();
                        static_jsonurl = staticItemList.get(0).getUrl();
                        staticSpinner.attachDataSource(dataset);
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * Mirrors loadStatic for dynamic items, also setting enterprise_type, but does not open a
     * dialog of its own.
     */
    private void loadDynamic() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        httpUtils.get(UrlConstant.Supervision.criskdynamic_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                LoadingDialog.dismissDialog();
                CheckItemBean bean = JsonUtils.parseObject(s, CheckItemBean.class);
                if (bean.isResult()) {
                    dynamicItemList = bean.getData();
                    List<String> dataset = new ArrayList<>();
                    for (int i = 0; i < (dynamicItemList == null ? 0 : dynamicItemList.size()); i++) {
                        dataset.add(dynamicItemList.get(i).getTitle());
                    }
                    if (dataset.size() > 0) {
                        dynamic_id = dynamicItemList.get(0).getId();
                        dynamic_jsonurl = dynamicItemList.get(0).getUrl();
                        enterprise_type = dynamicItemList.get(0).getEnterprise_type();
                        dynamicSpinner.attachDataSource(dataset);
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code, so the current selection is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    // The picker returns ids and display names as separate lists; ids replace the
                    // selection and names fill the grid.
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                    supervisor_adapter.notifyDataSetChanged();
                    break;
                case 2003:
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    // Replacing -1 here is what allows the next button to pass its enterprise
                    // check.
                    enterprise_id = data.getExtras().getInt("id");
                    break;
            }
        }
    }

}
