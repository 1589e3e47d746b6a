/*
 * First step of a drug inspection: the user picks inspection content, the inspected enterprise,
 * supervisors and any exempt items, and these are passed to CheckDrugsCommonActivity. initData
 * chooses the content list URL from the type extra and sets up the two grids; loadData fills the
 * spinner and takes its first row as the default. The spinner listener keeps supervision_id,
 * json_url and enterprise_type matched to the chosen row. Supervisors and the enterprise come back
 * through onActivityResult under request codes 2002 and 2003, and the next button checks content,
 * enterprise and supervisors before starting the next screen.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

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

/**
 * activity_checkdrugs_condition_page
 * 检测条件选择页面
 */
public class CheckDrugsConditionActivity extends BaseActivity {

    @BindView(R.id.check_ns_supervision)//监督内容
            NiceSpinner supervisionSpinner;
    @BindView(R.id.btn_back)//返回按钮
            ImageButton btnBack;
    @BindView(R.id.txt_title)//标题
            TextView txtTitle;
    @BindView(R.id.btn_right)//下一步按钮
            TextView btnRight;
    @BindView(R.id.check_txt_enterprise)//被检单位
            TextView enterpriseTxt;
    @BindView(R.id.rv_missing)//可免检事项
            RecyclerView rvMissing;
    @BindView(R.id.rv_supervisor)//监督人
            RecyclerView rvSupervisor;
    /**
     * -1 means no enterprise has been chosen yet; the next button refuses to continue while it is
     * -1.
     */
    private int enterprise_id = -1;
    private int supervision_id,type;
    private SupervisorAdapter supervisor_adapter;
    /**
     * Spinner positions index into this list, because the spinner labels are built from it in the
     * same order.
     */
    private List<CheckItemBean.CheckItemInfo> checkItemList;
    private String json_url;
    /**
     * Stays empty unless type is 400, 410 or 420.
     */
    private String content_url="";
    /**
     * Replaced as a whole by the people picker's result and sent back to the picker when it is
     * opened again.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    private CheckSelectAdapter missing_adapter;
    private String start_time;
    private String enterprise_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkdrugs_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_next);

        // Recorded when the screen opens and passed unchanged to the next screens.
        start_time = DatetimeUtils.getDateTime(1);

        new LocationUtils(this).startLocation();
        // Defaults to 0 when absent; here type only selects content_url.
        type = getIntent().getExtras().getInt("type",0);
        txtTitle.setText(getIntent().getStringExtra("title"));

        if (type == 400) {
            content_url = UrlConstant.Supervision.drug_daily_list;
        }else if (type == 410){
            content_url = UrlConstant.Supervision.drug_gsp_list;
        }else if (type == 420){
            content_url = UrlConstant.Supervision.drug_special_list;
        }


        // The exempt names chosen here are later compared with the server's missing entry names,
        // so these strings must match those names exactly.
        List<String> missing = Arrays.asList(getResources().getStringArray(R.array.Drug_NoManagement));
        rvMissing.setLayoutManager(new GridLayoutManager(mContext, 2));
        missing_adapter = new CheckSelectAdapter(mContext, true);
        missing_adapter.setList(missing);
        rvMissing.setAdapter(missing_adapter);

        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        // The supervisor grid is limited by Constant.supervisor_limit_count.
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();


        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(content_url,  params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();

                CheckItemBean bean = JsonUtils.parseObject(json, CheckItemBean.class);
                // When the server reports failure, its message is shown and the spinner stays
                // empty.
                if (bean.isResult()) {
                    checkItemList = bean.getData();
                    List<String> ls = new ArrayList<>();
                    int size = checkItemList == null ? 0 : checkItemList.size();
                    for (int i = 0; i < size; i++) {
                        ls.add(checkItemList.get(i).getTitle());
                    }
                    // The three fields are set from row 0 so they hold usable values even if the
                    // user never changes the spinner.
                    if (ls.size() > 0) {
                        supervision_id = checkItemList.get(0).getId();
                        json_url = checkItemList.get(0).getUrl();
                        enterprise_type = checkItemList.get(0).getEnterprise_type();
                        supervisionSpinner.attachDataSource(ls, 2);
                    }
                } else {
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

    @Override
    public void bindListener() {
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... objs) {
                Bundle args = new Bundle();
                args.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                args.putInt("count", Constant.supervisor_limit_count - 1);
                // Passes the current ids so the picker receives the earlier choices; the result
                // comes back under request code 2002.
                args.putIntegerArrayList("list", supervisor_ids);
                args.putString("enterprise_type",enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, args, 2002);
            }
        });

        supervisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes checkItemList, which matches the order of the spinner
                // labels.
                supervision_id = checkItemList.get(position).getId();
                enterprise_type = checkItemList.get(position).getEnterprise_type();
                json_url = checkItemList.get(position).getUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                intent.putExtra("type", 1);
                // Sends the current supervision_id; the picker's result returns under request code
                // 2003 with a name and an id.
                intent.putExtra("supervision_id", supervision_id);
                startActivityForResult(intent, 2003);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order (content, then enterprise, then at least one supervisor);
                // the first failure shows a message and stops.
                if (supervisionSpinner.getSelectedIndex() == -1) {
                    ToastUtils.showShort(R.string.please_select_items);
                    return;
                }

                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }

                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(mContext, CheckDrugsCommonActivity.class);
                intent.putExtra("supervision_id", supervision_id);
                intent.putExtra("json_url", json_url);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                // Names of the exempt items the user ticked in the missing grid.
                intent.putStringArrayListExtra("list_missing", missing_adapter.getChooseList());
                intent.putIntegerArrayListExtra("managers", supervisor_ids);
                // Started without a request code, so nothing returns to this screen.
                startActivity(intent);
            }
        });
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier choices unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 2002: {//选择监督人
                // Ids and displayed names are both replaced from the same result, so the grid and
                // supervisor_ids stay aligned.
                supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                supervisor_adapter.notifyDataSetChanged();
                break;
            }
            case 2003: {//选择被检单位
                enterpriseTxt.setText(data.getExtras().getString("name"));
                enterprise_id = data.getExtras().getInt("id");
                break;
            }
            default:
                break;
        }
    }
}
