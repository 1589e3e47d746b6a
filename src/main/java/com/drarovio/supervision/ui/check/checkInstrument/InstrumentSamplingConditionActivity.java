/*
 * Collects the first-step choices for a medical-device sampling check: the inspecting sub-bureau
 * name, one enterprise and a set of supervisors. It then hands them to
 * InstrumentSamplingFormActivity. The enterprise picker and the supervisor picker are opened for
 * results with request codes 2003 and 2002. onActivityResult writes their answers into
 * enterprise_id and supervisor_ids, which the next button reads. bindListener needs initData to
 * have run first, because it attaches a listener to the supervisor_adapter created there. The
 * activity joins the Check group and is closed together with the form when the form's save
 * succeeds.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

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
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;

/**
 * 医疗器械监督抽检
 */
public class InstrumentSamplingConditionActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.condition_tv_saminsOrg)
    TextView tvSaminsOrg;//抽检机构
    @BindView(R.id.condition_txt_enterprise)
    TextView enterpriseTxt;//企业名称
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;
    /**
     * Limited to Constant.supervisor_limit_count entries; a click on any item opens the people
     * picker.
     */
    private SupervisorAdapter supervisor_adapter;//监管人员适配器
    /**
     * Sent unchanged as "enterprise_type_flag" to SelectEnterpriseByNetActivity; it is never
     * modified here.
     */
    private int enterprise_type_flag = 5;   //医疗器械监督抽检标志
    /**
     * Sent as "enterprise_type" to the people picker.
     */
    private String enterprise_type = "医疗器械";//企业经营类型
    /**
     * Each 2002 result replaces this list wholesale. It is passed back to the picker as "list", so
     * the picker opens with the current choice, and it is forwarded to the form as "managers".
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    /**
     * -1 means no enterprise has been chosen yet. The next button refuses to proceed until a 2003
     * result sets this value.
     */
    private int enterprise_id = -1;     //企业id

    @Override
    public int getLayoutId() {
        return R.layout.activity_instrument_sampling_condition_page;
    }

    @Override
    public void initData() {
        // The title comes from the launching intent and is forwarded to the form screen as
        // "title".
        txtTitle.setText(getIntent().getStringExtra("title"));
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_next);

        new LocationUtils(mContext).startLocation();

        //抽检机构
        tvSaminsOrg.setText(ActManager.getSubBureauFullName(mContext));

        //监管人员
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);//设置了最大个数
        rvSupervisor.setAdapter(supervisor_adapter);

    }

    @Override
    public void bindListener() {
        super.bindListener();
        //返回
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... values) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // The picker is given one less than the adapter's limit as its "count".
                bundle.putInt("count",Constant.supervisor_limit_count-1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);

                // Request code 2002 sends the answer to the supervisor case in onActivityResult.
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle,
                        2002);
            }
        });

        //企业名称
        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("supervision_id", -1);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                // Request code 2003 sends the answer to the enterprise case; type 1 and
                // supervision_id -1 are fixed values.
                JumpUtils.toSpecActivityForResult(mContext, SelectEnterpriseByNetActivity.class, bundle,
                        2003);
            }
        });

        //下一步
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: enterprise first, then at least one supervisor. Each
                // failure shows a toast and keeps the user on this screen.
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
                // The form screen reads "title", "enterprise_id" and "managers" back in its
                // initData.
                bundle.putIntegerArrayList("managers", supervisor_ids);
                JumpUtils.toSpecActivity(mContext, InstrumentSamplingFormActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. Both kinds of result are read from the extras of
        // data.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 2003:
                enterpriseTxt.setText(data.getExtras().getString("name"));
                enterprise_id = data.getExtras().getInt("id");
                break;

            case 2002:
                // The returned ids and names replace the previous selection rather than add to it.
                // The adapter shows the names, while the ids go into supervisor_ids.
                supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                supervisor_adapter.notifyDataSetChanged();
                break;
        }
    }
}
