/*
 * Shows one cosmetics sampling record as a read-only form. initData reads a JSON string from the
 * "content" intent extra, parses it into a SamInsCosmeticsBean held in info, and copies its values
 * into labelled FormTextViews grouped as task, sub-bureau, sampled enterprise, sample, producer
 * and handover sections. The manager names are joined into one line by getManagers, which reads
 * info and so can only run after parsing. Attachment URLs fill a MultiImageView, and tapping a
 * thumbnail opens a preview at that index; the back button closes the screen.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.check.SamInsCosmeticsBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class CosmeticsSamplingHistoryDetailActivity
        extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;


    @BindView(R.id.item_form_code)
    FormTextView itemFormCode;
    @BindView(R.id.item_task_source)
    FormTextView itemTaskSource;
    @BindView(R.id.item_task_manger)
    FormTextView itemTaskManger;

    @BindView(R.id.item_subbureau_name)
    FormTextView itemSubbureauName;
    @BindView(R.id.item_subbureau_addrress)
    FormTextView itemSubbureauAddrress;
    @BindView(R.id.item_subbureau_contact)
    FormTextView itemSubbureauContact;
    @BindView(R.id.item_subbureau_phone)
    FormTextView itemSubbureauPhone;
    @BindView(R.id.item_subbureau_fax)
    FormTextView itemSubbureauFax;
    @BindView(R.id.item_subbureau_postcode)
    FormTextView itemSubbureauPostcode;

    @BindView(R.id.item_enterprise_name)
    FormTextView itemEnterpriseName;
    @BindView(R.id.item_enterprise_address)
    FormTextView itemEnterpriseAddress;
    @BindView(R.id.item_enterprise_areatype)
    FormTextView itemEnterpriseAreatype;
    @BindView(R.id.item_enterprise_license)
    FormTextView itemEnterpriseLicense;
    @BindView(R.id.item_enterprise_contact)
    FormTextView itemEnterpriseContact;
    @BindView(R.id.item_enterprise_phone)
    FormTextView itemEnterprisePhone;
    @BindView(R.id.item_enterprise_fax)
    FormTextView itemEnterpriseFax;
    @BindView(R.id.item_enterprise_postcode)
    FormTextView itemEnterprisePostcode;


    @BindView(R.id.item_sample_name)
    FormTextView itemSampleName;
    @BindView(R.id.item_sample_location)
    FormTextView itemSampleLocation;
    @BindView(R.id.item_sample_category)
    FormTextView itemSampleCategory;
    @BindView(R.id.item_sample_batch)
    FormTextView itemSampleBatch;
    @BindView(R.id.item_product_date)
    FormTextView itemProductDate;
    @BindView(R.id.item_expiration_date)
    FormTextView itemExpirationDate;
    @BindView(R.id.item_approval_number)
    FormTextView itemApprovalNumber;
    @BindView(R.id.item_sample_quantity)
    FormTextView itemSampleQuantity;
    @BindView(R.id.item_pack_specr)
    FormTextView itemPackSpecr;
    @BindView(R.id.item_packing_category)
    FormTextView itemPackingCategory;
    @BindView(R.id.item_save_condition)
    FormTextView itemSaveCondition;
    @BindView(R.id.item_producing_area)
    FormTextView itemProducingArea;
    @BindView(R.id.item_product_quantit)
    FormTextView itemProductQuantit;


    @BindView(R.id.item_manufacturer)
    FormTextView itemManufacturer;
    @BindView(R.id.item_manufacturer_address)
    FormTextView itemManufacturerAddress;
    @BindView(R.id.item_manufacturer_phone)
    FormTextView itemManufacturerPhone;
    @BindView(R.id.item_manufacturer_postcode)
    FormTextView itemManufacturerPostcode;
    @BindView(R.id.item_manufacturer_license)
    FormTextView itemManufacturerLicense;
    @BindView(R.id.item_commissioned_name)
    FormTextView itemCommissionedName;
    @BindView(R.id.item_commissioned_address)
    FormTextView itemCommissionedAddress;


    @BindView(R.id.item_handover)
    FormTextView itemHandover;
    @BindView(R.id.item_receiver)
    FormTextView itemReceiver;
    @BindView(R.id.item_siger)
    FormTextView itemSiger;
    @BindView(R.id.item_remark)
    FormTextView itemRemark;

    @BindView(R.id.item_imgs)
    MultiImageView itemImgs;

    /**
     * The parsed record, set once in initData and read by the field copies, the image list and
     * getManagers.
     */
    private SamInsCosmeticsBean info;




    @Override
    public int getLayoutId() {
        // This layout must contain every id named in the @BindView annotations, because the
        // binding treats each one as required.
        return R.layout.activity_cosmetics_sampling_historydetail_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.txt_detail);

        Bundle mbundle = getIntent().getExtras();
        // The launching screen must put the record's JSON under the key "content"; it is the only
        // input this screen reads.
        String content = mbundle.getString("content");
        // Every later step in initData and getManagers reads from info, so this parse has to come
        // before them.
        info = JsonUtils.parseObject(content,SamInsCosmeticsBean.class);

        itemFormCode.setText(info.getCode());
        itemTaskSource.setText(info.getTask_source());
        // getManagers is called here, after info is assigned, since it iterates info's manager
        // list.
        itemTaskManger.setText(getManagers());

        itemSubbureauName.setText(info.getSubbureau_name());
        itemSubbureauAddrress.setText(info.getSubbureau_address());
        itemSubbureauContact.setText(info.getSubbureau_contact());
        itemSubbureauPhone.setText(info.getSubbureau_phone());
        itemSubbureauFax.setText(info.getSubbureau_fax());
        itemSubbureauPostcode.setText(info.getSubbureau_postcode());

        itemEnterpriseName.setText(info.getEnterprise_name());
        itemEnterpriseAddress.setText(info.getEnterprise_address());
        // The sampled-enterprise section mixes two bean field groups: name, address and license
        // come from enterprise_* getters, while area, contact, phone, fax and postcode come from
        // sample_enterprise_* getters.
        itemEnterpriseAreatype.setText(info.getSample_enterprise_area());
        itemEnterpriseLicense.setText(info.getEnterprise_license());
        itemEnterpriseContact.setText(info.getSample_enterprise_contact());
        itemEnterprisePhone.setText(info.getSample_enterprise_phone());
        itemEnterpriseFax.setText(info.getSample_enterprise_fax());
        itemEnterprisePostcode.setText(info.getSample_enterprise_postcode());

        itemSampleName.setText(info.getSample_name());
        itemSampleLocation.setText(info.getSample_location());
        itemSampleCategory.setText(info.getSample_category());
        itemSampleBatch.setText(info.getSample_batch());
        itemProductDate.setText(info.getSample_production_date());
        itemExpirationDate.setText(info.getSample_expiration_date());
        itemApprovalNumber.setText(info.getSample_approval_number());
        // itemSampleQuantity shows the sample quantity, whereas itemProductQuantit further down
        // shows the sample purchase quantity.
        itemSampleQuantity.setText(info.getSample_quantit());
        itemPackSpecr.setText(info.getSample_pack_specifications());
        itemPackingCategory.setText(info.getSample_packaging_class());
        itemSaveCondition.setText(info.getSample_storage_condition());
        itemProducingArea.setText(info.getSample_producing_area());
        itemProductQuantit.setText(info.getSample_purchase_quantity());

        itemManufacturer.setText(info.getProducer_name());
        itemManufacturerAddress.setText(info.getProducer_address());
        itemManufacturerPhone.setText(info.getProducer_phone());
        // The manufacturer postcode and license come from production_* getters, unlike the
        // producer_* getters used for name, address and phone.
        itemManufacturerPostcode.setText(info.getProduction_postcode());
        itemManufacturerLicense.setText(info.getProduction_license());
        itemCommissionedName.setText(info.getCommissioned_producer_name());
        itemCommissionedAddress.setText(info.getCommissioned_producer_address());

        itemHandover.setText(info.getHandover());
        itemReceiver.setText(info.getReceiver());
        itemSiger.setText(info.getSiger());
        itemRemark.setText(info.getRemark());

        // URLs are added in attachment order, so index i of imgs is the i-th image shown in
        // itemImgs; the preview relies on this match.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < info.getSampling_inspection_attachment_beans().size(); i++) {
            imgs.add(info.getSampling_inspection_attachment_beans().get(i).getFile_url());
        }
        itemImgs.setList(imgs);
        itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //显示图片预览
                PhotoViewPicker.Builder builder = new PhotoViewPicker.Builder(mContext, imgs);
                // The preview gets the same imgs list, so the tapped position indexes it directly:
                // tapping the third thumbnail gives position 2 and opens the preview at
                // imgs.get(2).
                builder.setStartPosition(position).build();
            }
        });
    }

    /**
     * Joins manager names with "、", putting the separator only between names: managers A, B, C
     * give "A、B、C", a single manager A gives "A", and an empty list returns "".
     */
    private String getManagers() {
        String result = "";
        for (int i = 0; i < info.getSampling_inspection_manager_beans().size(); i++) {
            if (i == 0) {
                result = info.getSampling_inspection_manager_beans().get(i).getName();
            } else {
                result = result + "、" + info.getSampling_inspection_manager_beans().get(i).getName();
            }
        }
        return result;
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes only this screen, returning to whatever launched it.
                finish();
            }
        });
    }

}
