/*
 * Collects one drug sampling inspection record through text fields, grids of choice options and up
 * to max_count photos, then saves it to the server as a single JSON string. initData reads the
 * launch extras and fills each choice grid from a string-array resource, and bindListener wires
 * the back, photo and submit buttons. Submitting runs checkForm first. If photos are attached,
 * post_attach uploads them, stores the returned server paths in attachUrlList and then calls
 * submit; otherwise submit runs at once. attachList holds the local photo paths and is shared by
 * the picker result, the photo adapter and the upload step.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
import com.drarovio.supervision.adapter.check.CheckSelectAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.ResourceBean;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugsSamplingFormActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.rv_sample_types1)
    RecyclerView rvSampleTypes1;
    @BindView(R.id.rv_sample_types2)
    RecyclerView rvSampleTypes2;
    @BindView(R.id.rv_sample_types3)
    RecyclerView rvSampleTypes3;
    @BindView(R.id.rv_sample_outer_packing)
    RecyclerView rvSampleOuterPacking;
    @BindView(R.id.rv_sample_location1)
    RecyclerView rvSampleLocation1;
    @BindView(R.id.rv_sample_location2)
    RecyclerView rvSampleLocation2;
    @BindView(R.id.rv_sample_packing)
    RecyclerView rvSamplePacking;
    @BindView(R.id.rv_attach)
    RecyclerView attachRecyclerView;
    @BindView(R.id.et_form_code)
    FormEditView etFormCode;
    @BindView(R.id.et_manufacturer)
    FormEditView etManufacturer;
    @BindView(R.id.et_manufacturer_address)
    FormEditView etManufacturerAddress;
    @BindView(R.id.et_generic_name)
    FormEditView etGenericName;
    @BindView(R.id.et_business_name)
    FormEditView etBusinessName;
    @BindView(R.id.et_preparation_spec)
    FormEditView etPreparationSpec;
    @BindView(R.id.et_pack_spec)
    FormEditView etPackSpec;
    @BindView(R.id.et_sample_batch)
    FormEditView etSampleBatch;
    @BindView(R.id.et_validity_period)
    FormEditView etValidityPeriod;
    @BindView(R.id.et_approval_number)
    FormEditView etApprovalNumber;
    @BindView(R.id.et_temperature)
    FormEditView etTemperature;
    @BindView(R.id.et_humidity)
    FormEditView etHumidity;
    @BindView(R.id.et_sample_quantity)
    FormEditView etSampleQuantity;
    @BindView(R.id.et_enterprise_contact)
    FormEditView etEnterpriseContact;
    @BindView(R.id.et_enterprise_phone)
    FormEditView etEnterprisePhone;
    @BindView(R.id.et_enterprise_postcode)
    FormEditView etEnterprisePostcode;
    @BindView(R.id.et_siger)
    FormEditView etSiger;
    @BindView(R.id.et_test_siger)
    FormEditView etTestSiger;
    @BindView(R.id.et_remark)
    FormEditView etRemark;

    /**
     * Local file paths of the chosen photos, shown by attachAdapter. onActivityResult replaces
     * this reference with the picker's list, so code must read the field each time rather than
     * keep an old reference.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    /**
     * Server paths returned by a successful upload. They are cleared and refilled on each success
     * and serialized into the "attachments" array. The list stays empty until an upload succeeds.
     */
    private ArrayList<String> attachUrlList = new ArrayList<>();
    private AttachAdapter attachAdapter;
    /**
     * Single cap shared by the photo adapter and the picker, so the picker cannot return more
     * items than the grid is built to show.
     */
    private final int max_count = 8;
    /**
     * Written into the JSON as a quoted string, not a number.
     */
    private int enterprise_id;
    /**
     * May be null when the launcher sends no "managers" extra; getManagers treats null as an empty
     * list.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();
    /**
     * Sent as the "inspection_unit" value.
     */
    private String test_company;

    /**
     * Option labels come from string-array resources through Arrays.asList, so these lists are
     * fixed-size and must not be added to or removed from.
     */
    private List<String> typeList1;
    private List<String> typeList2;
    private List<String> typeList3;
    private List<String> outerList;
    private List<String> locationList1;
    private List<String> locationList2;
    private List<String> packingList;
    /**
     * Every choice adapter is built with false except outerAdapter, which passes true. Selections
     * are read back as one string through getChooseStr.
     */
    private CheckSelectAdapter typeAdapter1;
    private CheckSelectAdapter typeAdapter2;
    private CheckSelectAdapter typeAdapter3;
    private CheckSelectAdapter packingAdapter;
    private CheckSelectAdapter outerAdapter;
    private CheckSelectAdapter locationAdapter1;
    private CheckSelectAdapter locationAdapter2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_sampling_form_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // getInt falls back to 0 when the key is absent, so a missing enterprise id is sent as "0"
        // rather than failing. The extras bundle itself must be present.
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        test_company = getIntent().getStringExtra("test_company");
        // Registers this screen in the Check group, so a successful submit can close it together
        // with the other screens of the same check flow.
        CommonUtils.addActivity(DrugsSamplingFormActivity.this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_submit);

        typeList1 = Arrays.asList(getResources().getStringArray(R.array.DrugsSampling_Types1));
        // The span counts (3, 3, 2, 3, 3, 3, 4) set how many options each grid shows per row. Only
        // the layout changes with them, not the selection.
        rvSampleTypes1.setLayoutManager(new GridLayoutManager(mContext, 3));
        typeAdapter1 = new CheckSelectAdapter(mContext, false);
        typeAdapter1.setList(typeList1);
        rvSampleTypes1.setAdapter(typeAdapter1);

        typeList2 = Arrays.asList(getResources().getStringArray(R.array.DrugsSampling_Types2));
        rvSampleTypes2.setLayoutManager(new GridLayoutManager(mContext, 3));
        typeAdapter2 = new CheckSelectAdapter(mContext, false);
        typeAdapter2.setList(typeList2);
        rvSampleTypes2.setAdapter(typeAdapter2);

        typeList3 = Arrays.asList(getResources().getStringArray(R.array.DrugsSampling_Types3));
        rvSampleTypes3.setLayoutManager(new GridLayoutManager(mContext, 2));
        typeAdapter3 = new CheckSelectAdapter(mContext, false);
        typeAdapter3.setList(typeList3);
        rvSampleTypes3.setAdapter(typeAdapter3);

        outerList = Arrays.asList(getResources().getStringArray(R.array.DrugsSampling_OuterPacking));
        rvSampleOuterPacking.setLayoutManager(new GridLayoutManager(mContext, 3));
        outerAdapter = new CheckSelectAdapter(mContext, true);
        outerAdapter.setList(outerList);
        rvSampleOuterPacking.setAdapter(outerAdapter);

        locationList1 = Arrays.asList(getResources().getStringArray(R.array.DrugsSampling_Location1));
        rvSampleLocation1.setLayoutManager(new GridLayoutManager(mContext, 3));
        locationAdapter1 = new CheckSelectAdapter(mContext, false);
        locationAdapter1.setList(locationList1);
        rvSampleLocation1.setAdapter(locationAdapter1);

        locationList2 = Arrays.asList(getResources().getStringArray(R.array.DrugsSampling_Location2));
        rvSampleLocation2.setLayoutManager(new GridLayoutManager(mContext, 3));
        locationAdapter2 = new CheckSelectAdapter(mContext, false);
        locationAdapter2.setList(locationList2);
        rvSampleLocation2.setAdapter(locationAdapter2);

        packingList = Arrays.asList(getResources().getStringArray(R.array.DrugsSampling_Packing));
        rvSamplePacking.setLayoutManager(new GridLayoutManager(mContext, 4));
        packingAdapter = new CheckSelectAdapter(mContext, false);
        packingAdapter.setList(packingList);
        rvSamplePacking.setAdapter(packingAdapter);

        attachRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        // The adapter gets the same list instance as attachList, so removing an item from the
        // field and calling notifyDataSetChanged updates the grid.
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);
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

        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String action, int position) {
                // The adapter reports taps as the action strings "add" or "remove". Any other
                // string is ignored.
                if (action.equals("add")) {
                    chooserImage();
                } else if (action.equals("remove")) {
                    // position comes from the adapter and indexes attachList directly, so the
                    // adapter's list and attachList must be the same instance.
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every required field passes. With photos attached, the
                // upload must finish first because submit reads the server paths from
                // attachUrlList.
                if (checkForm()) {
                    if (attachList.size() > 0) {
                        post_attach();
                    } else {
                        submit();
                    }
                }
            }
        });
    }

    /**
     * Checks the fields in on-screen order and returns false at the first gap, so only one message
     * is shown per tap. etEnterprisePostcode and etRemark are in neither view list, so they may be
     * left empty.
     */
    private boolean checkForm() {
        List<View> appendViews = new ArrayList<>();
        appendViews.add(etFormCode);
        appendViews.add(etManufacturer);
        appendViews.add(etManufacturerAddress);
        appendViews.add(etGenericName);
        appendViews.add(etBusinessName);
        appendViews.add(etPreparationSpec);
        appendViews.add(etPackSpec);
        appendViews.add(etSampleBatch);
        appendViews.add(etValidityPeriod);
        appendViews.add(etApprovalNumber);
        for (int i = 0; i < appendViews.size(); i++) {
            View appendView = appendViews.get(i);
            if (StringUtil.checkNull(mContext, appendView))
                return false;
        }

        // A drug type only needs to be chosen in one of the three grids. The other two may stay
        // empty, and getDrugsCategory keeps their empty slots.
        if (TextUtils.isEmpty(typeAdapter1.getChooseStr()) && TextUtils.isEmpty(typeAdapter2.getChooseStr()) && TextUtils.isEmpty(typeAdapter3.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "药品类型");
            return false;
        }

        if (TextUtils.isEmpty(outerAdapter.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "外包装情况");
            return false;
        }

        // Unlike the drug type, both location grids must each have a selection.
        if (TextUtils.isEmpty(locationAdapter1.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "抽样地点第一部分");
            return false;
        }

        if (TextUtils.isEmpty(locationAdapter2.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "抽样地点第二部分");
            return false;
        }

        if (StringUtil.checkNull(mContext, etTemperature))
            return false;

        if (StringUtil.checkNull(mContext, etHumidity))
            return false;

        if (TextUtils.isEmpty(packingAdapter.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "样品包装");
            return false;
        }

        List<View> contactViews = new ArrayList<>();
        contactViews.add(etSampleQuantity);
        contactViews.add(etEnterpriseContact);
        contactViews.add(etEnterprisePhone);
        contactViews.add(etSiger);
        contactViews.add(etTestSiger);
        for (int i = 0; i < contactViews.size(); i++) {
            View appendView = contactViews.get(i);
            if (StringUtil.checkNull(mContext, appendView))
                return false;
        }

        return true;
    }

    /**
     * 获取药品类型
     */
    private String getDrugsCategory() {
        // The three selections are always joined with two separators, even when some are empty.
        // For example, a choice "X" in the first grid only gives "X;;", so each slot keeps its
        // grid position.
        return typeAdapter1.getChooseStr() + ";" + typeAdapter2.getChooseStr() + ";" + typeAdapter3.getChooseStr();
    }

    /**
     * 获取外包装情况
     */
    private String getOuterPacking() {
        return outerAdapter.getChooseStr();
    }

    /**
     * 获取抽样地点
     */
    private String getLocation() {
        // For example, choices "A" and "B" give "A;B". checkForm guarantees that neither part is
        // empty.
        return locationAdapter1.getChooseStr() + ";" + locationAdapter2.getChooseStr();
    }

    /**
     * 获取样品包装
     */
    private String getPacking() {
        return packingAdapter.getChooseStr();
    }

    /**
     * 负责人列表
     */
    private String getManagers() {
        // Builds the JSON array text by hand. List.toString wraps the items as "[a, b]", so
        // manager ids 3 and 7 give [{"manager_id":3}, {"manager_id":7}]. A null or empty list
        // gives "[]".
        List<String> lists = new ArrayList<>();
        int lengths = managersList == null ? 0 : managersList.size();
        for (int i = 0; i < lengths; i++)
            lists.add("{\"manager_id\":" + managersList.get(i) + "}");
        return lists.toString();
    }

    /**
     * 附件列表
     */
    private String getAttachments() {
        // Serializes the server paths, not the local ones, so the upload must finish before this
        // is read.
        return JsonUtils.toString(attachUrlList);
    }

    private String getJson() {
        // Built by string concatenation. Each free-text value goes through escapeJson so quotes in
        // user input cannot break the string. managers and attachments are inserted unquoted
        // because they are already array text. sample_date is taken when the JSON is built, so it
        // records the moment of submission.
        return "{\"code\":\"" + JsonUtils.escapeJson(etFormCode.getText())
                + "\",\"sample_date\":\"" + DatetimeUtils.getDateTime()
                + "\",\"inspection_unit\":\"" + JsonUtils.escapeJson(test_company)
                + "\",\"sample_generic_name\":\"" + JsonUtils.escapeJson(etGenericName.getText())
                + "\",\"sample_business_name\":\"" + JsonUtils.escapeJson(etBusinessName.getText())
                + "\",\"sample_manufacturer\":\"" + JsonUtils.escapeJson(etManufacturer.getText())
                + "\",\"sample_manufacturer_address\":\"" + JsonUtils.escapeJson(etManufacturerAddress.getText())
                + "\",\"sample_preparation_specifications\":\"" + JsonUtils.escapeJson(etPreparationSpec.getText())
                + "\",\"sample_pack_specifications\":\"" + JsonUtils.escapeJson(etPackSpec.getText())
                + "\",\"sample_batch\":\"" + JsonUtils.escapeJson(etSampleBatch.getText())
                + "\",\"sample_validity_period\":\"" + JsonUtils.escapeJson(etValidityPeriod.getText())
                + "\",\"sample_approval_number\":\"" + JsonUtils.escapeJson(etApprovalNumber.getText())
                + "\",\"sample_drug_category\":\"" + JsonUtils.escapeJson(getDrugsCategory())
                + "\",\"sample_outer_packing\":\"" + JsonUtils.escapeJson(getOuterPacking())
                + "\",\"sample_temperature\":\"" + JsonUtils.escapeJson(etTemperature.getText())
                + "\",\"sample_humidity\":\"" + JsonUtils.escapeJson(etHumidity.getText())
                + "\",\"sample_location\":\"" + JsonUtils.escapeJson(getLocation())
                + "\",\"sample_packing\":\"" + JsonUtils.escapeJson(getPacking())
                + "\",\"sample_quantity\":\"" + JsonUtils.escapeJson(etSampleQuantity.getText())
                + "\",\"enterprise_id\":\"" + enterprise_id
                + "\",\"sample_enterprise_contact\":\"" + JsonUtils.escapeJson(etEnterpriseContact.getText())
                + "\",\"sample_enterprise_phone\":\"" + JsonUtils.escapeJson(etEnterprisePhone.getText())
                + "\",\"sample_enterprise_postcode\":\"" + JsonUtils.escapeJson(etEnterprisePostcode.getText())
                + "\",\"subbureau_id\":\"" + ActManager.getSubBureauId(mContext)
                + "\",\"siger\":\"" + JsonUtils.escapeJson(etSiger.getText())
                + "\",\"inspection_unit_siger\":\"" + JsonUtils.escapeJson(etTestSiger.getText())
                + "\",\"remark\":\"" + JsonUtils.escapeJson(etRemark.getText())
                + "\",\"managers\":" + getManagers()
                + ",\"attachments\":" + getAttachments() + "}";
    }

    /**
     * 附件提交
     */
    private void post_attach() {
        // The dialog opened here stays up through the upload and the following submit. It is
        // closed only on a failure or when the save answers.
        LoadingDialog.createDialog(mContext);
        List<HttpUtils.UploadInfo> uploadInfoList = new ArrayList<>();
        for (String path : attachList) {
            // Every file is sent under the same form field name "files", so the server receives
            // them as one multi-file field.
            uploadInfoList.add(new HttpUtils.UploadInfo("files", new File(path)));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, uploadInfoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String object) {
                ResourceBean resp = JsonUtils.parseObject(object, ResourceBean.class);
                // On success the old paths are replaced, not added to, so resubmitting after a
                // failed save does not repeat entries before calling submit.
                if (resp.isResult()) {
                    attachUrlList.clear();
                    attachUrlList.addAll(resp.getPaths());
                    submit();
                } else {
                    // On a rejected upload the form is not saved. The dialog is closed and the
                    // server's message is shown.
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                // A transport failure only closes the dialog and shows no message.
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // When called from post_attach the dialog is already showing, so this check keeps a second
        // one from stacking.
        if (!LoadingDialog.isShowing())
            LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("sampling_inspection_json", getJson());
        httpUtils.post(UrlConstant.Supervision.drugs_samins_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String object) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(object, CommonResp.class);
                // On success the whole Check group of screens is closed, including this one. The
                // server message is shown whether the save succeeded or not.
                if (resp.isResult())
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void chooserImage() {
        // Opens the picker in multi-pick, picture-only mode with a camera option. It passes the
        // current attachList as the existing paths, and the selection comes back through
        // onActivityResult.
        int mode = PickConfig.MODE_MULTIP_PICK;
        int pickType = PickConfig.PICK_TYPE_PIC;
        int spanCount = 4;
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(max_count)
                .spanCount(spanCount)
                .pickMode(mode)
                .pickType(pickType)
                .setPaths(attachList)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the current photos as they are.
        if (resultCode != RESULT_OK) {
            return;
        } else if (requestCode == 10607) {
            if (data == null) return;
            // The returned list replaces attachList as a whole, so it also carries any photos the
            // user removed or kept in the picker. The adapter is pointed at the new instance so
            // that later removals and uploads use the same list.
            attachList = data.getStringArrayListExtra("data");
            attachAdapter.setList(attachList);
            attachAdapter.notifyDataSetChanged();
        }
    }
}
