/*
 * Sets up the first step of a cosmetics sampling check. initData fills the title and sampling
 * organisation, starts location, and builds the supervisor grid and the task-source spinner.
 * bindListener then launches two screens for a result: supervisor selection with request 2002 and
 * enterprise selection with request 2003. onActivityResult writes their answers into the shared
 * fields supervisor_ids and enterprise_id. The next button checks those fields and forwards
 * everything to CosmeticsSamplingFormActivity, so bindListener must run after initData has created
 * supervisor_adapter.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 化妆品抽检录入界面1
 */

public class CosmeticsSamplingConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.condition_ns_source)
    NiceSpinner nsTaskSource;
    @BindView(R.id.condition_tv_saminsOrg)
    TextView tvSaminsOrg;
    @BindView(R.id.condition_txt_enterprise)
    TextView enterpriseTxt;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;

    // 监督员适配器
    private SupervisorAdapter supervisor_adapter;

    // 企业类型
    private int enterprise_type_flag=6; //化妆品
    /**
     * Sent unchanged to SelectPeopleActivity under the "enterprise_type" key.
     */
    private String enterprise_type="化妆品";

    // 监督员id集合
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    /**
     * -1 means no enterprise is chosen yet. It is replaced only by the id returned for request
     * 2003, and the next button refuses to continue while it is still -1.
     */
    private int enterprise_id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cosmetics_sampling_condition_page;
    }

    @Override
    public void initData() {
        // The title from the launching intent is shown here and later read back from this view to
        // be passed on to the form screen.
        txtTitle.setText(getIntent().getStringExtra("title"));
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);


        btnRight.setText(R.string.button_next);

        // Location is started here, but this class never reads the result.
        new LocationUtils(mContext).startLocation();
        tvSaminsOrg.setText(ActManager.getSubBureauFullName(mContext));

        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing of 10 dp is converted to pixels for the 3-column grid; it must match the span
        // count of the layout manager above.
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext,10), false));
        // The adapter is given Constant.supervisor_limit_count as its cap; the selection screen is
        // later offered one less than this value.
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        // The options come from a string array resource, and the chosen text is passed on as
        // shown, not as an index.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_TaskSource));
        nsTaskSource.attachDataSource(list);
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

        // This needs supervisor_adapter from initData; if it is called earlier, this line throws a
        // NullPointerException.
        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... objects) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                // The current ids go to the selection screen as the starting selection, so
                // reopening it keeps earlier choices.
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                // Request code 2002 must match the case in onActivityResult, or the chosen
                // supervisors are dropped.
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
               //Type类型 1  为选择企业
                bundle.putInt("type", 1);
                bundle.putInt("supervision_id", -1);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                // Request code 2003 is handled in onActivityResult, which sets both the label and
                // enterprise_id.
                JumpUtils.toSpecActivityForResult(mContext, SelectEnterpriseByNetActivity.class, bundle, 2003);

            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order, enterprise first and then supervisors; the first failing
                // one shows a toast and stops navigation.
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }

                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("title", txtTitle.getText().toString());
                bundle.putInt("enterprise_id", enterprise_id);
                bundle.putString("task_source", nsTaskSource.getText().toString());
                bundle.putIntegerArrayList("managers", supervisor_ids);

                JumpUtils.toSpecActivity(mContext, CosmeticsSamplingFormActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so any earlier selection stays as it was.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 2002: // 选择监督员
                // The whole list is replaced by the returned one rather than merged; the adapter
                // shows the names from the same result.
                supervisor_ids = data.getExtras().getIntegerArrayList("ids");

                supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                supervisor_adapter.notifyDataSetChanged();
                break;
            case 2003:// 选择企业
                enterpriseTxt.setText(data.getExtras().getString("name"));
                enterprise_id = data.getExtras().getInt("id");
                break;
        }
    }
}
