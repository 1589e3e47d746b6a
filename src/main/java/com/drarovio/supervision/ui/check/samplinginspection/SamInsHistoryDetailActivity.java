/*
 * Shows a read-only detail page for one sampling inspection history record. initData parses the
 * record from the JSON string in the intent extra "content" into a SamInsHistoryBean and keeps it
 * in info. It then copies each value into its labelled FormTextView, joins the manager names with
 * getManagers, and passes the attachment URLs to a MultiImageView whose taps open a photo viewer.
 * bindListener only wires the back button to close the page. initData uses the bound view fields,
 * so it relies on them being bound before it runs.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.check.SamInsHistoryBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 任务详情
 */

public class SamInsHistoryDetailActivity extends BaseActivity {


    /**
     * Each BindView field is looked up by id in activity_samins_historydetail_page, and without a
     * nullable marker Butter Knife requires every one of these ids to exist in that layout.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_form_code)
    FormTextView itemFormCode;
    @BindView(R.id.item_task_type)
    FormTextView itemTaskType;
    @BindView(R.id.item_task_manger)
    FormTextView itemTaskManager;
    @BindView(R.id.item_subbureau_name)
    FormTextView itemSubbureauName;
    @BindView(R.id.item_subbureau_addrress)
    FormTextView itemSubbureauAddrress;
    @BindView(R.id.item_subbureau_contactName)
    FormTextView itemSubbureauContactName;
    @BindView(R.id.item_subbureau_contactPhone)
    FormTextView itemSubbureauContactPhone;
    @BindView(R.id.item_subbureau_fax)
    FormTextView itemSubbureauFax;
    @BindView(R.id.item_subbureau_postcode)
    FormTextView itemSubbureauPostcode;
    @BindView(R.id.item_enterprise_areaType)
    FormTextView itemEnterpriseAreaType;
    @BindView(R.id.item_enterprise_name)
    FormTextView itemEnterpriseName;
    @BindView(R.id.item_enterprise_address)
    FormTextView itemEnterpriseAddress;
    @BindView(R.id.item_enterprise_corporation)
    FormTextView itemEnterpriseCorporation;
    @BindView(R.id.item_enterprise_sales)
    FormTextView itemEnterpriseSales;
    @BindView(R.id.item_enterprise_licenseNO)
    FormTextView itemEnterpriseLicenseNO;
    @BindView(R.id.item_enterprise_contactName)
    FormTextView itemEnterpriseContactName;
    @BindView(R.id.item_enterprise_contactPhone)
    FormTextView itemEnterpriseContactPhone;
    @BindView(R.id.item_enterprise_fax)
    FormTextView itemEnterpriseFax;
    @BindView(R.id.item_enterprise_postcode)
    FormTextView itemEnterprisePostcode;
    @BindView(R.id.item_enterprise_location)
    FormTextView itemEnterpriseLocation;
    @BindView(R.id.item_sample_source)
    FormTextView itemSampleSource;
    @BindView(R.id.item_sample_attribute)
    FormTextView itemSampleAttribute;
    @BindView(R.id.item_sample_type)
    FormTextView itemSampleType;
    @BindView(R.id.item_sample_name)
    FormTextView itemSampleName;
    @BindView(R.id.item_sample_trademark)
    FormTextView itemSampleTrademark;
    @BindView(R.id.item_sample_date)
    FormTextView itemSampleDate;
    @BindView(R.id.item_sample_spec)
    FormTextView itemSampleSpec;
    @BindView(R.id.item_sample_batchno)
    FormTextView itemSampleBatchno;
    @BindView(R.id.item_sample_expiredTime)
    FormTextView itemSampleExpiredTime;
    @BindView(R.id.item_sample_standard)
    FormTextView itemSampleStandard;
    @BindView(R.id.item_sample_qlevel)
    FormTextView itemSampleQlevel;
    @BindView(R.id.item_sample_productLicenseNO)
    FormTextView itemSampleProductLicenseNO;
    @BindView(R.id.item_sample_price)
    FormTextView itemSamplePrice;
    @BindView(R.id.item_sample_isExports)
    FormTextView itemSampleIsExports;
    @BindView(R.id.item_sample_baseCount)
    FormTextView itemSampleBaseCount;
    @BindView(R.id.item_sample_sampleCount)
    FormTextView itemSampleSampleCount;
    @BindView(R.id.item_sample_backupCount)
    FormTextView itemSampleBackupCount;
    @BindView(R.id.item_sample_sampleStyle)
    FormTextView itemSampleSampleStyle;
    @BindView(R.id.item_sample_packageType)
    FormTextView itemSamplePackageType;
    @BindView(R.id.item_sample_productName)
    FormTextView itemSampleProductName;
    @BindView(R.id.item_sample_productTel)
    FormTextView itemSampleProductTel;
    @BindView(R.id.item_sample_productAddress)
    FormTextView itemSampleProductAddress;
    @BindView(R.id.item_sample_saveCondition)
    FormTextView itemSampleSaveCondition;
    @BindView(R.id.item_sample_sendTime)
    FormTextView itemSampleSendTime;
    @BindView(R.id.item_sample_sendAddress)
    FormTextView itemSampleSendAddress;
    @BindView(R.id.item_sample_package)
    FormTextView itemSamplePackage;
    @BindView(R.id.item_sample_sampleMothed)
    FormTextView itemSampleSampleMothed;
    @BindView(R.id.item_siger)
    FormTextView itemSiger;
    @BindView(R.id.item_remark)
    FormTextView itemRemark;
    @BindView(R.id.item_imgs)
    MultiImageView multiImages;


    /**
     * Set only in initData; getManagers reads it, so it must not run before the parse below.
     */
    private SamInsHistoryBean info;

    @Override
    public int getLayoutId() {
        // Layout whose ids must match the BindView fields above.
        return R.layout.activity_samins_historydetail_page;
    }

    @Override
    public void initData() {

        txtTitle.setText(R.string.txt_detail);
        // The launching intent must carry extras holding a "content" string, because getExtras()
        // returns null when there are none and this line would then throw.
        info = JsonUtils.parseObject(getIntent().getExtras().getString("content"), SamInsHistoryBean.class);
        itemFormCode.setText(info.getCode());
        itemTaskType.setText(info.getSampling_inspection_type());
        // Runs after info is assigned, since getManagers reads the manager list from it.
        itemTaskManager.setText(getManagers());
        itemSubbureauName.setText(info.getSubbureau_name());
        itemSubbureauAddrress.setText(info.getSubbureau_address());
        itemSubbureauContactName.setText(info.getSubbureau_contact());
        itemSubbureauContactPhone.setText(info.getSubbureau_phone());
        itemSubbureauFax.setText(info.getSubbureau_fax());
        itemSubbureauPostcode.setText(info.getSubbureau_postcode());
        itemEnterpriseAreaType.setText(info.getArea());
        itemEnterpriseName.setText(info.getEnterprise_name());
        itemEnterpriseAddress.setText(info.getEnterprise_address());
        itemEnterpriseCorporation.setText(info.getEnterprise_corporation());
        // Sales is shown with the unit 万元 appended, so a value of 120 is displayed as "120万元".
        itemEnterpriseSales.setText(info.getSales() + "万元");
        itemEnterpriseLicenseNO.setText(info.getEnterprise_license());
        itemEnterpriseContactName.setText(info.getContact());
        itemEnterpriseContactPhone.setText(info.getContact_phone());
        itemEnterpriseFax.setText(info.getFax());
        itemEnterprisePostcode.setText(info.getPostcode());
        itemEnterpriseLocation.setText(info.getSampling_location());
        itemSampleSource.setText(info.getSample_source());
        itemSampleAttribute.setText(info.getSample_attribute());
        itemSampleType.setText(info.getSample_type());
        itemSampleName.setText(info.getSample_name());
        itemSampleTrademark.setText(info.getSample_trademark());
        // The label comes from the record itself, its date type followed by a full-width colon, so
        // it differs between records.
        itemSampleDate.setTitle(info.getSample_date_type() + "：");
        itemSampleDate.setText(info.getSample_date());
        itemSampleSpec.setText(info.getSample_criterion());
        itemSampleBatchno.setText(info.getSample_batch());
        // The warranty period is given the unit 天, so 30 is displayed as "30天".
        itemSampleExpiredTime.setText(info.getSample_warranty_period() + "天");
        itemSampleStandard.setText(info.getSample_specifications());
        itemSampleQlevel.setText(info.getSample_quality_grade());
        itemSampleProductLicenseNO.setText(info.getProduction_license());
        itemSamplePrice.setText(info.getSample_price());
        // The boolean export flag is shown as 是 for true and 否 for false.
        itemSampleIsExports.setText(info.isIs_exported() ? "是" : "否");
        itemSampleBaseCount.setText(info.getSampling_base());
        itemSampleSampleCount.setText(info.getSample_quantit());
        itemSampleBackupCount.setText(info.getSample_preparation_quantit());
        itemSampleSampleStyle.setText(info.getSample_form());
        itemSamplePackageType.setText(info.getSample_packaging_class());
        itemSampleProductName.setText(info.getProducer_name());
        itemSampleProductTel.setText(info.getProducer_phone());
        itemSampleProductAddress.setText(info.getProducer_address());
        itemSampleSaveCondition.setText(info.getStorage_condition());
        itemSampleSendTime.setText(info.getSending_expiration_date());
        itemSampleSendAddress.setText(info.getSending_address());
        itemSamplePackage.setText(info.getSample_packaging());
        itemSampleSampleMothed.setText(info.getSampling_method());
        itemSiger.setText(info.getSiger());
        itemRemark.setText(info.getRemark());
        // Final because the click listener captures it; URLs are added in attachment order, so a
        // tapped position indexes the same image here, and an empty attachment list gives an empty
        // grid.
        final ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < info.getSampling_inspection_attachment_beans().size(); i++) {
            imgs.add(info.getSampling_inspection_attachment_beans().get(i).getFile_url());
        }
        multiImages.setList(imgs);
        multiImages.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the viewer over all attachment URLs, starting at the tapped image.
                new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(position).build();
            }
        });
    }

    /**
     * Joins manager names with 、, adding a separator only before the second and later names: for
     * the names A, B and C the loop yields "A", then "A、B", then "A、B、C". An empty manager list
     * returns the empty string.
     */
    private String getManagers() {
        String managers = "";
        for (int i = 0; i < info.getSampling_inspection_manager_beans().size(); i++) {
            if (i == 0) {
                managers = info.getSampling_inspection_manager_beans().get(i).getName();
            } else {
                managers = managers + "、" + info.getSampling_inspection_manager_beans().get(i).getName();
            }
        }
        return managers;
    }

    @Override
    public void bindListener() {
        // Calls the base class first so any listeners it sets up are kept.
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the detail page and returns to the previous screen.
                finish();
            }
        });
    }
}
