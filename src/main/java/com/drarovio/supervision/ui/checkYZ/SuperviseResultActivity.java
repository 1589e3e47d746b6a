/*
 * Shows the end of an inspection, where the user reviews the results and submits the report. It
 * reads the check items, extension fields, missing item ids and inspector ids from the launching
 * Intent and shows them in lists. The user can then edit remarks, add a photo to an item, add
 * attachment photos and capture two kinds of signature. On submit the form is validated, any
 * attachments are uploaded, and the server paths are stored in attachmentUrls. submit() then posts
 * the JSON built by getJson() from all of this shared state. After a successful save it may offer
 * printing, depending on type, and it closes every activity registered under the Check group.
 */
package com.drarovio.supervision.ui.checkYZ;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
import com.drarovio.supervision.adapter.SignatureAdapter;
import com.drarovio.supervision.adapter.check.CheckExtraAdapter;
import com.drarovio.supervision.adapter.check.CheckResultAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.dialog.CheckSignDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.PrintDialog;
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.ResourceBean;
import com.drarovio.supervision.struct.supervise.SuperviseExtraBean;
import com.drarovio.supervision.struct.supervise.SuperviseItemBean;
import com.drarovio.supervision.struct.supervise.SuperviseSubmitResponse;
import com.drarovio.supervision.ui.check.PrintActivity;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 描述: 检查结果页
 */
@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class SuperviseResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_content_recyclerView)
    RecyclerView resultRecyclerView;
    @BindView(R.id.edit_attendant)
    FormEditView editAttendant;
    @BindView(R.id.edit_attendantPhone)
    FormEditView editPhone;
    @BindView(R.id.isRectification)
    CheckBox cbIsRectification;
    @BindView(R.id.isInvestigation)
    CheckBox cbInvestigation;
    @BindView(R.id.check_opinion)
    FormTextView editOpinion;
    @BindView(R.id.check_photo_recyclerview)
    RecyclerView attachRecyclerView;
    @BindView(R.id.attend_signature_recyclerview)
    RecyclerView attendSignatureRecyclerview;
    @BindView(R.id.manager_signature_recyclerview)
    RecyclerView managerSignatureRecyclerview;
    @BindView(R.id.extras_layout)
    LinearLayout extrasLayout;
    @BindView(R.id.extras_recyclerView)
    RecyclerView extrasView;
    @BindView(R.id.layout_deal)
    LinearLayout dealLayout;
    @BindView(R.id.signature_layout)
    LinearLayout signatureLayout;

    // Read in initData() with a default of 100. It decides in submit() whether the print dialog
    // appears after saving.
    private int type;//检查类型
    private int supervision_id;
    private String start_time;//检查开始时间
    private LocationUtils locationUtils;//地理位置
    private LocalHistoryUtils localHistoryUtils;//本地缓存
    // Local file paths of the attachment photos. onActivityResult replaces the whole list, so the
    // adapter must be given the new instance again. These paths are uploaded only when the user
    // submits.
    private ArrayList<String> attachList = new ArrayList<>();//附件照片
    // Server paths of the attachment photos. The multi-pick upload refills this list just before
    // submit(), and it stays empty when there are no attachments.
    private final ArrayList<String> attachmentUrls = new ArrayList<>();//附件照片URL
    private final int max_count = 12;//最大上传数
    // Tells onActivityResult what the picked images are for. 0 means the attachment list, and 1
    // means a single photo for the check item at opinionPosition. It must be set before the picker
    // is launched.
    private int ChooseImgType = 0;//选择图片的类型
    // Index in checkList of the item that will receive the next single uploaded photo.
    private int opinionPosition;

    //检查结果
    private CheckResultAdapter resultAdapter;
    private int enterprise_id;
    private ArrayList<Integer> managersList;//检查人员
    // Null or empty means the inspection passed. setOpinion() then uses the pass text and hides
    // the handling section.
    private List<SuperviseItemBean.ItemInfo> checkList;//检查项目及其结果
    private List<SuperviseExtraBean.ExtraInfo> extrasList;//扩展项目
    private CheckExtraAdapter extraAdapter;
    // A non-zero value makes getDetails() append one extra detail entry that carries all extension
    // values.
    private int extrasCode;
    // Ids of items that were not checked. They are sent as a comma-joined string.
    private ArrayList<Integer> missingList;

    // Local path of the last single photo picked for a check item. It is uploaded straight away,
    // not at submit.
    private String opinionPhoto;

    private AttachAdapter attachAdapter;

    //签名
    private SignatureAdapter managerSignatureAdapter;
    // Signature images from the capture dialog. Only the first entry of each signature list goes
    // into the submitted JSON.
    private final ArrayList<String> managerSignatureList = new ArrayList<>();
    private SignatureAdapter attendSignatureAdapter;
    private final ArrayList<String> attendSignatureList = new ArrayList<>();

    // Gives non-null defaults before initData() runs. initData() may still replace managersList
    // and missingList with null, because getIntegerArrayListExtra returns null when an extra is
    // absent, so every loop checks for null.
    public SuperviseResultActivity() {
        managersList = new ArrayList<>();
        checkList = new ArrayList<>();
        opinionPosition = 0;
        extrasCode = 0;
        extrasList = new ArrayList<>();
        missingList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supervise_result_page;
    }

    @Override
    public void initData() {
        // Registers this screen in the Check group. A successful submit then closes the whole
        // group, this screen included, through finishActivities.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);
        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        // The default of 100 is one of the types that show the print dialog, so a missing extra
        // still leads to the print prompt.
        type = getIntent().getIntExtra("type", 100);
        start_time = getIntent().getStringExtra("start_time");
        // The opinions extra is parsed only when it is a JSON array. Otherwise checkList keeps its
        // empty default and the opinion reads as passed.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("opinions"))) {
            String json = getIntent().getStringExtra("opinions");
            if (JsonUtils.IsJSONArray(json))
                checkList = JsonUtils.parseArray(json, SuperviseItemBean.ItemInfo.class);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extras"))) {
            String json = getIntent().getStringExtra("extras");
            // The extras extra is used only when it is a JSON object. Its code and list fill
            // extrasCode and extrasList together.
            if (JsonUtils.IsJSONObject(json)) {
                SuperviseExtraBean extrasBean = JsonUtils.parseObject(json, SuperviseExtraBean.class);
                extrasCode = extrasBean.getCode();
                extrasList = extrasBean.getList();
            }
        }
        missingList = getIntent().getIntegerArrayListExtra("check_missing");
        supervision_id = getIntent().getIntExtra("supervision_id", 0);
        enterprise_id = getIntent().getIntExtra("enterprise_id", 0);
        managersList = getIntent().getIntegerArrayListExtra("managers");
        // With no extension items the section is hidden and extraAdapter stays null.
        if ((extrasList == null ? 0 : extrasList.size()) == 0) {
            extrasLayout.setVisibility(View.GONE);
        } else {
            extrasLayout.setVisibility(View.VISIBLE);
            extrasView.setLayoutManager(new LinearLayoutManager(mContext));
            extraAdapter = new CheckExtraAdapter(mContext);
            extraAdapter.setList(extrasList);
            extrasView.setAdapter(extraAdapter);
        }
        // Has to run after checkList is parsed, because the default opinion text depends on
        // whether the list is empty.
        setOpinion();
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        // The adapter is given the same list instance that the remark callback and the photo
        // upload change in place, so notifyDataSetChanged is enough to refresh it.
        resultAdapter.setList(checkList);
        resultRecyclerView.setAdapter(resultAdapter);

        // Attachments show in a 4-column grid. The adapter receives max_count as its limit, the
        // same value the multi-picker uses.
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        managerSignatureRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        managerSignatureRecyclerview.setHasFixedSize(true);
        managerSignatureAdapter = new SignatureAdapter(mContext, 1);
        managerSignatureAdapter.setList(managerSignatureList);
        managerSignatureRecyclerview.setAdapter(managerSignatureAdapter);

        attendSignatureRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        attendSignatureRecyclerview.setHasFixedSize(true);
        attendSignatureAdapter = new SignatureAdapter(mContext, 1);
        attendSignatureAdapter.setList(attendSignatureList);
        attendSignatureRecyclerview.setAdapter(attendSignatureAdapter);

        // Fills in the attendant and phone from the local history for this enterprise. submit()
        // writes these values back before it posts.
        LocalHistoryInfo localHistoryInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (localHistoryInfo != null) {
            editAttendant.setText(localHistoryInfo.getContacts());
            editPhone.setText(localHistoryInfo.getTel());
            editAttendant.setSelection();
        }
    }

    //设置检查意见
    private void setOpinion() {
        if ((checkList == null ? 0 : checkList.size()) == 0) {
            editOpinion.setText(R.string.check_pass);
            dealLayout.setVisibility(View.GONE);
        } else {
            dealLayout.setVisibility(View.VISIBLE);
            if (cbIsRectification.isChecked()) {
                editOpinion.setText(R.string.supervise_unqualified_2);
            } else if (cbInvestigation.isChecked()) {
                editOpinion.setText(R.string.supervise_unqualified_3);
            } else {
                editOpinion.setText(R.string.supervise_unqualified_1);
            }
        }
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Validates first and then shows the loading dialog. With attachments, submit() runs only
        // from the upload success callback. Without them it runs directly. The dialog stays open
        // until submit()'s request finishes or fails.
        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkForm()) {
                    LoadingDialog.createDialog(mContext);
                    if (attachList.size() > 0) {
                        //先上传图片
                        postImages(PickConfig.MODE_MULTIP_PICK);
                    } else {
                        //提交JSON
                        submit();
                    }
                }
            }
        });

        // The two checkboxes exclude each other. Checking one clears the other, which fires the
        // other listener, and both listeners then call setOpinion() again.
        cbIsRectification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbInvestigation.setChecked(false);
            }
            setOpinion();
        });
        cbInvestigation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbIsRectification.setChecked(false);
            }
            setOpinion();
        });

        // object carries an action code and extras[0] the item position. Code 0 edits the remark
        // and code 1 picks a photo for that item.
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... extras) {
                int code = (int) object;
                int position = (int) extras[0];
                if (code == 0) {
                    RemarkDialog remarkDialog = new RemarkDialog(SuperviseResultActivity.this.mContext,
                            checkList.get(position).getRemark());
                    remarkDialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String s) {
                            // Writes the edited remark back into checkList, so getContent() and
                            // getDetails() include it in the report.
                            checkList.get(position).setRemark(s);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    remarkDialog.show();
                } else if (code == 1) {
                    // Records the target before the picker opens, because the chosen path comes
                    // back later in onActivityResult.
                    ChooseImgType = 1;
                    opinionPosition = position;
                    chooseSingleImage();
                }
            }
        });

        //相机、相册
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                if (type.equals("add")) {
                    ChooseImgType = 0;
                    chooseMultipImage();
                } else if (type.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        //签名
        managerSignatureAdapter.setOnItemClick((code, position) -> {
            if (code == 1) {
                CheckSignDialog signDialog = new CheckSignDialog();
                signDialog.setCallback(objects -> {
                    LogUtils.e(objects[0].toString());
                    managerSignatureList.add(objects[0].toString());
                    managerSignatureAdapter.notifyDataSetChanged();
                });
                signDialog.show(getSupportFragmentManager(), "ManagerSignature");
            } else if (code == 2) {
                managerSignatureList.remove(position);
                managerSignatureAdapter.notifyDataSetChanged();
            }
        });
        // Same handling as the manager signatures, but for the attendant's list.
        attendSignatureAdapter.setOnItemClick((code, position) -> {
            if (code == 1) {
                CheckSignDialog signDialog = new CheckSignDialog();
                signDialog.setCallback(objects -> {
                    attendSignatureList.add(objects[0].toString());
                    attendSignatureAdapter.notifyDataSetChanged();
                });
                signDialog.show(getSupportFragmentManager(), "AttendSignature");
            } else if (code == 2) {
                attendSignatureList.remove(position);
                attendSignatureAdapter.notifyDataSetChanged();
            }
        });
    }

    //获得检查人员ID
    private List<SuperviseSubmitResponse.SupervisorInfo> getSupervisor() {
        List<SuperviseSubmitResponse.SupervisorInfo> list = new ArrayList<>();
        for (int i = 0; i < (managersList == null?0:managersList.size()); i++) {
            SuperviseSubmitResponse.SupervisorInfo info = new SuperviseSubmitResponse.SupervisorInfo(managersList.get(i), i + 2);
            list.add(info);
        }
        return list;
    }

    //构造检查内容
    private List<SuperviseSubmitResponse.DetailInfo> getDetails() {
        List<SuperviseSubmitResponse.DetailInfo> list = new ArrayList<>();
        for (int i = 0; i < (checkList == null?0:checkList.size()); i++) {
            SuperviseItemBean.ItemInfo info = checkList.get(i);

            SuperviseSubmitResponse.DetailInfo detailInfo = new SuperviseSubmitResponse.DetailInfo();
            detailInfo.setContent_item(info.getParent());
            detailInfo.setCode(info.getCode());
            detailInfo.setSerial_number(info.getSerial_number());
            detailInfo.setResult(info.getTitle());

            ArrayList<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(info.getPhoto())) {
                photos.add(info.getPhoto());
            }
            detailInfo.setPhotos(photos);
            detailInfo.setRemark(info.getRemark());
            detailInfo.setIs_extra(false);

            list.add(detailInfo);
        }

        //扩展项
        if (extrasCode != 0) {
            SuperviseSubmitResponse.DetailInfo detailInfo = new SuperviseSubmitResponse.DetailInfo();
            detailInfo.setCode(extrasCode);
            detailInfo.setExtra(getExtras());
            detailInfo.setContent_item("");
            detailInfo.setRemark("");
            detailInfo.setIs_extra(true);

            list.add(detailInfo);
        }

        return list;
    }

    //扩展项
    private List<SuperviseSubmitResponse.ExtraInfo> getExtras() {
        List<SuperviseSubmitResponse.ExtraInfo> list = new ArrayList<>();

        for (int i = 0; i < (extrasList == null?0:extrasList.size()); i++) {
            SuperviseSubmitResponse.ExtraInfo bean = new SuperviseSubmitResponse.ExtraInfo();
            bean.setName(extrasList.get(i).getName());
            bean.setType(String.valueOf(extrasList.get(i).getType()));
            bean.setTitle(extrasList.get(i).getTitle());
            bean.setValue(extrasList.get(i).getValue());

            list.add(bean);
        }
        return list;
    }

    //拼接检查内容（检查项目+检查结果）
    private String getContent() {
        String content = "";

        for (int i = 0; i < (checkList == null?0:checkList.size()); i++) {
            // A null remark adds neither the label nor any text. An empty-string remark still adds
            // the label.
            String rem = checkList.get(i).getRemark() == null ? "" : " 备注：";
            String str = checkList.get(i).getTitle() + rem +
                    (checkList.get(i).getRemark() == null ? "" : checkList.get(i).getRemark()) + "";

            if (i == 0) {
                content = str;
            } else {
                content += ";" + str;
            }
        }

        String extraStr = "";
        for (int i = 0; i < (extrasList == null?0:extrasList.size()); i++) {
            extraStr += extrasList.get(i).getTitle() + ":" + extrasList.get(i).getValue() + ";";
        }
        content += ";" + extraStr;

        return content;
    }

    //获得未检查项目
    private String getMissingList() {
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < (missingList == null?0:missingList.size()); i++) {
            if (!TextUtils.isEmpty(missing)) {
                missing.append(",");
            }
            missing.append(missingList.get(i));
        }
        return missing.toString();
    }

    //获得提交的JSON
    private String getJson() {
        SuperviseSubmitResponse response = new SuperviseSubmitResponse();

        response.setSupervision_id(supervision_id);
        response.setManagers(getSupervisor());
        response.setAttachments(attachmentUrls);

        if (managerSignatureList.size() > 0) {
            response.setSignature_manager(LoadImgUtils.dealUrl(managerSignatureList.get(0)));
        }
        if (attendSignatureList.size() > 0) {
            response.setSignature_attend(LoadImgUtils.dealUrl(attendSignatureList.get(0)));
        }

        SuperviseSubmitResponse.ResultInfo resultInfo = new SuperviseSubmitResponse.ResultInfo();
        resultInfo.setEnterprise_id(enterprise_id);
        resultInfo.setStart_time(start_time);
        resultInfo.setEnd_time(DatetimeUtils.getDateTime(1));
        resultInfo.setLat(locationUtils.getLatitude());
        resultInfo.setLng(locationUtils.getLongitude());
        resultInfo.setContent(getContent());
        resultInfo.setDetails(getDetails());
        resultInfo.setResult(editOpinion.getText());
        resultInfo.setMissing(getMissingList());
        resultInfo.setAttendant(editAttendant.getText());
        resultInfo.setPhone(editPhone.getText());
        resultInfo.setIs_rectification(cbIsRectification.isChecked());
        resultInfo.setIs_punishment(cbInvestigation.isChecked());

        response.setResult(resultInfo);

        return JsonUtils.toString(response);
    }

    //选择单张图片
    private void chooseSingleImage() {
        new PickConfig.Builder(this).isneedcamera(true)
                .maxPickSize(1)
                .spanCount(4)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .build();
    }

    //选择图片
    private void chooseMultipImage() {
        new PickConfig.Builder(this).isneedcamera(true)
                .maxPickSize(max_count)
                .spanCount(4)
                .pickMode(PickConfig.MODE_MULTIP_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .setPaths(attachList)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, so ChooseImgType and the lists stay unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10607:
                if (data == null) {
                    return;
                }
                ArrayList<String> lists = data.getStringArrayListExtra("data");
                // Attachment picks only update the grid and are uploaded at submit time. An item
                // photo takes the first returned path and is uploaded immediately.
                if (ChooseImgType == 0) {
                    attachList = lists;
                    attachAdapter.setList(attachList);
                    attachAdapter.notifyDataSetChanged();
                } else if (ChooseImgType == 1) {
                    opinionPhoto = lists.get(0);
                    postImages(PickConfig.MODE_SINGLE_PICK);
                }
                break;
        }
    }

    //验证表单
    private boolean checkForm() {
        for (int i = 0; i < (extrasList == null?0:extrasList.size()); i++) {
            SuperviseExtraBean.ExtraInfo info = extrasList.get(i);
            if (!info.getName().equals("remark") && TextUtils.isEmpty(info.getValue())) {
                ToastUtils.showEmpty(mContext, info.getTitle());
                return false;
            }
        }

        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, editAttendant.getTitle().replace(":", ""));
            return false;
        }

        if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, editPhone.getTitle().replace(":", ""));
            return false;
        }

        if (TextUtils.isEmpty(editOpinion.getText())) {
            ToastUtils.showEmpty(mContext, editOpinion.getTitle().replace(":", ""));
            return false;
        }
        return true;
    }


    //上传照片到服务器
    private void postImages(final int type) {
        if (!LoadingDialog.isShowing())
            LoadingDialog.createDialog(mContext);

        List<HttpUtils.UploadInfo> fileList = new ArrayList<>();
        if (type == PickConfig.MODE_SINGLE_PICK) {
            if (!TextUtils.isEmpty(opinionPhoto)) {
                fileList.add(new HttpUtils.UploadInfo("files", new File(opinionPhoto)));
            }
        } else if (type == PickConfig.MODE_MULTIP_PICK) {
            for (String path : attachList) {
                fileList.add(new HttpUtils.UploadInfo("files", new File(path)));
            }
        }
        if (fileList.size() == 0) {
            LoadingDialog.dismissDialog();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ActManager.getToken(mContext));
            httpUtils.uploadFile(UrlConstant.upload_resource_url, params, fileList, true, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    ResourceBean resourceBean = JsonUtils.parseObject(result, ResourceBean.class);
                    // On success, a single upload stores the first returned path on the item at
                    // opinionPosition. A multi upload replaces attachmentUrls and then calls
                    // submit(), leaving the loading dialog for submit() to close.
                    if (resourceBean.isResult()) {
                        if (type == PickConfig.MODE_SINGLE_PICK) {
                            LoadingDialog.dismissDialog();
                            List<String> paths = resourceBean.getPaths();
                            if (paths.size() > 0) {
                                checkList.get(opinionPosition).setPhoto(paths.get(0));
                                resultAdapter.notifyDataSetChanged();
                            }
                        } else if (type == PickConfig.MODE_MULTIP_PICK) {
                            //获取图片url地址
                            attachmentUrls.clear();
                            attachmentUrls.addAll(resourceBean.getPaths());
                            //提交JSON数据
                            submit();
                        }
                    } else {
                        // The server reported a failure. The dialog closes and the server message
                        // is shown, and nothing is submitted.
                        LoadingDialog.dismissDialog();
                        ToastUtils.showShort(resourceBean.getMsg());
                    }
                }

                @Override
                public void onFail(String e) {
                    // A failed upload only closes the dialog, so the report is not submitted and
                    // the user can tap submit again.
                    LoadingDialog.dismissDialog();
                }
            });
        }
    }


    //提交检查报告
    private void submit() {
        //保存本地缓存
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_json", getJson());
        httpUtils.post(UrlConstant.Supervision.supervision_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // A response marked as failed shows its message and keeps the user on this screen,
                // with all entered data intact.
                if (!resp.isResult()) {
                    ToastUtils.showShort(resp.getMsg());
                    return;
                }
                // For these inspection types the user is asked whether to print. Any other type
                // closes the Check group straight away.
                if (type == 100 || type == 300 || type == 399 || type == 200 || type == 400 || type == 500 || type == 600 || type == 420 || type == 510 || type == 610) {
                    // The response data is passed unchanged to PrintActivity as attachment_json,
                    // together with type 1.
                    String AttachmentListJson = resp.getData();
                    PrintDialog printDialog = new PrintDialog(mContext, new PrintDialog.PrintDialogCallback() {
                        @Override
                        public void onPositive() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("attachment_json", AttachmentListJson);
                            JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                            // Closes every activity registered as Check, this one included, after
                            // starting the print screen.
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }

                        @Override
                        public void onNegative() {
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }
                    });
                    printDialog.show();
                } else {
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
            }

            @Override
            public void onFail(String e) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(e);
            }
        });
    }
}
