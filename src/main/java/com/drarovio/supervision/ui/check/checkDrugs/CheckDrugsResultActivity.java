/*
 * Shows the result page of a drug check and saves it to the server. initData reads the check items
 * (opinions), the chosen inspectors, the start time and any missed required items from the
 * launching intent. It lists the items with a remark and a photo action on each row, and shows a
 * grid of up to 12 attachment photos. The submit button validates the attendant fields and uploads
 * the attachments first when there are any. It then posts one JSON string built from all fields
 * and lists. ChooseImgType and opinionPosition tell onActivityResult whether a picked image
 * refills the attachment grid or becomes the photo of one row.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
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
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.RectificationDaysDialog;
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.ResourceBean;
import com.drarovio.supervision.struct.check.CheckDrugsBean;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDrugsResultActivity extends BaseActivity {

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

    //接收参数
    private String missingRemark = "", start_time;
    /**
     * All three are filled from the launching intent in initData. enterprise_id also keys the
     * stored attendant history that is read in initData and written in submit.
     */
    private int type, enterprise_id, supervision_id;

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

    private CheckResultAdapter resultAdapter;
    private AttachAdapter attachAdapter;

    /**
     * attachList holds local file paths shown in the grid and uploaded by postMultipAttachs.
     * attachmentList holds the server paths that upload returns, and only that list is sent in the
     * payload.
     */
    private ArrayList<String> attachList = new ArrayList<>();//多图片
    private ArrayList<String> attachmentList = new ArrayList<>();//附件

    private LocalHistoryUtils localHistoryUtils;
    private LocationUtils locationUtils;
    private int ChooseImgType = 0;   //ChooseImgType类型  0: 多图片，1 单张
    /**
     * The same limit of 12 is passed to the attachment adapter and to the multi-image picker.
     */
    private final int max_count = 12;
    /**
     * This is replaced by the intent's "managers" list in initData. getIntegerArrayList returns
     * null when the key is absent, which getManagers treats as zero managers.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();//选择的检查人员

    /**
     * This is replaced by the intent's "opinions" list. Its size decides the pass or unqualified
     * text, and each bean also stores the remark and photo edited on this screen.
     */
    private List<CheckDrugsBean.ListBean> opinionsList = new ArrayList<>();//检查意见
    /**
     * This is set just before the single-image picker opens, so the uploaded photo lands on the
     * row that asked for it.
     */
    private int opinionPosition = 0;//定位单张图片
    /**
     * Defaults to 30, so the first unqualified text reads with 30 days until the days dialog
     * returns another value.
     */
    private int mRectificationDays = 30;//整改天数

    @Override
    public void initData() {
        // Registers this screen in the Check group, so CommonUtils.finishActivities(Check) after a
        // successful save can close it with the rest of that group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);

        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        // getExtras() is used without a null check, so the launching intent must carry a bundle.
        type = getIntent().getExtras().getInt("type");

        start_time = getIntent().getExtras().getString("start_time");
        // This is an unchecked cast. The caller must put a Serializable list of
        // CheckDrugsBean.ListBean under "opinions".
        opinionsList = (List<CheckDrugsBean.ListBean>) getIntent().getExtras().getSerializable("opinions");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        //遗漏的必查项
        if (getIntent().getExtras().getStringArrayList("list_missing") != null) {
            // Joined with commas, e.g. ["A","B","C"] gives "A,B,C"; with none ticked the remark
            // stays empty.
            ArrayList<String> missingList = getIntent().getStringArrayListExtra("list_missing");
            for (int i = 0; i < missingList.size(); i++) {
                if (i == 0) { //第一个
                    missingRemark = missingList.get(i);
                } else {
                    missingRemark = missingRemark + "," + missingList.get(i);
                }
            }
        }

        // The extra-items section stays hidden here, which matches getDetails sending is_extra
        // false for every row.
        extrasTitle.setVisibility(View.GONE);
        extrasView.setVisibility(View.GONE);

        // This must run after opinionsList is read, because the text it chooses depends on the
        // item count.
        setOpinion();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        // Attachments are shown in a grid of four columns.
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        //获取上次陪同人姓名和电话
        LocalHistoryInfo historyInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        // The fields are prefilled only when an earlier submit for this enterprise stored a
        // record. Otherwise they stay blank, and checkForm will require them.
        if (historyInfo != null) {
            editAttendant.setText(historyInfo.getContacts());
            editPhone.setText(historyInfo.getTel());
            editAttendant.setSelection();
        }

    }

    /**
     * A null or empty item list gives the pass text. Any item gives the unqualified text formatted
     * with mRectificationDays, for example 30 by default.
     */
    private void setOpinion() {
        int count = opinionsList == null ? 0 : opinionsList.size();
        if (count == 0) {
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
                CheckDrugsResultActivity.this.finish();
            }
        });

        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkForm()) {
                    // The loading dialog opened here is closed by whichever callback ends the
                    // chain: an upload failure, an upload error response, or either callback of
                    // submit.
                    LoadingDialog.createDialog(mContext);
                    // Attachments are uploaded first because the payload carries the server paths
                    // that the upload returns, not the local files.
                    if (attachList.size() > 0) {
                        postMultipAttachs();
                    } else {
                        submit();
                    }
                }
            }
        });

        //意见备注、拍照
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object type, Object... objects) {
                int viewType = (int) type;//0:备注，1:拍照
                final int position = (int) objects[0];//行号
                if (viewType == 0) {
                    // The dialog opens with the row's current remark. The callback writes the new
                    // text back into the bean, and getDetails and getContent read it from there at
                    // submit time.
                    RemarkDialog dialog = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String content) {
                            opinionsList.get(position).setRemark(content);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();

                } else if (viewType == 1) {
                    // Both fields are set before the picker opens, so onActivityResult sends the
                    // single image to postSingleImage for this row.
                    ChooseImgType = 1;
                    opinionPosition = position;
                    chooseSingleImage();
                }
            }
        });

        //检查结果天数选择
        editOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items the check counts as passed and has no rectification period, so the
                // click does nothing.
                int count = opinionsList == null ? 0 : opinionsList.size();
                if (count == 0) {
                    return;
                }
                final RectificationDaysDialog dialog = RectificationDaysDialog.newInstance(mRectificationDays);
                dialog.show(getSupportFragmentManager(), "Days");
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... objects) {
                        // The chosen days are stored so that the dialog reopens on them. The
                        // refreshed text is what getResult later sends as "result".
                        mRectificationDays = (int) objects[0];
                        editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
                    }
                });
            }
        });

        //检查附件
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String event, int position) {
                // "add" opens the multi-image picker in grid mode. "remove" deletes the path at
                // that position from attachList and redraws the grid.
                if (event.equals("add")) {
                    ChooseImgType = 0;
                    chooseMultipImage();
                } else if (event.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * This builds a JSON array of inspector entries whose positions start at 2. For example, IDs
     * [7, 9] give [{"manager_id":7,"position":2}, {"manager_id":9,"position":3}] through
     * List.toString. An empty or null list gives [].
     */
    private String getManagers() {
        List<String> list = new ArrayList<>();
        int count = managersList == null ? 0 : managersList.size();
        for (int i = 0; i < count; i++) {
            String str = "{\"manager_id\":" + managersList.get(i) + ",\"position\":" + (i + 2) + "}";
            list.add(str);
        }
        return list.toString();
    }

    /**
     * This builds one JSON object per item row. photos holds the row's photo path or is empty when
     * none was uploaded. code and is_extra are written unquoted. A null remark is sent as an empty
     * string.
     */
    private String getDetails() {
        List<String> list = new ArrayList<>();
        int count = opinionsList == null ? 0 : opinionsList.size();
        for (int j = 0; j < count; j++) {
            List<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(opinionsList.get(j).getPhoto())) {
                photos.add(opinionsList.get(j).getPhoto());
            }

            // Title, father item and remark are escaped as JSON string content, so a quote or
            // backslash in them keeps the JSON valid.
            String str = "{\"code\":" + opinionsList.get(j).getCode()
                    + ",\"result\":\"" + JsonUtils.escapeJson(opinionsList.get(j).getTitle())
                    + "\",\"content_item\":\"" + JsonUtils.escapeJson(opinionsList.get(j).getFather_item())
                    + "\",\"photos\":" + JsonUtils.toString(photos)
                    + ",\"remark\":\"" + JsonUtils.escapeJson(opinionsList.get(j).getRemark() == null ? "" : opinionsList.get(j).getRemark())
                    + "\",\"is_extra\":" + false + "}";
            list.add(str);
        }
        return list.toString();
    }

    /**
     * This joins the rows as title plus optional remark, separated by ";". For example, A with
     * remark x and B with no remark give "A 备注：x;B". A remark set to "" still adds the label.
     */
    private String getContent() {
        String content = "";
        //拼接检查意见
        int count = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < count; i++) {
            String remark = "";
            if (opinionsList.get(i).getRemark() != null) {
                remark = " 备注：";
            }
            String str = opinionsList.get(i).getTitle() + remark + (opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark());
            if (i == 0) { //第一个
                content = str;
            } else {
                content = content + ";" + str;
            }
        }
        return content;
    }

    /**
     * fastjson writes the uploaded server paths as a JSON array, or [] when there were no
     * attachments.
     */
    private String getAttachments() {
        return JSONArray.toJSONString(attachmentList);
    }

    /**
     * The payload is built by string concatenation. Every text field, including content and the
     * attendant fields, is escaped as JSON string content. end_time is taken at the moment of
     * submission.
     */
    private String getResult() {
        // The inspection fields sit inside a nested "result" object that closes after "remark".
        // This leaves "attachments" at the top level beside "supervision_id" and "managers".
        // Numbers and the is_rectification boolean are written unquoted.
        String str = "{\"supervision_id\":" + supervision_id + ""
                + ",\"managers\":" + getManagers() + ""
                + ",\"result\":{\"enterprise_id\":" + enterprise_id
                + ",\"start_time\":\"" + start_time + "\""
                + ",\"end_time\":\"" + DatetimeUtils.getDateTime(1) + "\""
                + ",\"lng\":\"" + locationUtils.getLongitude() + "\""
                + ",\"lat\":\"" + locationUtils.getLatitude() + "\""
                + ",\"content\":\"" + JsonUtils.escapeJson(getContent()) + "\""
                + ",\"result\":\"" + JsonUtils.escapeJson(editOpinion.getText()) + "\""
                + ",\"attendant\":\"" + JsonUtils.escapeJson(editAttendant.getText()) + "\""
                + ",\"phone\":\"" + JsonUtils.escapeJson(editPhone.getText()) + "\""
                + ",\"is_rectification\":" + cbIsRectification.isChecked()
                + ",\"details\":" + getDetails()
                + ",\"remark\":\"" + JsonUtils.escapeJson(missingRemark) + "\"}"
                + ",\"attachments\":" + getAttachments() + "}";
        return str;
    }

    //选择单张图片
    private void chooseSingleImage() {
        PickConfig pickConfig = new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(1)                //可以选择几张图片
                .spanCount(4)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .build();
    }

    //选择多张图片
    private void chooseMultipImage() {
        PickConfig pickConfig = new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(max_count)                //可以选择几张图片
                .spanCount(4)
                .pickMode(PickConfig.MODE_MULTIP_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .setPaths(attachList)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the grid and the rows as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // This is the only request code handled. Results with any other code are ignored.
            case 10607:
                if (data == null) {
                    return;
                }
                ArrayList<String> uri = data.getStringArrayListExtra("data");
                if (ChooseImgType == 0) {
                    // attachList is replaced by the picker's returned list. postMultipAttachs and
                    // the "remove" handler then work on that new list.
                    attachList = uri;
                    attachAdapter.setList(uri);
                    attachAdapter.notifyDataSetChanged();
                } else if (ChooseImgType == 1) {
                    // Only the first returned path is uploaded.
                    postSingleImage(uri.get(0));
                }
                break;
        }
    }

    //表单验证
    private boolean checkForm() {
        // The fields are checked in order. The toast names the first empty field, and the check
        // stops there.
        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员");
            return false;
        }
        if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员联系方式");
            return false;
        }
        if (TextUtils.isEmpty(editOpinion.getText())) {
            ToastUtils.showEmpty(mContext, "检查意见");
            return false;
        }
        return true;
    }

    /**
     * This uploads one file as the "files" part, together with the token. On success the first
     * returned server path becomes the photo of row opinionPosition. An error response shows its
     * message, and a network failure only closes the dialog.
     */
    private void postSingleImage(String path) {
        LoadingDialog.createDialog(mContext);
        List<HttpUtils.UploadInfo> list = new ArrayList<>();
        File file = new File(path);
        HttpUtils.UploadInfo uploadInfo = new HttpUtils.UploadInfo("files", file);
        list.add(uploadInfo);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, list, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                ResourceBean resp = JsonUtils.parseObject(data, ResourceBean.class);
                if (resp.isResult()) {
                    List<String> paths = resp.getPaths();
                    if (paths.size() > 0) {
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

    /**
     * All selected files go in one request. On success, attachmentList is cleared before the
     * returned paths are added, so paths from an earlier attempt are not sent twice. The loading
     * dialog stays open into submit.
     */
    private void postMultipAttachs() {
        List<HttpUtils.UploadInfo> list = new ArrayList<>();
        for (String path : attachList) {
            File file = new File(path);
            HttpUtils.UploadInfo uploadInfo = new HttpUtils.UploadInfo("files", file);
            list.add(uploadInfo);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, list, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                ResourceBean resp = JsonUtils.parseObject(data, ResourceBean.class);
                if (resp.isResult()) {
                    attachmentList.clear();
                    attachmentList.addAll(resp.getPaths());
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void submit() {
        Map<String, Object> params;
        // The attendant name and phone are stored before the request is sent, so they are
        // prefilled next time even if the save fails.
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));
        params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_json", getResult());
        httpUtils.post(UrlConstant.Supervision.supervision_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                if (resp.isResult()) {
                    // On success every activity in the Check group is closed. On failure the page
                    // stays open with its data, so the user can submit again.
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                } else {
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

    @Override
    public int getLayoutId() {
        // This layout supplies every view ID that the @BindView fields use.
        return R.layout.activity_check_result_page;
    }
}
