/*
 * Collects the inputs needed to start a guidance check and hands them to GuidanceCommonActivity: a
 * check item chosen from a list the server supplies, a village picked in an area dialog, and a
 * chef picked on a separate screen. initData stamps the start time and calls loadData, which
 * fetches the item list and fills the spinner. The listeners bound in bindListener then update the
 * shared fields guidance_id, json_url, village_id and feastchef_id. The Next button proceeds only
 * after village_id and feastchef_id have both left their -1 sentinel, and onActivityResult
 * supplies the chef when SelectChefActivity returns.
 */
package com.drarovio.supervision.ui.feast;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingMenuViewOnSelectListener;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.AreaDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.feast.AreaInfo;
import com.drarovio.supervision.struct.feast.ChefInfo;
import com.drarovio.supervision.struct.feast.GuidanceItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuidanceConditionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.guidance_condition_ns_supervision)
    NiceSpinner supervisionSpinner;
    @BindView(R.id.guidance_condition_txt_village)
    TextView villageTxt;
    @BindView(R.id.guidance_condition_txt_chef)
    TextView chefTxt;

    /**
     * -1 means no village has been chosen yet, and the Next handler refuses to continue while the
     * field holds this value.
     */
    private int village_id = -1;
    /**
     * Set from the first loaded item in loadData and then from each spinner selection; it stays 0
     * if the item list comes back empty.
     */
    private int guidance_id;
    /**
     * Stays -1 until onActivityResult receives a chef, and the Next handler checks it the same way
     * as village_id.
     */
    private int feastchef_id = -1;
    private String json_url;
    /**
     * Holds the server items in spinner order, so a spinner position indexes directly into this
     * list.
     */
    private List<GuidanceItemBean.GuidanceItemInfo> checkItemList;
    /**
     * Taken once when the screen opens, not when Next is tapped, so returning to this screen and
     * tapping Next again sends the same start time.
     */
    private String start_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feast_guidance_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Feast);
        txtTitle.setText(getIntent().getStringExtra("title"));
        btnRight.setText(R.string.button_next);
        start_time = DatetimeUtils.getDateTime(1);
        loadData();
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
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run before any Intent is built, so the next screen never opens
                // without a village and a chef; the spinner values are not checked here.
                if (village_id == -1) {
                    ToastUtils.showShort("举办村镇不能为空");
                    return;
                }
                if (feastchef_id == -1) {
                    ToastUtils.showShort("承办人不能为空");
                    return;
                }
                Intent intent = new Intent(mContext, GuidanceCommonActivity.class);
                intent.putExtra("guidance_id", guidance_id);
                intent.putExtra("json_url", json_url);
                intent.putExtra("village_id", village_id);
                intent.putExtra("feastchef_id", feastchef_id);
                intent.putExtra("start_time", start_time);
                // The village label is read back from the TextView, which holds the text from the
                // area dialog's last selection.
                intent.putExtra("village_name", villageTxt.getText().toString());
                startActivity(intent);
            }
        });
        supervisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes checkItemList because loadData filled the spinner with
                // titles in the same order.
                guidance_id = checkItemList.get(position).getId();
                json_url = checkItemList.get(position).getUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        villageTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaDialog areaDialog = new AreaDialog(mContext, 3);
                areaDialog.setMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
                    @Override
                    public void OnSelect(String text, AreaInfo info) {
                        // The dialog reports both a display text and an AreaInfo. Only the id is
                        // kept for the request, while the text is shown here and later passed on
                        // as village_name.
                        village_id = info.getId();
                        villageTxt.setText(text);
                    }
                });
                areaDialog.show();
            }
        });
        chefTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectChefActivity.class);
                // Request code 2001 is the code onActivityResult matches before it reads the
                // chosen chef.
                startActivityForResult(intent, 2001);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both onSuccess and onFail dismiss the loading dialog, so it closes on either path.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The only request parameter is the session token from ActManager.
        paramMap.put("token", ActManager.getToken(mContext));
        httpUtils.get(UrlConstant.Feast.feastguidance_items_url, paramMap, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                GuidanceItemBean itemBean = JsonUtils.parseObject(json, GuidanceItemBean.class);
                // When the result is false, the server message is shown and the spinner keeps its
                // previous contents.
                if (itemBean.isResult()) {
                    checkItemList = itemBean.getData();
                    List<String> titleList = new ArrayList<String>();
                    // A null data list is treated as empty, which gives an empty spinner. Each
                    // pass resets guidance_id and json_url to the first item, so after three items
                    // both hold item 0's values, the same ones a Next tap uses before the spinner
                    // is touched.
                    for (int i = 0; i < (checkItemList == null ? 0 : checkItemList.size()); i++) {
                        guidance_id = checkItemList.get(0).getId();
                        json_url = checkItemList.get(0).getUrl();
                        titleList.add(checkItemList.get(i).getTitle());
                    }
                    supervisionSpinner.attachDataSource(titleList);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or from a cancelled chef screen, are ignored and leave
        // feastchef_id and the chef label unchanged.
        if (resultCode == RESULT_OK && requestCode == 2001) {
            // The chef screen must return a Serializable ChefInfo under "info".
            ChefInfo info = (ChefInfo) data.getSerializableExtra("info");
            feastchef_id = info.getId();
            chefTxt.setText(info.getName());
        }
    }
}
