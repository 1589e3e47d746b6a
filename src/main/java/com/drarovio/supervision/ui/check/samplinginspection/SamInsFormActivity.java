/*
 * Collects one sampling-inspection record on a single screen and posts it to the server as one
 * hand-built JSON string. initData reads the task details from the launching Intent's extras and
 * fills each spinner from a string-array resource. bindListener wires the spinners, the date
 * pickers, the photo grid and the submit button. Submitting runs checkForm, then post_attach when
 * photos are attached, then submit. The upload has to succeed before the save, because the server
 * paths it returns fill attachUrlList, which getJson reads for the attachments key.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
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
 * Uses mContext and httpUtils inherited from BaseActivity. The bound view fields below are read
 * both by checkForm and by getJson, so a new form field usually needs a check in one and a key in
 * the other.
 */
public class SamInsFormActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.edit_sample_type)
    EditText editSampleType;

    /**
     * These subbureau fields feed the subbureau_* keys in getJson. Only the contact name and phone
     * are required by checkForm.
     */
    @BindView(R.id.et_subbureau_address)
    EditText editSubbureauAddress;
    @BindView(R.id.et_subbureau_fax)
    EditText editSubbureauFax;
    @BindView(R.id.et_subbureau_postcode)
    EditText editSubbureauPostcode;
    @BindView(R.id.et_subbureau_contactPhone)
    EditText editSubbureauPhone;
    @BindView(R.id.edit_sample_siger)
    EditText editSiger;

    @BindView(R.id.edit_location)
    EditText editLocation;

    @BindView(R.id.edit_form_code)
    EditText editCode;
    @BindView(R.id.et_enterprise_contactPhone)
    EditText editContactPhone;

    @BindView(R.id.edit_sample_sendaddress)
    EditText editSampleSendaddress;
    @BindView(R.id.edit_sample_saveCondition)
    EditText editSampleSaveCondition;
    @BindView(R.id.edit_sample_package)
    EditText editSamplePackage;
    @BindView(R.id.edit_sample_productName)
    EditText editSampleProductName;
    @BindView(R.id.edit_sample_productAddress)
    EditText editSampleProductAddress;
    @BindView(R.id.edit_sample_productContacts)
    EditText editSampleProductContacts;

    /**
     * These enterprise fields feed the sales, fax, postcode and contact keys in getJson.
     */
    @BindView(R.id.edit_enterprise_sales)
    EditText editSales;
    @BindView(R.id.et_enterprise_fax)
    EditText editFax;
    @BindView(R.id.et_enterprise_postcode)
    EditText editPostcode;
    @BindView(R.id.et_enterprise_contactName)
    EditText editContactName;
    @BindView(R.id.et_subbureau_contactName)
    EditText editSubbureauName;
    @BindView(R.id.edit_sample_remark)
    EditText editRemark;

    @BindView(R.id.edit_sample_name)
    EditText editSampleName;
    @BindView(R.id.edit_sample_standard)
    EditText editSampleStandard;

    @BindView(R.id.edit_sample_price)
    EditText editSamplePrice;
    @BindView(R.id.txt_sample_sendtime)
    TextView txtSampleSendtime;

    /**
     * For each NiceSpinner, getText() returns the visible item, and getJson sends that text as the
     * value, so the string-array resources decide what the server receives.
     */
    @BindView(R.id.ns_sample_package)
    NiceSpinner nsSamplePackage;
    @BindView(R.id.ns_sample_mothed)
    NiceSpinner nsSampleMothed;
    @BindView(R.id.ns_sample_saveCondition)
    NiceSpinner nsSampleSaveCondition;
    @BindView(R.id.ns_sample_packageType)
    NiceSpinner nsSamplePackageType;
    @BindView(R.id.ns_sample_isExports)
    NiceSpinner nsSampleIsExports;
    @BindView(R.id.edit_sample_backupCount)
    EditText editSampleBackupCount;

    @BindView(R.id.edit_sample_sampleCount)
    EditText editSampleSampleCount;
    @BindView(R.id.edit_sample_baseCount)
    EditText editSampleBaseCount;
    @BindView(R.id.ns_sample_style)
    NiceSpinner nsSampleStyle;
    @BindView(R.id.ns_sample_date)
    NiceSpinner nsSampleDate;
    @BindView(R.id.txt_sample_date)
    TextView txtSampleDate;
    @BindView(R.id.ns_sample_type)
    NiceSpinner nsSampleType;
    @BindView(R.id.ns_location)
    NiceSpinner nsLocation;

    @BindView(R.id.ns_sample_attribute)
    NiceSpinner nsSampleAttribute;
    @BindView(R.id.ns_sample_source)
    NiceSpinner nsSampleSource;
    @BindView(R.id.ns_enterprise_area)
    NiceSpinner nsAreaType;
    @BindView(R.id.rv_attach)
    RecyclerView attachRecyclerView;

    @BindView(R.id.edit_sample_productLicenseno)
    EditText etSampleProductLicenseno;
    @BindView(R.id.edit_sample_expiredTime)
    EditText etSampleExpiredTime;
    @BindView(R.id.edit_sample_trademark)
    EditText etSampleTrademark;
    @BindView(R.id.edit_sample_spec)
    EditText etSampleSpec;
    @BindView(R.id.edit_sample_qlevel)
    EditText etSampleQlevel;
    @BindView(R.id.edit_sample_batchno)
    EditText etSampleBatchno;

    /**
     * Created in initData with the max_count cap and bound to attachList.
     */
    private AttachAdapter attachAdapter;
    /**
     * Replaced in initData by the "managers" extra. getIntegerArrayList returns null when that key
     * is absent, and getManagers treats null as an empty list.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();
    /**
     * Caps both the adapter grid and the number of images the picker lets the user select.
     */
    private final int max_count = 8;
    private ArrayList<String> attachList = new ArrayList<>();//本地图片路径
    private ArrayList<String> attachUrlList = new ArrayList<>();//服务器上图片路径

    /**
     * Each list holds the exact items of one spinner. The selection listeners index into it with
     * the reported position to read back the chosen text.
     */
    private List<String> locationList;
    private List<String> sourceList;
    private List<String> attributeList;
    private List<String> sampleTypeList;
    private List<String> dateTypeList;
    private List<String> areaTypeList;
    private List<String> exprotsList;
    private List<String> styleList;
    private List<String> packageTypeList;
    private List<String> saveConditionList;
    private List<String> packageList;
    private List<String> methodList;

    /**
     * Chooses which location array initData loads. Only the values 106, 206 and 306 assign
     * locationList.
     */
    private int type;
    /**
     * start_time, end_time, task_source, task_type and enterprise_id come from the extras and are
     * copied into the JSON without being edited on this screen.
     */
    private String start_time;
    private String end_time;
    private String task_source;
    private String task_type;
    private int enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samins_form_page;
    }

    @Override
    public void initData() {
        // Every value below comes from this bundle, so the caller must start this activity with
        // extras set.
        Bundle b = getIntent().getExtras();
        type = b.getInt("type");//处理食品1/6、化妆品2/6、保健品3/6
        txtTitle.setText(getIntent().getStringExtra("title"));
        enterprise_id = b.getInt("enterprise_id");
        start_time = b.getString("start_time");
        end_time = b.getString("end_time");
        task_source = b.getString("task_source");
        task_type = b.getString("task_type");
        // Overwrites the empty list that the field initializer created.
        managersList = b.getIntegerArrayList("managers");

        // Registers this screen under the Check group, so the CommonUtils.finishActivities(Check)
        // call in submit can close it together with the other screens of that group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        btnRight.setText(R.string.button_submit);

        // Every spinner is filled the same way: a resource array is wrapped by Arrays.asList into
        // a fixed-size list that is kept in a field for later lookups.
        areaTypeList = Arrays.asList(getResources().getStringArray(R.array.SamInsAreaType));
        nsAreaType.attachDataSource(areaTypeList);

        // The location choices depend on type. 106, 306 and 206 each select their own resource
        // array, and no other value assigns one.
        if (type == 106)//食品
            locationList = Arrays.asList(getResources().getStringArray(R.array.SamInsLocation_F));
        else if (type == 306)//保健品
            locationList = Arrays.asList(getResources().getStringArray(R.array.SamInsLocation_P));
        else if (type == 206)//化妆品
            locationList = Arrays.asList(getResources().getStringArray(R.array.SamInsLocation_C));
        nsLocation.attachDataSource(locationList);

        sourceList = Arrays.asList(getResources().getStringArray(R.array.SamInsSource));
        nsSampleSource.attachDataSource(sourceList);

        attributeList = Arrays.asList(getResources().getStringArray(R.array.SamInsAttribute));
        nsSampleAttribute.attachDataSource(attributeList);

        sampleTypeList = Arrays.asList(getResources().getStringArray(R.array.SamInsSampleType));
        nsSampleType.attachDataSource(sampleTypeList);

        dateTypeList = Arrays.asList(getResources().getStringArray(R.array.SamInsDateType));
        nsSampleDate.attachDataSource(dateTypeList);

        exprotsList = Arrays.asList(getResources().getStringArray(R.array.SamInsExprots));
        nsSampleIsExports.attachDataSource(exprotsList);
        styleList = Arrays.asList(getResources().getStringArray(R.array.SamInsStyle));
        nsSampleStyle.attachDataSource(styleList);

        packageTypeList = Arrays.asList(getResources().getStringArray(R.array.SamInsPackageType));
        nsSamplePackageType.attachDataSource(packageTypeList);

        saveConditionList = Arrays.asList(getResources().getStringArray(R.array.SamInsSaveCondition));
        nsSampleSaveCondition.attachDataSource(saveConditionList);

        packageList = Arrays.asList(getResources().getStringArray(R.array.SamInsPackage));
        nsSamplePackage.attachDataSource(packageList);

        methodList = Arrays.asList(getResources().getStringArray(R.array.SamInsMethod));
        nsSampleMothed.attachDataSource(methodList);

        // Both date fields start at the current time from DatetimeUtils.getDateTime(). The user
        // can change them through the pickers, and getJson sends the displayed text.
        txtSampleDate.setText(DatetimeUtils.getDateTime());
        txtSampleSendtime.setText(DatetimeUtils.getDateTime());

        //照片
        attachRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        attachRecyclerView.setHasFixedSize(true);
        // The adapter gets max_count so it can limit the grid, and it is handed attachList so the
        // grid shows the locally chosen image paths.
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);
    }

    @Override
    public void bindListener() {
        // Keeps any listeners the base class sets up before this screen adds its own.
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Shows the free-text location box only while the selected item equals "其他". checkForm and
        // getJson apply the same test to decide whether that box is required and sent.
        nsLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                editLocation.setVisibility(locationList.get(i).equals("其他") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Applies the same "其他" rule to the sample type and its editSampleType box.
        nsSampleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                editSampleType.setVisibility(sampleTypeList.get(i).equals("其他") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Applies the same "其他" rule to the storage condition and its editSampleSaveCondition box.
        nsSampleSaveCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                editSampleSaveCondition.setVisibility(saveConditionList.get(i).equals("其他") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Applies the same "其他" rule to the packaging and its editSamplePackage box.
        nsSamplePackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                editSamplePackage.setVisibility(packageList.get(i).equals("其他") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens the picker preset to the date already shown. The chosen Date is formatted back
        // through DatetimeUtils.getDateTime(millis), so the text always uses the same format as
        // the default value.
        txtSampleDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickDatetimeUtils pickDatetimeUtils = new PickDatetimeUtils(mContext, 2, txtSampleDate.getText().toString());
                pickDatetimeUtils.show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        txtSampleDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        // Uses the same pattern as the sample date, but for the sample sending deadline sent as
        // sending_expiration_date.
        txtSampleSendtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickDatetimeUtils pickDatetimeUtils = new PickDatetimeUtils(mContext, 2, txtSampleSendtime.getText().toString());
                pickDatetimeUtils.show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        txtSampleSendtime.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        // The adapter reports either "add", which opens the image picker, or "remove" together
        // with the position of the tapped image.
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String action, int pos) {
                if (action.equals("add")) {
                    chooserImage();
                } else if (action.equals("remove")) {
                    // Removes the image from attachList by position, then refreshes the grid.
                    attachList.remove(pos);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        //提交
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every required field passes. With photos, post_attach
                // uploads them and calls submit itself. Without photos, submit runs directly and
                // attachUrlList keeps its current contents.
                if (checkForm()) {
                    if (attachList.size() > 0) {//有图片，先上传图片
                        post_attach();
                    } else {
                        submit();
                    }
                }
            }
        });
    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one. That field's
     * label is passed to ToastUtils.showEmpty, so the user sees one message per tap. The fields
     * are tested untrimmed.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.showEmpty(mContext, "抽样单编号");
            return false;
        }
        if (TextUtils.isEmpty(editContactName.getText().toString())) {
            ToastUtils.showEmpty(mContext, "被抽样单位联系人");
            return false;
        }
        if (TextUtils.isEmpty(editContactPhone.getText().toString())) {
            ToastUtils.showEmpty(mContext, "被抽样单位联系人电话");
            return false;
        }
        // A "其他" selection makes its companion text box required. Any other selection skips the
        // check, because getJson then sends the spinner text instead of the box.
        if (nsLocation.getText().equals("其他") && TextUtils.isEmpty(editLocation.getText().toString())) {
            ToastUtils.showEmpty(mContext, "抽样地点");
            return false;
        }
        if (nsSampleType.getText().equals("其他") && TextUtils.isEmpty(editSampleType.getText().toString())) {
            ToastUtils.showEmpty(mContext, "样品类型");
            return false;
        }
        if (TextUtils.isEmpty(editSampleName.getText().toString())) {
            ToastUtils.showEmpty(mContext, "样品名称");
            return false;
        }
        if (TextUtils.isEmpty(etSampleExpiredTime.getText().toString())) {
            ToastUtils.showEmpty(mContext, "保质期");
            return false;
        }
        if (TextUtils.isEmpty(editSampleBaseCount.getText().toString())) {
            ToastUtils.showEmpty(mContext, "抽样基数/批量");
            return false;
        }
        if (TextUtils.isEmpty(editSampleSampleCount.getText().toString())) {
            ToastUtils.showEmpty(mContext, "抽样数量");
            return false;
        }
        if (TextUtils.isEmpty(editSampleBackupCount.getText().toString())) {
            ToastUtils.showEmpty(mContext, "备样数量");
            return false;
        }
        if (nsSampleSaveCondition.getText().equals("其他") && TextUtils.isEmpty(editSampleSaveCondition.getText().toString())) {
            ToastUtils.showEmpty(mContext, "样品储存条件");
            return false;
        }
        if (nsSamplePackage.getText().equals("其他") && TextUtils.isEmpty(editSamplePackage.getText().toString())) {
            ToastUtils.showEmpty(mContext, "抽样样品包装");
            return false;
        }
        if (TextUtils.isEmpty(editSubbureauName.getText().toString())) {
            ToastUtils.showEmpty(mContext, "抽样单位联系人");
            return false;
        }
        if (TextUtils.isEmpty(editSubbureauPhone.getText().toString())) {
            ToastUtils.showEmpty(mContext, "抽样单位联系人电话");
            return false;
        }
        if (TextUtils.isEmpty(editSiger.getText().toString())) {
            ToastUtils.showEmpty(mContext, "被检单位签字人");
            return false;
        }
        return true;
    }

    /**
     * Builds the managers JSON array by hand and relies on ArrayList.toString for the brackets and
     * separators. For managersList [3, 7] the result is [{"manager_id":3}, {"manager_id":7}]. A
     * null or empty list gives [].
     */
    private String getManagers() {
        ArrayList<String> maNagers = new ArrayList<>();
        for (int i = 0, l = managersList == null ? 0 : managersList.size(); i < l; i++)
            maNagers.add("{\"manager_id\":" + managersList.get(i) + "}");
        return maNagers.toString();
    }

    /**
     * Serialises the server-side paths returned by the last successful upload. It is only current
     * after post_attach has filled attachUrlList.
     */
    private String getAttachments() {
        return JsonUtils.toString(attachUrlList);
    }

    /**
     * Concatenates one JSON object field by field. Every free-text value goes through
     * JsonUtils.escapeJson and is trimmed, so quotes in user input cannot break the string. Each
     * append ends with a comma except the last one.
     */
    private String getJson() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"code\":\"" + JsonUtils.escapeJson(editCode.getText().toString().trim()) + "\",");
        builder.append("\"task_source\":\"" + JsonUtils.escapeJson(task_source) + "\",");
        builder.append("\"start_time\":\"" + JsonUtils.escapeJson(start_time) + "\",");
        builder.append("\"end_time\":\"" + JsonUtils.escapeJson(end_time) + "\",");
        // Sent as the quoted number 2 when task_type equals "风险监测" and as 1 for anything else.
        builder.append("\"sampling_inspection_type\":\"" + (task_type.equals("风险监测") ? 2 : 1) + "\",");
        // enterprise_id is an int but is written inside quotes, the same way subbureau_id is.
        builder.append("\"enterprise_id\":\"" + enterprise_id + "\",");
        builder.append("\"area\":\"" + JsonUtils.escapeJson(nsAreaType.getText()) + "\",");
        builder.append("\"sales\":\"" + JsonUtils.escapeJson(editSales.getText().toString().trim()) + "\",");
        builder.append("\"contact\":\"" + JsonUtils.escapeJson(editContactName.getText().toString().trim()) + "\",");
        builder.append("\"contact_phone\":\"" + JsonUtils.escapeJson(editContactPhone.getText().toString().trim()) + "\",");
        builder.append("\"fax\":\"" + JsonUtils.escapeJson(editFax.getText().toString().trim()) + "\",");
        builder.append("\"postcode\":\"" + JsonUtils.escapeJson(editPostcode.getText().toString().trim()) + "\",");

        // Sends the typed location when "其他" is selected and the spinner text otherwise.
        // sample_type, sample_packaging and storage_condition follow the same rule below.
        builder.append("\"sampling_location\":\"" + JsonUtils.escapeJson(nsLocation.getText().equals("其他") ? editLocation.getText().toString().trim() : nsLocation.getText()) + "\",");
        builder.append("\"sample_source\":\"" + JsonUtils.escapeJson(nsSampleSource.getText()) + "\",");
        builder.append("\"sample_attribute\":\"" + JsonUtils.escapeJson(nsSampleAttribute.getText()) + "\",");
        builder.append("\"sample_type\":\"" + JsonUtils.escapeJson(nsSampleType.getText().equals("其他") ? editSampleType.getText().toString().trim() : nsSampleType.getText()) + "\",");
        builder.append("\"sample_name\":\"" + JsonUtils.escapeJson(editSampleName.getText().toString().trim()) + "\",");
        builder.append("\"sample_date_type\":\"" + JsonUtils.escapeJson(nsSampleDate.getText()) + "\",");
        builder.append("\"sample_date\":\"" + JsonUtils.escapeJson(txtSampleDate.getText().toString()) + "\",");
        builder.append("\"sample_criterion\":\"" + JsonUtils.escapeJson(editSampleStandard.getText().toString().trim()) + "\",");
        builder.append("\"sample_trademark\":\"" + JsonUtils.escapeJson(etSampleTrademark.getText().toString().trim()) + "\",");
        builder.append("\"sample_specifications\":\"" + JsonUtils.escapeJson(etSampleSpec.getText().toString().trim()) + "\",");
        builder.append("\"sample_warranty_period\":\"" + JsonUtils.escapeJson(etSampleExpiredTime.getText().toString().trim()) + "\",");
        builder.append("\"sample_quality_grade\":\"" + JsonUtils.escapeJson(etSampleQlevel.getText().toString().trim()) + "\",");
        builder.append("\"sample_batch\":\"" + JsonUtils.escapeJson(etSampleBatchno.getText().toString().trim()) + "\",");
        builder.append("\"sample_price\":\"" + JsonUtils.escapeJson(editSamplePrice.getText().toString().trim()) + "\",");
        // Written as an unquoted JSON boolean: true only when the spinner shows "是".
        builder.append("\"is_exported\":" + (nsSampleIsExports.getText().equals("是")) + ",");
        builder.append("\"sampling_base\":\"" + JsonUtils.escapeJson(editSampleBaseCount.getText().toString().trim()) + "\",");
        builder.append("\"sample_quantit\":\"" + JsonUtils.escapeJson(editSampleSampleCount.getText().toString().trim()) + "\",");
        builder.append("\"sample_preparation_quantit\":\"" + JsonUtils.escapeJson(editSampleBackupCount.getText().toString().trim()) + "\",");
        builder.append("\"sample_form\":\"" + JsonUtils.escapeJson(nsSampleStyle.getText()) + "\",");
        builder.append("\"sample_packaging_class\":\"" + JsonUtils.escapeJson(nsSamplePackageType.getText()) + "\",");
        builder.append("\"sample_packaging\":\"" + JsonUtils.escapeJson(nsSamplePackage.getText().equals("其他") ? editSamplePackage.getText().toString().trim() : nsSamplePackage.getText()) + "\",");
        builder.append("\"storage_condition\":\"" + JsonUtils.escapeJson(nsSampleSaveCondition.getText().equals("其他") ? editSampleSaveCondition.getText().toString().trim() : nsSampleSaveCondition.getText()) + "\",");

        builder.append("\"sampling_method\":\"" + JsonUtils.escapeJson(nsSampleMothed.getText()) + "\",");
        builder.append("\"sending_expiration_date\":\"" + JsonUtils.escapeJson(txtSampleSendtime.getText().toString()) + "\",");
        builder.append("\"sending_address\":\"" + JsonUtils.escapeJson(editSampleSendaddress.getText().toString().trim()) + "\",");
        builder.append("\"production_license\":\"" + JsonUtils.escapeJson(etSampleProductLicenseno.getText().toString().trim()) + "\",");
        builder.append("\"producer_name\":\"" + JsonUtils.escapeJson(editSampleProductName.getText().toString().trim()) + "\",");
        builder.append("\"producer_address\":\"" + JsonUtils.escapeJson(editSampleProductAddress.getText().toString().trim()) + "\",");
        builder.append("\"producer_phone\":\"" + JsonUtils.escapeJson(editSampleProductContacts.getText().toString().trim()) + "\",");

        // Taken from ActManager rather than from the form, and not escaped.
        builder.append("\"subbureau_id\":\"" + ActManager.getSubBureauId(mContext) + "\",");
        builder.append("\"subbureau_contact\":\"" + JsonUtils.escapeJson(editSubbureauName.getText().toString().trim()) + "\",");
        builder.append("\"subbureau_phone\":\"" + JsonUtils.escapeJson(editSubbureauPhone.getText().toString().trim()) + "\",");
        builder.append("\"subbureau_fax\":\"" + JsonUtils.escapeJson(editSubbureauFax.getText().toString().trim()) + "\",");
        builder.append("\"subbureau_postcode\":\"" + JsonUtils.escapeJson(editSubbureauPostcode.getText().toString().trim()) + "\",");
        builder.append("\"subbureau_address\":\"" + JsonUtils.escapeJson(editSubbureauAddress.getText().toString().trim()) + "\",");
        builder.append("\"siger\":\"" + JsonUtils.escapeJson(editSiger.getText().toString().trim()) + "\",");
        builder.append("\"remark\":\"" + JsonUtils.escapeJson(editRemark.getText().toString().trim()) + "\",");
        // managers and attachments are already JSON arrays, so they are inserted without quotes.
        // attachments comes last and has no trailing comma, which keeps the object valid.
        builder.append("\"managers\":" + getManagers() + ",");
        builder.append("\"attachments\":" + getAttachments() + "");

        builder.append("}");
        return builder.toString();
    }

    /**
     * Shows the loading dialog and uploads every image in attachList in one request with the user
     * token. On success it calls submit while the dialog is still open.
     */
    private void post_attach() {
        LoadingDialog.createDialog(mContext);
        List<HttpUtils.UploadInfo> uploadInfoList = new ArrayList<>();
        for (String attach : attachList) {
            // Each local path becomes a File under the same form field name "files", so the server
            // receives them as one multi-file field.
            uploadInfoList.add(new HttpUtils.UploadInfo("files", new File(attach)));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, uploadInfoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                ResourceBean resourceBean = JsonUtils.parseObject(data, ResourceBean.class);
                // A failed result keeps the form open and shows the server message. attachUrlList
                // is left untouched in that case.
                if (resourceBean.isResult()) {
                    // The list is cleared before adding, so a second attempt sends only the paths
                    // from the latest upload and not those of earlier ones.
                    attachUrlList.clear();
                    attachUrlList.addAll(resourceBean.getPaths());
                    // Runs the save only after the paths are stored, because getJson reads
                    // attachUrlList.
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Sends the token and the JSON from getJson to the save endpoint. It can be called directly or
     * from post_attach.
     */
    private void submit() {
        // When called from post_attach the dialog is already showing, so this check avoids opening
        // a second one.
        if (!LoadingDialog.isShowing())
            LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("sampling_inspection_json", getJson());
        httpUtils.post(UrlConstant.Supervision.samins_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // Only a successful result finishes the Check activity group. In every case the
                // server message is shown, so a rejected save leaves the user on the filled-in
                // form.
                if (resp.isResult()) {
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
                ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * Opens the multi-select image picker with the camera option, four columns and the max_count
     * limit. The current attachList is passed in so the existing selections appear preselected.
     * The result arrives in onActivityResult.
     */
    private void chooserImage() {
        int model = PickConfig.MODE_MULTIP_PICK;
        int pickType = PickConfig.PICK_TYPE_PIC;
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(max_count)
                .spanCount(4)
                .pickMode(model)
                .pickType(pickType)
                .setPaths(attachList)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current attachments unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The request code the picker result is matched against. Results carrying any other
            // code are ignored.
            case 10607:
                if (data == null) {
                    return;
                }
                // Replaces attachList with the picker's full selection instead of appending to it,
                // which matches the paths handed to setPaths. setList is called again because the
                // field now refers to a different list.
                attachList = data.getStringArrayListExtra("data");
                attachAdapter.setList(attachList);
                attachAdapter.notifyDataSetChanged();
                break;
        }
    }
}
