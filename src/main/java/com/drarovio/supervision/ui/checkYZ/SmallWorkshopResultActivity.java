/*
 * Drives the final step of a small-workshop inspection: it reads the checked items and extra
 * fields as JSON from the launching intent, derives an overall status from each item's selected
 * option, and shows a matching opinion text that the rectification-days dialog can rewrite. The
 * user can add a remark and one photo per item, attach up to 12 images, and collect manager and
 * attendant signatures. On submit the form is validated, attachments are uploaded first when
 * present, and their returned paths go into the JSON posted to the save endpoint; success offers
 * printing and closes the activities registered in the Check group. Per-item photo uploads and the
 * final submit share the loading dialog and the picker callback, told apart by ChooseImgType.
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
import com.drarovio.supervision.common.inner.OnDialogCallBack;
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
import com.drarovio.supervision.dialog.RectificationDaysDialog;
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
 * 小作坊检查表单
 */

@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class SmallWorkshopResultActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    @BindView(R.id.extras_layout)
    LinearLayout extrasLayout;
    @BindView(R.id.extras_recyclerView)
    RecyclerView extrasView;
    // Created only when extras exist and stays null otherwise; it is touched nowhere but in
    // initData.
    private CheckExtraAdapter extraAdapter;      //附加项Adapter

    @BindView(R.id.check_content_recyclerView)
    RecyclerView mRecyclerView;
    private CheckResultAdapter resultAdapter;      //检查项Adapter

    @BindView(R.id.signature_layout)
    LinearLayout signatureLayout;
    @BindView(R.id.check_photo_recyclerview)
    RecyclerView attachRecyclerView;
    // Adapter over attachList; setList is called again in onActivityResult because the picker
    // result replaces the list object rather than filling it.
    private AttachAdapter attachAdapter;               //附件列表Adapter
    // Local file paths chosen in the picker; they are uploaded in one batch at submit time and
    // become server paths only after postImages succeeds.
    private ArrayList<String> attachList = new ArrayList<>();              //附件PathList
    // Server paths returned by the attachment upload; cleared and refilled on each successful
    // batch upload and read by getJson, so it stays empty when no attachments were chosen.
    private final ArrayList<String> attachmentUrls = new ArrayList<>();    //附件URLList
    // Tells onActivityResult what the picker result is for: 0 replaces the attachment list, 1 sets
    // the photo of the check item at opinionPosition.
    private int ChooseImgType = 0;
    // Passed to both the attachment adapter and the multi-pick picker, so the grid and the
    // selection share the same limit of 12.
    private final int max_count = 12;

    @BindView(R.id.manager_signature_recyclerview)
    RecyclerView managerSignatureRecyclerview;
    // Every value returned by CheckSignDialog is appended, but getJson sends only the first entry.
    private final ArrayList<String> managerSignatureList = new ArrayList<>();     //负责人签字
    private SignatureAdapter managerSignatureAdapter;                             //负责人签字Adapter

    @BindView(R.id.attend_signature_recyclerview)
    RecyclerView attendSignatureRecyclerview;
    // Same rule as the manager list: only index 0 is submitted.
    private final ArrayList<String> attendSignatureList = new ArrayList<>();      //陪同人员签字
    private SignatureAdapter attendSignatureAdapter;                              //陪同人员签字Adapter

    @BindView(R.id.check_opinion)
    FormTextView editOpinion;                //处理意见
    @BindView(R.id.layout_deal)
    LinearLayout dealLayout;
    @BindView(R.id.isRectification)
    CheckBox cbIsRectification;              //是否整改
    @BindView(R.id.isInvestigation)
    CheckBox cbInvestigation;                //是否立案
    @BindView(R.id.edit_attendant)
    FormEditView editAttendant;              //陪同人员
    @BindView(R.id.edit_attendantPhone)
    FormEditView editPhone;                  //陪同人手机号码
    @BindView(R.id.check_determination)
    ImageView btnDetermination;              //判定

    private int type, enterprise_id, supervision_id;
    private String start_time;
    private LocalHistoryUtils localHistoryUtils;
    private LocationUtils locationUtils;
    // IDs of the inspected people from the "managers" extra; may be null, which getSupervisor
    // treats as empty.
    private ArrayList<Integer> managersList = new ArrayList<>();     //被检查人员ID
    // Parsed from the "opinions" extra; its order fixes the order of the details and content text
    // sent to the server, and each item's remark and photo are edited in place.
    private List<SuperviseItemBean.ItemInfo> checkList = new ArrayList<>();
    // Local path of the latest single picked photo; it is uploaded on its own right after picking.
    private String opinionPhoto;
    // Index into checkList whose photo button was tapped; the upload callback writes the server
    // path to this item, so it must be set before the picker opens.
    private int opinionPosition = 0;

    // Code from the extras JSON; while it is 0 getDetails appends no extra detail row, even if
    // extrasList has entries.
    private int extrasCode = 0;
    private List<SuperviseExtraBean.ExtraInfo> extrasList = new ArrayList<>();

    // Inserted into the unqualified opinion text and offered as the starting value of
    // RectificationDaysDialog; it changes only through that dialog's callback.
    private int mRectificationDays = 30;                     // 限期整改天数

    @Override
    public int getLayoutId() {
        return R.layout.activity_supervise_result_page;
    }

    @Override
    public void initData() {

        //添加队列
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);

        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        type = getIntent().getIntExtra("type", 100);
        start_time = getIntent().getStringExtra("start_time");

        // Opinions are kept only when the extra is a JSON array; otherwise checkList stays the
        // empty list from its initializer.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("opinions"))) {
            String opinion_json = getIntent().getStringExtra("opinions");
            if (JsonUtils.IsJSONArray(opinion_json)) {
                checkList = JsonUtils.parseArray(opinion_json, SuperviseItemBean.ItemInfo.class);
            }
        }

        // Extras must be a JSON object holding a code and a list; anything else leaves extrasCode
        // at 0 and extrasList empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extras"))) {
            String extras_json = getIntent().getStringExtra("extras");
            if (JsonUtils.IsJSONObject(extras_json)) {
                SuperviseExtraBean extraBean = JsonUtils.parseObject(extras_json, SuperviseExtraBean.class);
                extrasCode = extraBean.getCode();
                extrasList = extraBean.getList();
            }
        }

        supervision_id = getIntent().getIntExtra("supervision_id", 0);
        enterprise_id = getIntent().getIntExtra("enterprise_id", 0);
        // getIntegerArrayListExtra returns null when the extra is missing, hence the null checks
        // in getSupervisor.
        managersList = getIntent().getIntegerArrayListExtra("managers");

        // extrasList can be null if the parsed object held no list, so null and empty both mean no
        // extras.
        if ((extrasList == null ? 0 : extrasList.size()) == 0) {
            extrasLayout.setVisibility(View.GONE);
        } else {
            extrasLayout.setVisibility(View.VISIBLE);
            extrasView.setLayoutManager(new LinearLayoutManager(mContext));
            extraAdapter = new CheckExtraAdapter(mContext);
            extraAdapter.setList(extrasList);
            extrasView.setAdapter(extraAdapter);
        }

        btnDetermination.setVisibility(View.VISIBLE);

        // Must follow the parsing above, because getStatus reads checkList to choose the opinion
        // text.
        setOpinion();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckResultAdapter(mContext);
        resultAdapter.setList(checkList);
        mRecyclerView.setAdapter(resultAdapter);

        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);

        // The adapters created here receive their listeners in bindListener, so they need to exist
        // before it runs.
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        managerSignatureRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        managerSignatureRecyclerview.setHasFixedSize(true);
        // Both signature adapters share this setup and differ only in their backing list and
        // dialog tag.
        managerSignatureAdapter = new SignatureAdapter(mContext, 1);
        managerSignatureAdapter.setList(managerSignatureList);
        managerSignatureRecyclerview.setAdapter(managerSignatureAdapter);

        attendSignatureRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        attendSignatureRecyclerview.setHasFixedSize(true);
        attendSignatureAdapter = new SignatureAdapter(mContext, 1);
        attendSignatureAdapter.setList(attendSignatureList);
        attendSignatureRecyclerview.setAdapter(attendSignatureAdapter);

        // Prefills the attendant name and phone that submit saved for this enterprise on an
        // earlier inspection.
        LocalHistoryInfo info = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (info != null) {
            editAttendant.setText(info.getContacts());
            editPhone.setText(info.getTel());
            editAttendant.setSelection();
        }
    }

    // Picks the opinion text and the visibility of the rectification options from getStatus: 1
    // shows the pass text and hides the deal layout, 2 shows the unqualified text with
    // mRectificationDays, and 3 does the same and also ticks the rectification box. The
    // investigation box is hidden in every case.
    private void setOpinion() {
        cbInvestigation.setVisibility(View.GONE);

        if (getStatus() == 1) {
            editOpinion.setText(R.string.check_pass);
            dealLayout.setVisibility(View.GONE);
        } else if (getStatus() == 2) {
            editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
            dealLayout.setVisibility(View.VISIBLE);
        } else if (getStatus() == 3) {
            editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
            dealLayout.setVisibility(View.VISIBLE);
            cbIsRectification.setChecked(true);
        }

    }

    // Counts items not marked is_else: option 1 adds to rectificationCount and option 2 to
    // falseCount. Any option-2 item gives 3; otherwise no option-1 items give 1, 1 to 9 give 2,
    // and 10 or more give 3. For example, four option-1 items and no option-2 items yield 2, while
    // a single option-2 item yields 3.
    private int getStatus() {
        int falseCount = 0;
        int rectificationCount = 0;

        for (int i = 0; i < (checkList == null ? 0 : checkList.size()); i++) {
            SuperviseItemBean.ItemInfo info = checkList.get(i);

            // Items flagged is_else never affect the status, whatever option they hold.
            if (!info.is_else()) {
                if (info.getSelectOption() == 1) {
                    rectificationCount += 1;
                } else if (info.getSelectOption() == 2) {
                    falseCount += 1;
                }
            }
        }

        if (falseCount == 0) {
            if (rectificationCount == 0) {
                return 1;
            } else if (rectificationCount > 0 && rectificationCount < 10) {
                return 2;
            } else {
                return 3;
            }
        }

        return 3;
    }

    @Override
    public void bindListener() {
        super.bindListener();

        //返回
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallWorkshopResultActivity.this.finish();
            }
        });

        //确定提交按钮点击事件
        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Validation runs before the loading dialog opens, so a failed check shows only
                // the toast.
                if (checkForm()) {
                    LoadingDialog.createDialog(mContext);

                    // With attachments, submit is reached from the upload callback once the server
                    // paths are known; without them it is called directly. postImages checks
                    // isShowing, so it does not open a second dialog.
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
                new ToastImageDialog(mContext, 1).show();
            }
        });

        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object type, Object... values) {
                int action = (Integer) type;
                int position = (Integer) values[0];
                // Action 0 edits the item's remark in a dialog; action 1 picks a photo for that
                // item, recording the position first so the upload callback knows where to store
                // the result.
                if (action == 0) {
                    RemarkDialog dialog = new RemarkDialog(mContext, checkList.get(position).getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String message) {
                            checkList.get(position).setRemark(message);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                } else if (action == 1) {
                    ChooseImgType = 1;
                    opinionPosition = position;
                    chooseSingleImage();
                }
            }
        });

        //结果处理
        editOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the status is 1 the opinion is the pass text with no days to edit, so the
                // tap is ignored.
                if (getStatus() <= 1) {
                    return;
                }
                RectificationDaysDialog dialog = RectificationDaysDialog.newInstance(mRectificationDays);
                dialog.show(getSupportFragmentManager(), "Days");
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... values) {
                        // Rebuilds the opinion text from the new day count, replacing whatever
                        // text was shown.
                        mRectificationDays = (int) values[0];
                        editOpinion.setText(getString(R.string.check_unqualified, mRectificationDays));
                    }
                });
            }
        });

        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                // "add" opens the multi-pick picker loaded with the current paths; "remove" drops
                // the path at that position from the local list.
                if (type.equals("add")) {
                    ChooseImgType = 0;
                    chooseMultipImage();
                } else if (type.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        // Action 1 collects a signature through CheckSignDialog and appends its returned value;
        // action 2 removes the signature at the given position.
        managerSignatureAdapter.setOnItemClick((action, position) -> {
            if (action == 1) {
                CheckSignDialog dialog = new CheckSignDialog();
                dialog.setCallback(values -> {
                    LogUtils.e(values[0].toString());

                    managerSignatureList.add(values[0].toString());
                    managerSignatureAdapter.notifyDataSetChanged();
                });
                dialog.show(getSupportFragmentManager(), "ManagerSignature");
            } else if (action == 2) {
                managerSignatureList.remove(position);
                managerSignatureAdapter.notifyDataSetChanged();
            }
        });

        // Same flow as the manager signatures, with its own list and dialog tag.
        attendSignatureAdapter.setOnItemClick((action, position) -> {
            if (action == 1) {
                CheckSignDialog dialog = new CheckSignDialog();
                dialog.setCallback(values -> {
                    attendSignatureList.add(values[0].toString());
                    attendSignatureAdapter.notifyDataSetChanged();
                });
                dialog.show(getSupportFragmentManager(), "AttendSignature");
            } else if (action == 2) {
                attendSignatureList.remove(position);
                attendSignatureAdapter.notifyDataSetChanged();
            }
        });

    }

    // Wraps each manager ID with a second value equal to its position plus 2, so the first ID gets
    // 2 and the third gets 4. Returns an empty list when managersList is null.
    private List<SuperviseSubmitResponse.SupervisorInfo> getSupervisor() {

        List<SuperviseSubmitResponse.SupervisorInfo> list = new ArrayList<>();

        for (int i = 0; i < (managersList == null ? 0 : managersList.size()); i++) {
            SuperviseSubmitResponse.SupervisorInfo info = new SuperviseSubmitResponse.SupervisorInfo(managersList.get(i), i + 2);
            list.add(info);
        }

        return list;
    }

    // Builds one detail per check item in checkList order, then one extra detail holding every
    // extra field when extrasCode is non-zero.
    private List<SuperviseSubmitResponse.DetailInfo> getDetails() {

        List<SuperviseSubmitResponse.DetailInfo> list = new ArrayList<>();

        for (int i = 0; i < (checkList == null ? 0 : checkList.size()); i++) {
            SuperviseItemBean.ItemInfo info = checkList.get(i);

            SuperviseSubmitResponse.DetailInfo detail = new SuperviseSubmitResponse.DetailInfo();
            detail.setContent_item(info.getParent());
            detail.setCode(info.getCode());
            detail.setSerial_number(info.getSerial_number());
            // Option 1 is prefixed with "基本符合 " and every other option, including none, with "不符合
            // ", followed by the item title.
            detail.setResult((checkList.get(i).getSelectOption() == 1 ? "基本符合 " : "不符合 ") + checkList.get(i).getTitle());

            // Holds at most one path, the server path stored by a single-photo upload; an item
            // without a photo sends an empty list.
            ArrayList<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(info.getPhoto())) {
                photos.add(info.getPhoto());
            }

            detail.setPhotos(photos);
            detail.setRemark(info.getRemark());
            detail.setIs_extra(false);

            list.add(detail);
        }

        // The extra detail carries empty content and remark and is flagged is_extra so it can be
        // told apart from the check items.
        if (extrasCode != 0) {
            SuperviseSubmitResponse.DetailInfo extra = new SuperviseSubmitResponse.DetailInfo();
            extra.setCode(extrasCode);
            extra.setExtra(getExtras());

            extra.setContent_item("");
            extra.setRemark("");

            extra.setIs_extra(true);
            list.add(extra);
        }

        return list;
    }

    // Copies the name, title and value of each extra field; the type is sent as its string form.
    private List<SuperviseSubmitResponse.ExtraInfo> getExtras() {

        List<SuperviseSubmitResponse.ExtraInfo> list = new ArrayList<>();
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            SuperviseSubmitResponse.ExtraInfo extra = new SuperviseSubmitResponse.ExtraInfo();
            extra.setName(extrasList.get(i).getName());
            extra.setType(String.valueOf(extrasList.get(i).getType()));
            extra.setTitle(extrasList.get(i).getTitle());
            extra.setValue(extrasList.get(i).getValue());

            list.add(extra);
        }

        return list;
    }

    // Joins each item's title and, when its remark is not null, " 备注：" plus the remark, separating
    // items with ";", then appends ";" and each extra as "title:value;". For items A with remark x
    // and B without, plus extra T with value V, the result is "A 备注：x;B;T:V;". An empty remark
    // string still adds the label, since only null is tested.
    private String getContent() {
        String content = "";
        for (int i = 0; i < (checkList == null ? 0 : checkList.size()); i++) {
            String temp1 = checkList.get(i).getTitle();
            String temp2 = temp1 + (checkList.get(i).getRemark() == null ? "" : " 备注：") + (checkList.get(i).getRemark() == null ? "" : checkList.get(i).getRemark());
            if (i == 0) {
                content = temp2;
            } else {
                content += ";" + temp2;
            }
        }

        String content1 = "";
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            content1 += extrasList.get(i).getTitle() + ":" + extrasList.get(i).getValue() + ";";
        }

        // With no items the result starts with ";"; with no extras it ends with that separator.
        return content + ";" + content1;
    }

    // Assembles the submitted JSON from current state, so it must run after the attachment upload
    // has filled attachmentUrls; location and end time are read at this moment.
    private String getJson() {
        SuperviseSubmitResponse response = new SuperviseSubmitResponse();
        response.setSupervision_id(supervision_id);
        response.setManagers(getSupervisor());
        response.setAttachments(attachmentUrls);
        // Only the first signature of each list is sent, passed through LoadImgUtils.dealUrl; an
        // empty list leaves the field unset.
        if (managerSignatureList.size() > 0) {
            response.setSignature_manager(LoadImgUtils.dealUrl(managerSignatureList.get(0)));
        }
        if (attendSignatureList.size() > 0) {
            response.setSignature_attend(LoadImgUtils.dealUrl(attendSignatureList.get(0)));
        }

        SuperviseSubmitResponse.ResultInfo info = new SuperviseSubmitResponse.ResultInfo();
        info.setEnterprise_id(enterprise_id);
        info.setStart_time(start_time);
        info.setEnd_time(DatetimeUtils.getDateTime(1));
        info.setLat(locationUtils.getLatitude());
        info.setLng(locationUtils.getLongitude());
        info.setContent(getContent());
        info.setDetails(getDetails());
        // Sends the displayed opinion text, including any day count chosen in the dialog.
        info.setResult(editOpinion.getText());
        info.setAttendant(editAttendant.getText());
        info.setPhone(editPhone.getText());
        info.setIs_rectification(cbIsRectification.isChecked());
        info.setIs_punishment(cbInvestigation.isChecked());
        response.setResult(info);

        return JsonUtils.toString(response);
    }

    // Unlike getStatus, counts every item including is_else ones. Returns 1 when no item has
    // option 1 or 2, 0 when there are fewer than 10 option-1 items and no option-2 items, and -1
    // otherwise; for example 3 option-1 items give 0, 12 give -1, and one option-2 item gives -1.
    // Sent as the "result" parameter alongside the JSON.
    private int getResult() {
        int count1 = 0, count2 = 0;
        for (int i = 0; i < checkList.size(); i++) {
            SuperviseItemBean.ItemInfo info = checkList.get(i);
            if (info.getSelectOption() == 1) {
                count1 += 1;
            } else if (info.getSelectOption() == 2) {
                count2 += 1;
            }
        }

        if (count1 == 0 && count2 == 0) {
            // 未发现问题
            return 1;
        } else {
            if (count1 < 10 && count2 == 0) {
                // 限期整改
                return 0;
            } else {
                return -1;
            }
        }
    }

    // Opens the picker for one picture with the camera allowed; its result arrives in
    // onActivityResult under the 10607 request code.
    private void chooseSingleImage() {
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(1)
                .spanCount(4)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .build();
    }

    // Passes the current attachment paths to the picker, so the returned list is the complete new
    // selection that replaces attachList.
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
        // Cancelled or failed picks leave all state unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10607:
                if (data == null) {
                    return;
                }

                // 图片选择回调
                ArrayList<String> paths = data.getStringArrayListExtra("data");
                // ChooseImgType was set by the click handler that opened the picker and decides
                // where the result goes.
                if (ChooseImgType == 0) {
                    attachList = paths;
                    attachAdapter.setList(attachList);
                    attachAdapter.notifyDataSetChanged();
                } else if (ChooseImgType == 1) {
                    //问题截图
                    opinionPhoto = paths.get(0);
                    // The single photo is uploaded right away rather than at submit time, and its
                    // server path is written to checkList in the upload callback.
                    postImages(PickConfig.MODE_SINGLE_PICK);
                }
                break;
            default:
                break;
        }
    }

    // Requires a value for each extra field except the one named "remark", then a non-empty
    // attendant, phone and opinion, stopping at the first gap and naming it in a toast. Field
    // titles have ":" removed for the message.
    private boolean checkForm() {
        for (int i = 0; i < (extrasList == null ? 0 : extrasList.size()); i++) {
            SuperviseExtraBean.ExtraInfo info = extrasList.get(i);
            if (!info.getName().equals("remark")) {
                if (TextUtils.isEmpty(info.getValue())) {
                    ToastUtils.showEmpty(mContext, info.getTitle());
                    return false;
                }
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

    // Uploads either the single item photo (MODE_SINGLE_PICK) or all attachment paths
    // (MODE_MULTIP_PICK) under the form field "files". A single upload stores the first returned
    // path on the checkList item at opinionPosition and closes the dialog; a batch upload replaces
    // attachmentUrls and continues into submit, leaving the dialog open for it to close.
    private void postImages(final int type) {
        // The submit button has already opened the dialog on the batch path; this avoids stacking
        // a second one while still covering the item-photo path.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }

        List<HttpUtils.UploadInfo> fileList = new ArrayList<>();
        if (type == PickConfig.MODE_SINGLE_PICK) {
            if (!TextUtils.isEmpty(opinionPhoto)) {
                fileList.add(new HttpUtils.UploadInfo("files", new File(opinionPhoto)));
            }
        } else if (type == PickConfig.MODE_MULTIP_PICK) {
            for (String item : attachList) {
                fileList.add(new HttpUtils.UploadInfo("files", new File(item)));
            }
        }

        // Nothing to send, for example an empty opinionPhoto, so only the dialog is closed and no
        // request is made.
        if (fileList.size() == 0) {
            LoadingDialog.dismissDialog();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ActManager.getToken(mContext));

            httpUtils.uploadFile(UrlConstant.upload_resource_url, map, fileList, true, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    ResourceBean bean = JsonUtils.parseObject(json, ResourceBean.class);
                    if (bean.isResult()) {
                        if (type == PickConfig.MODE_SINGLE_PICK) {
                            LoadingDialog.dismissDialog();

                            List<String> paths = bean.getPaths();
                            if (paths.size() > 0) {
                                checkList.get(opinionPosition).setPhoto(paths.get(0));
                                resultAdapter.notifyDataSetChanged();
                            }
                        } else if (type == PickConfig.MODE_MULTIP_PICK) {
                            attachmentUrls.clear();
                            attachmentUrls.addAll(bean.getPaths());

                            // submit carries on under the same loading dialog and dismisses it
                            // when the save request finishes.
                            submit();
                        }
                    } else {
                        // A rejected upload stops the flow before submit and shows the server's
                        // message.
                        LoadingDialog.dismissDialog();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }

                @Override
                public void onFail(String msg) {
                    // A failed upload closes the dialog without a message and does not submit.
                    LoadingDialog.dismissDialog();
                }
            });
        }
    }

    // Stores the attendant and phone for this enterprise before posting, so they are prefilled
    // next time even if the request fails. Then posts the token, the JSON from getJson and the
    // getResult value.
    private void submit() {
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("supervision_json", getJson());
        map.put("result", getResult());

        httpUtils.post(UrlConstant.Supervision.supervision_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();

                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                // On success the response data is kept as attachment JSON and offered for
                // printing.
                if (resp.isResult()) {
                    String attachmentJson = resp.getData();
                    new PrintDialog(mContext, new PrintDialog.PrintDialogCallback() {
                        @Override
                        public void onPositive() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("attachment_json", attachmentJson);
                            JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                            // Both dialog choices close every activity registered in the Check
                            // group, including this one; the positive choice first opens
                            // PrintActivity with type 1 and that data.
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }

                        @Override
                        public void onNegative() {
                            CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                        }
                    }).show();
                } else {
                    // A rejected save keeps the screen open with the form intact, so it can be
                    // submitted again.
                    ToastUtils.showShort(resp.getMsg());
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
