/*
 * Collects one enterprise and at least one supervisor for a follow-up, then opens
 * FollowupResultActivity with them. initData turns the incoming "type" extra into an enterprise
 * type label and a numeric flag, starts a location request and builds a three-column supervisor
 * grid. bindListener opens the supervisor picker with request code 2002 and the enterprise picker
 * with request code 2003. onActivityResult stores what each picker returns in enterprise_id,
 * supervisor_ids and supervisor_names, which the Next button reads. bindListener needs initData to
 * have run first, because it attaches a listener to the adapter that initData creates.
 */
package com.drarovio.supervision.ui.check.followup;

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

public class FollowupConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.followup_condition_txt_enterprise)
    TextView enterpriseTxt;
    //受理人
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;
    /**
     * Built with Constant.supervisor_limit_count, the same value the people picker receives minus
     * one.
     */
    private SupervisorAdapter supervisor_adapter;
    /**
     * Each picker result replaces this list rather than adding to it, and the current list is sent
     * back to the picker under "list".
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    private ArrayList<String> supervisor_names = new ArrayList<>();
    /**
     * The raw "type" extra, sent unchanged to FollowupResultActivity.
     */
    private int type;
    /**
     * -1 means no enterprise has been picked yet, and the Next button will not continue while it
     * stays -1.
     */
    private int enterprise_id = -1;
    /**
     * Sent to the people picker as "enterprise_type"; stays null when type matches none of the six
     * codes below.
     */
    private String enterprise_type;
    /**
     * Sent to the enterprise picker; it stays 0 when type is unrecognised.
     */
    private int enterprise_type_flag;

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_next);
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Defaults to 0 when the extra is absent, and 0 matches no branch. For example, 308 gives
        // the label 生产 and flag 3.
        type = getIntent().getExtras().getInt("type", 0);
        if (type == 108) {      //餐饮
            enterprise_type = "餐饮";
            enterprise_type_flag = 1;
        } else if (type == 308) { //生产
            enterprise_type = "生产";
            enterprise_type_flag = 3;
        } else if (type == 208) { //流通
            enterprise_type = "流通";
            enterprise_type_flag = 2;
        } else if (type == 408) {    //药品
            enterprise_type = "药品";
            enterprise_type_flag = 4;
        } else if (type == 508) {   //医疗器械
            enterprise_type = "医疗器械";
            enterprise_type_flag = 5;
        } else if (type == 608) {  //化妆品
            enterprise_type = "化妆品";
            enterprise_type_flag = 6;
        }
        //获取位置信息
        LocationUtils locationUtils = new LocationUtils(this);
        locationUtils.startLocation();


        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        // This adapter is created only here; the listener set in bindListener depends on it.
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

        //选择受理人
        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... args) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // One fewer than the limit, so a limit of 5 would send a count of 4.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                // Request code 2002 is matched in onActivityResult, which reads "ids" and "names"
                // from the result.
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        //选择企业
        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                //1 - 选择企业
                intent.putExtra("type", 1);
                //监管人员ID
                intent.putExtra("supervision_id", -1);
                //1餐饮；2流通；3 生产；4药品；5医疗器械；6.化妆品
                intent.putExtra("enterprise_type_flag", enterprise_type_flag);
                // Request code 2003 sends the result to the enterprise branch, which reads "name"
                // and "id".
                startActivityForResult(intent, 2003);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enterprise is checked first, so when nothing has been chosen only the
                // enterprise prompt is shown.
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                    return;
                }
                // Needs at least one supervisor ID before moving on.
                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("enterprise_id", enterprise_id);
                bundle.putIntegerArrayList("managers", supervisor_ids);
                bundle.putStringArrayList("managersnames", supervisor_names);
                JumpUtils.toSpecActivity(mContext, FollowupResultActivity.class, bundle);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled picker leaves every earlier selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2003:
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    this.enterprise_id = data.getExtras().getInt("id");
                    break;
                case 2002:
                    // IDs and names both come from the picker's result, and the grid is then
                    // filled with the names only.
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    supervisor_names = data.getExtras().getStringArrayList("names");
                    supervisor_adapter.setList(supervisor_names);
                    supervisor_adapter.notifyDataSetChanged();
                    break;
            }

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_followup_condition_page;
    }
}
