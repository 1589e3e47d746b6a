/*
 * Second step of the medical-device sampling check: the user fills a sample form, adds optional
 * photo attachments, and everything is posted as one JSON string. The title, enterprise id and
 * supervisor ids arrive as intent extras from InstrumentSamplingConditionActivity. Submit runs
 * checkForm, then calls either post_attach or submit directly; post_attach's success stores the
 * uploaded paths in attachUrlList and calls submit. getJson reads the views, attachUrlList and
 * managersList at that moment. A successful save closes every activity registered in the Check
 * group, including this one and the condition screen.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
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
import com.drarovio.supervision.common.view.FormSpinnerView;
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
 * 医疗器械监督抽检下
 */
public class InstrumentSamplingFormActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.et_form_code)
    FormEditView etFormCode;   //抽样单号

    @BindView(R.id.et_subbureau_phone)
    FormEditView etSubbureauPhone;      //监管人员联系电话
    @BindView(R.id.et_subbureau_postcode)
    FormEditView etSubbureauPostcode;   //监管人员邮编
    @BindView(R.id.et_subbureau_address)
    FormEditView etSubbureauAddress;   //监管人员通讯地址
    @BindView(R.id.et_siger)
    FormEditView etSiger;             //抽样人员
    @BindView(R.id.et_product_name)
    FormEditView etProductName;      //样品名称
    @BindView(R.id.tv_product_date)
    FormTimeView tvProductDate;       //样品生产（进货）日期
    @BindView(R.id.et_product_batch)
    FormEditView etProductBatch;     //样品批号
    @BindView(R.id.et_product_factory_number)
    FormEditView etProductFactoryNumber;   //出厂编号
    @BindView(R.id.et_product_spec)
    FormEditView etProductSpec;    //规格型号
    @BindView(R.id.et_product_model)
    FormEditView etProductModel;       //产品型号
    @BindView(R.id.et_product_certificate)
    FormEditView etProductCertificate;   //产品注册证号
    @BindView(R.id.et_product_manufacturer)
    FormEditView etProductManufacturer;   //样品生产单位
    @BindView(R.id.et_purchase_quantity)
    FormEditView etPurchaseQuantity;   //购进数（货值金额（元））
    @BindView(R.id.et_usage_quantity)
    FormEditView etUsageQuantity;      //在用数（货值金额（元））
    @BindView(R.id.et_quantity)
    FormEditView etQuantity;         //抽样数
    @BindView(R.id.et_inventory_quantity)
    FormEditView etInventoryQuantity;    //库存数（货值）
    @BindView(R.id.et_location)
    FormEditView etLocation;        //样品存放地点说明
    @BindView(R.id.et_enterprise_postcode)
    FormEditView etEnterprisePostcode;      //被抽样单位所在地邮编
    @BindView(R.id.ns_enterprise_type)
    FormSpinnerView nsEnterpriseType;   //被抽样单位性质
    @BindView(R.id.et_remark)
    FormEditView etRemark;        //备注

    @BindView(R.id.rv_attach)
    RecyclerView attachRecyclerView;
    /**
     * Shows attachList, capped at max_count, and reports "add" or "remove" clicks.
     */
    private AttachAdapter attachAdapter;

    /**
     * Local paths of picked images; only these files are uploaded.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    /**
     * Server paths from the last successful upload. It stays empty until post_attach succeeds and
     * is sent as the attachments array.
     */
    private ArrayList<String> attachUrlList = new ArrayList<>();
    /**
     * Cap shared by the adapter and the image picker.
     */
    private final int max_count = 8;

    /**
     * Options for the enterprise-nature spinner, loaded from a string-array resource.
     */
    private List<String> listEnterpriseType;

    /**
     * getIntegerArrayList leaves this null when the "managers" extra is absent, and getManagers
     * treats that case as empty.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();
    /**
     * Bundle.getInt yields 0 when the extra is absent.
     */
    private int enterprise_id;      //企业id

    @Override
    public int getLayoutId() {
        return R.layout.activity_instrument_sampling_form_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));

        // getExtras() is dereferenced directly, so this screen must be started with a bundle, as
        // the condition screen does.
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        btnRight.setText(R.string.button_submit);

        //被抽样单位
        listEnterpriseType = Arrays.asList(getResources().getStringArray(R.array.InstrumentSampling_EnterpriseType));
        nsEnterpriseType.setList(listEnterpriseType);

        //附件
        attachRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);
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
        //生产（进货）日期
        tvProductDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current text of tvProductDate; the chosen date is
                // written back formatted by DatetimeUtils.getDateTime.
                PickDatetimeUtils pickerUtils = new PickDatetimeUtils(mContext, 2, tvProductDate.getText());
                pickerUtils.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvProductDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        //添加附件
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String str, int position) {
                // position indexes attachList, the list the adapter was given, so removing an item
                // and then notifying keeps both in step.
                if (str.equals("add")) {
                    chooserImage();
                } else if (str.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        //提交
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attachments are uploaded first when there are any, because submit reads
                // attachUrlList while building the JSON.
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
     * Returns true only when StringUtil.checkNull flags none of the listed views. The postcodes,
     * the remark and the nature spinner are not in the list, so they are never checked.
     */
    private boolean checkForm() {
        boolean isValided = false;
        List<View> views = new ArrayList<>();
        views.add(etFormCode);
        views.add(etSubbureauPhone);
        views.add(etSubbureauAddress);
        views.add(etProductName);
        views.add(tvProductDate);
        views.add(etProductBatch);
        views.add(etProductFactoryNumber);
        views.add(etProductSpec);
        views.add(etProductModel);
        views.add(etProductCertificate);
        views.add(etProductManufacturer);
        views.add(etPurchaseQuantity);
        views.add(etUsageQuantity);
        views.add(etQuantity);
        views.add(etInventoryQuantity);
        views.add(etLocation);
        views.add(etSiger);
        // A true result marks the field as failed. The loop returns false at once, so fields later
        // in list order are not checked.
        for (int i = 0; i < views.size(); i++) {
            isValided = StringUtil.checkNull(mContext, views.get(i));
            if (isValided) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the managers array by hand through List.toString, which wraps the items in brackets
     * and joins them with ", ". For example, ids [3, 7] give [{"manager_id":3}, {"manager_id":7}],
     * and a null or empty list gives [].
     */
    private String getManagers() {
        List<String> mList = new ArrayList<>();
        int size = managersList == null ? 0:managersList.size();
        for (int i = 0; i < size; i++) {
            mList.add("{\"manager_id\":" + managersList.get(i) + "}");
        }
        return mList.toString();
    }

    /**
     * Reflects only the paths from the last successful upload, since attachUrlList is filled
     * nowhere else.
     */
    private String getAttachments() {
        return JsonUtils.toString(attachUrlList);
    }

    /**
     * Built by string concatenation; form text is escaped as JSON string content, so a quote or
     * backslash typed in any field keeps the JSON valid. enterprise_id and subbureau_id go out as
     * strings; managers and attachments as raw arrays.
     */
    private String getJson() {
        // sample_date is the current time at submit, not a form field. sample_enterprise_nature is
        // the spinner's selected item as text.
        return "{\"code\":\"" + JsonUtils.escapeJson(etFormCode.getText()) +
                "\",\"sample_date\":\"" + DatetimeUtils.getDateTime() +
                "\",\"sample_name\":\"" + JsonUtils.escapeJson(etProductName.getText()) +
                "\",\"sample_production_date\":\"" + JsonUtils.escapeJson(tvProductDate.getText()) +
                "\",\"sample_batch\":\"" + JsonUtils.escapeJson(etProductBatch.getText()) +
                "\",\"sample_factory_number\":\"" + JsonUtils.escapeJson(etProductFactoryNumber.getText()) +
                "\",\"sample_specifications\":\"" + JsonUtils.escapeJson(etProductSpec.getText()) +
                "\",\"sample_model\":\"" + JsonUtils.escapeJson(etProductModel.getText()) +
                "\",\"sample_registration_certificate\":\"" + JsonUtils.escapeJson(etProductCertificate.getText()) +
                "\",\"sample_manufacturer\":\"" + JsonUtils.escapeJson(etProductManufacturer.getText()) +

                "\",\"sample_purchase_quantity\":\"" + JsonUtils.escapeJson(etPurchaseQuantity.getText()) +
                "\",\"sample_usage_quantity\":\"" + JsonUtils.escapeJson(etUsageQuantity.getText()) +

                "\",\"sample_quantity\":\"" + JsonUtils.escapeJson(etQuantity.getText()) +
                "\",\"sample_inventory_quantity\":\"" + JsonUtils.escapeJson(etInventoryQuantity.getText()) +
                "\",\"sample_location\":\"" + JsonUtils.escapeJson(etLocation.getText()) +

                "\",\"enterprise_id\":\"" + enterprise_id +
                "\",\"sample_enterprise_nature\":\"" + JsonUtils.escapeJson(nsEnterpriseType.getSelected().toString())+
                "\",\"sample_enterprise_postcode\":\"" + JsonUtils.escapeJson(etEnterprisePostcode.getText()) +

                "\",\"subbureau_id\":\"" + ActManager.getSubBureauId(mContext) +
                "\",\"subbureau_phone\":\"" + JsonUtils.escapeJson(etSubbureauPhone.getText()) +
                "\",\"subbureau_postcode\":\"" + JsonUtils.escapeJson(etSubbureauPostcode.getText()) +
                "\",\"subbureau_address\":\"" + JsonUtils.escapeJson(etSubbureauAddress.getText()) +
                "\",\"siger\":\"" + JsonUtils.escapeJson(etSiger.getText()) +

                "\",\"remark\":\"" + JsonUtils.escapeJson(etRemark.getText()) +
                "\",\"managers\":" + getManagers()+
                ",\"attachments\":" + getAttachments() +
                "}";
    }

    //上传附件
    private void post_attach() {
        // The dialog opened here stays up through submit, which checks isShowing before creating
        // its own.
        LoadingDialog.createDialog(mContext);
        List<HttpUtils.UploadInfo> uploadInfoList = new ArrayList<>();
        for (String filepath : attachList) {
            // Each file goes out as a part named "files", in attachList order.
            uploadInfoList.add(new HttpUtils.UploadInfo("files", new File(filepath)));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));

        httpUtils.uploadFile(UrlConstant.upload_resource_url, map, uploadInfoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String soap) {
                ResourceBean resourceBean = JsonUtils.parseObject(soap, ResourceBean.class);
                // On a failed result the dialog is dismissed, as in onFail, and the message shown.
                if (resourceBean.isResult()) {
                    attachUrlList.clear();
                    // The list is cleared before the new paths are added, so uploading again after
                    // a failed save does not accumulate old server paths.
                    attachUrlList.addAll(resourceBean.getPaths());
                    // submit is reached only after the paths are stored, so getJson sees them.
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                // An upload failure only closes the dialog; no message is shown here.
                LoadingDialog.dismissDialog();
            }
        });
    }

    //上传数据
    private void submit() {
        // When called from post_attach the dialog is already showing, and this check avoids
        // creating a second one.
        if (!LoadingDialog.isShowing())
            LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("sampling_inspection_json", getJson());
        httpUtils.post(UrlConstant.Supervision.instrument_samins_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String soap) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(soap, CommonResp.class);
                // Only a successful result closes the Check screens; the server message is shown
                // in both cases.
                if (resp.isResult()) {
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
                ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(result);
            }
        });
    }

    //选择图片
    private void chooserImage() {
        int pickMode = PickConfig.MODE_MULTIP_PICK;
        int pickType = PickConfig.PICK_TYPE_PIC;
        // The picker starts with the current attachList preselected, allows at most max_count
        // images and offers the camera. The 10607 case in onActivityResult reads the "data" path
        // list it returns.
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
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 10607:
                if (data == null) {
                    return;
                }
                // The returned list replaces attachList, so the adapter is handed the new object
                // before the refresh. Later remove clicks then act on the same list the adapter
                // shows.
                attachList = data.getStringArrayListExtra("data");
                attachAdapter.setList(attachList);
                attachAdapter.notifyDataSetChanged();
                break;
        }
    }
}
