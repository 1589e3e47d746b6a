/*
 * Shows a read-only detail page for one instrument sampling record that arrives as JSON. initData
 * parses the intent's content extra into a SamInsInstrumentBean and keeps it in the info field. It
 * then copies that object's values into the bound form rows. getManagers reads the same field to
 * build the manager row, so it can only run after the parse. Attachment file URLs are gathered
 * into a list for the image grid, tapping an image opens a full-screen viewer at that index, and
 * bindListener makes the back button close the page.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.check.CheckManagerInfo;
import com.drarovio.supervision.struct.check.SamInsInstrumentBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class InstrumentSamplingHistoryDetailActivity extends BaseActivity {


    /****************************************基本信息*******************************************************/
    /**
     * 返回
     **/
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    /**
     * 标题
     **/
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * 表单编号
     */
    @BindView(R.id.item_form_code)
    FormTextView itemFormCode;
    /**
     * 任务负责人
     */
    @BindView(R.id.item_task_manger)
    FormTextView itemTaskManger;
    /**
     * 被检单位类型
     */
    @BindView(R.id.item_enterprise_type)
    FormTextView itemEnterpriseType;
    /**
     * 被检单位名称
     */
    @BindView(R.id.item_enterprise_name)
    FormTextView itemEnterpriseName;
    /**
     * 营业执照
     */
    @BindView(R.id.item_enterprise_license)
    FormTextView itemEnterpriseLicense;
    /**
     * 被检单位地址
     */
    @BindView(R.id.item_enterprise_address)
    FormTextView itemEnterpriseAddress;
    /**
     * 联系人
     */
    @BindView(R.id.item_enterprise_corporation)
    FormTextView itemEnterpriseCorporation;
    /**
     * 邮政编码
     */
    @BindView(R.id.item_enterprise_postcode)
    FormTextView itemEnterprisePostcode;
    /**
     * 联系电话
     */
    @BindView(R.id.item_enterprise_phone)
    FormTextView itemEnterprisePhone;
    /**
     * 样品名称
     */
    @BindView(R.id.item_sample_name)
    FormTextView itemSampleName;
    /**
     * 样品生产日期
     */
    @BindView(R.id.item_sample_productdate)
    FormTextView itemSampleProductdate;
    /**
     * 样品批号
     */
    @BindView(R.id.item_sample_batchno)
    FormTextView itemSampleBatchno;
    /**
     * 出厂编号
     */
    @BindView(R.id.item_sample_factory_number)
    FormTextView itemSampleFactoryNumber;
    /**
     * 样品规格
     */
    @BindView(R.id.item_sample_spec)
    FormTextView itemSampleSpec;
    /**
     * 样品型号
     */
    @BindView(R.id.item_sample_model)
    FormTextView itemSampleModel;
    /**
     * 样品注册证
     */
    @BindView(R.id.item_sample_certificate)
    FormTextView itemSampleCertificate;
    /**
     * 样品产商
     */
    @BindView(R.id.item_sample_manufacturer)
    FormTextView itemSampleManufacturer;
    /**
     * 进
     */
    @BindView(R.id.item_purchase_quantity)
    FormTextView itemPurchaseQuantity;
    /**
     * 出
     */
    @BindView(R.id.item_usage_quantity)
    FormTextView itemUsageQuantity;
    /**
     * 抽样数量
     */
    @BindView(R.id.item_quantity)
    FormTextView itemQuantity;
    /**
     * 库存
     */
    @BindView(R.id.item_inventory_quantity)
    FormTextView itemInventoryQuantity;
    /**
     * 存放地点
     */
    @BindView(R.id.item_location)
    FormTextView itemLocation;
    /**
     * 分局名称
     */
    @BindView(R.id.item_subbureau_name)
    FormTextView itemSubbureauName;

    /**
     * 分局地址
     */
    @BindView(R.id.item_subbureau_addrress)
    FormTextView itemSubbureauAddrress;

    /**
     * 分局电话
     */
    @BindView(R.id.item_subbureau_phone)
    FormTextView itemSubbureauPhone;

    /**
     * 分局邮编
     */
    @BindView(R.id.item_subbureau_postcode)
    FormTextView itemSubbureauPostcode;

    /**
     * 签字人
     */
    @BindView(R.id.item_siger)
    FormTextView itemSiger;

    /**
     * 备注
     */
    @BindView(R.id.item_remark)
    FormTextView itemRemark;
    /**
     * 图片列表
     */
    @BindView(R.id.item_imgs)
    MultiImageView itemImgs;

    /**
     * Record parsed in initData; it stays null until then, and both initData and getManagers read
     * from it.
     */
    private SamInsInstrumentBean info;

    @Override
    public int getLayoutId() {
        // Layout holding every view the @BindView fields above refer to.
        return R.layout.activity_instrument_sampling_historydetail_page;
    }

    @Override
    public void initData() {
        // The title comes from a string resource, not from the record.
        txtTitle.setText(R.string.txt_detail);
        // The launching intent must carry a string extra under the key content holding the
        // record's JSON.
        String content = getIntent().getExtras().getString("content");
        // Parsed once here; every setText below and getManagers read this object, so this step
        // must stay before them.
        info = JsonUtils.parseObject(content, SamInsInstrumentBean.class);

        itemFormCode.setText(info.getCode());   //表单编号
        // Several managers share one row, joined into a single string by getManagers.
        itemTaskManger.setText(getManagers());
        // Subbureau rows are filled from the record's own subbureau fields.
        itemSubbureauName.setText(info.getSubbureau_name());
        itemSubbureauAddrress.setText(info.getSubbureau_address());
        itemSubbureauPhone.setText(info.getSubbureau_phone());
        itemSubbureauPostcode.setText(info.getSubbureau_postcode());


        itemEnterpriseType.setText(info.getSample_enterprise_nature());//被检单位类型
        itemEnterpriseName.setText(info.getEnterprise_name());//被检单位名称
        itemEnterpriseAddress.setText(info.getEnterprise_address());//被检单位地址
        itemEnterprisePostcode.setText(info.getSample_enterprise_postcode());//邮政编码
        itemEnterpriseLicense.setText(info.getEnterprise_license());//营业执照
        itemSampleName.setText(info.getSample_name());//样品名称
        itemSampleProductdate.setText(info.getSample_production_date());//样品生产日期
        itemSampleSpec.setText(info.getSample_specifications());//样品规格
        itemSampleBatchno.setText(info.getSample_batch());//样品批号
        itemSampleFactoryNumber.setText(info.getSample_factory_number());//出厂编号
        itemSampleModel.setText(info.getSample_model());//样品型号
        itemSampleCertificate.setText(info.getSample_registration_certificate());//样品注册证
        itemSampleManufacturer.setText(info.getSample_manufacturer());//样品厂商
        itemPurchaseQuantity.setText(info.getSample_purchase_quantity());//采购数
        itemUsageQuantity.setText(info.getSample_usage_quantity());//使用数
        itemQuantity.setText(info.getSample_quantity());//抽样数量
        itemInventoryQuantity.setText(info.getSample_inventory_quantity());//库存
        itemLocation.setText(info.getSample_location());//存放地点
        itemSiger.setText(info.getSiger());//签字人
        itemRemark.setText(info.getRemark());//备注


        // Kept final so the click listener below can capture it; positions in this list match the
        // grid positions passed to onItemClick.
        final ArrayList<String> imgs = new ArrayList<>();
        // Collects each attachment's file URL in list order; with no attachments the grid receives
        // an empty list.
        for (int i = 0; i < info.getSampling_inspection_attachment_beans().size(); i++) {
            imgs.add(info.getSampling_inspection_attachment_beans().get(i).getFile_url());
        }
        itemImgs.setList(imgs);
        itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the full-screen viewer over all collected URLs, starting at the tapped
                // image; for example, tapping the third thumbnail passes position 2.
                new PhotoViewPicker.Builder(InstrumentSamplingHistoryDetailActivity.this.mContext, imgs).setStartPosition(position).build();
            }
        });
    }

    /**
     * Joins manager names with the Chinese enumeration comma 、 and no spaces: names A, B, C give
     * "A、B、C". One name gives just that name, and an empty list returns the empty string.
     */
    private String getManagers() {
        String manager = "";
        for (int i = 0; i < info.getSampling_inspection_manager_beans().size(); i++) {
            // The first name replaces the empty start value so the result has no leading
            // separator.
            if (i == 0) {
                manager = info.getSampling_inspection_manager_beans().get(i).getName();
            } else {
                manager += "、" + info.getSampling_inspection_manager_beans().get(i).getName();
            }
        }
        return manager;
    }



    @Override
    public void bindListener() {
        // Runs the base class's listener setup first, then adds this page's back handler.
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this page and returns to the screen that started it.
                finish();
            }
        });



    }
}
