/*
 * Collects a cosmetics sampling inspection form and posts it to the server as one JSON string.
 * initData reads the enterprise id, task source and manager ids from the launching intent, fills
 * eight selection grids from string-array resources, and sets up an attachment grid. Pressing
 * submit runs checkForm, which stops at the first missing value. If images were picked,
 * post_attach uploads them first and stores the returned server paths, then submit sends the JSON
 * built by getJson. A successful save asks CommonUtils to finish the activities registered under
 * the Check group, which initData adds this activity to.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.ResourceBean;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initData must run before bindListener, because bindListener attaches a click handler to
 * attachAdapter, which only initData creates; calling them in the other order would throw a
 * NullPointerException.
 */
public class CosmeticsSamplingFormActivity extends BaseActivity {

    /**
     * Taken from the intent extras and written into the JSON as an escaped string, so a null here
     * is handed to JsonUtils.escapeJson as is.
     */
    private String task_source;
    /**
     * Read with Bundle.getInt, which yields 0 when the extra is absent, and later sent as a quoted
     * string such as "enterprise_id":"12".
     */
    private int enterprise_id;
    /**
     * The initial empty list is replaced by the intent extra, and Bundle.getIntegerArrayList
     * returns null when that extra is missing, which is why getManagers treats null as zero
     * managers.
     */
    private ArrayList<Integer> managersList = new ArrayList();
    /**
     * The two link adapters and the two category adapters each form a pair: the form needs a
     * choice in only one member of each pair, and getLocation and getCategory pick which one to
     * send.
     */
    private CheckSelectAdapter areaAdapter, productionLinkAdapter, operationLinkAdapter, categoryAdapter1, categoryAdapter2;
    private CheckSelectAdapter packTypeAdapter, saveConditionAdapter, productAreasAdapter;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv_enterprise_types)
    RecyclerView rvEnterpriseTypes;
    @BindView(R.id.rv_sample_location1)
    RecyclerView rvSampleLocation1;
    @BindView(R.id.rv_sample_location2)
    RecyclerView rvSampleLocation2;
    @BindView(R.id.rv_sample_category1)
    RecyclerView rvSampleCategory1;
    @BindView(R.id.rv_sample_category2)
    RecyclerView rvSampleCategory2;
    @BindView(R.id.rv_packing_category)
    RecyclerView rvPackingCategory;
    @BindView(R.id.rv_save_condition)
    RecyclerView rvSaveCondition;
    @BindView(R.id.rv_producing_area)
    RecyclerView rvProducingArea;
    @BindView(R.id.rv_attach)
    RecyclerView attachRecyclerView;
    /**
     * Given max_count in initData, so the grid and the picker in chooserImage share the same cap
     * of 8 images.
     */
    private AttachAdapter attachAdapter;
    /**
     * Local file paths chosen in the picker; the adapter holds this same list object, so removing
     * an entry here and calling notifyDataSetChanged is enough to update the grid.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    /**
     * Server-side paths returned by the upload, filled only by post_attach and serialised into the
     * attachments array; it stays empty when no image is attached.
     */
    private ArrayList<String> attachUrlList = new ArrayList<>();

    @BindView(R.id.et_form_code)
    FormEditView etFormCode;
    @BindView(R.id.et_enterprise_contact)
    FormEditView etEnterpriseContact;
    @BindView(R.id.et_enterprise_phone)
    FormEditView etEnterprisePhone;
    @BindView(R.id.et_enterprise_postcode)
    FormEditView etEnterprisePostcode;
    @BindView(R.id.et_enterprise_fax)
    FormEditView etEnterpriseFax;
    @BindView(R.id.et_siger)
    FormEditView etSiger;
    @BindView(R.id.et_sample_name)
    FormEditView etSampleName;
    @BindView(R.id.et_sample_batch)
    FormEditView etSampleBatch;

    /**
     * Both date views are filled only through the date picker set up in bindListener, and
     * checkForm treats an empty one as a missing required value.
     */
    @BindView(R.id.tv_product_date)
    FormTimeView tvProductDate;
    @BindView(R.id.tv_expiration_date)
    FormTimeView tvExpirationDate;

    @BindView(R.id.et_approval_number)
    FormEditView etApprovalNumber;
    @BindView(R.id.et_sample_quantity)
    FormEditView etSampleQuantity;
    @BindView(R.id.et_pack_spec)
    FormEditView etPackSpec;
    @BindView(R.id.et_product_quantit)
    FormEditView etProductQuantit;
    @BindView(R.id.et_manufacturer)
    FormEditView etManufacturer;
    @BindView(R.id.et_manufacturer_license)
    FormEditView etManufacturerLicense;
    @BindView(R.id.et_manufacturer_postcode)
    FormEditView etManufacturerPostcode;
    @BindView(R.id.et_manufacturer_address)
    FormEditView etManufacturerAddress;
    @BindView(R.id.et_manufacturer_phone)
    FormEditView etManufacturerPhone;
    @BindView(R.id.et_commissioned_name)
    FormEditView etCommissionedName;
    @BindView(R.id.et_commissioned_address)
    FormEditView etCommissionedAddress;
    @BindView(R.id.et_subbureau_address)
    FormEditView etSubbureauAddress;
    @BindView(R.id.et_subbureau_postcode)
    FormEditView etSubbureauPostcode;
    @BindView(R.id.et_subbureau_contact)
    FormEditView etSubbureauContact;
    @BindView(R.id.et_subbureau_phone)
    FormEditView etSubbureauPhone;
    @BindView(R.id.et_subbureau_fax)
    FormEditView etSubbureauFax;
    @BindView(R.id.et_handover)
    FormEditView etHandover;
    @BindView(R.id.et_receiver)
    FormEditView etReceiver;
    @BindView(R.id.et_remark)
    FormEditView etRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cosmetics_sampling_form_page;
    }

    @Override
    public void initData() {

        txtTitle.setText(getIntent().getStringExtra("title"));
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle, or these three reads throw.
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        task_source = getIntent().getExtras().getString("task_source");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        // Registering under the Check group is what lets a successful submit close this screen
        // together with the others in that group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_submit);

        // Each selection grid uses a column count suited to its labels: two columns here, three
        // for the operation links and first categories, and four for the second categories.
        rvEnterpriseTypes.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The options come straight from the named string array, so the text the user picks is the
        // exact text later sent by getChooseStr; renaming an array entry changes the value stored
        // on the server.
        areaAdapter = new CheckSelectAdapter(mContext, false);
        areaAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_Areas)));
        rvEnterpriseTypes.setAdapter(areaAdapter);

        //rv_sample_location1
        rvSampleLocation1.setLayoutManager(new GridLayoutManager(mContext, 2));
        productionLinkAdapter = new CheckSelectAdapter(mContext, false);
        productionLinkAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_ProductionLink)));
        rvSampleLocation1.setAdapter(productionLinkAdapter);

        //rv_sample_location2
        rvSampleLocation2.setLayoutManager(new GridLayoutManager(mContext, 3));
        operationLinkAdapter = new CheckSelectAdapter(mContext, false);
        operationLinkAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_OperationLink)));
        rvSampleLocation2.setAdapter(operationLinkAdapter);

        //rv_sample_category1
        rvSampleCategory1.setLayoutManager(new GridLayoutManager(mContext, 3));
        categoryAdapter1 = new CheckSelectAdapter(mContext, false);
        categoryAdapter1.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_Category1)));
        rvSampleCategory1.setAdapter(categoryAdapter1);

        //rv_sample_category2
        rvSampleCategory2.setLayoutManager(new GridLayoutManager(mContext, 4));
        categoryAdapter2 = new CheckSelectAdapter(mContext, false);
        categoryAdapter2.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_Category2)));
        rvSampleCategory2.setAdapter(categoryAdapter2);

        rvPackingCategory.setLayoutManager(new GridLayoutManager(mContext, 2));
        packTypeAdapter = new CheckSelectAdapter(mContext, false);
        packTypeAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_PackType)));
        rvPackingCategory.setAdapter(packTypeAdapter);

        rvSaveCondition.setLayoutManager(new GridLayoutManager(mContext, 2));
        saveConditionAdapter = new CheckSelectAdapter(mContext, false);
        saveConditionAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_SaveCondition)));
        rvSaveCondition.setAdapter(saveConditionAdapter);

        rvProducingArea.setLayoutManager(new GridLayoutManager(mContext, 2));
        productAreasAdapter = new CheckSelectAdapter(mContext, false);
        productAreasAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.CosmeticsSampling_ProductAreas)));
        rvProducingArea.setAdapter(productAreasAdapter);

        // Four columns with a cap of max_count gives at most two full rows of thumbnails for the 8
        // allowed images.
        attachRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        // The adapter receives the attachList object itself, not a copy, so both must be kept
        // pointing at the same list; onActivityResult calls setList again after it swaps in a new
        // list.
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
        // The current text of the view is passed in together with mode 2; the chosen date is
        // formatted with DatetimeUtils.getDateTime and written back into the view.
        tvProductDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDatetimeUtils datetime = new PickDatetimeUtils(mContext, 2, tvProductDate.getText());
                datetime.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvProductDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
        tvExpirationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDatetimeUtils datetime = new PickDatetimeUtils(mContext, 2, tvExpirationDate.getText());
                datetime.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvExpirationDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        // The adapter reports a type string: "add" opens the image picker, and "remove" deletes
        // the entry at the given position from the shared list. Any other type is ignored.
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                if (type.equals("add")) {
                    chooserImage();
                } else if (type.equals("remove")) {
                    // Removing by index shifts the later entries down, so the whole grid is
                    // redrawn with notifyDataSetChanged rather than a single-item update.
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });
        // Uploading first is needed because getJson must carry the server paths in attachUrlList,
        // which exist only after post_attach succeeds; with no images, submit is called directly
        // and sends an empty attachments array.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Required inputs are checked in a fixed order, and validation stops at the first one found
     * empty, so only one problem is reported per press. When StringUtil.checkNull returns true for
     * a view, the method returns false. The enterprise fax and postcode, the producer and
     * sub-bureau postcodes, the sub-bureau fax and the remark are never checked and may be sent
     * empty.
     */
    private boolean checkForm() {
        List<View> viewList1 = new ArrayList<View>();
        viewList1.add(etFormCode);
        viewList1.add(etSubbureauAddress);
        viewList1.add(etSubbureauContact);
        viewList1.add(etSubbureauPhone);
        for (int i = 0; i < viewList1.size(); i++) {
            View it = viewList1.get(i);
            if (StringUtil.checkNull(mContext, it)) {
                return false;
            }
        }
        // ToastUtils.showEmpty is given the field label so the user sees which selection is
        // missing; the same pattern repeats for each grid below.
        if (TextUtils.isEmpty(areaAdapter.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "\u88ab\u62bd\u5355\u4f4d\u5730\u57df\u7c7b\u578b");
            return false;
        }
        List<View> viewList2 = new ArrayList<View>();
        viewList2.add(etEnterpriseContact);
        viewList2.add(etEnterprisePhone);
        viewList2.add(etSampleName);
        for (int i = 0; i < viewList2.size(); i++) {
            View it = viewList2.get(i);
            if (StringUtil.checkNull(mContext, it)) {
                return false;
            }
        }
        // A sampling location is satisfied by a choice in either link grid; only when both return
        // an empty string does validation fail.
        if (TextUtils.isEmpty(productionLinkAdapter.getChooseStr()) && TextUtils.isEmpty(operationLinkAdapter.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "\u62bd\u6837\u5730\u70b9");
            return false;
        }
        // The same either-or rule as the location applies to the two category grids.
        if (TextUtils.isEmpty(categoryAdapter1.getChooseStr()) && TextUtils.isEmpty(categoryAdapter2.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "\u6837\u54c1\u7c7b\u522b");
            return false;
        }
        List<View> viewList3 = new ArrayList<View>();
        viewList3.add(etSampleBatch);
        // The date views are checked like the text fields, so a date must be picked before the
        // form can be submitted.
        viewList3.add(tvProductDate);
        viewList3.add(tvExpirationDate);
        viewList3.add(etApprovalNumber);
        viewList3.add(etSampleQuantity);
        viewList3.add(etPackSpec);

        for (int i = 0; i < viewList3.size(); i++) {
            View it = viewList3.get(i);
            if (StringUtil.checkNull(mContext, it)) {
                return false;
            }
        }
        if (TextUtils.isEmpty(packTypeAdapter.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "\u5305\u88c5\u5206\u7c7b");
            return false;
        }
        if (TextUtils.isEmpty(saveConditionAdapter.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "\u4fdd\u5b58\u6761\u4ef6");
            return false;
        }
        if (TextUtils.isEmpty(productAreasAdapter.getChooseStr())) {
            ToastUtils.showEmpty(mContext, "\u4ea7\u5730");
            return false;
        }
        List<View> viewList4 = new ArrayList<View>();
        viewList4.add(etProductQuantit);
        viewList4.add(etManufacturer);
        viewList4.add(etManufacturerAddress);
        viewList4.add(etManufacturerPhone);
        viewList4.add(etManufacturerLicense);
        viewList4.add(etCommissionedName);
        viewList4.add(etCommissionedAddress);
        viewList4.add(etHandover);
        viewList4.add(etSiger);
        viewList4.add(etReceiver);

        for (int i = 0; i < viewList4.size(); i++) {
            View it = viewList4.get(i);
            if (StringUtil.checkNull(mContext, it)) {
                return false;
            }
        }
        return true;

    }

    /**
     * When both link grids have a choice, the production link wins: with production "A" and
     * operation "B" the result is "A". If production is empty, the operation value is returned,
     * and checkForm ensures it is not empty too.
     */
    private String getLocation() {
        CheckSelectAdapter adapt;
        if (TextUtils.isEmpty(productionLinkAdapter.getChooseStr())) {
            adapt = operationLinkAdapter;
        } else {
            adapt = productionLinkAdapter;
        }
        return adapt.getChooseStr();
    }

    /**
     * The first category grid takes priority over the second, in the same way as getLocation, and
     * only one category value is ever sent.
     */
    private String getCategory() {
        CheckSelectAdapter adapt;
        if (TextUtils.isEmpty(categoryAdapter1.getChooseStr())) {
            adapt = categoryAdapter2;
        } else {
            adapt = categoryAdapter1;
        }
        return adapt.getChooseStr();
    }

    /**
     * Each id becomes a small JSON object string, and ArrayList.toString joins them inside
     * brackets with ", ". For ids 3 and 7 the result is [{"manager_id":3}, {"manager_id":7}], and
     * a null or empty list gives [], which is still a valid JSON array.
     */
    private String getManagers() {
        ArrayList<String> managerList = new ArrayList<>();
        int count = managersList == null ? 0 : managersList.size();
        for (int i = 0; i < count; i++) {
            Integer manager = managersList.get(i);
            String temp = "{\"manager_id\":" + manager.intValue() + "}";
            managerList.add(temp);
        }
        return managerList.toString();
    }

    /**
     * Returns a serialised array that getJson inserts without surrounding quotes, so it must stay
     * a JSON array and not become a quoted string.
     */
    private String getAttachments() {
        return JsonUtils.toString(attachUrlList);
    }

    /**
     * The JSON is assembled by string concatenation. Each form value goes between quotes escaped
     * as JSON string content. enterprise_id and subbureau_id are sent as strings, while managers
     * and attachments go in as raw arrays. sample_date is the time of submission, not a field on
     * the form. Any key added here needs its own quotes and a trailing comma, keeping the closing
     * brace last.
     */
    private String getJson() {
        // Unlike the text fields, enterprise_id and the sub-bureau id from ActManager are
        // concatenated without escapeJson.
        String param =
                "{\"code\":\"" + JsonUtils.escapeJson(etFormCode.getText()) + "\"," +
                        "\"task_source\":\"" + JsonUtils.escapeJson(task_source) + "\"," +
                        "\"sample_date\":\"" + DatetimeUtils.getDateTime() + "\"," +
                        "\"sample_location\":\"" + JsonUtils.escapeJson(getLocation()) + "\"," +
                        "\"sample_category\":\"" + JsonUtils.escapeJson(getCategory()) + "\"," +
                        "\"sample_name\":\"" + JsonUtils.escapeJson(etSampleName.getText()) + "\"," +
                        "\"sample_batch\":\"" + JsonUtils.escapeJson(etSampleBatch.getText()) + "\"," +
                        "\"sample_production_date\":\"" + JsonUtils.escapeJson(tvProductDate.getText()) + "\"," +
                        "\"sample_expiration_date\":\"" + JsonUtils.escapeJson(tvExpirationDate.getText()) + "\"," +
                        "\"sample_approval_number\":\"" + JsonUtils.escapeJson(etApprovalNumber.getText()) + "\"," +
                        "\"sample_quantit\":\"" + JsonUtils.escapeJson(etSampleQuantity.getText()) + "\"," +
                        "\"sample_pack_specifications\":\"" + JsonUtils.escapeJson(etPackSpec.getText()) + "\"," +
                        "\"sample_packaging_class\":\"" + JsonUtils.escapeJson(packTypeAdapter.getChooseStr()) + "\"," +
                        "\"sample_producing_area\":\"" + JsonUtils.escapeJson(productAreasAdapter.getChooseStr()) + "\"," +
                        "\"sample_storage_condition\":\"" + JsonUtils.escapeJson(saveConditionAdapter.getChooseStr()) + "\"," +
                        "\"sample_purchase_quantity\":\"" + JsonUtils.escapeJson(etProductQuantit.getText()) + "\"," +
                        "\"producer_name\":\"" + JsonUtils.escapeJson(etManufacturer.getText()) + "\"," +
                        "\"producer_address\":\"" + JsonUtils.escapeJson(etManufacturerAddress.getText()) + "\"," +
                        "\"production_license\":\"" + JsonUtils.escapeJson(etManufacturerLicense.getText()) + "\"," +
                        "\"production_postcode\":\"" + JsonUtils.escapeJson(etManufacturerPostcode.getText()) + "\"," +
                        "\"producer_phone\":\"" + JsonUtils.escapeJson(etManufacturerPhone.getText()) + "\"," +
                        "\"commissioned_producer_name\":\"" + JsonUtils.escapeJson(etCommissionedName.getText()) + "\"," +
                        "\"commissioned_producer_address\":\"" + JsonUtils.escapeJson(etCommissionedAddress.getText()) + "\"," +
                        "\"enterprise_id\":\"" + enterprise_id + "\"," +
                        "\"sample_enterprise_area\":\"" + JsonUtils.escapeJson(areaAdapter.getChooseStr()) + "\"," +
                        "\"sample_enterprise_phone\":\"" + JsonUtils.escapeJson(etEnterprisePhone.getText()) + "\"," +
                        "\"sample_enterprise_contact\":\"" + JsonUtils.escapeJson(etEnterpriseContact.getText()) + "\"," +
                        "\"sample_enterprise_fax\":\"" + JsonUtils.escapeJson(etEnterpriseFax.getText()) + "\"," +
                        "\"sample_enterprise_postcode\":\"" + JsonUtils.escapeJson(etEnterprisePostcode.getText()) + "\"," +
                        "\"subbureau_id\":\"" + ActManager.getSubBureauId(mContext) + "\"," +
                        "\"subbureau_address\":\"" + JsonUtils.escapeJson(etSubbureauAddress.getText()) + "\"," +
                        "\"subbureau_postcode\":\"" + JsonUtils.escapeJson(etSubbureauPostcode.getText()) + "\"," +
                        "\"subbureau_contact\":\"" + JsonUtils.escapeJson(etSubbureauContact.getText()) + "\"," +
                        "\"subbureau_phone\":\"" + JsonUtils.escapeJson(etSubbureauPhone.getText()) + "\"," +
                        "\"subbureau_fax\":\"" + JsonUtils.escapeJson(etSubbureauFax.getText()) + "\"," +
                        "\"handover\":\"" + JsonUtils.escapeJson(etHandover.getText()) + "\"," +
                        "\"siger\":\"" + JsonUtils.escapeJson(etSiger.getText()) + "\"," +
                        "\"receiver\":\"" + JsonUtils.escapeJson(etReceiver.getText()) + "\"," +
                        "\"remark\":\"" + JsonUtils.escapeJson(etRemark.getText()) + "\"," +
                        "\"managers\":" + getManagers() + "," +
                        "\"attachments\":" + getAttachments() + "}";
        return param;
    }

    /**
     * The loading dialog opened here stays up through a successful upload, so submit finds it
     * showing and does not create a second one; only the failure branches below dismiss it.
     */
    private void post_attach() {
        LoadingDialog.createDialog(mContext);
        List<HttpUtils.UploadInfo> infos = new ArrayList<>();
        // Each local path becomes one multipart part, and every part uses the same field name
        // "files".
        for (String s : attachList) {
            File file = new File(s);
            infos.add(new HttpUtils.UploadInfo("files", file));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));

        httpUtils.uploadFile(UrlConstant.upload_resource_url, map, infos, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                ResourceBean resourceBean = JsonUtils.parseObject(resp, ResourceBean.class);
                if (resourceBean.isResult()) {
                    // Clearing before adding means a second submit, after an earlier upload whose
                    // save failed, sends only the paths from the latest upload and no duplicates.
                    attachUrlList.clear();
                    attachUrlList.addAll(resourceBean.getPaths());
                    // Submitting from inside the upload callback orders the two requests, so the
                    // JSON is built only after attachUrlList holds the new paths.
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                // On upload failure the dialog is closed and no message is shown; nothing is
                // submitted.
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Called both directly and after an upload, so the dialog is created only when the
     * no-attachment path has not already opened one.
     */
    private void submit() {
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        // The whole form goes as a single string parameter next to the token, rather than as
        // separate request fields.
        map.put("sampling_inspection_json", getJson());
        httpUtils.post(UrlConstant.Supervision.cosmetics_samins_save_url, map, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String resp) {
                LoadingDialog.dismissDialog();
                CommonResp result = JsonUtils.parseObject(resp, CommonResp.class);
                // On success the Check group is finished; in both cases the server message is
                // shown and the dialog is already closed.
                if (result.isResult()) {
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
                ToastUtils.showShort(result.getMsg());
            }

            @Override
            public void onFail(String errMsg) {
                LoadingDialog.dismissDialog();
                // The error text from HttpUtils is shown as is, and the form keeps its values so
                // the user can press submit again.
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * Shared cap for the number of attachments, used by both the grid adapter and the picker's
     * maxPickSize.
     */
    private final int max_count = 8;

    /**
     * The current attachList is passed to setPaths so the picker can start from the existing
     * selection; its result replaces the whole list in onActivityResult instead of adding to it.
     */
    private void chooserImage() {
        int pickMode = PickConfig.MODE_MULTIP_PICK;
        int pickType = PickConfig.PICK_TYPE_PIC;
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(max_count)
                .spanCount(4)
                .pickMode(pickMode)
                .pickType(pickType)
                .setPaths(attachList)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns early and leaves the current attachments unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // result of the image picker
            case 10607:
                if (data == null) {
                    return;
                }
                // The returned list replaces attachList entirely, so setList must be called again
                // here; without it the adapter would keep showing, and the remove handler would
                // keep editing, a list the adapter no longer displays.
                attachList = data.getStringArrayListExtra("data");
                attachAdapter.setList(attachList);
                attachAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
