/*
 * Shows one drug sampling inspection record as read-only. initData parses the JSON string from the
 * launching intent's extras under "content" into a SamInsDrugsBean and keeps it in info. It then
 * copies the record's text fields into the FormTextView rows and its attachment URLs into a
 * MultiImageView. getManagers reads the same info field, so it only works after initData has
 * assigned it. Tapping a thumbnail opens PhotoViewPicker on the whole URL list at that index, the
 * back button closes the activity, and DrugsSamplingHistoryDetailActivity_ViewBinding assigns the
 * @BindView fields from the layout.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.check.SamInsDrugsBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class DrugsSamplingHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_form_code)
    FormTextView itemFormCode;
    @BindView(R.id.item_task_manger)
    FormTextView itemTaskManger;
    @BindView(R.id.item_subbureau_name)
    FormTextView itemSubbureauName;
    @BindView(R.id.item_enterprise_name)
    FormTextView itemEnterpriseName;
    @BindView(R.id.item_enterprise_license)
    FormTextView itemEnterpriseLicense;
    @BindView(R.id.item_enterprise_contact)
    FormTextView itemEnterpriseContact;
    @BindView(R.id.item_enterprise_phone)
    FormTextView itemEnterprisePhone;
    @BindView(R.id.item_enterprise_postcode)
    FormTextView itemEnterprisePostcode;
    @BindView(R.id.item_generic_name)
    FormTextView itemGenericName;
    @BindView(R.id.item_business_name)
    FormTextView itemBusinessName;
    @BindView(R.id.item_manufacturer)
    FormTextView itemManufacturer;
    @BindView(R.id.item_manufacturer_address)
    FormTextView itemManufacturerAddress;
    @BindView(R.id.item_preparation_spec)
    FormTextView itemPreparationSpec;
    @BindView(R.id.item_pack_spec)
    FormTextView itemPackSpec;
    @BindView(R.id.item_sample_batch)
    FormTextView itemSampleBatch;
    @BindView(R.id.item_validity_period)
    FormTextView itemValidityPeriod;
    @BindView(R.id.item_approval_number)
    FormTextView itemApprovalNumber;
    @BindView(R.id.item_durgs_category)
    FormTextView itemDurgsCategory;
    @BindView(R.id.item_outer_packing)
    FormTextView itemOuterPacking;
    @BindView(R.id.item_sample_location)
    FormTextView itemSampleLocation;
    @BindView(R.id.item_temperature)
    FormTextView itemTemperature;
    @BindView(R.id.item_humidity)
    FormTextView itemHumidity;
    @BindView(R.id.item_sample_packing)
    FormTextView itemSamplePacking;
    @BindView(R.id.item_sample_quantity)
    FormTextView itemSampleQuantity;
    @BindView(R.id.item_siger)
    FormTextView itemSiger;
    @BindView(R.id.item_test_company)
    FormTextView itemTestCompany;
    @BindView(R.id.item_test_siger)
    FormTextView itemTestSiger;
    @BindView(R.id.item_remark)
    FormTextView itemRemark;
    @BindView(R.id.item_imgs)
    MultiImageView itemImgs;

    /**
     * Parsed record shared by initData and getManagers; it is null until initData assigns it.
     */
    private SamInsDrugsBean info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_sampling_historydetail_page;
    }

    /**
     * The setText calls below only copy values, so their order among themselves does not matter,
     * but all of them need info assigned first.
     */
    @Override
    public void initData() {
        txtTitle.setText(R.string.txt_detail);
        // Expects the JSON of a SamInsDrugsBean under the "content" key of the intent extras, so
        // the key must match what the launching code puts in.
        info = JsonUtils.parseObject(getIntent().getExtras().getString("content"), SamInsDrugsBean.class);

        // Each row shows the matching bean getter's value directly, with no formatting or
        // defaulting here.
        itemFormCode.setText(info.getCode());
        itemTaskManger.setText(getManagers());
        itemSubbureauName.setText(info.getSubbureau_name());
        itemEnterpriseName.setText(info.getEnterprise_name());
        itemEnterpriseLicense.setText(info.getEnterprise_license());
        itemEnterpriseContact.setText(info.getSample_enterprise_contact());
        itemEnterprisePhone.setText(info.getSample_enterprise_phone());
        itemEnterprisePostcode.setText(info.getSample_enterprise_postcode());
        itemGenericName.setText(info.getSample_generic_name());
        itemBusinessName.setText(info.getSample_business_name());
        itemManufacturer.setText(info.getSample_manufacturer());
        itemManufacturerAddress.setText(info.getSample_manufacturer_address());
        itemPreparationSpec.setText(info.getSample_preparation_specifications());
        itemPackSpec.setText(info.getSample_pack_specifications());
        itemSampleBatch.setText(info.getSample_batch());
        itemValidityPeriod.setText(info.getSample_validity_period());
        itemApprovalNumber.setText(info.getSample_approval_number());
        itemDurgsCategory.setText(info.getSample_drug_category());
        itemOuterPacking.setText(info.getSample_outer_packing());
        itemSampleLocation.setText(info.getSample_location());
        itemTemperature.setText(info.getSample_temperature());
        itemHumidity.setText(info.getSample_humidity());
        itemSamplePacking.setText(info.getSampling_packing());
        itemSampleQuantity.setText(info.getSample_quantity());
        itemTestCompany.setText(info.getInspection_unit());
        itemTestSiger.setText(info.getInspection_unit_siger());
        itemSiger.setText(info.getSiger());
        itemRemark.setText(info.getRemark());

        // Final because the click listener below captures it. URLs are added in attachment order,
        // and the listener's position is used as the start index into this same list. An empty
        // attachment list leaves imgs empty.
        final ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < info.getSampling_inspection_attachment_beans().size(); i++) {
            imgs.add(info.getSampling_inspection_attachment_beans().get(i).getFile_url());
        }
        itemImgs.setList(imgs);
        // The listener opens PhotoViewPicker over the whole list, starting at the tapped position,
        // rather than over the single tapped image.
        itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new PhotoViewPicker.Builder(mContext, imgs)
                        .setStartPosition(position)
                        .build();
            }
        });
    }

    /**
     * Joins manager names with the "、" separator: with names A, B, C the loop yields "A、B、C", a
     * single name gives just that name, and an empty list returns the empty string.
     */
    private String getManagers() {
        String mansges = "";
        for (int i = 0; i < info.getSampling_inspection_manager_beans().size(); i++) {
            // The first name replaces the initial empty string, so the result has no leading
            // separator.
            if (i == 0) {
                mansges = (info.getSampling_inspection_manager_beans().get(i).getName());
            } else {
                mansges += ("、" + info.getSampling_inspection_manager_beans().get(i).getName());
            }
        }

        return mansges;
    }

    /**
     * Keeps the base class listener setup by calling super first, then makes the back button
     * finish this activity.
     */
    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
