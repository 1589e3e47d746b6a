/*
 * Collects the preconditions for a sampling record and forwards them to DrugsSamplingFormActivity.
 * initData fills the title and the read-only organisation text, then builds the supervisor grid.
 * bindListener needs the adapter that initData creates, so initData must run first. Two pickers
 * are started for results: the people picker with code 2002 and the enterprise picker with code
 * 2003. onActivityResult writes their answers into supervisor_ids and enterprise_id. The Next
 * handler reads those same two fields to validate the input and build the outgoing bundle.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.GridSpacingItemDecoration;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;

/**
 * 采样前置条件
 */
public class DrugsSamplingConditionActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.condition_tv_saminsOrg)
    TextView tvSaminsOrg;
    @BindView(R.id.condition_et_testOrg)
    EditText etTestOrg;
    @BindView(R.id.condition_txt_enterprise)
    TextView enterpriseTxt;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;
    /**
     * Shows the chosen supervisor names. It is null until initData runs, so any listener set on it
     * before then would throw.
     */
    private SupervisorAdapter supervisor_adapter;

    /**
     * Sent unchanged to the enterprise picker as its "enterprise_type_flag" extra.
     */
    private int enterprise_type_flag = 4;
    private String enterprise_type = "药品";

    /**
     * Starts empty and is replaced whole, never merged, by the "ids" list from a 2002 result. It
     * is passed back to the picker as "list" and on to the form as "managers".
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    /**
     * A value of -1 means no enterprise has been chosen yet. The Next handler refuses to continue
     * while it holds -1.
     */
    private int enterprise_id = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_sampling_condition_page;
    }

    @Override
    public void initData() {
        // The caller's title is shown here and later read back from the view to be forwarded to
        // the form.
        txtTitle.setText(getIntent().getStringExtra("title"));
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_next);

        //开启定位
        LocationUtils mLocationUtils = new LocationUtils(mContext);
        mLocationUtils.startLocation();

        tvSaminsOrg.setText(ActManager.getSubBureauFullName(mContext));

        // Three columns with 10dp gaps between them; the adapter is capped at
        // Constant.supervisor_limit_count entries.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);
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

        //选择监督员
        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... ints) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // The picker is allowed one fewer than the adapter's cap; for example, a cap of 5
                // lets 4 people be picked.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                // The request code 2002 must match the case in onActivityResult, or the selection
                // is dropped.
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        //选择企业名称
        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("supervision_id", -1);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                //跳转（带参数）
                JumpUtils.toSpecActivityForResult(mContext, SelectEnterpriseByNetActivity.class, bundle, 2003);
            }
        });


        //下一步
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: testing unit, then enterprise, then supervisors. The first
                // one that fails shows a toast and returns without navigating.
                if (TextUtils.isEmpty(etTestOrg.getText().toString())) {
                    ToastUtils.showEmpty(mContext, "检验单位");
                    return;
                }

                //判断企业被选择
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }

                //判断是否选择监督员
                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("title", txtTitle.getText().toString());
                bundle.putInt("enterprise_id", enterprise_id);
                bundle.putString("test_company", etTestOrg.getText().toString().trim());
                // The same list object held in supervisor_ids is placed in the bundle.
                bundle.putIntegerArrayList("managers", supervisor_ids);

                JumpUtils.toSpecActivity(mContext, DrugsSamplingFormActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the earlier enterprise and supervisor selections unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    // Ids and names arrive as separate extras, so the grid and supervisor_ids line
                    // up only in the order the picker returned them.
                    supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                    supervisor_adapter.notifyDataSetChanged();
                    break;
                case 2003:
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    // Bundle.getInt returns 0 when "id" is absent, which would pass the -1 check
                    // in the Next handler.
                    enterprise_id = data.getExtras().getInt("id");
                    break;
                default:
                    break;
            }
        }
    }
}
