/*
 * Shows the result form for a feast guidance visit and submits it. initData reads the visit ids,
 * the start time, the failed opinion items and the extra fields from the launching intent, then
 * fills three lists: extras, opinions (whose remarks can be edited through RemarkDialog) and
 * picked attachment photos. Each photo tap sets ChooseImgType before opening the picker, and
 * onActivityResult reads that value to send the returned paths to the agreement photo, the menu
 * photo or the attachment grid. Submitting checks the form, then uploads agreement, cookbook and
 * optional attachment files one after another. Last, it posts a hand-built JSON string together
 * with the uploaded paths.
 */
package com.drarovio.supervision.ui.feast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
import com.drarovio.supervision.adapter.check.CheckExtraAdapter;
import com.drarovio.supervision.adapter.check.CheckResultAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.ResourceBean;
import com.drarovio.supervision.struct.check.CheckCommonBean;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宴席指导结果页面
 */
public class GuidanceResultActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    @BindView(R.id.guideresult_extras_title)
    TextView extrasTitle;
    @BindView(R.id.guideresult_extras_recyclerView)
    RecyclerView extrasView;

    @BindView(R.id.guideresult_address)
    FormEditView editAddress;
    @BindView(R.id.guideresult_attendant)
    FormEditView editHoster;
    @BindView(R.id.guideresult_attendantPhone)
    FormEditView editPhone;
    @BindView(R.id.guideresult_opinion)
    FormEditView editOpinion;

    @BindView(R.id.guideresult_content_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.guidanceresult_agreement_photo)
    ImageView agreementImg;
    @BindView(R.id.guidanceresult_agreement_remove)
    ImageButton agreementRemove;

    @BindView(R.id.guidanceresult_menu_photo)
    ImageView menuImg;
    @BindView(R.id.guidanceresult_menu_remove)
    ImageButton menuRemove;

    @BindView(R.id.guidanceresult_photo_recyclerview)
    RecyclerView attachRecyclerView;

    /**
     * Code of the extras object; it becomes the code of the trailing is_extra entry that
     * getDetails always appends.
     */
    private int extrasCode;
    private int guidance_id;
    private int village_id;
    private int feastchef_id;
    private String village_name;
    private String start_time;

    private CheckExtraAdapter extraAdapter;
    private CheckResultAdapter resultAdapter;

    /**
     * Local paths of the extra photos shown in the grid; a multi-pick result replaces this list,
     * and post_attach uploads it only when it is non-empty.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    private AttachAdapter attachAdapter;
    /**
     * Caps both the attachment grid and the multi-pick selection.
     */
    private final int max_count = 6;

    /**
     * Failed check items from the intent; each item's remark can be edited and is sent in details,
     * and an empty list changes the prefilled opinion text.
     */
    private List<CheckCommonBean.ListBean> opinionsList = new ArrayList<>();
    private List<CheckCommonBean.ExtraBean> extrasList = new ArrayList<>();

    /**
     * Set by a click handler just before a picker opens and read in onActivityResult to decide
     * where the picked paths go.
     */
    private int ChooseImgType = 0;//0 无 1 协议图片 2 菜单图片 3 其他图片
    private LocationUtils locationUtils;
    /**
     * Server paths taken from the first entry of each upload reply; submit sends them as the
     * agreements and cookbooks fields.
     */
    private String agreements_url;
    private String cookbooks_url;
    /**
     * Server paths of uploaded attachments; getAttachments serializes this list, not attachList.
     */
    private ArrayList<String> attachmentList = new ArrayList<>();
    /**
     * Local paths of the picked agreement and menu photos; checkForm requires both lists to be
     * non-empty, and the remove buttons clear them.
     */
    private ArrayList<String> agreementsList = new ArrayList<>();
    private ArrayList<String> cookbooksList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feast_guidance_result_page;
    }

    @Override
    public void initData() {

        // Registers this screen in the Feast group, so the finishActivities call after a
        // successful submit closes it along with the rest of that group.
        CommonUtils.addActivity(GuidanceResultActivity.this, CommonUtils.ActivityEnum.Feast);

        txtTitle.setText("指导结果");
        mBtnConfirm.setText(R.string.button_submit);

        this.locationUtils = new LocationUtils(this);

        // The intent must carry an extras bundle holding an "extras" ExtraObject, because
        // getExtras() and getCode() are called here without null checks; an int id that is missing
        // reads as 0.
        this.start_time = getIntent().getExtras().getString("start_time");
        this.village_name = getIntent().getExtras().getString("village_name");
        this.opinionsList = (List<CheckCommonBean.ListBean>) getIntent().getExtras().getSerializable("opinions");
        this.extrasCode = ((CheckCommonBean.ExtraObject) getIntent().getExtras().getSerializable("extras")).getCode();
        this.extrasList = ((CheckCommonBean.ExtraObject) getIntent().getExtras().getSerializable("extras")).getList();
        this.guidance_id = getIntent().getExtras().getInt("guidance_id");
        this.village_id = getIntent().getExtras().getInt("village_id");
        this.feastchef_id = getIntent().getExtras().getInt("feastchef_id");

        // With no extra fields the whole extras section is hidden and extraAdapter stays null.
        int count = extrasList == null ? 0 : extrasList.size();

        if (count == 0) {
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

        setOpinion();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setShowAddPic(false);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        // Each thumbnail is a square 23% of the screen width, computed in integer math: a 1080 px
        // screen gives 1080 * 23 / 100 = 248 px. Both images share one LayoutParams object.
        int width = DisplayUtils.getScreenW(mContext) * 23 / 100;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
        agreementImg.setLayoutParams(layoutParams);
        menuImg.setLayoutParams(layoutParams);

        // Attachments show four per row, and AttachAdapter receives max_count as its limit.
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(this, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);
    }

    /**
     * Prefills the opinion with fixed text when no items failed, and otherwise with a lead-in for
     * the listed failures. The user may edit it; checkForm only requires it to be non-empty.
     */
    private void setOpinion() {
        int count = opinionsList == null ? 0 : opinionsList.size();
        if (count == 0) editOpinion.setText("本次检查合格");
        else editOpinion.setText("经现场检查，下列项目不符合规范要求：");
    }

    @Override
    public void bindListener() {
        // resultAdapter and attachAdapter are created in initData, so initData must have run
        // before these listeners are attached.
        super.bindListener();
        mBtnBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a valid form starts the upload chain; a failed check shows its own toast
                // instead.
                if (checkForm()) {
                    post_agreements_attach();
                }
            }
        });
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object view, Object... params) {
                // The adapter passes the click type as the first argument and the row position as
                // the first extra parameter; only type 0 is handled.
                int type = (int) view;
                int position = (int) params[0];
                //点击了指导建议
                if (type == 0) {
                    RemarkDialog remarkDialog = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    remarkDialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String content) {
                            // The edited remark is stored on the opinion bean itself, which
                            // getDetails later reads, and then the list redraws.
                            opinionsList.get(position).setRemark(content);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    remarkDialog.show();
                }
            }
        });
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String name, int position) {
                //点击了添加
                if (name.equals("add")) {
                    ChooseImgType = 3;
                    chooseMultipImage();
                } else if (name.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });
        //点击协议图片
        agreementImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseImgType = 1;
                chooseSingleImage();
            }
        });
        //点击菜单图片
        menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseImgType = 2;
                chooseSingleImage();
            }
        });
        //删除协议图片
        agreementRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the list cleared, checkForm rejects the form until a new agreement photo is
                // picked, and the image goes back to the add icon.
                agreementsList.clear();
                agreementRemove.setVisibility(View.GONE);
                agreementImg.setImageResource(R.drawable.attach_add_icon);
            }
        });
        //删除菜单图片
        menuRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the agreement case: checkForm fails on the menu photo until another one
                // is picked.
                cookbooksList.clear();
                menuRemove.setVisibility(View.GONE);
                menuImg.setImageResource(R.drawable.attach_add_icon);
            }
        });
    }

    /**
     * Builds a JSON array text of the extra items by hand, one object per item. Names, types,
     * titles and values are escaped as JSON string content, so quote or backslash characters keep
     * the result valid JSON. A null list gives "[]".
     */
    private String getExtras() {
        List<String> extraList = new ArrayList<>();
        int count = extrasList == null ? 0 : extrasList.size();
        for (int i = 0; i < count; i++) {
            extraList.add("{\"name\":\"" + JsonUtils.escapeJson(extrasList.get(i).getName()) + "\",\"type\":\"" + JsonUtils.escapeJson(extrasList.get(i).getType()) + "\",\"title\":\"" + JsonUtils.escapeJson(extrasList.get(i).getTitle()) + "\",\"value\":\"" + JsonUtils.escapeJson(extrasList.get(i).getValue()) + "\"}");
        }
        return extraList.toString();
    }

    /**
     * Builds the details array: one object per opinion with its code, its title as result, its
     * parent item and its remark (a null remark is sent as an empty string), then one trailing
     * is_extra object holding the extras. ArrayList.toString joins entries as "[a, b]", which
     * stays valid JSON. With no opinions, extrasCode 5 and no extras, the result is
     * [{"code":5,"extra":[],"content_item":"","remark":"","is_extra":true}].
     */
    private String getDetails() {
        List<String> list = new ArrayList<>();
        int count = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < count; i++) {
            String details = "{\"code\":" + opinionsList.get(i).getCode() + ",\"result\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getTitle()) + "\",\"content_item\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getFather_item()) + "\",\"remark\":\"" + JsonUtils.escapeJson(opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark()) + "\",\"is_extra\":" + false + "}";
            list.add(details);
        }
        // This entry is appended even when there are no extras, so the array always has at least
        // one element.
        list.add("{\"code\":" + extrasCode + ",\"extra\":" + getExtras() + ",\"content_item\":\"\",\"remark\":\"\",\"is_extra\":true}");
        return list.toString();
    }

    /**
     * Joins the opinion titles with ';': titles A, B and C give "A;B;C", and no opinions give an
     * empty string. getResult escapes the joined text.
     */
    private String getContent() {
        String value = "";
        int count = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < count; i++) {
            String temp = opinionsList.get(i).getTitle();
            if (i == 0) value = temp;
            else value = value + ";" + temp;
        }
        return value;
    }

    private String getAttachments() {
        // Serialized with fastjson, so paths are quoted and escaped: paths p1 and p2 become
        // ["p1","p2"], and an empty list becomes [].
        return JSONArray.toJSONString(attachmentList);
    }

    /**
     * Builds the whole result JSON by string concatenation. end_time is taken at the moment of
     * submitting, and the coordinates are whatever LocationUtils reports at that moment. Form text
     * is escaped as JSON string content.
     * Attachments come only from attachmentList, which post_attach fills. Agreement and cookbook
     * URLs are sent as separate form fields in submit.
     */
    private String getResult() {
        String feastGuidanceResult = "{\"feast_guidance_id\":" + guidance_id + ",\"managers\":[],\"result\":" + "{\"village_id\":" + village_id + ",\"feast_chef_id\":" + feastchef_id + ",\"start_time\":\"" + start_time + "\",\"end_time\":\"" + DatetimeUtils.getDateTime(1) + "\",\"lng\":\"" + locationUtils.getLongitude() + "\",\"lat\":\"" + locationUtils.getLatitude() + "\",\"content\":\"" + JsonUtils.escapeJson(getContent()) + "\",\"result\":\"" + JsonUtils.escapeJson(editOpinion.getText()) + "\",\"hoster\":\"" + JsonUtils.escapeJson(editHoster.getText()) + "\"" + ",\"hoster_phone\":\"" + JsonUtils.escapeJson(editPhone.getText()) + "\"" + ",\"address\":\"" + JsonUtils.escapeJson(editAddress.getText()) + "\"" + ",\"details\":" + getDetails() + ",\"remark\":\"\"" + "}" + ",\"attachments\":" + getAttachments() + "}";
        return feastGuidanceResult;
    }

    /**
     * 单选图片
     */
    private void chooseSingleImage() {
        // Single-pick mode with a limit of one; onActivityResult handles the picked path according
        // to ChooseImgType, which the caller sets to 1 or 2 beforehand.
        int pick_mode = PickConfig.MODE_SINGLE_PICK;
        int pick_type = PickConfig.PICK_TYPE_PIC;
        new PickConfig.Builder(this)
                .isneedcamera(true)              //是否需要相机
                .maxPickSize(1)//选择数量最大值
                .spanCount(4)                    //显示列数
                .pickMode(pick_mode)             //选择模式
                .pickType(pick_type)             //选择类型：图片
                .build();

    }

    /**
     * 多选图片
     */
    private void chooseMultipImage() {
        // Multi-pick up to max_count. The current attachList is passed through setPaths, and
        // onActivityResult replaces attachList with the returned list instead of appending to it.
        int pick_mode = PickConfig.MODE_MULTIP_PICK;
        int pick_type = PickConfig.PICK_TYPE_PIC;
        new PickConfig.Builder(this)
                .isneedcamera(true)              //是否需要相机
                .maxPickSize(max_count)//选择数量最大值
                .spanCount(4)                    //显示列数
                .pickMode(pick_mode)             //选择模式
                .pickType(pick_type)             //选择类型：图片
                .setPaths(attachList)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker changes nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 请求相册后回调更新方法
            case 10607: {
                // Only this request code is handled. Its "data" extra holds the picked local
                // paths, and the single-image cases use only the first one.
                if (data == null) return;
                ArrayList<String> pathsList = data.getStringArrayListExtra("data");
                if (ChooseImgType == 1) {
                    Glide.with(mContext).load(pathsList.get(0)).centerCrop().into(agreementImg);
                    agreementRemove.setVisibility(View.VISIBLE);
                    // Each pick adds its path to the list, and the image and its remove button
                    // show it at once.
                    agreementsList.add(pathsList.get(0));
                } else if (ChooseImgType == 2) {
                    Glide.with(mContext).load(pathsList.get(0)).centerCrop().into(menuImg);
                    menuRemove.setVisibility(View.VISIBLE);
                    cookbooksList.add(pathsList.get(0));
                } else if (ChooseImgType == 3) {
                    // The picker's list replaces attachList, so the adapter is pointed at the new
                    // list before it redraws.
                    this.attachList = pathsList;
                    attachAdapter.setList(attachList);
                    attachAdapter.notifyDataSetChanged();
                }
            }
            break;
        }
    }

    /**
     * 校验表单
     */
    private boolean checkForm() {
        // Checks run in order and stop at the first gap, which a toast names. The order is
        // required extras (every extra except the one named "remark" needs a value), address,
        // host, phone, opinion, then the agreement and menu photos. Example: with all text filled
        // but no menu photo, only the cookbook toast appears.
        int count = extrasList == null ? 0 : extrasList.size();
        for (int i = 0; i < count; i++) {
            CheckCommonBean.ExtraBean bean = extrasList.get(i);
            if (!bean.getName().equals("remark") && TextUtils.isEmpty(bean.getValue())) {
                ToastUtils.showEmpty(mContext, bean.getTitle());
                return false;
            }
        }
        if (TextUtils.isEmpty(editAddress.getText().toString())) {
            ToastUtils.showEmpty(mContext, R.string.feast_hoster_address);
            return false;
        }
        if (TextUtils.isEmpty(editHoster.getText().toString())) {
            ToastUtils.showEmpty(mContext, R.string.feast_hoster);
            return false;
        }
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.showEmpty(mContext, R.string.phone);
            return false;
        }
        if (TextUtils.isEmpty(editOpinion.getText().toString())) {
            ToastUtils.showEmpty(mContext, R.string.advice);
            return false;
        }
        if (agreementsList.size() == 0) {
            ToastUtils.showEmpty(mContext, R.string.agreement);
            return false;
        }
        if (cookbooksList.size() == 0) {
            ToastUtils.showEmpty(mContext, R.string.cookbook);
            return false;
        }
        return true;
    }

    /**
     * First step of the submit chain: agreement upload, then cookbook upload, then an optional
     * attachment upload, then submit. Each step starts only from the success callback of the one
     * before it. The loading dialog opened here is closed by onFail, by a result=false reply
     * (which also shows its message), or in submit.
     */
    private void post_agreements_attach() {
        // Opened once here and kept open across the whole upload chain.
        LoadingDialog.createDialog(mContext);
        List<HttpUtils.UploadInfo> infoList = new ArrayList<>();
        for (String str : agreementsList) {
            // Every path becomes a multipart part named "files", and the token travels as a form
            // field.
            infoList.add(new HttpUtils.UploadInfo("files", (new File(str))));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, map, infoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                ResourceBean resourceBean = JsonUtils.parseObject(resp, ResourceBean.class);
                if (resourceBean.isResult()) {
                    List<String> paths = resourceBean.getPaths();
                    // Only the first returned server path is kept, and the cookbook upload begins
                    // only after this success.
                    agreements_url = paths.get(0);
                    post_cookbooks_attach();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String info) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void post_cookbooks_attach() {
        List<HttpUtils.UploadInfo> infoList = new ArrayList<>();
        for (String str : cookbooksList) {
            infoList.add(new HttpUtils.UploadInfo("files", (new File(str))));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, map, infoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                ResourceBean resourceBean = JsonUtils.parseObject(resp, ResourceBean.class);
                if (resourceBean.isResult()) {
                    List<String> paths = resourceBean.getPaths();
                    cookbooks_url = paths.get(0);
                    // Attachments are optional: with an empty grid the chain goes straight to
                    // submit, and attachmentList is sent as it stands.
                    if (attachList.size() > 0) post_attach();
                    else submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String info) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void post_attach() {
        List<HttpUtils.UploadInfo> infoList = new ArrayList<>();
        for (String str : attachList) {
            infoList.add(new HttpUtils.UploadInfo("files", (new File(str))));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, map, infoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                ResourceBean resourceBean = JsonUtils.parseObject(resp, ResourceBean.class);
                if (resourceBean.isResult()) {
                    // agreementsList is emptied here; the uploaded agreement path is already held
                    // in agreements_url.
                    agreementsList.clear();
                    // Every returned path is kept, because getAttachments sends the whole list.
                    attachmentList.addAll(resourceBean.getPaths());
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(resourceBean.getMsg());
                }
            }

            @Override
            public void onFail(String info) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Last step of the chain: posts the token, the result JSON and the two uploaded paths.
     */
    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("feast_guidance_result_json", getResult());
        map.put("agreements", agreements_url);
        map.put("cookbooks", cookbooks_url);
        httpUtils.post(UrlConstant.Feast.feastguidance_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resp) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(JsonUtils.parseObject(resp, CommonResp.class).getMsg());
                // On success the server message is shown and every activity registered under
                // Feast, this one included, is finished.
                CommonUtils.finishActivities(CommonUtils.ActivityEnum.Feast);
            }

            @Override
            public void onFail(String resp) {
                // On failure the dialog closes and the failure text is shown; the form stays open
                // so it can be submitted again.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(resp);
            }
        });
    }

}
