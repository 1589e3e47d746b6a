/*
 * Collects the basic facts of a sampling task: a source text, a task kind from the spinner, one
 * enterprise, the supervisors and an expiry date. These are then handed to SamInsFormActivity.
 * initData derives an enterprise label and flag from the "type" extra and fills in defaults. The
 * listeners open SelectPeopleActivity with request 2002 and SelectEnterpriseByNetActivity with
 * request 2003, and onActivityResult writes their answers into supervisor_ids and enterprise_id.
 * The next button checks those fields and forwards them, so it can only pass after both pickers
 * have returned.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

import android.app.Activity;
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.SupervisorAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.GridSpacingItemDecoration;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 抽检任务基本信息
 */
public class SamInsConditionActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.condition_eidt_source)
    EditText sourceEdit;
    @BindView(R.id.condition_ns_type)
    NiceSpinner typeSpinner;
    @BindView(R.id.condition_txt_enterprise)
    TextView enterpriseTxt;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;
    @BindView(R.id.condition_txt_expireDate)
    TextView expireDateTxt;

    //当前类型
    private int type;
    /**
     * Stays "餐饮" when the type matches none of the three cases, while enterprise_type_flag then
     * keeps its default of 0.
     */
    private String enterprise_type = "餐饮";
    private int enterprise_type_flag;

    // 企业id
    private int enterprise_id = -1;
    /**
     * Sent to the people picker as the current selection and replaced wholesale by whatever list
     * that picker returns.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    private SupervisorAdapter supervisor_adapter;

    @Override
    public void initData() {
        //头标题
        txtTitle.setText(getIntent().getStringExtra("title"));
        //类型
        type = getIntent().getExtras().getInt("type", 0);
        // For example, a type of 306 yields the label "生产" and flag 3. The label is later sent to
        // the people picker and the flag to the enterprise picker.
        if (type == 106) {
            enterprise_type = "餐饮";
            enterprise_type_flag = 1;
        } else if (type == 306) {
            enterprise_type = "生产";
            enterprise_type_flag = 3;
        } else if (type == 206) {
            enterprise_type = "流通";
            enterprise_type_flag = 2;
        }

        //添加到任务队列
        CommonUtils.addActivity(SamInsConditionActivity.this, CommonUtils.ActivityEnum.Check);
        // The right-hand header button serves as "next" on this screen.
        btnRight.setText(R.string.button_next);

        //获取位置信息
        new LocationUtils(mContext).startLocation();

        // Supervisors are laid out three per row, and the decoration is given the same span count
        // of 3 with 10 dp spacing so the gaps line up with the columns.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10f), false));
        // The adapter's limit and the picker's "count" below are both derived from
        // Constant.supervisor_limit_count.
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        // The default source text depends on Constant.isHaiDong(). Placing the cursor at its end
        // lets the user extend it without moving the caret.
        String source_txt = getString(Constant.isHaiDong() ? R.string.txt_scjd : R.string.txt_scjd_hj);
        sourceEdit.setText(source_txt);
        sourceEdit.setSelection(source_txt.length());

        //动态赋值任务种类
        List<String> categoryList = Arrays.asList(getResources().getStringArray(R.array.SamInsType));
        // Spinner entries come from the SamInsType string array resource, and the chosen entry's
        // text is later sent as "task_type".
        typeSpinner.attachDataSource(categoryList);

        //设置默认期限日期
        expireDateTxt.setText(DatetimeUtils.getThreeMonthAfter());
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

        // Tapping a supervisor cell opens the people picker in multi-select mode. It passes a
        // "count" one below Constant.supervisor_limit_count, plus the ids already chosen and the
        // enterprise label.
        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... objects) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        // Opens the enterprise picker with the flag computed in initData, and the result arrives
        // under request 2003.
        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("supervision_id", -1);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                JumpUtils.toSpecActivityForResult(mContext, SelectEnterpriseByNetActivity.class, bundle, 2003);
            }
        });

        expireDateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with the date currently shown, so it opens on the default
                // three-month date or the last pick.
                PickDatetimeUtils pickTime = new PickDatetimeUtils(mContext, 2,
                        expireDateTxt.getText().toString());
                pickTime.show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        expireDateTxt.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        // Checks run in order: source text, then enterprise, then at least one supervisor. The
        // first failure shows a toast and stops, so nothing is forwarded with a missing field.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(sourceEdit.getText().toString())) {
                    ToastUtils.showEmpty(mContext, "任务来源");
                    return;
                }

                // enterprise_id stays at -1 until a 2003 result arrives, so this fails until an
                // enterprise has been picked.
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
                bundle.putInt("type", type);
                bundle.putInt("enterprise_id", enterprise_id);
                // The start time is taken at the moment of the tap, while the end time is whatever
                // the expiry field shows.
                bundle.putString("start_time", DatetimeUtils.getDateTime(1));
                bundle.putString("end_time", expireDateTxt.getText().toString());
                bundle.putString("task_source", sourceEdit.getText().toString());
                bundle.putString("task_type", typeSpinner.getText().toString());
                bundle.putIntegerArrayList("managers", supervisor_ids);
                JumpUtils.toSpecActivity(mContext, SamInsFormActivity.class, bundle);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are applied, so backing out of a picker leaves the earlier
        // selection in place. Request codes other than 2002 and 2003 are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2002: // 选择监管员
                    // The returned ids replace the list, and the returned names refill the
                    // adapter, which is then told to redraw.
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                    supervisor_adapter.notifyDataSetChanged();
                    break;
                case 2003: // 选择企业
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    // Storing the id here is what lets the enterprise check in the next button
                    // pass.
                    enterprise_id = data.getExtras().getInt("id");
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_samins_condition_page;
    }
}
