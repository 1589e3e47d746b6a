/*
 * Collects the conditions for a risk check before scoring starts: it loads the static and dynamic
 * check-item lists from the server into two spinners, lets the user pick an enterprise and
 * supervisors on child screens, and passes the choices on to PRiskStaticActivity. initData sets up
 * the screen and fires both loads. The load callbacks and the spinner listeners write the same id,
 * url, enterprise_type and is_factory fields, so those fields always hold the latest item shown or
 * picked. onActivityResult fills enterprise_id and supervisor_ids using the request codes 2003 and
 * 2002 that the click handlers launch with. The Next button checks these fields in order before it
 * starts the next screen.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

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

public class PRiskConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.checkrr_condition_ns_static)
    NiceSpinner staticSpinner;
    @BindView(R.id.checkrr_condition_ns_dynamic)
    NiceSpinner dynamicSpinner;
    @BindView(R.id.checkrr_condition_txt_enterprise)
    TextView enterpriseTxt;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;

    /**
     * Set once in initData and forwarded unchanged, so it records when this screen opened rather
     * than when the user pressed Next.
     */
    private String start_time;

    /**
     * Only the result of request 2003 in onActivityResult replaces this value.
     */
    private int enterprise_id = -1;    //默认为-1，如果为-1表示未选择，即不能跳转下一页
    private String static_jsonurl;    //静态风险获取项的json数据网址
    private String dynamic_jsonurl;   //动态风险获取项的json数据网址
    /**
     * Stays -1 while the static load has failed or returned no items; in that state the Next
     * button does nothing.
     */
    private int static_id = -1;  //用于存储静态风险获取项的id
    private int dynamic_id = -1; //用于存储动态风险获取项的id
    /**
     * Handed to the people selector as the "enterprise_type" extra when supervisors are picked.
     */
    private String enterprise_type;    //该动态项所关联的企业类型

    private List<CheckItemBean.CheckItemInfo> staticItemList; //用于存储静态风险获取项的list集合
    private List<CheckItemBean.CheckItemInfo> dynamicItemList;//用于存储动态风险获取项的list集合

    /**
     * Replaced as a whole by the "ids" list returned for request 2002. The current instance is
     * sent back to the selector as the "list" extra on the next pick.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    private SupervisorAdapter supervisor_adapter;
    /**
     * True only when the current dynamic item's business format equals the fixed literal; null
     * formats give false.
     */
    private boolean is_factory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkprisk_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_next);    //将右侧按钮设为“下一步”
        txtTitle.setText(this.getIntent().getStringExtra("title"));

        // The LocationUtils instance is not kept, and this class never reads a location from it.
        new LocationUtils(this).startLocation();  //开始定位

        start_time = DatetimeUtils.getDateTime(1);

        // Three columns, with a spacing decoration of 10dp; the decoration's span count must stay
        // at 3 to match the layout manager.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10.0F), false));

        // The adapter receives the same limit constant that the people picker's count is derived
        // from.
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        // Both requests run at once. Only loadStatic opens the loading dialog, but either callback
        // may dismiss it.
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
                // titleList was built in list order, so spinner position i maps to staticItemList
                // item i.
                static_id = staticItemList.get(position).getId();  //根据选择的position选择对应的信息网址
                static_jsonurl = staticItemList.get(position).getUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dynamicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Updates all four dynamic fields together so that the enterprise_type and
                // is_factory values always belong to the same item as dynamic_id.
                dynamic_id = dynamicItemList.get(position).getId();
                dynamic_jsonurl = dynamicItemList.get(position).getUrl();
                enterprise_type = dynamicItemList.get(position).getEnterprise_type();
                // An item with no business format is treated as not matching.
                is_factory = "小作坊".equals(dynamicItemList.get(position).getBusiness_format());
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
                /* 传送所选择的动态风险项id */
                intent.putExtra("supervision_id", dynamic_id);
                // Request code 2003 routes the chosen enterprise's name and id back to the
                // matching case in onActivityResult.
                startActivityForResult(intent, 2003);
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... type) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // The count sent is one less than the adapter limit; for example, a limit of 4
                // sends 3. The current ids are sent as the preselection.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);

                // Request code 2002 brings the chosen ids and names back to onActivityResult.
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);

            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This return shows no toast. It happens when a load failed or returned an empty
                // list, so that list's id is still -1.
                if (static_id == -1 || dynamic_id == -1) {
                    return;
                }
                else if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }
                else if (supervisor_ids.size() <1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }

                // Forwards every collected condition under fixed extra keys. The supervisors
                // travel as "managers".
                Intent intent = new Intent(mContext, PRiskStaticActivity.class);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("static_jsonurl", static_jsonurl);
                intent.putExtra("dynamic_jsonurl", dynamic_jsonurl);
                intent.putExtra("static_id", static_id);
                intent.putExtra("dynamic_id", dynamic_id);
                intent.putExtra("is_factory", is_factory);
                intent.putIntegerArrayListExtra("managers", supervisor_ids);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载静态检查项
     */
    private void loadStatic() {
        // Only this request shows the loading dialog, and both callbacks dismiss it.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(UrlConstant.Supervision.priskstatic_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CheckItemBean bean = JsonUtils.parseObject(result, CheckItemBean.class);
                // When the result flag is false, the server's message is toasted and
                // staticItemList keeps its previous value.
                if (bean.isResult()) {
                    staticItemList = bean.getData();
                    List<String> titleList = new ArrayList<>();  //用于存储获取项的标题
                    // Null data counts as zero items: the spinner gets no source and static_id
                    // stays -1.
                    int titleLength = staticItemList == null ? 0 : staticItemList.size();
                    for (int a=0; a<titleLength; a++) {
                        titleList.add(staticItemList.get(a).getTitle());
                    } //循环结束后 titleList会包含staticItemList里面的所有标题文字

                    if (titleList.size() > 0) {  //只有包含的标题大于0个，才添加数据到spinner
                        // Defaults to item 0 so that Next works even if the user never touches the
                        // spinner.
                        static_id = staticItemList.get(0).getId();
                        static_jsonurl = staticItemList.get(0).getUrl();  //获取第一个item的网址
                        staticSpinner.attachDataSource(titleList);
                    }
                }
                else {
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

    /**
     * 加载动态检查项
     */
    private void loadDynamic() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(UrlConstant.Supervision.priskdynamic_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // The parse result is dereferenced directly, so an unparsable body ends up in
                // bean.isResult() rather than onFail.
                CheckItemBean bean = JsonUtils.parseObject(result, CheckItemBean.class);
                if (bean.isResult()) {
                    dynamicItemList = bean.getData();
                    List<String> titleList = new ArrayList<>();  //用于存储获取项的标题
                    int titleLength = dynamicItemList == null ? 0 : dynamicItemList.size();
                    for (int a=0; a<titleLength; a++) {
                        titleList.add(dynamicItemList.get(a).getTitle());
                    } //循环结束后 titleList会包含dynamicItemList里面的所有标题文字

                    if (titleList.size() > 0) {  //只有包含的标题大于0个，才添加数据到spinner
                        // Mirrors the dynamic spinner listener for item 0, so all four fields
                        // start out consistent with the first title shown.
                        dynamic_id = dynamicItemList.get(0).getId();
                        dynamic_jsonurl = dynamicItemList.get(0).getUrl();  //获取第一个item的网址
                        enterprise_type = dynamicItemList.get(0).getEnterprise_type();
                        is_factory = "小作坊".equals(dynamicItemList.get(0).getBusiness_format());
                        dynamicSpinner.attachDataSource(titleList, 2);
                    }
                }
                else {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector leaves the previous enterprise and supervisors untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 2003: {
                /* 子页面返回的值 */
                enterpriseTxt.setText(data.getExtras().getString("name"));
                enterprise_id = data.getExtras().getInt("id");
                break;
            }
            case 2002: {
                // The ids and names come back as parallel lists. The ids feed the Next check, and
                // the names are displayed in the grid.
                supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                supervisor_adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
