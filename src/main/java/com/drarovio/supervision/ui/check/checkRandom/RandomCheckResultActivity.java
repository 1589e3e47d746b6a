/*
 * Shows the final result page of a random check and submits it. The launching intent supplies the
 * start time, the failed check items (opinions), the extra fields, the supervision and enterprise
 * ids and the manager ids. initData lays out the extras, the opinions and a photo grid, and fills
 * the attendant fields from local history. On submit, checkForm validates the form and a loading
 * dialog appears. If photos were picked, post_attach uploads them and stores the server paths,
 * then calls submit. Otherwise submit runs at once: it saves the attendant locally and posts the
 * hand-built JSON from getResult. Remarks and the rectification-day count are edited through
 * dialogs and written back into opinionsList and mRectificationDays, which the JSON builders read
 * at submit time.
 */
package com.drarovio.supervision.ui.check.checkRandom;

import android.app.Activity;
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
import com.drarovio.supervision.struct.check.CheckCommonBean;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RandomCheckResultActivity extends BaseActivity {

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

    private CheckResultAdapter resultAdapter;
    private AttachAdapter attachAdapter;
    private CheckExtraAdapter extraAdapter;

    /**
     * attachList holds the local file paths chosen in the picker, and attachmentList holds the
     * server paths returned by the upload, which are the ones sent in the payload.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    private ArrayList<String> attachmentList = new ArrayList<>();
    private int ChooseImgType = 0;
    /**
     * The same limit is passed to the photo adapter and to the picker.
     */
    private final int max_count = 12;


    private String start_time;
    private int supervision_id;
    private int enterprise_id;

    /**
     * Order matters: getManagers gives the first entry position 2, the next 3, and so on.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();//管理员集合

    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();//检查意见集合
    private List<CheckCommonBean.ExtraBean> extrasList = new ArrayList<>();//附加项集合
    /**
     * Stays 0 when the intent has no "extras" entry, and is still sent as the code of the trailing
     * extra entry in getDetails.
     */
    private int extrasCode;

    private LocationUtils locationUtils;

    private LocalHistoryUtils localHistoryUtils;

    /**
     * Default count of rectification days, shown in the unqualified opinion text and changed
     * through RectificationDaysDialog.
     */
    private int mRectificationDays = 30;


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_result_page;
    }

    @Override
    public void initData() {
        // Registers this page in the Check group, so a successful save closes it together with the
        // rest of that group.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);

        locationUtils = new LocationUtils(this);

        localHistoryUtils = new LocalHistoryUtils();

        // The launching intent must carry extras; every field below is read from this bundle.
        Bundle bundle = getIntent().getExtras();
        start_time = bundle.getString("start_time");
        // May be null if the key is absent; the size checks elsewhere treat null as an empty list.
        opinionsList = (List<CheckCommonBean.ListBean>) bundle.getSerializable("opinions");
        if (bundle.getSerializable("extras") != null) {
            extrasCode = ((CheckCommonBean.ExtraObject) bundle.getSerializable("extras")).getCode();
            extrasList = ((CheckCommonBean.ExtraObject) bundle.getSerializable("extras")).getList();
        }
        supervision_id = bundle.getInt("supervision_id");
        enterprise_id = bundle.getInt("enterprise_id");
        // May be null if the key is absent; getManagers then emits an empty array.
        managersList = bundle.getIntegerArrayList("managers");


        //附加项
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


        //检查意见
        setOpinion();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setShowAddPic(false);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        //照片
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        //获取本地数据
        LocalHistoryInfo localHistoryInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (localHistoryInfo != null) {
            editAttendant.setText(localHistoryInfo.getContacts());
            editPhone.setText(localHistoryInfo.getTel());
        }
    }


    /**
     * 设置检查意见
     */
    private void setOpinion() {
        // No failed items gives the pass text; otherwise the unqualified text is formatted with
        // the day count, e.g. 30 by default.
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


        // The loading dialog is shown only after validation passes; every completion path of the
        // upload and the post dismisses it again.
        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (checkForm()) {

                    LoadingDialog.createDialog(mContext);

                    // Photos go first so that attachmentList holds the server paths before
                    // getResult serializes it.
                    if (attachList.size() > 0) {//照片
                        post_attach();
                    } else {
                        submit();
                    }

                }
            }
        });

        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object type, Object... args) {
                // type is the action id and args[0] the item position; only action 0, editing the
                // remark, is handled.
                int id = (int) type;
                final int position = (int) args[0];
                if (id == 0) {//输入备注
                    RemarkDialog remarkDialog = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    remarkDialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String remark) {
                            // The remark is stored on the item itself, so it reaches both
                            // getDetails and getContent.
                            opinionsList.get(position).setRemark(remark);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    remarkDialog.show();
                }
            }
        });

        editOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no failed items the opinion is the fixed pass text, which has no day count
                // to edit.
                if ((opinionsList == null ? 0 : opinionsList.size()) == 0) {
                    return;
                }
                RectificationDaysDialog rectificationDaysDialog = RectificationDaysDialog.newInstance(mRectificationDays);
                rectificationDaysDialog.show(getSupportFragmentManager(), "Days");
                rectificationDaysDialog.setCallback(new OnDialogCallBack() {
                    @Override

                    public void onCallback(Object... args) {
                        // The dialog must return the new day count as an Integer in args[0].
                        mRectificationDays = (int) args[0];
                        editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
                    }
                });
            }
        });

        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                // "add" opens the picker; "remove" drops the path at that position from
                // attachList, the list that is uploaded.
                if (type.equals("add")) {
                    chooserImage();
                } else if (type.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 管理员
     */
    private String getManagers() {
        // Builds a JSON array through List.toString. For example, managers [7, 9] give
        // [{"manager_id":7,"position":2}, {"manager_id":9,"position":3}].
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < (managersList == null ? 0 : managersList.size()); i++) {
            strings.add("{\"manager_id\":" + managersList.get(i).intValue() + ",\"position\":" + (i + 2) + "}");
        }
        return strings.toString();
    }


    /**
     * 附加项
     */
    private String getExtras() {
        // Builds a JSON array of {name, type, title, value} objects in the same way as
        // getManagers, one per extra field.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            // Each name, type, title and value is escaped as JSON string content.
            strings.add("{" +
                    "\"name\":" + "\"" + JsonUtils.escapeJson(extrasList.get(i).getName()) + "\"," +
                    "\"type\":" + "\"" + JsonUtils.escapeJson(extrasList.get(i).getType()) + "\"," +
                    "\"title\":" + "\"" + JsonUtils.escapeJson(extrasList.get(i).getTitle()) + "\"," +
                    "\"value\":" + "\"" + JsonUtils.escapeJson(extrasList.get(i).getValue()) + "\"" +
                    "}");
        }
        return strings.toString();
    }


    /**
     * 现场情况
     */
    private String getDetails() {
        // Builds one object per failed item with is_extra false, then always appends one extra
        // object. With no items and no extras this yields
        // [{"code":0,"extra":[],"content_item":"","remark":"","is_extra":true}].
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            strings.add("{" +
                    "\"code\":" +
                    opinionsList.get(i).getCode() + "," +
                    "\"result\":" +
                    "\"" + JsonUtils.escapeJson(opinionsList.get(i).getTitle()) + "\"," +
                    "\"content_item\":" +
                    "\"" + JsonUtils.escapeJson(opinionsList.get(i).getFather_item()) + "\"," +
                    "\"remark\":" +
                    "\"" + (opinionsList.get(i).getRemark() == null ? "" : JsonUtils.escapeJson(opinionsList.get(i).getRemark())) + "\"," +
                    "\"is_extra\":" +
                    "false" +
                    "}");
        }

        strings.add(("{" +
                "\"code\":" +
                extrasCode + "," +
                "\"extra\":" +
                getExtras() + "," +
                "\"content_item\":" +
                "\"\"," +
                "\"remark\":" +
                "\"\"," +
                "\"is_extra\":" +
                "true" +
                "}"));
        return strings.toString();
    }


    /**
     * 检查内容
     */
    private String getContent() {
        // Plain-text summary, escaped later in getResult. Items are joined by ";" and each extra
        // adds "title:value;". For example, item A with remark x, item B without a remark and
        // extra T=V give "A 备注：x;B;T:V;"; with nothing at all the result is ";".
        String content = "";
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            String symbol = "";
            if (opinionsList.get(i).getRemark() != null) {
                symbol = " 备注：";
            }
            String str = opinionsList.get(i).getTitle() + symbol + (opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark());
            if (i == 0) {
                content = str;
            } else {
                content = content + ";" + str;
            }
        }

        String extraText = "";
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            String str = extrasList.get(i).getTitle() + ":" + extrasList.get(i).getValue() + ";";
            extraText = extraText + str;
        }

        return content + ";" + extraText;
    }


    /**
     * 附件
     */
    private String getAttachments() {
        // Serializes the server paths with fastjson; no photos gives [].
        return JSONArray.toJSONString(attachmentList);
    }


    /**
     * 最终拼接结果
     */
    private String getResult() {

        // The payload is built by hand; text from the form fields and getContent() is escaped
        // before it goes in. end_time is taken at submit time, not when the page opened.
        return "{\"supervision_id\":" + supervision_id +
                ",\"managers\":" + getManagers() + ",\"result\":{\"enterprise_id\":" +
                enterprise_id + ",\"start_time\":\"" + start_time +
                "\",\"end_time\":\"" + DatetimeUtils.getDateTime(1) +
                "\",\"lng\":\"" + locationUtils.getLongitude() +
                "\",\"lat\":\"" + locationUtils.getLatitude() +
                "\",\"content\":\"" + JsonUtils.escapeJson(getContent()) +
                "\",\"result\":\"" + JsonUtils.escapeJson(String.valueOf(editOpinion.getText())) +
                "\",\"attendant\":\"" + JsonUtils.escapeJson(String.valueOf(editAttendant.getText())) +
                "\",\"phone\":\"" + JsonUtils.escapeJson(String.valueOf(editPhone.getText())) +
                "\",\"is_rectification\":" + cbIsRectification.isChecked() +
                ",\"details\":" + getDetails() +
                ",\"remark\":\"\"},\"attachments\":" + getAttachments() + "}";
    }

    /**
     * 照片选择
     */
    private void chooserImage() {
        // Hands the picker the current attachList, the same maximum and the grid's column count.
        int pickMode = PickConfig.MODE_MULTIP_PICK;
        int pickType = PickConfig.PICK_TYPE_PIC;
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(max_count)
                .spanCount(4)
                .pickMode(pickMode)
                .pickType(pickType)
                .setPaths(attachList)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current photos unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //多张图选择结果
            case 10607:
                if (data == null) {
                    return;
                }
                // The returned list replaces attachList as a whole rather than being appended to
                // it.
                attachList = data.getStringArrayListExtra("data");
                attachAdapter.setList(attachList);
                attachAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Checks in order and stops at the first failure with a toast. Every extra field except the
     * one named "remark" needs a value. Then the attendant and phone must be non-empty, the
     * trimmed phone must pass the phone-number check, and the opinion must be non-empty.
     */
    private boolean checkForm() {
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            CheckCommonBean.ExtraBean extraBean = extrasList.get(i);
            if (!extraBean.getName().equals("remark")) {
                if (TextUtils.isEmpty(extraBean.getValue())) {
                    ToastUtils.showEmpty(mContext, extraBean.getTitle());
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(editAttendant.getText().toString())) {
            ToastUtils.showEmpty(mContext, "陪同人员");
            return false;
        }

        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.showEmpty(mContext, "陪同人员联系方式");
            return false;
        }

        // Only the format check trims; getResult sends the phone text as typed.
        if (!CommonUtils.isPhoneNumber(editPhone.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的联系方式");
            return false;
        }


        if (TextUtils.isEmpty(editOpinion.getText().toString())) {
            ToastUtils.showEmpty(mContext, "检查意见");
            return false;
        }
        return true;
    }


    /**
     * Uploads every picked path as a "files" part, with the login token as a parameter.
     */
    private void post_attach() {
        List<HttpUtils.UploadInfo> infoList = new ArrayList<>();
        for (String path : attachList) {
            infoList.add(new HttpUtils.UploadInfo("files", new File(path)));
        }

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, parameter, infoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ResourceBean resourceBean = JsonUtils.parseObject(response, ResourceBean.class);
                // The returned paths replace attachmentList, so a retry after a failed save
                // uploads again without piling up old paths.
                if (resourceBean.isResult()) {
                    attachmentList.clear();
                    attachmentList.addAll(resourceBean.getPaths());
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {

                // Upload failure only closes the loading dialog; no message is shown.
                LoadingDialog.dismissDialog();

            }
        });
    }

    private void submit() {

        // Saved before the request, so the attendant and phone are stored even if the post fails;
        // initData reads them back by enterprise_id.
        LocalHistoryInfo localHistoryInfo = new LocalHistoryInfo(
                enterprise_id,
                enterprise_id,
                editAttendant.getText(),
                editPhone.getText()
        );

        localHistoryUtils.insert(localHistoryInfo);

        Map<String, Object> parameter = new HashMap<>();

        parameter.put("token", ActManager.getToken(mContext));
        // The whole check is sent as one JSON string in the supervision_json form field.
        parameter.put("supervision_json", getResult());

        httpUtils.post(UrlConstant.Supervision.random_save_url, parameter, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {

                LoadingDialog.dismissDialog();

                CommonResp commonResp = JsonUtils.parseObject(response, CommonResp.class);
                if (commonResp.isResult()) {
                    // Closes every activity registered in the Check group, including this one.
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                } else {
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }
}
