/*
 * Lets the user pick a check item, an enterprise and a set of supervisors, then passes these
 * choices on to a check form screen. initData reads the intent's type, title and preselected
 * enterprise, maps the type to a list URL and calls loadData, which fetches the check items and
 * fills the spinner through dealCheckItems. The listeners set in bindListener open the people and
 * enterprise pickers for a result, and onActivityResult writes their answers back into
 * supervisor_ids and enterprise_id. The next button checks that an item, an enterprise and at
 * least one supervisor are present before forwarding them with selectedItem's fields.
 */
package com.drarovio.supervision.ui.check;

import android.app.Activity;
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
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.GridSpacingItemDecoration;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.CheckItemBean;
import com.drarovio.supervision.ui.checkYZ.SuperviseFormActivity;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;
import com.drarovio.supervision.ui.select.SelectPeopleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.check_condition_ns_supervision)
    NiceSpinner supervisionSpinner;
    @BindView(R.id.check_condition_txt_enterprise)
    TextView enterpriseTxt;
    @BindView(R.id.rv_supervisor)
    RecyclerView rvSupervisor;

    /**
     * Holds the items from the server, possibly replaced by dealCheckItems with a filtered copy;
     * its positions must match the spinner titles because onItemSelected indexes it by spinner
     * position.
     */
    private List<CheckItemBean.CheckItemInfo> checkItemList;
    /**
     * Set to the first item after a load that produced at least one title, then updated on each
     * spinner selection; the click handlers check the spinner's selected index before reading it.
     */
    private CheckItemBean.CheckItemInfo selectedItem;

    /**
     * Taken once in initData and forwarded unchanged, so it records when this screen was opened
     * rather than when next was pressed.
     */
    private String  start_time;
    private int type;

    private String content_url = "";

    //新增检查人员
    private SupervisorAdapter supervisor_adapter;
    /**
     * Replaced wholesale by the picker result for request code 2002, and sent to the picker under
     * "list" each time it is opened.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();      //所选用户ID
    /**
     * -1 means no enterprise has been chosen; the next button refuses to continue while it holds
     * -1.
     */
    private int enterprise_id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_condition_page;
    }


    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_next);

        //开启定位
        new LocationUtils(this).startLocation();

        start_time = DatetimeUtils.getDateTime(1);

        type = getIntent().getIntExtra("type", 0);
        txtTitle.setText(getIntent().getStringExtra("title"));

        // Maps the numeric type to the list URL to load; a type not listed here leaves content_url
        // empty. Types 300 and 399 load the same list and differ only in how dealCheckItems
        // filters it.
        if (type == 100)
            content_url = UrlConstant.Supervision.food_daily_list;
        else if (type == 101)
            content_url = UrlConstant.Supervision.food_special_url;
        else if (type == 300)
            content_url = UrlConstant.Supervision.production_daily_list;
        else if (type == 399)
            content_url = UrlConstant.Supervision.production_daily_list;
        else if (type == 301)
            content_url = UrlConstant.Supervision.production_special_url;
        else if (type == 200)
            content_url = UrlConstant.Supervision.circulation_daily_list;
        else if (type == 201)
            content_url = UrlConstant.Supervision.circulation_special_url;
        else if (type == 400)
            content_url = UrlConstant.Supervision.drug_daily_list;
        else if (type == 410)
            content_url = UrlConstant.Supervision.drug_gsp_list;
        else if (type == 420)
            content_url = UrlConstant.Supervision.drug_special_list;
        else if (type == 500)
            content_url = UrlConstant.Supervision.instrument_daily_list;
        else if (type == 510)
            content_url = UrlConstant.Supervision.instrument_special_list;
        else if (type == 600)
            content_url = UrlConstant.Supervision.cosmetics_daily_list;
        else if (type == 610)
            content_url = UrlConstant.Supervision.cosmetics_special_list;

        enterpriseTxt.setText(getIntent().getStringExtra("shopname"));
        // Without a "shopid" extra the id stays -1, so the user must pick an enterprise before
        // continuing.
        enterprise_id = getIntent().getIntExtra("shopid", -1);

        LogUtils.e("id="+enterprise_id);


        // Three-column grid with 10 dp spacing converted to pixels; the adapter gets the same
        // supervisor limit from which the picker's count is derived.
        rvSupervisor.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSupervisor.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dip2px(mContext,10), false));
        supervisor_adapter = new SupervisorAdapter(mContext, Constant.supervisor_limit_count);
        rvSupervisor.setAdapter(supervisor_adapter);

        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();

        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(this));
        httpUtils.get(content_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();

                // When the parsed result flag is false, the server message is shown and the
                // spinner keeps its earlier contents.
                CheckItemBean itemBean = JsonUtils.parseObject(result, CheckItemBean.class);
                if (itemBean.isResult()) {
                    checkItemList = itemBean.getData();

                    // dealCheckItems may shrink checkItemList, so selectedItem is read only after
                    // filtering, keeping index 0 aligned with the first title.
                    List<String> titles = dealCheckItems();
                    // An empty title list leaves the spinner unfilled and selectedItem unchanged.
                    if (titles.size()>0) {
                        selectedItem = checkItemList.get(0);
                        supervisionSpinner.attachDataSource(titles, 2);
                    }
                } else {
                    ToastUtils.showShort(itemBean.getMsg());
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
    public void bindListener() {
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping any supervisor cell opens the multi-select people picker; it is blocked until a
        // check item is selected because that item's enterprise type is sent along.
        supervisor_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... objects) {
                if (supervisionSpinner.getSelectedIndex() == -1) {
                    ToastUtils.showShort(R.string.please_select_items);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("mode", SelectPeopleActivity.MODE_MULTIP_SELECT);
                // The picker's count is one less than the limit the adapter was built with.
                bundle.putInt("count", Constant.supervisor_limit_count - 1);
                bundle.putIntegerArrayList("list", supervisor_ids);
                bundle.putString("enterprise_type", selectedItem.getEnterprise_type());

                JumpUtils.toSpecActivityForResult(mContext, SelectPeopleActivity.class, bundle, 2002);
            }
        });



        supervisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes checkItemList directly, which works only because the titles
                // were built from it in the same order.
                selectedItem = checkItemList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing an enterprise also requires a check item, since its id goes to the enterprise
        // picker; the answer returns under request code 2003.
        enterpriseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supervisionSpinner.getSelectedIndex() == -1) {
                    ToastUtils.showShort(R.string.please_select_items);
                    return;
                }

                Intent intent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("supervision_id", selectedItem.getId());
                startActivityForResult(intent, 2003);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: check item, enterprise, then at least one supervisor; the
                // first failure shows its message and stops.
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
                // Either target activity receives the same extras below.
                if (Constant.isYangZhou()) {
                    intent.setClass(mContext, SuperviseFormActivity.class);
                }
                else {
                    intent.setClass(mContext, CheckCommonActivity.class);
                }

                intent.putExtra("type", type);
                intent.putExtra("supervision_id", selectedItem.getId());
                intent.putExtra("json_url", selectedItem.getUrl());
                intent.putExtra("business_format", selectedItem.getBusiness_format());
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);

                intent.putIntegerArrayListExtra("managers", supervisor_ids);

                startActivity(intent);
            }
        });
    }

    /**
     * Builds the spinner titles from checkItemList in list order. When Constant.isYangZhou() is
     * true and there are two or more items, type 300 and type 399 each keep only the items whose
     * business format equals a fixed string, and checkItemList becomes the filtered copy; a
     * single-item list is never filtered. For example, three items of which one matches give one
     * title, and if none match the list becomes empty and no titles are returned.
     */
    private List<String> dealCheckItems() {
        List<CheckItemBean.CheckItemInfo> temp = new ArrayList<>();
        if (Constant.isYangZhou() && checkItemList != null && checkItemList.size()>1) {
            if (type == 300) {
                for (int i=0;i<checkItemList.size();i++) {
                    // Exact string match on the business format. An item with no business format
                    // is treated as not matching.
                    if ("\u751f\u4ea7\u4f01\u4e1a".equals(checkItemList.get(i).getBusiness_format())) {
                        temp.add(checkItemList.get(i));
                    }
                }
                checkItemList = temp;
            }
            else if (type == 399) {
                for (int i=0;i<checkItemList.size();i++) {
                    if ("\u5c0f\u4f5c\u574a".equals(checkItemList.get(i).getBusiness_format())) {
                        temp.add(checkItemList.get(i));
                    }
                }
                checkItemList = temp;
            }
        }

        List<String> titles = new ArrayList<>();
        // A null list, as from a response without data, yields no titles.
        int count = checkItemList==null ? 0 : checkItemList.size();
        for (int i=0;i<count;i++) {
            titles.add(checkItemList.get(i).getTitle());
        }

        return titles;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the current choices untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    // Ids and names come from the same result, so supervisor_ids and the adapter's
                    // names are replaced together.
                    supervisor_ids = data.getExtras().getIntegerArrayList("ids");
                    supervisor_adapter.setList(data.getExtras().getStringArrayList("names"));
                    supervisor_adapter.notifyDataSetChanged();
                    break;
                case 2003:
                    enterpriseTxt.setText(data.getExtras().getString("name"));
                    enterprise_id = data.getExtras().getInt("id");
                    break;
            }
        }
    }
}
