/*
 * Collects and submits the result of a supervision check. The caller's intent supplies the
 * findings, optional extra fields, managers, ids and start time, which are shown in recycler
 * lists. The user adds a remark and a photo to each finding, sets attendant details and the
 * rectification days, and picks attachment images. On submit the form is validated, any pending
 * attachment files are uploaded first, and then a hand-built JSON body is posted. On success a
 * print prompt may be offered before all activities registered under the Check group are closed.
 * ChooseImgType and opinionPosition are shared state that tell onActivityResult where a picked
 * image belongs.
 */
package com.drarovio.supervision.ui.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
import com.drarovio.supervision.adapter.check.CheckExtraAdapter;
import com.drarovio.supervision.adapter.check.CheckResultAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.PrintDialog;
import com.drarovio.supervision.dialog.RectificationDaysDialog;
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.ResourceBean;
import com.drarovio.supervision.struct.check.CheckCommonBean;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckResultActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    @BindView(R.id.checkresult_extras_title)
    TextView extrasTitle;
    @BindView(R.id.checkresult_extras_recyclerView)
    RecyclerView extrasView;

    @BindView(R.id.checkresult_isRef)
    CheckBox cbIsRectification;
    @BindView(R.id.checkresult_attendant)
    FormEditView editAttendant;
    @BindView(R.id.checkresult_attendantPhone)
    FormEditView editPhone;
    @BindView(R.id.checkresult_opinion)
    FormTextView editOpinion;
    @BindView(R.id.checkresult_content_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkresult_photo_recyclerview)
    RecyclerView attachRecyclerView;

    private CheckExtraAdapter extraAdapter;
    private CheckResultAdapter resultAdapter;
    private LocationUtils locationUtils;
    private LocalHistoryUtils localHistoryUtils;
    private AttachAdapter attachAdapter;

    private ArrayList<String> attachList = new ArrayList<>();//待上传的文件列表，本地地址
    private ArrayList<String> attachmentList = new ArrayList<>();//返回的已上传的附件列表

    private int ChooseImgType = 0;//拍照类型：0上传附件，1意见图片
    private final int max_count = 12;//一次性的最大拍照上传数
    private int type; //进入检查的入口编号
    private String start_time;
    /**
     * Bundle.getInt returns 0 when the extra is missing, so a missing id is sent to the server as
     * 0.
     */
    private int enterprise_id;
    private int supervision_id;
    /**
     * Replaced by the intent's list in initData, which can be null; every reader guards the null
     * case.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();
    //动态表格
    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();
    /**
     * Index of the finding whose photo is being picked. It is set before the single picker opens
     * and read when that upload returns.
     */
    private int opinionPosition = 0;
    //扩展项
    private int extrasCode = 0;
    private List<CheckCommonBean.ExtraBean> extrasList = new ArrayList<>();

    //检查建议
    private int mRectificationDays = 30;// 整改天数

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_result_page;
    }

    /**
     * Must run before bindListener, because bindListener registers listeners on resultAdapter and
     * attachAdapter, which are created here.
     */
    @Override
    public void initData() {
        // Registering under the Check group lets finishActivities(Check) after a submit close this
        // screen together with the other check screens.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);

        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        start_time = bundle.getString("start_time");
        opinionsList = (List<CheckCommonBean.ListBean>) getIntent().getExtras().getSerializable("opinions");
        // Extras are optional; without them extrasCode stays 0 and extrasList stays empty.
        if (getIntent().getExtras().getSerializable("extras") != null) {
            CheckCommonBean.ExtraObject extraObject = (CheckCommonBean.ExtraObject) getIntent().getExtras().getSerializable("extras");
            extrasCode = extraObject.getCode();
            extrasList = extraObject.getList();
        }
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        // The extras section is hidden for both a null and an empty list, so extraAdapter is only
        // created when at least one extra exists.
        if ((extrasList == null ? 0 : extrasList.size()) == 0) {
            extrasTitle.setVisibility(View.GONE);
            extrasView.setVisibility(View.GONE);
        } else {
            extrasTitle.setVisibility(View.VISIBLE);
            extrasView.setVisibility(View.VISIBLE);
            extrasView.setLayoutManager(new LinearLayoutManager(mContext));
            extraAdapter = new CheckExtraAdapter(mContext);
            extraAdapter.setList(extrasList);
            extrasView.setAdapter(extraAdapter);
        }

        // Must run after opinionsList is read, since the opinion text depends on whether any
        // findings exist.
        setOpinion();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        // Four thumbnails per row. The adapter is given max_count, the same limit passed to the
        // multi picker.
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        // Prefills the attendant and phone saved by an earlier submit for the same enterprise_id.
        LocalHistoryInfo localHistoryInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (localHistoryInfo != null) {
            editAttendant.setText(localHistoryInfo.getContacts());
            editPhone.setText(localHistoryInfo.getTel());
            editAttendant.setSelection();//光标移动至末尾
        }

    }

    /**
     * With no findings the opinion reads as passed. Otherwise it is the unqualified text formatted
     * with the current days, for example 30 by default.
     */
    private void setOpinion() {
        if ((opinionsList == null ? 0 : opinionsList.size()) == 0) {
            editOpinion.setText(R.string.check_pass);
        } else {
            editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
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

        // Validation runs first. The loading dialog opened here is dismissed by whichever callback
        // ends the chain: an upload failure, an upload error result, or submit's own callback.
        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (checkForm()) {
                    LoadingDialog.createDialog(mContext);
                    // Attachments are uploaded before submit so that attachmentList holds the
                    // server paths when the body is built.
                    if (attachList.size() > 0) {
                        postMultipAttachs();
                    } else {
                        submit();
                    }
                }
            }
        });

        // The adapter passes an action code as type and the row position as obj[0]: 0 edits the
        // remark, 1 picks a photo for that finding.
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object type, Object... obj) {
                int which = (Integer) type;
                final int position = (Integer) obj[0];

                if (which == 0) {
                    RemarkDialog dialog = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String remark) {
                            // Stores the remark on the bean itself, so getDetails and getContent
                            // pick it up without any other copy.
                            opinionsList.get(position).setRemark(remark);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                } else if (which == 1) {
                    // Both values must be set before the picker opens, because onActivityResult
                    // reads them when the picked image returns.
                    ChooseImgType = 1;
                    opinionPosition = position;
                    chooseSingleImage();
                }
            }
        });

        editOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The days dialog is only offered when findings exist; a passed check keeps its
                // fixed text.
                int listSize = (opinionsList == null ? 0 : opinionsList.size());
                if (listSize == 0) {
                    return;
                }

                RectificationDaysDialog dialog = RectificationDaysDialog.newInstance(mRectificationDays);
                dialog.show(getSupportFragmentManager(), "Days");
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... obj) {
                        // The callback returns the new day count in obj[0]. For example, choosing
                        // 15 rewrites the opinion text with 15 and keeps 15 as the default next
                        // time.
                        mRectificationDays = (Integer) obj[0];
                        editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
                    }
                });
            }
        });

        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                // "add" reopens the multi picker preselected with the current paths; "remove"
                // drops the local path at that position before upload.
                if (type.equals("add")) {
                    ChooseImgType = 0;
                    chooseMultipImage();
                } else if (type.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a JSON array by hand, with positions starting at 2. For example, managers [7, 9] give
     * [{"manager_id":7,"position":2}, {"manager_id":9,"position":3}]. ArrayList.toString supplies
     * the brackets and commas, and a null or empty list gives [].
     */
    private String getManagers() {
        ArrayList<String> listManager = new ArrayList<>();
        for (int i = 0; i < (managersList == null ? 0 : managersList.size()); i++) {
            String str = "{\"manager_id\":" + managersList.get(i) + ",\"position\":" + (i + 2) + "}";
            listManager.add(str);
        }
        return listManager.toString();
    }

    /**
     * Values are escaped as JSON string content, so a quote or backslash in a name, title or value
     * keeps the output valid.
     */
    private String getExtras() {
        ArrayList<String> listExtras = new ArrayList<>();
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            String str = "{\"name\":\"" + JsonUtils.escapeJson(extrasList.get(i).getName()) + "\",\"type\":\"" + JsonUtils.escapeJson(extrasList.get(i).getType()) + "\",\"title\":\"" + JsonUtils.escapeJson(extrasList.get(i).getTitle()) + "\",\"value\":\"" + JsonUtils.escapeJson(extrasList.get(i).getValue()) + "\"}";
            listExtras.add(str);
        }
        // An empty extras list yields [].
        return listExtras.toString();
    }

    /**
     * Builds one object per finding with is_extra false. Its photos array holds zero or one server
     * path, and a null remark is sent as an empty string. When extrasCode is nonzero, one more
     * object carrying the extras array is appended. For example, two findings with extrasCode 5
     * give a three-element array.
     */
    private String getDetails() {
        ArrayList<String> listDetail = new ArrayList<>();
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            ArrayList<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(opinionsList.get(i).getPhoto())) {
                photos.add(opinionsList.get(i).getPhoto());
            }
            String str = "{\"code\":" + opinionsList.get(i).getCode() +
                    ",\"result\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getTitle()) +
                    "\",\"content_item\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getFather_item()) +
                    "\",\"photos\":" + JsonUtils.toString(photos) +
                    ",\"remark\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark()) +
                    "\",\"is_extra\":" + false + "}";
            listDetail.add(str);
        }

        if (extrasCode != 0) {
            String extraStr = "{\"code\":" + extrasCode +
                    ",\"extra\":" + getExtras() +
                    ",\"content_item\":\"\",\"remark\":\"\",\"is_extra\":true}";
            listDetail.add(extraStr);
        }

        return listDetail.toString();
    }

    /**
     * Builds a plain-text summary of each finding's title, with the remark label and remark added
     * only when the remark is non-null, joined by ";", followed by "title:value;" for each extra.
     * For example, finding A with remark x, finding B without a remark and extra T=v give "A
     * 备注：x;B;T:v;". With nothing at all the result is ";".
     */
    private String getContent() {
        String content = "";
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            String desc = "";
            if (opinionsList.get(i).getRemark() != null) {
                desc = " 备注：";
            }
            String contentStr = opinionsList.get(i).getTitle() + desc + ((opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark()));
            if (i == 0)
                content = contentStr;
            else
                content += ";" + contentStr;
        }

        //扩展项
        String extraResult = "";
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            extraResult += extrasList.get(i).getTitle() + ":" + extrasList.get(i).getValue() + ";";
        }

        return content + ";" + extraResult;
    }


    /**
     * Holds the server paths from the last successful attachment upload, or [] when nothing was
     * uploaded.
     */
    private String getAttachments() {
        return JSONArray.toJSONString(attachmentList);
    }


    /**
     * This is the full request body. end_time and the location are read at submit time, not when
     * the check starts. Form text is escaped as JSON string content.
     */
    private String getResult() {
        // lng and lat are sent as quoted strings, while is_rectification is a bare boolean taken
        // from the checkbox.
        String result = "{\"supervision_id\":" + supervision_id +
                ",\"managers\":" + getManagers() +
                ",\"result\":{\"enterprise_id\":" + enterprise_id +
                ",\"start_time\":\"" + start_time +
                "\",\"end_time\":\"" + DatetimeUtils.getDateTime(1) +
                "\",\"lng\":\"" + locationUtils.getLongitude() +
                "\",\"lat\":\"" + locationUtils.getLatitude() +
                "\",\"content\":\"" + JsonUtils.escapeJson(getContent()) +
                "\",\"result\":\"" + JsonUtils.escapeJson(editOpinion.getText()) +
                "\",\"attendant\":\"" + JsonUtils.escapeJson(editAttendant.getText()) +
                "\",\"phone\":\"" + JsonUtils.escapeJson(editPhone.getText()) +
                "\",\"is_rectification\":" + cbIsRectification.isChecked() +
                ",\"details\":" + getDetails() +
                ",\"remark\":\"\"},\"attachments\":" + getAttachments() + "}";
        LogUtils.e(result);
        return result;
    }

    /**
     * Opens the image picker for one picture, camera allowed. Its result comes back through
     * onActivityResult.
     */
    private void chooseSingleImage() {
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(1)
                .spanCount(4)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .build();
    }

    /**
     * Allows up to max_count pictures, preselected with the current attachList, so the returned
     * list replaces the previous selection as a whole.
     */
    private void chooseMultipImage() {
        new PickConfig.Builder(this)
                .isneedcamera(true)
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

        // Cancelled picks are ignored, so the previous attachments or finding photo stay
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10607://图片选择
                if (data == null) {
                    return;
                }
                ArrayList<String> list = data.getStringArrayListExtra("data");
                // Mode 0 replaces the pending attachment paths. Mode 1 uploads only the first
                // returned path for the finding at opinionPosition.
                if (ChooseImgType == 0) {
                    attachList = list;
                    attachAdapter.setList(list);
                    attachAdapter.notifyDataSetChanged();
                } else if (ChooseImgType == 1) {
                    postSingleImage(list.get(0));
                }
                break;
        }
    }

    /**
     * Every extra except the one named "remark" must have a value. Then the attendant, phone and
     * opinion are checked in that order. Only the first empty field is reported by toast, and the
     * method returns false at that point.
     */
    private boolean checkForm() {
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            CheckCommonBean.ExtraBean res = extrasList.get(i);
            if (!res.getName().equals("remark")) {
                if (TextUtils.isEmpty(res.getValue())) {
                    ToastUtils.showEmpty(mContext, res.getTitle());
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员");
            return false;
        } else if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员联系方式");
            return false;
        } else if (TextUtils.isEmpty(editOpinion.getText())) {
            ToastUtils.showEmpty(mContext, "检查意见");
            return false;
        }

        return true;
    }

    //上传单张图片
    private void postSingleImage(String path) {
        // This upload opens its own loading dialog, separate from the submit chain.
        LoadingDialog.createDialog(mContext);

        List<HttpUtils.UploadInfo> files = new ArrayList<>();
        files.add(new HttpUtils.UploadInfo("files", new File(path)));

        Map<String, Object> param = new HashMap<>();
        param.put("token", ActManager.getToken(mContext));

        httpUtils.uploadFile(UrlConstant.upload_resource_url, param, files, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                ResourceBean resp = JsonUtils.parseObject(json, ResourceBean.class);
                if (resp.isResult()) {
                    List<String> paths = resp.getPaths();
                    if (paths.size() > 0) {
                        // The finding's photo becomes the first server path, which getDetails
                        // later sends in its photos array.
                        opinionsList.get(opinionPosition).setPhoto(paths.get(0));
                        resultAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    //上传多张图片
    private void postMultipAttachs() {
        // All pending files go in one multipart request, each under the field name "files".
        List<HttpUtils.UploadInfo> files = new ArrayList<>();
        for (String attach : attachList) {
            files.add(new HttpUtils.UploadInfo("files", new File(attach)));
        }

        Map<String, Object> param = new HashMap<>();
        param.put("token", ActManager.getToken(mContext));

        httpUtils.uploadFile(UrlConstant.upload_resource_url, param, files, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                ResourceBean baseOne = JsonUtils.parseObject(json, ResourceBean.class);
                if (baseOne.isResult()) {
                    // Replaces rather than appends, so a retry after an earlier partial attempt
                    // does not duplicate paths.
                    attachmentList.clear();
                    attachmentList.addAll(baseOne.getPaths());
                    // The loading dialog stays open here; submit's callback dismisses it.
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(baseOne.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void submit() {
        // The attendant and phone are saved locally before the post, keyed by enterprise_id, so
        // they are prefilled next time even if the post fails.
        LocalHistoryInfo info = new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText());
        localHistoryUtils.insert(info);

        Map<String, Object> param = new HashMap<>();
        param.put("token", ActManager.getToken(mContext));
        // The whole result travels as one JSON string form field, built by getResult at this
        // moment.
        param.put("supervision_json", getResult());

        httpUtils.post(UrlConstant.Supervision.supervision_save_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    //带打印的入口编号：100/200/300/399/400/420/500/510/600/610
                    if (type == 100 || type == 300 || type == 399
                            || type ==200 || type == 400 || type == 500 || type == 600
                            || type == 420 || type == 510 || type == 610
                    ) {
                        // The server's data string is handed unchanged to PrintActivity as
                        // attachment_json, with type 1.
                        final String AttachmentListJson = resp.getData();
                        new PrintDialog(mContext, new PrintDialog.PrintDialogCallback() {
                            @Override
                            public void onPositive() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("attachment_json", AttachmentListJson);
                                JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                                // Closing the Check group after starting PrintActivity leaves the
                                // print screen as the one still open.
                                CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                            }

                            @Override
                            public void onNegative() {
                                CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                            }
                        }).show();
                    }else {
                        // Codes without printing close the check screens at once.
                        CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                    }
                } else {
                    // On an error result the screen stays open with its input intact, so the user
                    // can submit again.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }
}
