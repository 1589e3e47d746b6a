/*
 * Collects the result of a workshop inspection and saves it to the server. initData reads the
 * start time, chosen opinions, optional extra info, supervision and enterprise ids and manager ids
 * from the intent extras, and pre-fills the attendant fields remembered for that enterprise. Each
 * opinion row can get a remark through a dialog, or one photo that is uploaded at once and stored
 * on that row; general attachments are picked as a list of local paths. On submit the form is
 * checked, any attachments are uploaded first, and only then does submit build the JSON payload
 * from the shared lists and fields and offer printing on success. ChooseImgType and
 * opinionPosition carry state from the click that opens the picker to onActivityResult.
 */
package com.drarovio.supervision.ui.check.checkWorkshop;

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
import com.drarovio.supervision.struct.check.CheckWorkshopCommonBean;
import com.drarovio.supervision.ui.check.PrintActivity;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkshopResultActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.checkresult_extras_title)
    TextView extrasTitle; // 扩展信息标题

    @BindView(R.id.checkresult_extras_recyclerView)
    RecyclerView extrasView;

    @BindView(R.id.checkresult_content_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.checkresult_isRef)
    CheckBox cbIsRectification; // 是否整改
    @BindView(R.id.checkresult_attendant)
    FormEditView editAttendant;
    @BindView(R.id.checkresult_attendantPhone)
    FormEditView editPhone;
    @BindView(R.id.checkresult_opinion)
    FormTextView editOpinion;

    @BindView(R.id.checkresult_photo_recyclerview)
    RecyclerView attachRecyclerView;

    private int type;
    /**
     * Copied unchanged into the payload's start_time string.
     */
    private String start_time;

    private LocationUtils locationUtils;

    private CheckResultAdapter resultAdapter;

    private AttachAdapter attachAdapter;

    private CheckExtraAdapter extraAdapter;


    /**
     * Local paths shown by attachAdapter; replaced as a whole by each multi-pick result, and a
     * non-empty list makes the submit button upload before saving.
     */
    private ArrayList<String> attachList = new ArrayList<>(); //附件
    /**
     * Server paths returned by the attachment upload, serialised by getAttachments; stays empty
     * when no attachments were picked.
     */
    private ArrayList<String> attachmentList = new ArrayList<>();
    /**
     * 0 means the picker was opened for general attachments, 1 for one opinion row's photo;
     * onActivityResult branches on it.
     */
    private int ChooseImgType = 0;
    /**
     * Same limit for the adapter and for the multi-picker.
     */
    private final int max_count = 12;

    private int supervision_id;
    private int enterprise_id;
    /**
     * List order sets each manager's position in getManagers, starting at 2.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();
    private List<CheckWorkshopCommonBean.ListBean> opinionsList = new ArrayList<>();
    /**
     * Index into opinionsList of the row whose photo is being picked; read again when the upload
     * returns.
     */
    private int opinionPosition = 0; // 选中的照片的位置

    /**
     * 0 means no extra-info entry is appended to the details.
     */
    private int extrasCode = 0;// 扩展信息的code
    private List<CheckCommonBean.ExtraBean> extrasList = new ArrayList<>();
    private LocalHistoryUtils localHistoryUtils;

    /**
     * Shown in the unqualified opinion text and changed only through RectificationDaysDialog.
     */
    private int mRectificationDays = 30; //天数

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_result_page;
    }

    @Override
    public void initData() {
        // Registered so that finishActivities(Check) after saving closes this screen together with
        // the rest of the check flow.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check); // 添加检查流程中的Activity

        txtTitle.setText(R.string.title_check_result); // 检查结果
        mBtnConfirm.setText(R.string.button_submit);
        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        type = getIntent().getExtras().getInt("type"); // 检查类型
        start_time = getIntent().getExtras().getString("start_time");
        // May be null; every loop over it guards the size as 0.
        opinionsList = (List<CheckWorkshopCommonBean.ListBean>) getIntent().getExtras().getSerializable("opinions"); // 检查意见
        // When absent, extrasCode stays 0 and extrasList empty, so nothing is validated, listed or
        // appended for extras.
        if (getIntent().getExtras().getSerializable("extras") != null) {
            CheckCommonBean.ExtraObject extra = (CheckCommonBean.ExtraObject) getIntent().getExtras().getSerializable("extras"); // 扩展信息
            extrasCode = extra.getCode();
            extrasList = extra.getList();
        }

        supervision_id = getIntent().getExtras().getInt("supervision_id"); // 监督ID
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        if ((extrasList == null ? 0 : extrasList.size()) == 0) { // 扩展信息不存在，隐藏
            extrasTitle.setVisibility(View.GONE);
            extrasView.setVisibility(View.GONE);
        } else { // 扩展信息存在，显示
            extrasTitle.setVisibility(View.VISIBLE);
            extrasView.setVisibility(View.VISIBLE);
            extrasView.setLayoutManager(new LinearLayoutManager(mContext));
            extraAdapter = new CheckExtraAdapter(mContext);
            extraAdapter.setList(extrasList);
            extrasView.setAdapter(extraAdapter);
        }

        // Runs after opinionsList is read, because the text depends on whether any opinions exist.
        setOpinion();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        // The adapter holds the same list object as attachList, so removals through the adapter
        // change what is uploaded.
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        // Restores the attendant and phone saved by submit for this enterprise.
        LocalHistoryInfo info = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (info != null) {
            editAttendant.setText(info.getContacts());
            editPhone.setText(info.getTel());
            editAttendant.setSelection();
        }
    }

    /**
     * 设置检查意见
     */
    private void setOpinion() {
        // No opinions gives the pass text; otherwise the unqualified text with the day count, 30
        // by default.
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

        // The loading dialog opened here is closed by the upload or save callbacks, not in this
        // listener.
        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkForm()) {
                    LoadingDialog.createDialog(mContext);
                    // Uploading first is needed because getAttachments reads attachmentList, which
                    // only the upload callback fills.
                    if (attachList.size() > 0) {
                        postMultipAttachs();
                    } else {
                        submit();
                    }

                }
            }
        });

        /**
         * 检查意见操作（添加备注、拍照）
         */
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object clickType, Object... chooseWay) {
                // clickType 0 opens the remark dialog and 1 picks a photo; chooseWay[0] is the row
                // index in opinionsList.
                int type = (int) clickType;
                int position = (int) chooseWay[0];
                if (type == 0) {
                    RemarkDialog remark = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    remark.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String content) {
                            opinionsList.get(position).setRemark(content);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    remark.show();
                } else if (type == 1) {
                    // Both fields are set before the picker opens because the result arrives later
                    // in onActivityResult.
                    ChooseImgType = 1;
                    opinionPosition = (int) chooseWay[0]; // 选中的照片的位置
                    chooseSingleImage();
                }
            }
        });

        editOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Days only matter for the unqualified text, which setOpinion shows only when
                // opinions exist.
                if ((opinionsList == null ? 0 : opinionsList.size()) == 0) return;
                RectificationDaysDialog dialog = RectificationDaysDialog.newInstance(mRectificationDays);
                dialog.show(getSupportFragmentManager(), "Days");
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... params) {
                        mRectificationDays = (int) params[0];
                        // The text is what getResult sends as the result, so it must be updated
                        // with the new day count.
                        editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
                    }
                });
            }
        });

        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                // add opens the multi-picker with the current selection; remove deletes one local
                // path by position.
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
     * Builds a JSON array as text through List.toString, e.g. ids [7, 9] give
     * [{"manager_id":7,"position":2}, {"manager_id":9,"position":3}]; no managers give [].
     */
    private String getManagers() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < (managersList == null ? 0 : managersList.size()); i++) {
            data.add("{\"manager_id\":" + managersList.get(i)
                    + ",\"position\":" + (i + 2)
                    + "}");
        }
        return data.toString();
    }

    /**
     * Each name, type, title and value is escaped as JSON string content.
     */
    private String getExtras() {
        // Like the other builders, List.toString wraps the objects in brackets with comma
        // separators, giving [] for no extras.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            data.add("{\"name\":\"" + JsonUtils.escapeJson(extrasList.get(i).getName())
                    + "\",\"type\":\"" + JsonUtils.escapeJson(extrasList.get(i).getType())
                    + "\",\"title\":\"" + JsonUtils.escapeJson(extrasList.get(i).getTitle())
                    + "\",\"value\":\"" + JsonUtils.escapeJson(extrasList.get(i).getValue())
                    + "\"}");
        }
        return data.toString();
    }

    /**
     * One object per opinion, plus one extra-info object when extrasCode is not 0.
     */
    private String getDetails() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {

            List<String> photos = new ArrayList<>();
            // photos holds zero or one server path.
            if (!TextUtils.isEmpty(opinionsList.get(i).getPhoto())) photos.add(opinionsList.get(i).getPhoto());

            // Option 1 prefixes the title with the basic-compliance text and every other option
            // with the non-compliance text, e.g. option 1 with title A gives "基本符合 A".
            data.add("{\"code\":" + opinionsList.get(i).getCode()
                    + ",\"result\":\"" + JsonUtils.escapeJson((opinionsList.get(i).getSelectOption() == 1 ? "基本符合 " : "不符合 ") + opinionsList.get(i).getTitle())
                    + "\",\"content_item\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getFather_item())
                    + "\",\"photos\":" + JsonUtils.toString(photos)
                    + ",\"remark\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark())
                    + "\",\"is_extra\":" + false
                    + "}");
        }
        if (extrasCode != 0) {
            data.add("{\"code\":" + extrasCode
                    + ",\"extra\":" + getExtras()
                    + ",\"content_item\":" + "\"\""
                    + ",\"remark\":" + "\"\""
                    + ",\"is_extra\":" + true
                    + "}");
        }
        return data.toString();
    }

    /**
     * Joins opinion texts with ";", then adds ";" and each extra as title:value;, e.g. opinion A
     * with remark x and opinion B, no extras, give "A 备注：x;B;"; no opinions and no extras give
     * ";".
     */
    private String getContent() {
        String content = "";
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            String remark_text = "";
            if (opinionsList.get(i).getRemark() != null) {
                remark_text = " 备注：";
            }
            String item = opinionsList.get(i).getTitle() + remark_text + (opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark());
            if (i == 0) {
                content = item;
            } else {
                content = content + ";" + item;
            }
        }
        String extra_txt = "";
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            extra_txt += extrasList.get(i).getTitle() + ":" + extrasList.get(i).getValue() + ";";
        }
        return content + ";" + extra_txt;
    }

    private String getAttachments() {
        // fastjson turns the server paths into a JSON array, [] when there were no attachments.
        return JSONArray.toJSONString(attachmentList);
    }

    /**
     * Hand-built JSON: the end time is taken at submit time, and the free text fields are escaped
     * as JSON string content.
     */
    private String getResult() {
        // Reads the lists and form fields at call time, so it must run after any uploads have
        // filled attachmentList and photos; coordinates are sent as strings and is_rectification
        // as a bare boolean.
        return "{" + "\"supervision_id\":" + supervision_id + ","
                + "\"managers\":" + getManagers() + ","
                + "\"result\":{"
                + "\"enterprise_id\":" + enterprise_id + ","
                + "\"start_time\":\"" + start_time + "\","
                + "\"end_time\":\"" + DatetimeUtils.getDateTime(1) + "\","
                + "\"lng\":\"" + locationUtils.getLongitude() + "\","
                + "\"lat\":\"" + locationUtils.getLatitude() + "\","
                + "\"content\":\"" + JsonUtils.escapeJson(getContent()) + "\","
                + "\"result\":\"" + JsonUtils.escapeJson(editOpinion.getText()) + "\","
                + "\"attendant\":\"" + JsonUtils.escapeJson(editAttendant.getText()) + "\","
                + "\"phone\":\"" + JsonUtils.escapeJson(editPhone.getText()) + "\","
                + "\"is_rectification\":" + cbIsRectification.isChecked() + ","
                + "\"details\":" + getDetails() + ","
                + "\"remark\":\"\""
                + "},"
                + "\"attachments\":" + getAttachments()
                + "}";
    }

    /**
     * 1=>未选择任何项，0=>仅少于10项基本符合，-1=>其他情况
     */
    private int getWorkshopResult() {
        // Only options 1 and 2 are counted; other values count toward neither.
        int qualified = 0;
        int snack = 0;

        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            CheckWorkshopCommonBean.ListBean listBean = opinionsList.get(i);
            if (listBean.getSelectOption() == 1) { // 基本符合
                qualified++;
            } else if (listBean.getSelectOption() == 2) { // 不符合
                snack++;
            }
        }

        // E.g. 3 of option 1 and none of option 2 give 0; 10 of option 1 give -1; a single option
        // 2 gives -1; nothing chosen gives 1.
        if (qualified == 0 && snack == 0) {
            return 1;
        } else if (qualified >= 10 || snack != 0){
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 选择单张图片
     */
    private void chooseSingleImage() {
        // Camera allowed, one picture; the chosen path comes back through onActivityResult.
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(1)
                .spanCount(4)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .build();
    }

    /**
     * 选择多张图片
     */
    private void chooseMultipImage() {
        // setPaths passes the current selection so the picker starts from it, and its result then
        // replaces attachList.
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

        // Cancelled picks leave every list and field unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 10607: // 选择照片回调
                if (data == null) return;
                ArrayList<String> selectPhotoPaths = data.getStringArrayListExtra("data");
                // Both pickers report under the same request code, so ChooseImgType decides where
                // the paths go.
                if (ChooseImgType == 0) {
                    // attachList now points to the returned list, and the adapter is given the
                    // same object so later removals stay in step.
                    attachList = selectPhotoPaths;
                    attachAdapter.setList(selectPhotoPaths);
                    attachAdapter.notifyDataSetChanged();
                } else if (ChooseImgType == 1) {
                    // Only the first path is used, since the single picker allows one picture.
                    postSingleImage(selectPhotoPaths.get(0));
                }
                break;
        }
    }

    /**
     * 表单验证
     */
    private boolean checkForm() {
        // Every extra except the one named remark must have a value; the first empty one names its
        // title in a toast and stops the check.
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            CheckCommonBean.ExtraBean bean = extrasList.get(i);
            // 备注项可以为空
            if (!bean.getName().equals("remark") && TextUtils.isEmpty(bean.getValue())) {
                ToastUtils.showEmpty(mContext, bean.getTitle());
                return false;
            }
        }

        // Attendant, phone and opinion are then checked in that order, stopping at the first empty
        // one.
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
     * Uploads one file under the files key with the user token.
     */
    private void postSingleImage(String imgpath) {
        LoadingDialog.createDialog(mContext);
        final List<HttpUtils.UploadInfo> mLists = new ArrayList<>();
        mLists.add(new HttpUtils.UploadInfo("files", new File(imgpath)));
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, mLists, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The dialog is closed on both success and failure.
                LoadingDialog.dismissDialog();
                ResourceBean resourceBean = JsonUtils.parseObject(response, ResourceBean.class);
                if (resourceBean.isResult()) {
                    List<String> paths = resourceBean.getPaths();
                    if (paths.size() > 0) {
                        // The first returned server path becomes the photo of the row picked
                        // earlier.
                        opinionsList.get(opinionPosition).setPhoto(paths.get(0));
                        resultAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(resourceBean.getMsg());
                }

            }

            @Override
            public void onFail(String code) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void postMultipAttachs() {
        final List<HttpUtils.UploadInfo> mLists = new ArrayList<>();
        // Every picked path goes into one upload request.
        for (String path : attachList) {
            mLists.add(new HttpUtils.UploadInfo("files", new File(path)));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, mLists, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ResourceBean resourceBean = JsonUtils.parseObject(response, ResourceBean.class);
                if (resourceBean.isResult()) {
                    // Clearing first keeps only the paths of this upload if submission is retried.
                    attachmentList.clear();
                    attachmentList.addAll(resourceBean.getPaths());
                    // The loading dialog stays open here and is closed by submit's callback.
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String code) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void submit() {
        // The attendant and phone are stored before the request, so they are remembered even when
        // saving fails.
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_json", getResult());
        // The workshop result code from getWorkshopResult travels beside the JSON as its own
        // parameter.
        params.put("result", getWorkshopResult());

        httpUtils.post(UrlConstant.Supervision.supervision_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp saveResp = JsonUtils.parseObject(response, CommonResp.class);
                if (saveResp.isResult()) {
                    // Data from the save response is passed to PrintActivity as attachment_json
                    // when the user chooses to print.
                    final String attachmentJson = saveResp.getData();
                    PrintDialog printDialog = new PrintDialog(mContext, new PrintDialog.PrintDialogCallback() {
                        @Override
                        public void onPositive() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("attachment_json", attachmentJson);
                            JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                            // Both dialog choices close every activity registered for the check
                            // flow, this one included.
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }

                        @Override
                        public void onNegative() {
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }
                    });
                    printDialog.show();
                } else {
                    ToastUtils.showShort(saveResp.getMsg());
                }
            }

            @Override
            public void onFail(String code) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(code);
            }
        });
    }
}
