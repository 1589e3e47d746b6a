/*
 * Collects the final result of an inspection and posts it to the server. initData reads the task
 * ids, inspection records, supplementary items and inspector ids from the launching intent, fills
 * three lists, and reloads the attendant fields saved earlier for the enterprise. bindListener
 * wires the buttons and the list callbacks. On submit, checkForm validates, a loading dialog
 * opens, any selected attachment photos are uploaded, and submit then builds one JSON string
 * through getResult and its helpers and posts it. The fields ChooseImgType and opinionPosition
 * carry the picker's purpose from a click to onActivityResult and on to the later upload callback.
 */
package com.drarovio.supervision.ui.important;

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

public class ImportantResultActivity extends BaseActivity {

    @BindView(R.id.btn_back)            ImageButton  mBtnBack;
    @BindView(R.id.txt_title)           TextView     txtTitle;
    @BindView(R.id.btn_right)           TextView     mBtnConfirm;

    @BindView(R.id.checkresult_extras_title)           TextView     extrasTitle;
    @BindView(R.id.checkresult_extras_recyclerView)    RecyclerView extrasView;

    @BindView(R.id.checkresult_isRef)              CheckBox   cbIsRectification;
    @BindView(R.id.checkresult_attendant)          FormEditView editAttendant;      //陪同人
    @BindView(R.id.checkresult_attendantPhone)     FormEditView editPhone;          //陪同人联系方式
    @BindView(R.id.checkresult_opinion)            FormTextView editOpinion;        //检查意见

    @BindView(R.id.checkresult_content_recyclerView)   RecyclerView mRecyclerView;
    @BindView(R.id.checkresult_photo_recyclerview)     RecyclerView attachRecyclerView;       //附件

    private LocalHistoryUtils localHistoryUtils;

    private CheckExtraAdapter extraAdapter;

    private CheckResultAdapter resultAdapter;

    private AttachAdapter attachAdapter;

    /**
     * Local file paths of the chosen attachment photos. The list is shared by reference with
     * attachAdapter, so in-place removals show after notifyDataSetChanged, while onActivityResult
     * replaces the reference and must hand the new list to the adapter.
     */
    private ArrayList<String> attachList = new ArrayList<>();        //本地图片列表

    /**
     * Server paths returned by the attachment upload; filled only in post_attach and serialized by
     * getAttachments.
     */
    private ArrayList<String> attachmentList = new ArrayList<>();    //服务器图片地址

    private LocationUtils locationUtils;

    /**
     * Set just before a picker opens and read in onActivityResult to decide whether the picked
     * images become the attachment list (0) or one record photo to upload (1).
     */
    private int ChooseImgType = 0;        //0添加附件，1、只上传一张图
    /**
     * Used both as the attachment adapter's limit and as the picker's maximum selection in
     * multi-pick mode.
     */
    private final int max_count = 12;      //最多可上传图片12张

    private int enterprise_id;  //检查单位id
    private int supervision_id; //任务id
    private int activity_id;    //活动id
    private ArrayList<Integer> managersList = new ArrayList<>();  //检查人员列表

    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();  //检查记录

    private String start_time;   //开始检查时间

    /**
     * Written when a record's photo action is clicked and read only when that record's
     * single-image upload succeeds, so it must still point at the same record by then.
     */
    private int opinionPosition = 0;   //选择的照片在检查记录中的位置  opinionsList[opinionPosition];

    /**
     * When non-zero, getDetails appends one extra detail entry with this code that holds all
     * supplementary items.
     */
    private int extrasCode = 0;    //检查计划code
    private List<CheckCommonBean.ExtraBean> extrasList = new ArrayList<>();  //补充事项列表

    /**
     * Shown in the opinion text when records exist, and changed through the days dialog.
     */
    private int mRectificationDays = 30;   //默认整改天数

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_result_page;
    }

    @Override
    public void initData() {

        // Registers this activity in the Check group, so a successful save can close it together
        // with the other Check screens through finishActivities.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);

        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        Bundle bundle = getIntent().getExtras();
        start_time = bundle.getString("start_time");
        // The records list may be null; the size-based loops below treat null as empty.
        opinionsList = (List<CheckCommonBean.ListBean>) getIntent().getExtras().getSerializable("opinions");

        // The extras object is optional; without it extrasCode stays 0 and extrasList stays empty,
        // so no supplementary detail entry is sent.
        if (getIntent().getExtras().getSerializable("extras") != null) {
            extrasCode = ((CheckCommonBean.ExtraObject) getIntent().getExtras().getSerializable("extras")).getCode();
            extrasList = ((CheckCommonBean.ExtraObject) getIntent().getExtras().getSerializable("extras")).getList();
        }

        supervision_id = getIntent().getExtras().getInt("supervision_id");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        // May be null if the extra is absent; getManagers then produces an empty array.
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        activity_id = getIntent().getExtras().getInt("activity_id");

        //补充事项
        int extras_count = extrasList == null ? 0 : extrasList.size();
        // With no supplementary items the whole section is hidden and extraAdapter is never
        // created.
        if (extras_count == 0) {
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

        //检查记录
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created here because bindListener attaches item listeners to resultAdapter and
        // attachAdapter, which must already exist when it runs.
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        //附件
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        // The adapter receives max_count, the same 12-image limit that is given to the multi-image
        // picker.
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        //重新加载历史数据
        LocalHistoryInfo info = localHistoryUtils.getHistoryInfo(enterprise_id);
        // Refills the attendant name and phone that a previous submit saved for this enterprise.
        if (info != null) {
            editAttendant.setText(info.getContacts());
            editPhone.setText(info.getTel());
        }

    }


    //检查意见

    private void setOpinion() {
        // No records means the inspection passed; otherwise the unqualified text is formatted with
        // the rectification days, 30 by default.
        int size = opinionsList == null ? 0 : opinionsList.size();
        if (size == 0) {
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

        // Validation runs first, and the loading dialog only opens when the form passes.
        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkForm()) {//校验表单

                    // The dialog is opened once here and dismissed by whichever request ends the
                    // chain: upload failure, or save success or failure. A failed upload result
                    // with result=false also dismisses it.
                    LoadingDialog.createDialog(mContext);

                    // With photos selected, post_attach uploads them and calls submit itself after
                    // success; otherwise submit runs directly.
                    if (attachList.size() > 0){
                        post_attach();
                    }else {
                        submit();
                    }

                }
            }
        });


        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object tag, Object... objs) {
                // The adapter reports type 0 for the remark action and type 1 for the photo
                // action, with the row position as the first extra argument.
                int type = (Integer) tag;
                int position = (Integer) objs[0];

                if (type == 0) {
                    RemarkDialog remarkDialog = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    remarkDialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String remark) {
                            // The remark is written back into the shared record, which getContent
                            // and getDetails read later.
                            opinionsList.get(position).setRemark(remark);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    remarkDialog.show();

                } else if (type == 1) {
                    // Both values must be set before the picker opens, because the result comes
                    // back later through onActivityResult.
                    ChooseImgType = 1 ;
                    opinionPosition = position;
                    chooseSingleImage();
                }
            }
        });


        editOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = opinionsList == null ? 0 : opinionsList.size();
                // Days only apply to an unqualified result, so the dialog is not offered when
                // there are no records.
                if (size == 0) return;

                RectificationDaysDialog rectificationDaysDialog = RectificationDaysDialog.newInstance(mRectificationDays);
                rectificationDaysDialog.show(getSupportFragmentManager(), "Days");
                rectificationDaysDialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... objs) {

                        // The dialog returns the chosen day count as its first argument, and the
                        // opinion text is rebuilt with it.
                        mRectificationDays = (int) objs[0];
                        editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));

                    }
                });
            }
        });


        //选择图片
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                // 'add' opens the multi-picker in attachment mode; 'remove' deletes the path at
                // that position from the list the adapter shares.
                if (type.equals("add")) {
                    ChooseImgType = 0 ;
                    chooseMultipImage();
                } else if (type.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    //获取检查人员

    private String getManagers() {

        List<String> list = new ArrayList<>();
        int size = managersList == null ? 0 : managersList.size();
        for (int i = 0; i < size; i++) {
            // Positions start at 2 because the main inspector is not sent. Ids [7, 9] give
            // [{"manager_id":7,"position":2}, {"manager_id":9,"position":3}], with List.toString
            // supplying the brackets and the ", " separators.
            String manager = "{\"manager_id\":" + managersList.get(i) + ",\"position\":" + (i + 2) + "}";//不传主检人
            list.add(manager);
        }

        // An empty or null list yields [].
        return list.toString();
    }


    //获取补充事项

    private String getExtras() {

        List<String> list = new ArrayList<>();
        int size = extrasList == null ? 0 : extrasList.size();
        for (int i = 0; i < size; i++) {
            // Every value goes through quote, so each field is a JSON string even when its source
            // is not.
            String extra = "{\"name\":" + quote(extrasList.get(i).getName()) +
                    ",\"type\":" + quote(extrasList.get(i).getType()) +
                    ",\"title\":" + quote(extrasList.get(i).getTitle()) +
                    ",\"value\":" + quote(extrasList.get(i).getValue()) + "}";
            list.add(extra);
        }

        return list.toString();
    }



    /**
     * Builds the details array. Each record becomes one object with its code, its title as result,
     * father_item as content_item, a photos array of zero or one path, and the remark (empty if
     * null), each marked is_extra false.
     */
    private String getDetails() {
        List<String> list = new ArrayList<>();

        List<String> photos;
        int size = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < size; i++) {

            //photos
            photos = new ArrayList<>();
            // An empty photo is left out, so the photos array is [] rather than holding an empty
            // string.
            if (!TextUtils.isEmpty(opinionsList.get(i).getPhoto())){
                photos.add(opinionsList.get(i).getPhoto());
            }

            String data = "{\"code\":" + opinionsList.get(i).getCode() + "," +
                    "\"result\":" + quote(opinionsList.get(i).getTitle()) + "," +
                    "\"content_item\":" + quote(opinionsList.get(i).getFather_item()) + "," +
                    "\"photos\":" + JsonUtils.toString(photos) + "," +
                    "\"remark\":" + quote(opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark()) + "," +
                    "\"is_extra\":" + false + "}";

            list.add(data);
        }

        // The supplementary entry is added whenever extrasCode is set, even if extrasList is
        // empty, in which case its extra value is [].
        if (extrasCode != 0) {
            list.add("{\"code\":" + extrasCode + "," +
                    "\"extra\":" + getExtras() + "," +
                    "\"content_item\":\"\",\"remark\":\"\",\"is_extra\":true}");
        }

        return list.toString();
    }


    //获取检查内容

    private String getContent() {

        // Builds plain text rather than JSON: the records joined by ';', then ';', then each
        // supplementary item as title:value followed by ';'. Records A (no remark) and B (remark
        // x) with item T=V give A;B 备注：x;T:V; and with nothing at all the result is ;.
        String content = "";
        // 1.检查记录
        int count = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < count; i++) {
            String str = "";
            String remark = "";

            // A non-null remark, even an empty one, adds the remark label after the title.
            if (opinionsList.get(i).getRemark() != null) {
                remark = " 备注：";
            }
            str = opinionsList.get(i).getTitle() + remark + (opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark());

            if (i == 0) {
                content = str ;
            } else {
                content = content + ";" + str;
            }
        }

        // 2.补充事项
        String extra = "";
        int extraSize = extrasList == null ? 0 : extrasList.size();
        for (int i = 0; i < extraSize; i++) {
            extra = extra + extrasList.get(i).getTitle() + ":" + extrasList.get(i).getValue() + ";";
        }
        return content + ";"+extra;
    }


    //获取附件地址

    private String getAttachments() {
        // An empty list serializes to [].
        return JSONArray.toJSONString(attachmentList);
    }


    /**
     * String.valueOf turns null into the text null. fastjson then escapes and wraps the text, so
     * a"b becomes "a\"b".
     */
    private static String quote(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }


    private String getResult() {

        // Assembles the request body by string concatenation: ids, managers, details and
        // attachments are inserted as raw JSON, and text fields go through quote. end_time is
        // taken at this moment, and the coordinates come from locationUtils as quoted strings.
        String result = "{\"supervision_id\":" + supervision_id +
                ",\"managers\":" + getManagers() +
                ",\"result\":{\"enterprise_id\":" + enterprise_id +
                ",\"start_time\":" + quote(start_time) +
                ",\"end_time\":" + quote(DatetimeUtils.getDateTime(1)) +
                ",\"lng\":" + quote(locationUtils.getLongitude()) +
                ",\"lat\":" + quote(locationUtils.getLatitude()) +
                ",\"content\":" + quote(getContent()) +
                ",\"result\":" + quote(editOpinion.getText()) +
                ",\"attendant\":" + quote(editAttendant.getText()) +
                ",\"phone\":" + quote(editPhone.getText()) +
                ",\"is_rectification\":" + cbIsRectification.isChecked() +
                ",\"details\":" + getDetails() +
                ",\"remark\":\"\"" +//检查备注
                "},\"attachments\":" + getAttachments() +
                "}";

        return result;
    }


    //单选选择图片

    private void chooseSingleImage() {
        // Single-pick mode with a limit of 1. The result arrives in onActivityResult, which
        // uploads the picked image for the record at opinionPosition.
        new PickConfig.Builder(this)
                .isneedcamera(true)                                    //是否需要启动相机
                .maxPickSize(1)                                      //配置选择数量
                .spanCount(4)                                          //配置列数
                .pickMode(PickConfig.MODE_SINGLE_PICK)                 //配置选择模式  单选  多选
                .pickType(PickConfig.PICK_TYPE_PIC)
                .build();
    }


    //多选选择图片

    private void chooseMultipImage() {
        // setPaths passes the current attachment paths to the picker along with the 12-image
        // limit, and the returned list then replaces attachList.
        new PickConfig.Builder(this)
                .isneedcamera(true)                                    //是否需要启动相机
                .maxPickSize(max_count)                                      //配置选择数量
                .spanCount(4)                                          //配置列数
                .pickMode(PickConfig.MODE_MULTIP_PICK)                 //配置选择模式  单选  多选
                .pickType(PickConfig.PICK_TYPE_PIC)
                .setPaths(attachList)
                .build();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave both the attachments and the records unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only request code 10607 is handled; results for other codes are ignored.
        if (10607 == requestCode) {
            if (data == null) {
                return;
            }

            ArrayList<String> list = data.getStringArrayListExtra("data");

            if (ChooseImgType == 0) {
                // The returned list replaces the reference, so the adapter must be given it again
                // before refreshing.
                attachList = list;
                attachAdapter.setList(attachList);
                attachAdapter.notifyDataSetChanged();
            }else if(ChooseImgType == 1){
                // Only the first picked path is uploaded.
                postSingleImage(list.get(0));
            }
        }

    }


    //校验信息

    private boolean checkForm() {

        // Checks run in order and stop at the first failure with a toast. Every supplementary item
        // except the one named remark needs a value, then the attendant, the phone, a valid phone
        // format and an opinion are required.
        int extraSize = extrasList == null ? 0 : extrasList.size();
        for (int i = 0; i < extraSize; i++) {
            CheckCommonBean.ExtraBean extra = extrasList.get(i);
            if (!extra.getName().equals("remark")) {
                if (TextUtils.isEmpty(extra.getValue())) {
                    ToastUtils.showEmpty(mContext, extra.getTitle());
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员");
            return false;
        }

        if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员联系方式");
            return false;
        }

        if (!CommonUtils.isPhoneNumber(editPhone.getText())) {
            ToastUtils.showShort("请输入正确的联系方式");
            return false;
        }

        if (TextUtils.isEmpty(editOpinion.getText())) {
            ToastUtils.showEmpty(mContext, "检查意见");
            return false;
        }

        return true;
    }


    //上传一张图片
    private void postSingleImage(String path) {

        // This upload owns its own loading dialog, separate from the submit chain, and dismisses
        // it in both callbacks.
        LoadingDialog.createDialog(mContext);

        List<HttpUtils.UploadInfo> list = new ArrayList<>();
        list.add(new HttpUtils.UploadInfo("files", new File(path)));

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));

        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, list, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();

                ResourceBean bean = JsonUtils.parseObject(response, ResourceBean.class);
                if (bean.isResult()) {
                    List<String> paths = bean.getPaths();
                    if (paths.size() > 0) {
                        // The first returned server path becomes the photo of the record chosen
                        // when the picker opened, and getDetails later sends it.
                        opinionsList.get(opinionPosition).setPhoto(paths.get(0));
                        resultAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
            }
        });

    }


    //上传图片

    private void post_attach() {
        List<HttpUtils.UploadInfo> list = new ArrayList<>();
        // All local files are sent in one request, each under the form field files.
        for (String path : attachList) {
            list.add(new HttpUtils.UploadInfo("files", new File(path)));
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));

        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, list, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                ResourceBean bean = JsonUtils.parseObject(response, ResourceBean.class);
                if (bean.isResult()) {
                    // Clearing first keeps only this upload's paths, which getAttachments then
                    // sends.
                    attachmentList.clear();
                    attachmentList.addAll(bean.getPaths());
                    // The loading dialog stays open here, and submit's callbacks close it.
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
            }
        });
    }


    //保存检查结果

    private void submit() {

        // The attendant name and phone are saved locally before the request, so they are reloaded
        // for this enterprise on the next visit even if the save fails.
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // The whole result goes as one JSON string parameter, next to the token and the activity
        // id.
        params.put("supervision_json", getResult());
        params.put("activity_id",activity_id);

        httpUtils.post(UrlConstant.Supervision.supervision_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    // Closes every activity registered in the Check group, this one included.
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

}
