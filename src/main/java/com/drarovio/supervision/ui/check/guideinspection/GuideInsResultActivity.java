/*
 * Shows the summary of a guidance inspection handed over by the previous screen, collects a
 * remark, photos and, for some enterprise types, follow-up fields, then saves everything on the
 * server. initData reads the intent extras into fields and hides each section whose text is empty.
 * bindListener wires the back, attachment and submit clicks. Submitting checks the extra fields
 * when required, shows a loading dialog and uploads any picked photos first. submit then posts the
 * JSON built by getResult, and a successful save finishes the activities registered under the
 * Check group.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
import com.drarovio.supervision.adapter.check.GuideInsXcjcAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.ResourceBean;
import com.drarovio.supervision.struct.check.GuideInsXcjcInfo;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideInsResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.tv_tqhb_content)
    TextView tvTqhbContent;
    @BindView(R.id.layout_tqhb)
    LinearLayout layoutTqhb;
    @BindView(R.id.tv_cyzl_content)
    TextView tvCyzlContent;
    @BindView(R.id.layout_cyzl)
    LinearLayout layoutCyzl;
    @BindView(R.id.layout_xcjc)
    LinearLayout layoutXcjc;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.photo_recyclerView)
    RecyclerView attachRecyclerView;
    @BindView(R.id.rv_xcjc)
    RecyclerView xcjcRecyclerView;
    @BindView(R.id.layout_advice)
    LinearLayout layoutAdvice;
    @BindView(R.id.edit_limit_days)
    EditText editLimitDays;
    @BindView(R.id.edit_manager_receiver)
    EditText editReceiver;
    @BindView(R.id.edit_contact_name)
    FormEditView editContactName;
    @BindView(R.id.edit_contact_phone)
    FormEditView editContactPhone;

    private AttachAdapter attachAdapter;
    /**
     * contentStr1 and contentStr2 are plain texts shown as-is. contentStr3 is a JSON array. Each
     * one that is non-empty adds one label in getMode.
     */
    private String contentStr1, contentStr2, contentStr3;
    /**
     * enterprise_type_flag starts at -1, and the intent read also defaults to -1, so a missing
     * extra never matches the 4/5/6 checks.
     */
    private int subbureau_id, enterprise_type_flag =-1;
    /**
     * manager_ids and manager_names come from the intent and feed getManagers, getSupervisor_ids
     * and getSupervisors.
     */
    private ArrayList<Integer> manager_ids;
    private ArrayList<String> manager_names;
    private String attender;             //在场人员

    /**
     * Local paths of the picked photos. onActivityResult replaces this object, so the adapter must
     * be handed the new list there.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    /**
     * This one limit caps both the adapter's slots and the picker's selection.
     */
    private final int max_count = 9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guideins_result_page;
    }

    @Override
    public void initData() {
        // Registering under Check lets a successful submit close this screen together with the
        // earlier screens in the same group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);

        subbureau_id = getIntent().getIntExtra("subbureau_id", -1);
        enterprise_type_flag = getIntent().getIntExtra("enterprise_type_flag", -1);
        attender = getIntent().getStringExtra("attender");
        manager_ids = getIntent().getIntegerArrayListExtra("managers");
        manager_names = getIntent().getStringArrayListExtra("managersnames");
        contentStr1 = getIntent().getStringExtra("CONTENT1");
        contentStr2 = getIntent().getStringExtra("CONTENT2");
        contentStr3 = getIntent().getStringExtra("CONTENT3");
        // Each of the three sections is shown only when its text is non-empty. getMode and
        // getResult test the same emptiness, so the labels sent match what is displayed.
        if(TextUtils.isEmpty(contentStr1)){
            layoutTqhb.setVisibility(View.GONE);
        }else{
            layoutTqhb.setVisibility(View.VISIBLE);
            tvTqhbContent.setText(contentStr1);
        }

        if(TextUtils.isEmpty(contentStr2)){
            layoutCyzl.setVisibility(View.GONE);
        }else{
            layoutCyzl.setVisibility(View.VISIBLE);
            tvCyzlContent.setText(contentStr2);
        }

        if(TextUtils.isEmpty(contentStr3)){
            layoutXcjc.setVisibility(View.GONE);
        }else{
            layoutXcjc.setVisibility(View.VISIBLE);
            // contentStr3 must parse as a GuideInsXcjcInfo array. getResult also inserts it
            // verbatim as details.
            List<GuideInsXcjcInfo> list = JsonUtils.parseArray(contentStr3, GuideInsXcjcInfo.class);
            xcjcRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GuideInsXcjcAdapter xcjcAdapter = new GuideInsXcjcAdapter(mContext);
            xcjcAdapter.setList(list);
            xcjcRecyclerView.setAdapter(xcjcAdapter);
        }

        // Four columns, matching the picker's spanCount.
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        // This same condition appears in initData, in the submit click and in submit. The advice
        // fields are shown, required and sent to the drug URL only together, so all three copies
        // must change together.
        if(Constant.isHaiDong() && (enterprise_type_flag == 4 || enterprise_type_flag == 5 || enterprise_type_flag==6)){
            layoutAdvice.setVisibility(View.VISIBLE);
        }else{
            layoutAdvice.setVisibility(View.GONE);
        }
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

        // The adapter reports "add" or "remove". position indexes attachList, which the adapter
        // displays directly, so removing and then notifying keeps the data and the grid in step.
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                if(type.equals("add")){
                    chooseMultipImage();
                }else if(type.equals("remove")){
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four follow-up fields are required only when the advice section is visible.
                // Otherwise they are sent as empty strings.
                if(Constant.isHaiDong()
                        && (enterprise_type_flag == 4 || enterprise_type_flag == 5 || enterprise_type_flag==6)){
                    if(TextUtils.isEmpty(editLimitDays.getText())){
                        ToastUtils.showShort("请填写工作日");
                        return;
                    }

                    if(TextUtils.isEmpty(editReceiver.getText())){
                        ToastUtils.showShort("请填写报告部门");
                        return;
                    }

                    if(TextUtils.isEmpty(editContactName.getText())){
                        ToastUtils.showShort("请填写联系人");
                        return;
                    }

                    if(TextUtils.isEmpty(editContactPhone.getText())){
                        ToastUtils.showShort("请填写联系方式");
                        return;
                    }
                }
                // The dialog is shown before branching. On both paths the network callbacks are
                // what dismiss it.
                LoadingDialog.createDialog(mContext);

                // Uploading first puts the server paths into attachmentList before getResult
                // serializes it.
                if(attachList.size() > 0){
                    postMultipAttachs();
                }else{
                    submit();
                }
            }
        });
    }

    //选择多图
    private void chooseMultipImage() {
        PickConfig pickConfig = new PickConfig.Builder(this)
                .isneedcamera(true)   //是否需要在界面中显示相机入口(类似微信)
                .maxPickSize(max_count)  //最大选择图片数量
                .spanCount(4)   //展示列数
                .pickMode(PickConfig.MODE_MULTIP_PICK)  //批量或则单张选择
                .pickType(PickConfig.PICK_TYPE_PIC) //确定选择资源类型
                .setPaths(attachList)   //设置已有路径
                .build();
    }


    //已上传附件的路径
    private ArrayList<String> attachmentList = new ArrayList<>();
    /**
     * Serialized attachmentList, inserted unquoted as the attachments value.
     */
    private String getAttachments(){
        return JsonUtils.toString(attachmentList);
    }

    //转义用户输入，使其可安全放入JSON字符串
    private String escapeJson(Object value) {
        // String.valueOf accepts any object, so the CharSequence from FormEditView.getText() and
        // plain strings both pass through.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only quote, backslash, newline, carriage return and tab are rewritten. For example,
            // He said "hi" becomes He said \"hi\", and a line break becomes the two characters \n.
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The payload is built by concatenation. Free-text values are quoted and passed through
     * escapeJson. subbureau_id, is_inspection, managers, details, enterprise_type and attachments
     * are inserted raw and must already be valid JSON. supervisor_ids is quoted unescaped because
     * it holds only digits and commas. Example: with subbureau_id 12 and only contentStr1 set, the
     * result has "subbureau_id":12, "is_inspection":false and "details":[].
     */
    private String getResult() {
        return "{" +
                "\"subbureau_id\":" + subbureau_id +
                ",\"log_date\":\"" + DatetimeUtils.getDateTime(1) +
                "\",\"steering_mode\":\"" + getMode() +
                "\",\"is_inspection\":" + !TextUtils.isEmpty(contentStr3) +
                ",\"reporting\":\"" + (TextUtils.isEmpty(contentStr1) ? "" : escapeJson(contentStr1)) +
                "\",\"information\":\"" + (TextUtils.isEmpty(contentStr2) ? "" : escapeJson(contentStr2)) +
                "\",\"supervisor_ids\":\"" + getSupervisor_ids() +
                "\",\"supervisors\":\"" + escapeJson(getSupervisors()) +
                "\",\"attendee\":\"" + escapeJson(attender) +
                "\",\"remark\":\"" + escapeJson(edRemark.getText().toString().trim()) +
                "\",\"managers\":" + getManagers() +
                ",\"details\":" + (TextUtils.isEmpty(contentStr3) ? "[]" : contentStr3) +
                ",\"enterprise_type\":" + enterprise_type_flag +
                ",\"date_limit\":\"" + escapeJson(editLimitDays.getText().toString().trim()) +
                "\",\"manager\":\"" + escapeJson(editReceiver.getText().toString().trim()) +
                "\",\"contacts\":\"" + escapeJson(editContactName.getText()) +
                "\",\"contact_phone\":\"" + escapeJson(editContactPhone.getText()) +
                "\",\"attachments\":" + getAttachments() +
                "}";
    }

    //检查形式
    private String getMode(){
        // Labels for the non-empty sections are joined with commas in a fixed order. For example,
        // contentStr1 and contentStr3 set give 听取汇报,现场检查.
        String mode = "";
        if(!TextUtils.isEmpty(contentStr1)){
            mode = "听取汇报";
        }

        if(!TextUtils.isEmpty(contentStr2)){
            if(TextUtils.isEmpty(mode)){
                mode = "查阅资料";
            }else{
                mode += ",查阅资料";
            }
        }

        if(!TextUtils.isEmpty(contentStr3)){
            if(TextUtils.isEmpty(mode)){
                mode = "现场检查";
            }else{
                mode += ",现场检查";
            }
        }
        return mode;
    }

    //分局管理人员
    private String getManagers() {
        List<String> managerString = new ArrayList<>();
        // A null manager_ids yields no entries. The list's toString wraps the entries in brackets
        // joined by ", ", so ids [7, 9] give [{"manager_id":7,"position":2},
        // {"manager_id":9,"position":3}].
        for (int i = 0; i < (manager_ids == null ? 0 : manager_ids.size()); i++) {
            managerString.add("{\"manager_id\":" + manager_ids.get(i) + ",\"position\":" + (i + 2) + "}");
        }
        return managerString.toString();
    }

    //获取执法人员ID
    private String getSupervisor_ids() {
        String ids = "";
        // Joins with bare commas, so [7, 9] becomes 7,9. Unlike getManagers, this loop requires
        // manager_ids to be non-null.
        for (int i = 0; i < manager_ids.size(); i++) {
            if (TextUtils.isEmpty(ids)) {
                ids = String.valueOf(manager_ids.get(i));
            } else {
                ids += "," + String.valueOf(manager_ids.get(i));
            }
        }
        return ids;
    }

    //获取执法人员名字
    private String getSupervisors() {
        String nameString = "";
        // Same joining as getSupervisor_ids, for the names. Requires manager_names to be non-null.
        for (int i = 0; i < manager_names.size(); i++) {
            if(TextUtils.isEmpty(nameString)) {
                nameString = manager_names.get(i);
            }else {
                nameString += "," + manager_names.get(i);
            }
        }
        return nameString;
    }

    private void postMultipAttachs(){
        List<HttpUtils.UploadInfo> files = new ArrayList<>();
        // Every file is sent under the same form field name "files".
        for (String path:attachList){
            files.add(new HttpUtils.UploadInfo("files", new File(path)));
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, files, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ResourceBean resourceBean = JsonUtils.parseObject(response, ResourceBean.class);
                // Clearing first keeps paths from an earlier successful upload from being sent
                // twice if the save is retried.
                if (resourceBean.isResult()){
                    attachmentList.clear();
                    attachmentList.addAll(resourceBean.getPaths());
                    // The save continues only once every upload has succeeded. Any other outcome
                    // closes the dialog and stops.
                    submit();
                }else{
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

    private void submit(){
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("steering_json", getResult());
        // The drug URL is chosen under the same condition that shows and requires the advice
        // fields.
        String upload_url = UrlConstant.Supervision.guideins_save_url;
        if(Constant.isHaiDong() && (enterprise_type_flag == 4 || enterprise_type_flag == 5 || enterprise_type_flag==6)){
            upload_url = UrlConstant.Supervision.guideins_drug_save_url;
        }

        httpUtils.post(upload_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                // Both outcomes show the server's message. Only success closes the Check group, so
                // after a rejection the user stays here with the entries intact and can retry.
                if (commonResp.isResult()) {
                    ToastUtils.showShort(commonResp.getMsg());
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //10607: 多图选择的返回码
        if(resultCode == RESULT_OK && requestCode == 10607){
            // The field now points to a new list, so the adapter is re-pointed before notifying.
            // Otherwise later removals would edit a list the adapter no longer shows.
            attachList = data.getStringArrayListExtra("data");
            attachAdapter.setList(attachList);
            attachAdapter.notifyDataSetChanged();
        }
    }
}
