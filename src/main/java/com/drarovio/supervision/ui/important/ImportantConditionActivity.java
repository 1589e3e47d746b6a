/*
 * Gathers the choices needed before a key-supervision record starts: an activity, a supervision
 * form type, an enterprise and a set of supervisors. It then opens the next screen with them.
 * initData reads the "type" extra, sets up the supervisor grid and sends two requests. loadData
 * fills the activity spinner, and getContents fills the form-type spinner with only the items
 * whose titles match the type. Spinner listeners and onActivityResult keep the shared fields up to
 * date, and the next button reads those fields. Type 1 goes to ImportantBasicInfoActivity, while
 * every other type goes to ImportantCommonActivity with the form and supervisor data.
 */
package com.drarovio.supervision.ui.important;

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
import com.drarovio.supervision.struct.check.ActivityItemBean;
import com.drarovio.supervision.struct.check.CheckItemBean;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  重点监督 Activity
 * type: 1基本信息 2事前评估 3监督评估 4菜单审查 5留样核查 6全程监督
 */

public class ImportantConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.important_condition_ns_activity)
    NiceSpinner activitySpinner;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.important_condition_ns_supervision)
    NiceSpinner supervisionSpinner;
    @BindView(R.id.important_condition_txt_enterprise)
    TextView enterpriseTxt;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;


    /**
     * Replaced as a whole by the "ids" list that the people picker returns under request 2002. It
     * is also handed back to the picker and forwarded as "managers".
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    /**
     * Kept in the same order as supervisor_ids, and only used as the adapter's display list.
     */
    private ArrayList<String> supervisor_names = new ArrayList<>();

    /**
     * Taken once in initData, so the start time passed on is when this screen opened, not when the
     * next button was pressed.
     */
    private String start_time;
    private SupervisorAdapter supervisor_adapter;

    private List<ActivityItemBean.ActivityItemInfo> activityItemList;
    private List<CheckItemBean.CheckItemInfo> checkItemList;

    private int activity_id; // 活动id
    /**
     * While this stays -1, the next button refuses to continue for every type. It changes only
     * through a 2003 result.
     */
    private int enterprise_id = -1; //企业id 默认为 -1
    private int supervision_id; //监督记录表类型 id

    /**
     * Matches the class comment's codes. 0 is the fallback when the extra is absent, and it
     * matches no filter in getContents, so no form types get listed.
     */
    private int type = 0;

    /**
     * Stays null until getContents finds a matching form type or the user picks one.
     */
    private String json_url;

    private String content_url = UrlConstant.Supervision.import_supervision_list_url;
    /**
     * Sent to the people picker until a form type supplies its own enterprise_type.
     */
    private String enterprise_type = "餐饮";
    /**
     * Holds only the filtered items, in spinner order, so a spinner index can be used on it
     * directly.
     */
    private List<CheckItemBean.CheckItemInfo> checkTypeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_important_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_next);

        new LocationUtils(this).startLocation();

        start_time = DatetimeUtils.getDateTime(1);

        // Read before any view setup, because the visibility branch below and the filtering in
        // getContents both depend on it.
        type = getIntent().getExtras().getInt("type", 0);
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Basic information needs no form type, so its label and spinner are hidden.
        if (type == 1) {
            text_name.setVisibility(View.GONE);
            supervisionSpinner.setVisibility(View.GONE);
        }

        // Three-column grid with 10dp spacing. The adapter is capped at
        // Constant.supervisor_limit_count entries.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        // The two requests fill separate spinners and fields, so neither depends on the other
        // finishing first.
        loadData();
        getContents();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        supervisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // i indexes checkTypeList, which lines up with the attached titles. Example: items
                // A(事前评估), B, C(事前评估) with type 2 give [A, C], so i=1 picks C and copies its id,
                // url and enterprise type.
                supervision_id = checkTypeList.get(i).getId();
                json_url = checkTypeList.get(i).getUrl();

                enterprise_type = checkTypeList.get(i).getEnterprise_type();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object args, Object... obj) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // The current ids and the current form's enterprise_type go to the picker. The
                // reply comes back as request 2002.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // activityItemList lines up with the titles attached in loadData, so index i maps
                // straight to an activity.
                activity_id = activityItemList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets mode 3 and the current activity_id. It answers under request
                // 2003 with "name" and "id" extras.
                Intent intent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("activity_id", activity_id);
                startActivityForResult(intent, 2003);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked first, because every type needs an enterprise.
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }

                Intent intent = new Intent();

                if (type == 1) {
                    intent.setClass(mContext, ImportantBasicInfoActivity.class);
                } else {
                    // Only non-basic types need supervisors along with the form id, form url and
                    // start time.
                    if (supervisor_ids.size() < 1) {
                        ToastUtils.showShort(R.string.please_select_twomore_manager);
                        return;
                    }
                    intent.setClass(mContext, ImportantCommonActivity.class);
                    intent.putExtra("supervision_id", supervision_id);
                    intent.putExtra("json_url", json_url);
                    intent.putExtra("start_time", start_time);
                    intent.putIntegerArrayListExtra("managers", supervisor_ids);
                }
                // Both destinations receive the activity and enterprise ids.
                intent.putExtra("activity_id", activity_id);
                intent.putExtra("enterprise_id", enterprise_id);
                startActivity(intent);

            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        Map<String, Object> params = new HashMap<>();
        // The token is the only parameter of this request.
        params.put("token", ActManager.getToken(this));

        httpUtils.get(UrlConstant.Supervision.import_activity_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Titles are copied into a separate list in the same order, so a spinner index
                // maps back into activityItemList.
                ActivityItemBean bean = JsonUtils.parseObject(response, ActivityItemBean.class);
                if (bean.isResult()) {
                    activityItemList = bean.getData();
                    List<String> activityList = new ArrayList<>();
                    // Null data counts as empty. The spinner is then left untouched and
                    // activity_id stays 0.
                    int size = activityItemList == null ? 0 : activityItemList.size();
                    for (int i = 0; i < size; i++) {
                        activityList.add(activityItemList.get(i).getTitle());
                    }
                    if (activityList.size() > 0) {
                        // Takes the first activity's id, so activity_id is valid even if the user
                        // never touches the spinner.
                        activity_id = activityItemList.get(0).getId();
                        activitySpinner.attachDataSource(activityList);
                        activitySpinner.setSelectedIndex(0);
                    }

                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    private void getContents() {
        // This dialog is shown only for this request and is dismissed in both callbacks.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));

        httpUtils.get(content_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CheckItemBean checkItemBean = JsonUtils.parseObject(response, CheckItemBean.class);
                if (checkItemBean.isResult()) {
                    checkItemList = checkItemBean.getData();
                    List<String> itemList = new ArrayList<>();
                    int size = checkItemList == null ? 0 : checkItemList.size();
                    for (int i = 0; i < size; i++) {
                        // Each type keeps only the items whose title contains its keyword. Type 1
                        // and unknown values keep none. checkTypeList is appended to without
                        // clearing, which relies on this method running once from initData.
                        if (type == 2) {
                            if (checkItemList.get(i).getTitle().contains("事前评估")) {
                                itemList.add(checkItemList.get(i).getTitle());
                                checkTypeList.add(checkItemList.get(i));
                            }

                        } else if (type == 4) {
                            if (checkItemList.get(i).getTitle().contains("菜单审查")) {
                                itemList.add(checkItemList.get(i).getTitle());
                                checkTypeList.add(checkItemList.get(i));
                            }
                        } else if (type == 3) {
                            if (checkItemList.get(i).getTitle().contains("监督评估")) {
                                itemList.add(checkItemList.get(i).getTitle());
                                checkTypeList.add(checkItemList.get(i));
                            }
                        } else if (type == 5) {
                            if (checkItemList.get(i).getTitle().contains("留样核查")) {
                                itemList.add(checkItemList.get(i).getTitle());
                                checkTypeList.add(checkItemList.get(i));
                            }
                        } else if (type == 6) {
                            if (checkItemList.get(i).getTitle().contains("全程监督")) {
                                itemList.add(checkItemList.get(i).getTitle());
                                checkTypeList.add(checkItemList.get(i));
                            }
                        }

                    }
                    // Copies the first matching form into the fields, so the next button works
                    // without a spinner selection. If nothing matches, supervision_id stays 0 and
                    // json_url stays null.
                    if (itemList.size() > 0 && type != 1) {

                        supervision_id = checkTypeList.get(0).getId();
                        json_url = checkTypeList.get(0).getUrl();
                        enterprise_type = checkTypeList.get(0).getEnterprise_type();
                        supervisionSpinner.attachDataSource(itemList);
                    }

                } else {
                    ToastUtils.showShort(checkItemBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                // Unlike loadData, this shows the failure message passed in rather than a fixed
                // string.
                ToastUtils.showShort(msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK keeps the earlier selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    // Replaces the earlier selection rather than merging with it. The names list
                    // refreshes the grid.
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    supervisor_names = data.getExtras().getStringArrayList("names");

                    supervisor_adapter.setList(supervisor_names);
                    supervisor_adapter.notifyDataSetChanged();

                    break;
                case 2003:
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    // This id replaces -1, which lets the next button continue.
                    enterprise_id = data.getExtras().getInt("id");

                    break;
            }
        }
    }
}
