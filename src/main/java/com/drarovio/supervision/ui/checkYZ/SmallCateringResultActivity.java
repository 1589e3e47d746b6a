/*
 * Collects the result of a small-catering inspection and posts it to the server. initData reads
 * the checked items, extra fields, missing item ids, managers and task and enterprise ids from the
 * launching Intent, derives a level 1 to 3 opinion from counts of key and ordinary items, and
 * prefills contact fields from local history. Per-item remarks and photos, site photos and two
 * groups of signatures are gathered through dialogs and the image picker; a single item photo is
 * uploaded as soon as it is picked and its returned path stored on that item. Submitting validates
 * the form, uploads site photos first when there are any, then posts the JSON built by getJson
 * from all collected state, and on success offers printing before closing the activities
 * registered under the Check group.
 */
package com.drarovio.supervision.ui.checkYZ;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.drarovio.supervision.dialog.ToastImageDialog;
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

/**
 * 小餐饮检查结果提交
 */
@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class SmallCateringResultActivity extends BaseActivity {

    // Cap passed both to AttachAdapter and to the multi-pick picker, so the grid and the picker
    // agree on at most 12 site photos.
    private final int max_count = 12;//上传最大数量

    @BindView(R.id.check_content_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.check_determination)
    ImageView btnDetermination;
    @BindView(R.id.check_opinion)
    FormTextView editOpinion;

    @BindView(R.id.isInvestigation)
    CheckBox cbInvestigation;//是否涉嫌犯罪
    @BindView(R.id.isRectification)
    CheckBox cbIsRectification;//现场是否立即整改
    @BindView(R.id.layout_deal)
    LinearLayout dealLayout;//立即整改等状态

    @BindView(R.id.edit_attendant)
    FormEditView editAttendant;
    @BindView(R.id.edit_attendantPhone)
    FormEditView editPhone;

    @BindView(R.id.extras_layout)
    LinearLayout extrasLayout;
    @BindView(R.id.extras_recyclerView)
    RecyclerView extrasView;
    private CheckExtraAdapter extraAdapter;//其他信息

    @BindView(R.id.check_photo_recyclerview)
    RecyclerView attachRecyclerView;
    private AttachAdapter attachAdapter;//图片
    // Local paths of the chosen site photos; replaced as a whole by each multi-pick result and
    // uploaded only when the form is submitted.
    private ArrayList<String> attachList = new ArrayList<>();//图片路径集合
    // Filled from the upload response just before submit; it is cleared first, so a second
    // submission after a failed save carries only the latest upload's paths.
    private final ArrayList<String> attachmentUrls = new ArrayList<>();//图片上传结果

    @BindView(R.id.manager_signature_recyclerview)
    RecyclerView managerSignatureRecyclerview;
    private SignatureAdapter managerSignatureAdapter;//检查人员签名
    // Several signatures can be collected, but getJson sends only the first entry.
    private final ArrayList<String> managerSignatureList = new ArrayList<>();//检查人员签名集合

    @BindView(R.id.attend_signature_recyclerview)
    RecyclerView attendSignatureRecyclerview;
    private SignatureAdapter attendSignatureAdapter;//受检单位签名
    private final ArrayList<String> attendSignatureList = new ArrayList<>();//受检单位签名集合

    @BindView(R.id.signature_layout)
    LinearLayout signatureLayout;//签名界面

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    private int type;
    private String start_time;//开始上报时间
    private int supervision_id;//检查任务ID
    private int enterprise_id;//被检单位ID


    // 0 means the next picker result goes to attachList, 1 means it is uploaded as the photo of
    // the item at opinionPosition; set before the picker opens and read in onActivityResult.
    private int ChooseImgType = 0;//选择图片类型
    private LocalHistoryUtils localHistoryUtils;
    private ArrayList<Integer> managersList = new ArrayList<>();//检查人员
    private List<SuperviseItemBean.ItemInfo> checkList = new ArrayList<>();//检查项内容
    // Index into checkList remembered when an item photo is requested; read again when that
    // photo's upload succeeds.
    private int opinionPosition = 0;//结果记录当前位置
    private String opinionPhoto;//照片地址
    private CheckResultAdapter resultAdapter;
    // When left at 0, getDetails adds no extra-information entry even if extrasList has fields.
    private int extrasCode = 0;//其他code
    private List<SuperviseExtraBean.ExtraInfo> extrasList = new ArrayList<>();//其他信息
    private ArrayList<Integer> missingList = new ArrayList<>();//缺失的检查项
    private LocationUtils locationUtils;

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_check_result);

        mBtnConfirm.setText(R.string.button_submit);

        locationUtils = new LocationUtils(this);

        localHistoryUtils = new LocalHistoryUtils();

        type = getIntent().getIntExtra("type", 100);
        start_time = getIntent().getStringExtra("start_time");

        // The opinions extra must be a JSON array; otherwise checkList stays an empty list, which
        // getStatus turns into level 1.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("opinions"))) {
            String opinion = getIntent().getStringExtra("opinions");
            if (JsonUtils.IsJSONArray(opinion)) {
                checkList = JsonUtils.parseArray(opinion, SuperviseItemBean.ItemInfo.class);
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extras"))) {
            String extras = getIntent().getStringExtra("extras");
            // The extras extra must be a JSON object; later code still null-checks extrasList,
            // since parsing may leave it null.
            if (JsonUtils.IsJSONObject(extras)) {
                SuperviseExtraBean extraObj = JsonUtils.parseObject(extras, SuperviseExtraBean.class);
                extrasCode = extraObj.getCode();
                extrasList = extraObj.getList();
            }
        }
        // This may be null when the intent has no check_missing extra. getMissingList() treats
        // null as an empty list.
        missingList = getIntent().getIntegerArrayListExtra("check_missing");

        supervision_id = getIntent().getIntExtra("supervision_id", 0);
        enterprise_id = getIntent().getIntExtra("enterprise_id", 0);

        // May be null; getSupervisor treats null as an empty list.
        managersList = getIntent().getIntegerArrayListExtra("managers");

        // The extras section and its adapter are only set up when there is at least one field, so
        // extraAdapter stays null otherwise.
        int extraSize = extrasList == null ? 0 : extrasList.size();
        if (extraSize == 0) {
            extrasLayout.setVisibility(View.GONE);
        } else {
            extrasLayout.setVisibility(View.VISIBLE);
            extrasView.setLayoutManager(new LinearLayoutManager(mContext));
            extraAdapter = new CheckExtraAdapter(mContext);
            extraAdapter.setList(extrasList);
            extrasView.setAdapter(extraAdapter);
        }

        btnDetermination.setVisibility(View.VISIBLE);

        // Must run after checkList is parsed, because getStatus counts its items.
        setOpinion();//建议整改等

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setList(checkList);
        mRecyclerView.setAdapter(resultAdapter);

        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        //检查人员用户签名
        managerSignatureRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        managerSignatureRecyclerview.setHasFixedSize(true);
        managerSignatureAdapter = new SignatureAdapter(mContext, 1);
        managerSignatureAdapter.setList(managerSignatureList);
        managerSignatureRecyclerview.setAdapter(managerSignatureAdapter);

        //被检单位用户签名
        attendSignatureRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        attendSignatureRecyclerview.setHasFixedSize(true);
        attendSignatureAdapter = new SignatureAdapter(mContext, 1);
        attendSignatureAdapter.setList(attendSignatureList);
        attendSignatureRecyclerview.setAdapter(attendSignatureAdapter);

        // Prefills the contact name and phone that submit saved for the same enterprise_id on an
        // earlier inspection.
        LocalHistoryInfo historyInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (historyInfo != null) {
            editAttendant.setText(historyInfo.getContacts());
            editPhone.setText(historyInfo.getTel());
            editAttendant.setSelection();
        }
    }

    /**
     * 根据状态展示信息
     */
    private void setOpinion() {
        // getStatus returns only 1, 2 or 3, so exactly one branch runs: level 1 hides both
        // checkboxes with dealLayout, level 2 shows only the rectification box, level 3 shows
        // both.
        if (getStatus() == 1) {
            editOpinion.setText(R.string.check_pass);
            dealLayout.setVisibility(View.GONE);
        } else if (getStatus() == 2) {
            editOpinion.setText(R.string.check_almost);
            dealLayout.setVisibility(View.VISIBLE);
            cbInvestigation.setVisibility(View.GONE);
        } else if (getStatus() == 3) {
            editOpinion.setText(R.string.check_inconformity);
            dealLayout.setVisibility(View.VISIBLE);
            cbInvestigation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取状态
     */
    private int getStatus() {
        // Items flagged is_else are skipped; every other item counts as either a key item or an
        // ordinary item.
        int warningKey = 0;
        int warningCount = 0;
        int size = checkList == null ? 0 : checkList.size();
        for (int i = 0; i < size; i++) {
            SuperviseItemBean.ItemInfo obj = checkList.get(i);
            if (!obj.is_else()) {
                if (obj.is_key()) {
                    warningKey++;
                } else {
                    warningCount++;
                }
            }
        }

        // Thresholds traced: 0 key and 2 ordinary gives 1; 0 key and 5 ordinary gives 2; 0 key and
        // 7 ordinary gives 3; 1 key and 2 ordinary gives 2; 1 key and 3 ordinary gives 3; two or
        // more key items always give 3.
        if (warningKey == 0) {
            if (warningCount <= 2) {
                return 1;
            }
            if (warningCount <= 6) {
                return 2;
            }
            return 3;
        }
        if (warningKey == 1) {
            if (warningCount <= 2) {
                return 2;
            }
            return 3;
        }
        return 3;
    }

    /**
     * 绑定监听
     */
    @Override
    public void bindListener() {
        // Handlers below attach to adapters created in initData, so initData has to have run first
        // or these calls hit null.
        super.bindListener();

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkForm()) {
                    LoadingDialog.createDialog(mContext);
                    // The loading dialog is opened here; with site photos, postImages uploads them
                    // and calls submit only after the upload succeeds, otherwise submit runs at
                    // once.
                    if (attachList.size() > 0) {
                        postImages(PickConfig.MODE_MULTIP_PICK);
                    } else {
                        submit();
                    }
                }
            }
        });

        btnDetermination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ToastImageDialog(mContext, 2).show();
            }
        });

        // Keeps the two boxes mutually exclusive; unchecking the other box fires its listener with
        // false, which does nothing, so there is no loop, and both may end unchecked.
        cbIsRectification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbInvestigation.setChecked(false);
            }
        });

        cbInvestigation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbIsRectification.setChecked(false);
            }
        });


        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object value, Object... obj) {
                // value carries the action (0 remark, 1 photo) and obj[0] the row position in
                // checkList.
                int tag = (int) value;
                int position = (int) obj[0];
                if (tag == 0) {//备注
                    // The dialog starts from the item's current remark; its callback writes the
                    // new text back onto that checkList item and redraws the list.
                    RemarkDialog dialog = new RemarkDialog(mContext, checkList.get(position).getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String remark) {
                            checkList.get(position).setRemark(remark);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                } else if (tag == 1) {//照片
                    // Type and position are stored before the picker opens because the chosen
                    // image only arrives later in onActivityResult.
                    ChooseImgType = 1;//单图片
                    opinionPosition = position;
                    chooseSingleImage();
                }
            }
        });

        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String tag, int position) {
                // "add" reopens the picker preloaded with the current paths; "remove" drops the
                // path at that position from attachList.
                if (tag.equals("add")) {
                    ChooseImgType = 0;
                    chooseMultipImage();
                } else if (tag.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        // Tag 1 opens the signature dialog and appends the string form of its first returned
        // value; tag 2 removes the signature at that position.
        managerSignatureAdapter.setOnItemClick((tag, position) -> {
            if (tag == 1) {
                CheckSignDialog dialog = new CheckSignDialog();
                dialog.setCallback(values -> {
                    LogUtils.e(values[0].toString());
                    managerSignatureList.add(values[0].toString());
                    managerSignatureAdapter.notifyDataSetChanged();
                });
                dialog.show(getSupportFragmentManager(), "ManagerSignature");
            } else if (tag == 2) {
                managerSignatureList.remove(position);
                managerSignatureAdapter.notifyDataSetChanged();
            }
        });

        attendSignatureAdapter.setOnItemClick((tag, position) -> {
            if (tag == 1) {
                CheckSignDialog dialog = new CheckSignDialog();
                dialog.setCallback(values -> {
                    attendSignatureList.add(values[0].toString());
                    attendSignatureAdapter.notifyDataSetChanged();
                });
                dialog.show(getSupportFragmentManager(), "AttendSignature");
            } else if (tag == 2) {
                attendSignatureList.remove(position);
                attendSignatureAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 封装检查人员ID
     */
    private List<SuperviseSubmitResponse.SupervisorInfo> getSupervisor() {
        List<SuperviseSubmitResponse.SupervisorInfo> list = new ArrayList<>();
        for (int i = 0, size = managersList == null ? 0 : managersList.size(); i < size; i++) {
            // Each manager id is paired with its list index plus two, so for managers [15, 8] the
            // pairs are (15, 2) and (8, 3).
            list.add(new SuperviseSubmitResponse.SupervisorInfo(managersList.get(i), i + 2));
        }
        return list;
    }

    /**
     * 封装检查项数据
     */
    private List<SuperviseSubmitResponse.DetailInfo> getDetails() {
        List<SuperviseSubmitResponse.DetailInfo> list = new ArrayList<>();
        for (int i = 0, size = checkList == null ? 0 : checkList.size(); i < size; i++) {
            SuperviseItemBean.ItemInfo item = checkList.get(i);
            SuperviseSubmitResponse.DetailInfo obj = new SuperviseSubmitResponse.DetailInfo();
            // Each check item becomes one detail whose result is the item's title.
            obj.setContent_item(item.getParent());
            obj.setCode(item.getCode());
            obj.setSerial_number(item.getSerial_number());
            obj.setResult(item.getTitle());

            //添加单个结果图片
            ArrayList<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getPhoto())) {
                photos.add(item.getPhoto());
            }
            obj.setPhotos(photos);

            obj.setRemark(item.getRemark());
            obj.setIs_extra(false);
            list.add(obj);
        }
        //其他项
        if (extrasCode != 0) {
            SuperviseSubmitResponse.DetailInfo obj = new SuperviseSubmitResponse.DetailInfo();
            obj.setCode(extrasCode);
            obj.setExtra(getExtras());
            obj.setContent_item("");
            obj.setRemark("");
            obj.setIs_extra(true);
            list.add(obj);
        }
        return list;
    }

    /**
     * 封装其他信息
     */
    private List<SuperviseSubmitResponse.ExtraInfo> getExtras() {
        List<SuperviseSubmitResponse.ExtraInfo> list = new ArrayList<>();
        for (int i = 0, size = extrasList == null ? 0 : extrasList.size(); i < size; i++) {
            SuperviseSubmitResponse.ExtraInfo obj = new SuperviseSubmitResponse.ExtraInfo();
            obj.setName(extrasList.get(i).getName());
            obj.setType(String.valueOf(extrasList.get(i).getType()));
            obj.setTitle(extrasList.get(i).getTitle());
            obj.setValue(extrasList.get(i).getValue());
            list.add(obj);
        }
        return list;
    }

    /**
     * 封装检查内容
     */
    private String getContent() {
        String all = "";
        int size = checkList == null ? 0 : checkList.size();
        for (int i = 0; i < size; i++) {
            String remark = "";
            if (checkList.get(i).getRemark() != null) {
                remark = " 备注：";
            }
            // A non-null remark, even an empty one, adds the " 备注：" label; titles A (remark null)
            // and B (remark x) give "A;B 备注：x".
            String content = checkList.get(i).getTitle() + remark + (checkList.get(i).getRemark() == null ? "" : checkList.get(i).getRemark());
            if (i == 0) {
                all = content;
            } else {
                all += ";" + content;
            }
        }
        int extraSize = extrasList == null ? 0 : extrasList.size();
        String extras = "";
        for (int i = 0; i < extraSize; i++) {
            extras += extrasList.get(i).getTitle() + ":" + extrasList.get(i).getValue() + ";";
        }
        // The separator and extras are always appended: with one extra titled T valued v the
        // example becomes "A;B 备注：x;T:v;", and with no extras it ends in a bare ";".
        all += ";" + extras;
        return all;
    }

    private String getMissingList() {
        StringBuilder missingStr = new StringBuilder();
        // A comma is added only once the builder holds text, so [3, 7] gives "3,7" and a null or
        // empty list gives "".
        for (int i = 0, size = missingList == null ? 0 : missingList.size(); i < size; i++) {
            if (!TextUtils.isEmpty(missingStr)) {
                missingStr.append(",");
            }
            missingStr.append(missingList.get(i));
        }
        return missingStr.toString();
    }

    /**
     * 反馈内容Json
     */
    private String getJson() {
        SuperviseSubmitResponse supervise = new SuperviseSubmitResponse();
        supervise.setSupervision_id(supervision_id);//主任务ID
        supervise.setManagers(getSupervisor());//检查人员ID
        supervise.setAttachments(attachmentUrls);//现场图片

        // Only the first signature of each group is sent, passed through LoadImgUtils.dealUrl;
        // with no signature the field is not set.
        if (managerSignatureList.size() > 0) {
            supervise.setSignature_manager(LoadImgUtils.dealUrl(managerSignatureList.get(0)));//检查人员签名图片
        }
        if (attendSignatureList.size() > 0) {
            supervise.setSignature_attend(LoadImgUtils.dealUrl(attendSignatureList.get(0)));//受检人员签名图片
        }

        SuperviseSubmitResponse.ResultInfo result = new SuperviseSubmitResponse.ResultInfo();
        result.setEnterprise_id(enterprise_id);//被检单位ID
        result.setStart_time(start_time);
        // End time and coordinates are read when the JSON is built, that is at submit time, not
        // when the page opened.
        result.setEnd_time(DatetimeUtils.getDateTime(1));//完成时间
        result.setLat(locationUtils.getLatitude());
        result.setLng(locationUtils.getLongitude());
        result.setContent(getContent());//检查内容
        result.setDetails(getDetails());//检查结果数据,(包括照片，备注)
        // The opinion text is the one setOpinion chose from getStatus.
        result.setResult(editOpinion.getText());//处理意见
        result.setMissing(getMissingList());//检查项缺失处理
        result.setAttendant(editAttendant.getText());//本场单位人员
        result.setPhone(editPhone.getText());//现场人员电话

        // Both checkbox states are sent even when dealLayout is hidden.
        result.setIs_rectification(cbIsRectification.isChecked());//立即整改
        result.setIs_punishment(cbInvestigation.isChecked());//涉嫌犯罪

        supervise.setResult(result);

        return JsonUtils.toString(supervise);
    }


    /**
     * 选择单张图片
     */
    private void chooseSingleImage() {
        // Single pick with camera allowed; the chosen path comes back through onActivityResult
        // with ChooseImgType 1.
        new PickConfig.Builder(SmallCateringResultActivity.this)
                .isneedcamera(true)
                .maxPickSize(1)
                .spanCount(4)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC).build();
    }

    /**
     * 选择多张图片
     */
    private void chooseMultipImage() {
        // setPaths passes the current attachList so the picker opens with the existing selection.
        new PickConfig.Builder(SmallCateringResultActivity.this)
                .isneedcamera(true)
                .maxPickSize(max_count)
                .spanCount(4)
                .pickMode(PickConfig.MODE_MULTIP_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .setPaths(attachList).build();
    }

    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving attachList and the item photos unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only request code 10607 is handled; results with any other code are ignored.
            case 10607:
                //选择图片后，返回的图片数组
                if (data == null) {
                    return;
                }
                ArrayList<String> select = data.getStringArrayListExtra("data");
                if (ChooseImgType == 0) {//多图片
                    // attachList is replaced by the returned list, so the adapter must be given
                    // the new list before redrawing.
                    attachList = select;
                    attachAdapter.setList(attachList);
                    attachAdapter.notifyDataSetChanged();
                } else if (ChooseImgType == 1) {//单图片
                    // Only the first returned path is used and uploaded at once; the item's photo
                    // is set only when that upload succeeds.
                    opinionPhoto = select.get(0);
                    postImages(PickConfig.MODE_SINGLE_PICK);
                }
                break;
        }
    }

    private boolean checkForm() {
        // Every extra field except the one named "remark" needs a value; the first empty one shows
        // a toast with its title and stops validation.
        for (int i = 0, size = extrasList == null ? 0 : extrasList.size(); i < size; i++) {//检查检查项不能有空
            SuperviseExtraBean.ExtraInfo info = extrasList.get(i);
            if (!info.getName().equals("remark")) {
                if (TextUtils.isEmpty(info.getValue())) {
                    ToastUtils.showEmpty(mContext, info.getTitle());
                    return false;
                }
            }
        }

        // Then attendant, phone and opinion are checked in that order, each toast using the
        // field's title with ":" removed.
        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, (editAttendant.getTitle()).replace(":", ""));
            return false;
        }

        if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, (editPhone.getTitle()).replace(":", ""));
            return false;
        }

        if (TextUtils.isEmpty(editOpinion.getText())) {
            ToastUtils.showEmpty(mContext, (editOpinion.getTitle()).replace(":", ""));
            return false;
        }

        return true;
    }

    /**
     * 上传图片
     *
     * @param type 图片类型
     */
    private void postImages(final int type) {
        // The confirm handler may already have opened the dialog, so a second one is not created.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }

        List<HttpUtils.UploadInfo> list = new ArrayList<>();
        // Single mode uploads only opinionPhoto, multi mode every path in attachList, each under
        // the form field "files".
        if (type == PickConfig.MODE_SINGLE_PICK) {
            if (!TextUtils.isEmpty(opinionPhoto)) {
                list.add(new HttpUtils.UploadInfo("files", new File(opinionPhoto)));
            }
        } else if (type == PickConfig.MODE_MULTIP_PICK) {
            for (String path : attachList) {
                list.add(new HttpUtils.UploadInfo("files", new File(path)));
            }
        }
        // With nothing to upload the dialog is closed and neither the item photo nor submit is
        // touched.
        if (list.size() == 0) {
            LoadingDialog.dismissDialog();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, map, list, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                ResourceBean bean = JsonUtils.parseObject(json, ResourceBean.class);
                if (bean.isResult()) {
                    // Single mode closes the dialog here and stores the first returned path on the
                    // item at opinionPosition.
                    if (type == PickConfig.MODE_SINGLE_PICK) {
                        LoadingDialog.dismissDialog();
                        List<String> photos = bean.getPaths();
                        if (photos.size() > 0) {
                            checkList.get(opinionPosition).setPhoto(photos.get(0));
                            resultAdapter.notifyDataSetChanged();
                        }
                    } else if (type == PickConfig.MODE_MULTIP_PICK) {
                        // Multi mode keeps the dialog open and hands over to submit, which closes
                        // it when the save request answers.
                        attachmentUrls.clear();
                        attachmentUrls.addAll(bean.getPaths());
                        submit();
                    }
                } else {
                    // When the server rejects the upload, submit is not called, so the user stays
                    // on the form and can press submit again.
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // Network failures only close the dialog, with no message shown.
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * 提交检查内容
     */
    private void submit() {
        // The contact name and phone are stored locally before the request is sent, so they are
        // kept whether or not the save succeeds, for initData to prefill next time.
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id,
                editAttendant.getText(), editPhone.getText()));

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        // The whole inspection travels as one JSON string under supervision_json, next to the
        // token.
        map.put("supervision_json", getJson());
        httpUtils.post(UrlConstant.Supervision.supervision_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    // The response data string is handed to PrintActivity as attachment_json when
                    // the user chooses to print.
                    String attachmentJson = resp.getData();

                    PrintDialog dialog = new PrintDialog(mContext, new PrintDialog.PrintDialogCallback() {
                        @Override
                        public void onPositive() {//数据打印
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("attachment_json", attachmentJson);
                            JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                            // Closes the activities registered under
                            // CommonUtils.ActivityEnum.Check, the group this activity joined in
                            // initData; the negative button does the same without printing.
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }

                        @Override
                        public void onNegative() {
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }
                    });
                    dialog.show();
                } else {
                    // When the save is rejected the dialog is already closed and the form stays
                    // filled for another attempt.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {//失败回调
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supervise_result_page;
    }
}
