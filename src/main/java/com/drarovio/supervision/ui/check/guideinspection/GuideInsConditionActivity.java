/*
 * Gathers the shared context of a guided inspection and starts the first chosen mode screen.
 * initData maps the type code to a sector name and flag, sets up the supervisor grid, and then
 * requests the sub-bureau list. The spinner's names are built in the same order as bureauList, so
 * the index selected on next picks the matching bureau id. Supervisor ids and names come back from
 * SelectPeopleActivity through onActivityResult and replace the earlier choice as a whole. On next
 * the form is checked field by field, and the three mode flags are packed in report, documents,
 * on-site order for every following screen.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.GridSpacingItemDecoration;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 督导检查：被督导单位、在场人员、督导人员和督导方式（听取汇报、查阅资料、现场检查）。
 * The menu opens it with "title" and "type" (x07, the sector in its first digit); it starts the first chosen
 * mode, and each mode screen passes the same extras on to the next chosen one, then to GuideInsResultActivity.
 */
public class GuideInsConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.condition_ns_subbureau)
    NiceSpinner subbureauSpinner;
    @BindView(R.id.condition_et_attender)
    EditText attenderEdit;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;
    @BindView(R.id.condition_cb_tqhb)
    CheckBox cbTqhb;
    @BindView(R.id.condition_cb_cyzl)
    CheckBox cbCyzl;
    @BindView(R.id.condition_cb_xcjc)
    CheckBox cbXcjc;

    /**
     * The sector code as received, which falls back to 107 when the extra is absent; it is passed
     * on unchanged to the mode screens.
     */
    private int type;
    /**
     * Stays -1, and enterprise_type stays null, for any type outside the six codes matched in
     * initData.
     */
    private int enterprise_type_flag = -1;
    /**
     * This is the sector name given to the people picker, so the picker can narrow its list to
     * that sector.
     */
    private String enterprise_type;

    /**
     * Parallel to the spinner entries: position i here is entry i in the spinner, because both are
     * rebuilt from the same response.
     */
    private List<BureauInfo> bureauList = new ArrayList<>();
    private SupervisorAdapter supervisor_adapter;
    /**
     * Both lists are replaced, not merged, by each confirmed picker result, so ids and names
     * always come from the same pick.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    private ArrayList<String> supervisor_names = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guideins_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(getIntent().getStringExtra("title"));
        btnRight.setText(R.string.button_next);

        // Example: type 407 gives 药品 and flag 4, while a code such as 108 matches no branch and
        // leaves both defaults in place.
        type = getIntent().getIntExtra("type", 107);
        if (type == 107) {
            enterprise_type = "餐饮";
            enterprise_type_flag = 1;
        } else if (type == 207) {
            enterprise_type = "流通";
            enterprise_type_flag = 2;
        } else if (type == 307) {
            enterprise_type = "生产";
            enterprise_type_flag = 3;
        } else if (type == 407) {
            enterprise_type = "药品";
            enterprise_type_flag = 4;
        } else if (type == 507) {
            enterprise_type = "医疗器械";
            enterprise_type_flag = 5;
        } else if (type == 607) {
            enterprise_type = "化妆品";
            enterprise_type_flag = 6;
        }

        // The grid shows three supervisor tiles per row, with a 10 dp gap set by the decoration.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext, 10), false));
        // The adapter gets the same limit that sets the picker's count in bindListener.
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        // The request starts as soon as the screen is set up; until it answers, bureauList is
        // empty and next reports that no sub-bureau is selected.
        loadData();
    }

    /**
     * 被督导单位：the sub-bureaus the user's bureau guides.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Both callbacks dismiss this dialog, so it stays up only while the request is pending.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // The user's own sub-bureau id decides which guided units the server lists.
        params.put("sub_bureau_id", ActManager.getSubBureauId(mContext));
        httpUtils.get(UrlConstant.Supervision.guideins_subbureau_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // bureauList is replaced before the names are built, which keeps it in step
                    // with the spinner entries.
                    bureauList = JsonUtils.parseArray(resp.getData(), BureauInfo.class);
                    List<String> names = new ArrayList<>();
                    for (BureauInfo info : bureauList) {
                        names.add(info.getName());
                    }
                    subbureauSpinner.attachDataSource(names);
                } else {
                    // A refused request leaves the old list and the spinner as they were, and only
                    // shows the server's message.
                    ToastUtils.showShort(resp.getMsg());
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
            public void onClick(View v) {
                finish();
            }
        });

        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... args) {
                Bundle bundle = new Bundle();
                // The picker runs in multi-select mode with a cap one below the adapter's limit,
                // and the current ids are passed as "list".
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", enterprise_type);
                // Request code 2002 is matched again in onActivityResult to take the picked
                // people.
                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative index, or one past the loaded list, means no valid unit is selected;
                // this also covers a tap while the list is still loading.
                int index = subbureauSpinner.getSelectedIndex();
                if (index < 0 || index >= bureauList.size()) {
                    ToastUtils.showShort(R.string.please_select_subbureau);
                    return;
                }
                if (TextUtils.isEmpty(attenderEdit.getText().toString().trim())) {
                    ToastUtils.showEmpty(mContext, "在场人员");
                    return;
                }
                // Only an empty supervisor selection is refused here; one supervisor is enough to
                // continue.
                if (supervisor_ids.size() < 1) {
                    ToastUtils.showShort(R.string.please_select_twomore_manager);
                    return;
                }
                // This check guarantees that at least one mode flag below is true.
                if (!cbTqhb.isChecked() && !cbCyzl.isChecked() && !cbXcjc.isChecked()) {
                    ToastUtils.showShort(R.string.please_select_onemore_mode);
                    return;
                }

                // The order is fixed: index 0 is report, 1 is documents and 2 is on-site, and the
                // mode screens read the flags by these positions.
                ArrayList<Boolean> modes = new ArrayList<>();
                modes.add(cbTqhb.isChecked());
                modes.add(cbCyzl.isChecked());
                modes.add(cbXcjc.isChecked());

                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                // The id is taken from bureauList at the spinner's index, which is valid because
                // of the range check above.
                bundle.putInt("subbureau_id", bureauList.get(index).getId());
                bundle.putString("attender", attenderEdit.getText().toString().trim());
                bundle.putIntegerArrayList("managers", supervisor_ids);
                bundle.putStringArrayList("managersnames", supervisor_names);
                bundle.putSerializable("modes", modes);
                // The first ticked mode in that order opens; the final else is reached only when
                // only on-site is ticked, because at least one mode was required above.
                if (modes.get(0)) {
                    JumpUtils.toSpecActivity(mContext, GuideTqhbActivity.class, bundle);
                } else if (modes.get(1)) {
                    JumpUtils.toSpecActivity(mContext, GuideCyzlActivity.class, bundle);
                } else {
                    JumpUtils.toSpecActivity(mContext, GuideXcjcActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for 2002 replaces the people, so a cancelled picker keeps the
        // earlier choice.
        if (resultCode == Activity.RESULT_OK && requestCode == 2002) {
            supervisor_ids = data.getExtras().getIntegerArrayList("ids");
            supervisor_names = data.getExtras().getStringArrayList("names");
            // The grid shows the names, while the ids are kept for the bundle.
            supervisor_adapter.setList(supervisor_names);
            supervisor_adapter.notifyDataSetChanged();
        }
    }
}
