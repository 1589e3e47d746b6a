/*
 * Builds the final result screen for a check on one enterprise and posts the finished record to
 * the supervision save endpoint as JSON. Item lists arrive as JSON extras and are turned into
 * rates that preselect one verdict box. Row dialogs and the photo picker write remarks, clauses
 * and photo paths straight into the shared opinion items. On submit the form is validated and a
 * signature is collected. Attachments are uploaded when present, and the request is built from the
 * current screen state.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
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
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.dialog.CheckSignDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.RemarkDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.ResourceBean;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICResultAdapter;
import com.drarovio.supervision.ui.checkYZDIC.dialog.LawPunishDialog;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckChildInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckGroupInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICSubmitResponse;
import com.wq.photo.PickConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CheckYZDICResultActivity2 extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.result_content_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.result_attendant)
    FormEditView editAttendant;
    @BindView(R.id.result_attendantPhone)
    FormEditView editPhone;
    @BindView(R.id.result_check_success)
    CheckBox cbCheckSuccess;
    @BindView(R.id.result_check_fail)
    CheckBox cbCheckFail;
    @BindView(R.id.result_isRef)
    CheckBox cbIsRectification;
    @BindView(R.id.result_isPunish)
    CheckBox cbIsPunishment;

    @BindView(R.id.result_photo_recyclerview)
    RecyclerView attachRecyclerView;
    @BindView(R.id.result_no_content)
    TextView noContent;
    @BindView(R.id.result_rectification_date)
    TextView rectificationDate;
    /**
     * Replaced in initData by the managers extra. getSupervisor turns each id into one submit
     * entry and treats a null list as empty.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();// 监督人数组

    private int supervision_id;//监督编码
    private int enterprise_id;//被检单位编码
    private String start_time;//开始时间
    /**
     * Read with a default of -1. getSubmitJson takes -1 to mean no parent and then leaves the
     * parent field unset.
     */
    private int parent_id;
    /**
     * Shared by the row and grid click handlers, chooseImages and onActivityResult. Single pick
     * means a photo for one opinion row, and multiple pick means the general attachment grid.
     */
    private int pickMode;

    private LocalHistoryUtils localHistoryUtils;
    private CheckYZDICResultAdapter resultAdapter;
    /**
     * Groups of the whole checklist. Only the percent denominators read these groups, through the
     * getTotal counters.
     */
    private List<YZDICCheckGroupInfo> totalList = new ArrayList<>();
    /**
     * Items shown in the list and submitted. The numerators, details, content text and the clause
     * check all read this list, and the row dialogs edit its entries in place.
     */
    private List<YZDICCheckChildInfo> opinionsList = new ArrayList<>();
    /**
     * Items subtracted from the checklist totals when each percent denominator is formed.
     */
    private List<YZDICCheckChildInfo> missingList = new ArrayList<>();

    private AttachAdapter attachAdapter;
    /**
     * Caps both the attachment adapter and the number of images the multi picker may return.
     */
    private final int max_count=12;
    /**
     * Local file paths chosen for the attachment grid. onActivityResult replaces the list object
     * itself, so the adapter is given the new list there.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    /**
     * Server paths from the last successful multi upload, sent as attachments. The list is cleared
     * and refilled on each upload.
     */
    private ArrayList<String> attachUrls = new ArrayList<>();

    /**
     * Local path of the single photo picked for one opinion row. It is uploaded at once rather
     * than at submit.
     */
    private String opinionPhoto;
    /**
     * Row index that receives the uploaded photo path. It is set before the picker opens, because
     * the picker result carries no row.
     */
    private int opinionPosition = 0;
    private LocationUtils locationUtils;
    /**
     * Set by the signature dialog callback before any upload or submit, so that getSubmitJson can
     * include it.
     */
    private String mSignUrl;//签字地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_result_page2;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);

        txtTitle.setText(R.string.title_check_result);
        mBtnConfirm.setText(R.string.button_submit);

        locationUtils = new LocationUtils(this);
        localHistoryUtils = new LocalHistoryUtils();

        //接收参数
        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        supervisor_ids = getIntent().getExtras().getIntegerArrayList("managers");

        String total_json = getIntent().getStringExtra("check_total");
        // Every counter below guards against null lists and null group item lists, so the
        // percentages still compute if parsing yields nothing.
        totalList = JsonUtils.parseArray(total_json, YZDICCheckGroupInfo.class);

        String opinions_json = getIntent().getStringExtra("opinions");
        opinionsList = JsonUtils.parseArray(opinions_json, YZDICCheckChildInfo.class);

        String missing_json = getIntent().getStringExtra("check_missing");
        missingList = JsonUtils.parseArray(missing_json, YZDICCheckChildInfo.class);

        // Logged for diagnosis. -1 marks a check without a parent record.
        parent_id = getIntent().getIntExtra("parent_id", -1);
        LogUtils.e("parent_id="+parent_id);
        //按项检查记录
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckYZDICResultAdapter(mContext, false);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        //附件
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext,max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);
        // Default rectification deadline, replaced by the date picker. It is sent only when the
        // rectification box is ticked.
        rectificationDate.setText(DatetimeUtils.getAMonthAfter());
        // Contacts cached by an earlier submit for this enterprise prefill the attendant fields.
        // submit writes this cache before posting.
        LocalHistoryInfo historyInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (historyInfo != null) {
            editAttendant.setText(historyInfo.getContacts());
            editPhone.setText(historyInfo.getTel());
            editAttendant.setSelection();
        }
        // With no opinions there is nothing to penalise, so the penalty box is hidden and the
        // empty hint shown. The box then stays unchecked, and checkForm skips the clause check.
        int opinionsCount = opinionsList == null ? 0 : opinionsList.size();
        if (opinionsCount == 0) {
            cbIsPunishment.setVisibility(View.GONE);
            noContent.setVisibility(View.VISIBLE);
        }
        // Preselects one verdict box from the computed rates. The user can still change it before
        // submitting.
        calculate();
    }

    /**
     * 算法
     */
    private void calculate() {
        int bad = getBadItemsCount();//检查结果不符合项
        float keyPercent = getKeyPercent();//关键项发现率
        float commonPercent = getCommonPercent();//一般项发现率
        // Any bad item forces fail. With no key findings, a common rate up to 20 passes, above 20
        // and below 30 needs rectification, and 30 or more fails. With key findings below 10, a
        // common rate below 20 needs rectification and anything else fails. Key 10 or more fails.
        // Example: bad 0, key 5.0 and common 15.0 give rectification, while common 20.0 gives
        // fail.
        if (bad == 0) {//不存在不合格项
            if (keyPercent == 0) {
                if (commonPercent <= 20) {
                    cbCheckSuccess.setChecked(true);
                } else if (commonPercent > 20 && commonPercent < 30) {
                    cbIsRectification.setChecked(true);
                } else {
                    cbCheckFail.setChecked(true);
                }
            } else {//存在关键项
                if (keyPercent < 10) {
                    if (commonPercent < 20) {
                        cbIsRectification.setChecked(true);
                    } else {
                        cbCheckFail.setChecked(true);
                    }
                } else {
                    cbCheckFail.setChecked(true);
                }
            }
        } else {//发现不合格项
            cbCheckFail.setChecked(true);
        }
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this page. The other activities registered under Check stay open.
                finish();
            }
        });
        cbIsPunishment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking shows the penalty column on each row. Unticking hides it and asks the
                // adapter to clear chosen clauses before the redraw.
                if (isChecked) {
                    resultAdapter.showPunishment(true);
                    resultAdapter.notifyDataSetChanged();
                } else {
                    resultAdapter.showPunishment(false);
                    resultAdapter.clearPunishment();
                    resultAdapter.notifyDataSetChanged();
                }
            }
        });
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object tag, Object... args) {
                // The tag selects the row action: 0 edits the remark, 1 picks a photo and 2
                // chooses a penalty clause. args[0] is the row position in opinionsList.
                int type = (int) tag;
                int position = (int) args[0];
                if (type == 0) {
                    RemarkDialog dialog = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String msg) {
                            // The remark is written into the shared item, so getContent and
                            // getDetails pick it up at submit time.
                            opinionsList.get(position).setRemark(msg);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                } else if (type == 1) {
                    pickMode = PickConfig.MODE_SINGLE_PICK;
                    // Stored before the picker opens, because the result returns through
                    // onActivityResult without any row index.
                    opinionPosition = position;
                    chooseImages();
                } else if (type == 2) {
                    LawPunishDialog dialog = LawPunishDialog.newInstance(3);
                    dialog.show(getSupportFragmentManager(), "Law");
                    dialog.setCallback(new OnDialogCallBack() {
                        @Override
                        public void onCallback(Object... args) {
                            // The dialog supplies a long id and a text. Both are stored as strings
                            // on the row, which satisfies the clause check in checkForm.
                            long law_id = (long) args[0];
                            String law_txt = args[1].toString();
                            opinionsList.get(position).setLaw_id(String.valueOf(law_id));
                            opinionsList.get(position).setLaw_txt(law_txt);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        //附件
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                // add opens the multi picker preloaded with the current paths. remove drops only a
                // local path, because uploading happens at submit time.
                if (type.equals("add")) {
                    pickMode = PickConfig.MODE_MULTIP_PICK;
                    chooseImages();
                } else if (type.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Validation runs first, then a signature is collected. The signature callback
                // uploads attachments first when any exist and submits from the upload success.
                // Otherwise it submits at once.
                if (checkForm()) {

                    final CheckSignDialog dialog = new CheckSignDialog();
                    dialog.setCallback(new OnDialogCallBack() {
                        @Override
                        public void onCallback(Object... args) {
                            mSignUrl = (String) args[0];
                            if (attachList.size() > 0) {//先上传图片再提交
                                postImages(PickConfig.MODE_MULTIP_PICK);
                            } else {
                                submit();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "Sign");
                }
            }
        });
        //是否整改
        cbIsRectification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The three verdict boxes are kept mutually exclusive: ticking one unticks the
                // other two. Unticking leaves the others alone, so all three may end unchecked,
                // which checkForm rejects.
                if (isChecked) {
                    cbCheckSuccess.setChecked(false);
                    cbCheckFail.setChecked(false);
                }
            }
        });
        //整改日期
        rectificationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker seeded with the displayed date. The chosen date is written back
                // in the same DatetimeUtils form, and getResult and getSubmitJson read it later.
                new PickDatetimeUtils(mContext, 2, rectificationDate.getText().toString()).showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        rectificationDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
        //合格
        cbCheckSuccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbIsRectification.setChecked(false);
                    cbCheckFail.setChecked(false);
                }
            }
        });
        //不合格
        cbCheckFail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbIsRectification.setChecked(false);
                    cbCheckSuccess.setChecked(false);
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: attendant, phone, a clause
     * on every opinion when penalty is ticked, then a verdict. Example: if penalty is ticked and
     * one row lacks a clause id, submit is blocked even when every other field is filled.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员");
            return false;
        }
        if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员联系方式");
            return false;
        }
        if (cbIsPunishment.isChecked()) {
            int num = opinionsList == null ? 0 : opinionsList.size();
            for (int i = 0; i < num; i++) {
                YZDICCheckChildInfo info = opinionsList.get(i);
                if (TextUtils.isEmpty(info.getLaw_id()) || TextUtils.isEmpty(info.getLaw_txt())) {
                    ToastUtils.showShort("请选择具体处罚条文");
                    return false;
                }
            }
        }
        if (!cbCheckSuccess.isChecked() && !cbCheckFail.isChecked() && !cbIsRectification.isChecked()) {
            ToastUtils.showEmpty(mContext, "检查组建议");
            return false;
        }
        return true;
    }

    private void submit() {
        // getSubmitJson rebuilds the payload on each call, so it is computed once for this log and
        // again for the request.
        LogUtils.e(getSubmitJson());
        // postImages has already shown the loading dialog when it calls here, so a new dialog is
        // created only when none is showing.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }
        //本地缓存
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("supervision_yz_json", getSubmitJson());
        httpUtils.post(UrlConstant.YZDrugs.supervision_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp response = JsonUtils.parseObject(json, CommonResp.class);
                LogUtils.e(response.getMsg());
                if (response.isResult()) {
                    ToastUtils.showShort(response.getMsg());
                    // Marks the activities registered under Check in initData and earlier steps as
                    // done, then finishes them, which closes the whole flow.
                    CommonUtils.setActivitiesOK(CommonUtils.ActivityEnum.Check);
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                } else {
                    // On a rejected save the page stays open with all its input, so the user can
                    // retry.
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });

    }

    /**
     * The second constructor argument is the list index plus two, so the first id gets 2 and the
     * second gets 3.
     */
    private List<YZDICSubmitResponse.SupervisorInfo> getSupervisor() {
        List<YZDICSubmitResponse.SupervisorInfo> list = new ArrayList<>();
        int num = supervisor_ids == null ? 0 : supervisor_ids.size();
        for (int i = 0; i < num; i++) {
            list.add(new YZDICSubmitResponse.SupervisorInfo(supervisor_ids.get(i), i + 2));
        }
        return list;
    }

    /**
     * Joins each opinion title with its optional remark, separated by semicolons. Example: title A
     * with remark r, then title B with no remark, gives "A 备注：r;B". An empty list gives an empty
     * string.
     */
    private String getContent() {
        String content = "";
        int num = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < num; i++) {
            String str = "";
            if (opinionsList.get(i).getRemark() != null) {
                str = " 备注：";
            }
            str = opinionsList.get(i).getTitle() + str +
                    (opinionsList.get(i).getRemark() == null ? "" : opinionsList.get(i).getRemark());
            if (i == 0) {
                content = str;
            } else {
                content += ";" + str;
            }
        }
        return content;
    }

    private String getSubmitJson() {
        YZDICSubmitResponse response = new YZDICSubmitResponse();
        response.setSupervision_id(supervision_id);
        // -1 is the getIntExtra default, so a check opened without a parent sends no parent field.
        if (parent_id != -1) {
            response.setParent_id(String.valueOf(parent_id));
        }
        response.setManagers(getSupervisor());
        // Holds server paths only after a successful multi upload. With no attachments it stays
        // empty.
        response.setAttachments(attachUrls);

        YZDICSubmitResponse.ResultInfo info = new YZDICSubmitResponse.ResultInfo();
        info.setEnterprise_id(enterprise_id);
        info.setStart_time(start_time);
        info.setEnd_time(DatetimeUtils.getDateTime(1));
        // Latitude and longitude are read from LocationUtils when the payload is built, not when
        // the page opens.
        info.setLat(locationUtils.getLatitude());
        info.setLng(locationUtils.getLongitude());

        info.setContent(getContent());
        info.setResult(getResult());
        info.setAttendant(editAttendant.getText());
        info.setPhone(editPhone.getText());
        info.setIs_rectification(cbIsRectification.isChecked());
        info.setIs_punishment(cbIsPunishment.isChecked());
        info.setBad_items(getBadItemsCount());
        // The rates are one-decimal floats joined to a percent sign, so 20 becomes "20.0%".
        info.setPercent(getCommonPercent() + "%");
        info.setKey_percent(getKeyPercent() + "%");
        info.setBad_percent(getBadPercent() + "%");
        // The deadline is sent only with the rectification verdict. Otherwise an empty string is
        // sent.
        info.setDate_limit(cbIsRectification.isChecked() ? rectificationDate.getText().toString() : "");
        info.setDetails(getDetails());
        response.setResult(info);
        response.setSign_url(mSignUrl);
        return JsonUtils.toString(response);
    }

    /**
     * Counts opinions flagged bad. This numerator forces a fail in calculate whenever it is above
     * zero.
     */
    private int getBadItemsCount() {
        int no_pass_count = 0;
        int num = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < num; i++) {
            if (opinionsList.get(i).isIs_bad()) {
                no_pass_count++;
            }
        }
        return no_pass_count;
    }

    /**
     * Counts opinions flagged key, whether or not they are also bad. It is the numerator of
     * getKeyPercent.
     */
    private int getKeyItemsCount() {
        int key_count = 0;
        int num = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < num; i++) {
            if (opinionsList.get(i).isIs_key()) {
                key_count++;
            }
        }
        return key_count;
    }

    private int getCommonItemsCount() {
        int common_count = 0;
        int num = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < num; i++) {
            YZDICCheckChildInfo info = opinionsList.get(i);
            if (!info.isIs_key() && !info.isIs_bad()) {
                common_count++;
            }
        }
        return common_count;
    }

    /**
     * Walks every item in every checklist group. A null group list counts as empty.
     */
    private int getTotalBadItemsCount() {
        int totalBadCount = 0;
        int num = totalList == null ? 0 : totalList.size();
        for (int i = 0; i < num; i++) {
            List<YZDICCheckChildInfo> items = totalList.get(i).getList();
            int size = items == null ? 0 : items.size();
            for (int j = 0; j < size; j++) {
                if (items.get(j).isIs_bad()) {
                    totalBadCount++;
                }
            }
        }
        return totalBadCount;

    }

    private int getTotalKeyItemsCount() {
        int totalKeyCount = 0;
        int num = totalList == null ? 0 : totalList.size();
        for (int i = 0; i < num; i++) {
            List<YZDICCheckChildInfo> items = totalList.get(i).getList();
            int size = items == null ? 0 : items.size();
            for (int j = 0; j < size; j++) {
                if (items.get(j).isIs_key()) {
                    totalKeyCount++;
                }
            }
        }
        return totalKeyCount;
    }

    private int getTotalCommonItemsCount() {
        int totalCount = 0;
        int num = totalList == null ? 0 : totalList.size();
        for (int i = 0; i < num; i++) {
            List<YZDICCheckChildInfo> items = totalList.get(i).getList();
            int size = items == null ? 0 : items.size();
            for (int j = 0; j < size; j++) {
                YZDICCheckChildInfo info = items.get(j);
                if (!info.isIs_key() && !info.isIs_bad()) {
                    totalCount++;
                }
            }
        }
        return totalCount;
    }

    /**
     * Counts bad items in the missing list. getBadPercent subtracts this from the checklist total.
     */
    private int getMissingBadItemsCount() {
        int totalBadCount = 0;
        int num = missingList == null ? 0 : missingList.size();
        for (int j = 0; j < num; j++) {
            if (missingList.get(j).isIs_bad()) {
                totalBadCount++;
            }
        }
        return totalBadCount;
    }

    private int getMissingKeyItemsCount() {
        int totalKeyCount = 0;
        int num = missingList == null ? 0 : missingList.size();
        for (int j = 0; j < num; j++) {
            if (missingList.get(j).isIs_key()) {
                totalKeyCount++;
            }
        }
        return totalKeyCount;
    }

    private int getMissingCommonItemsCount() {
        int totalCount = 0;
        int num = missingList == null ? 0 : missingList.size();
        for (int j = 0; j < num; j++) {
            YZDICCheckChildInfo info = missingList.get(j);
            if (!info.isIs_key() && !info.isIs_bad()) {
                totalCount++;
            }
        }
        return totalCount;
    }

    private float getBadPercent() {
        // Bad-item rate: bad answers in this result, times 100, over the bad items in the whole
        // checklist minus those left unanswered. Example: 2 bad over (12 - 2) gives 20.0. With no
        // bad items left to count, the rate is 0.
        int badDenominator = getTotalBadItemsCount() - getMissingBadItemsCount();
        float percent = badDenominator == 0 ? 0 : getBadItemsCount() * 100.0F / badDenominator;
        // Locale.US keeps a dot as the separator, so Float.parseFloat can read the text back on
        // any device locale. The pattern #.# keeps at most one decimal, so 33.333 becomes 33.3.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(percent));
    }

    /**
     * Key rate is key opinions times 100 over the checklist's key items minus the missing ones.
     * Example: 1 over (12 - 2) gives 10.0. A zero denominator yields 0 instead of dividing.
     */
    private float getKeyPercent() {
        int keyDenominator = getTotalKeyItemsCount() - getMissingKeyItemsCount();
        float percent = keyDenominator == 0 ? 0 : getKeyItemsCount() * 100.0F / keyDenominator;
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(percent));
    }

    private float getCommonPercent() {
        // Common items here are those neither key nor bad, counted the same way in all three lists
        // so that the ratio compares like with like. Example: 3 of (20 - 5) gives 20.0. With no
        // common items left to count, the rate is 0.
        int commonDenominator = getTotalCommonItemsCount() - getMissingCommonItemsCount();
        float percent = commonDenominator == 0 ? 0 : getCommonItemsCount() * 100.0F / commonDenominator;
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(percent));
    }

    /**
     * Produces one detail per opinion, in list order. The row photo becomes a one-element list, or
     * an empty list when no photo was uploaded. The clause id and text go out as the punishment
     * fields.
     */
    private List<YZDICSubmitResponse.DetailInfo> getDetails() {
        List<YZDICSubmitResponse.DetailInfo> list = new ArrayList<>();
        int num = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < num; i++) {
            YZDICCheckChildInfo info = opinionsList.get(i);
            YZDICSubmitResponse.DetailInfo detailInfo = new YZDICSubmitResponse.DetailInfo();
            detailInfo.setContent_item(info.getFather_item());
            detailInfo.setCode(info.getCode());
            detailInfo.setResult(info.getTitle());
            detailInfo.setIs_bad(info.isIs_bad());
            detailInfo.setIs_key(info.isIs_key());
            ArrayList<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(info.getPhoto())) {
                photos.add(info.getPhoto());
            }
            detailInfo.setPhotos(photos);
            detailInfo.setRemark(info.getRemark());
            detailInfo.setPunishment_id(info.getLaw_id());
            detailInfo.setPunishment_content(info.getLaw_txt());
            list.add(detailInfo);
        }
        return list;
    }

    /**
     * Success is tested first, then fail, then rectification, so only one label is used.
     * Rectification appends its deadline sentence. Newlines in the box labels are removed from the
     * result.
     */
    private String getResult() {
        String result = "";
        if (cbCheckSuccess.isChecked()) {
            result = cbCheckSuccess.getText().toString();
        } else if (cbCheckFail.isChecked()) {
            result = cbCheckFail.getText().toString();
        } else if (cbIsRectification.isChecked()) {
            result = cbIsRectification.getText().toString() + "应在"
                    + rectificationDate.getText().toString() + "前完成整改";
        }
        return result.replace("\n", "");
    }

    /**
     * 选择图片
     */
    private void chooseImages() {
        // Single mode allows one image for an opinion row. Multi mode allows up to max_count and
        // passes the current attachList through setPaths, so earlier choices appear already
        // selected.
        if (pickMode == PickConfig.MODE_SINGLE_PICK) {
            new PickConfig.Builder(this)
                    .isneedcamera(true)//设置是否能够拍照
                    .maxPickSize(1)                             //可选择图片的最大数
                    .spanCount(4)                               //设置列数
                    .pickMode(pickMode)  //单选;多选.MODE_MULTIP_PICK
                    .pickType(PickConfig.PICK_TYPE_PIC)
                    .build();
        } else if (pickMode == PickConfig.MODE_MULTIP_PICK) {
            new PickConfig.Builder(this)
                    .isneedcamera(true)//设置是否能够拍照
                    .maxPickSize(max_count)                             //可选择图片的最大数
                    .spanCount(4)                               //设置列数
                    .pickMode(pickMode)  //单选;多选.MODE_MULTIP_PICK
                    .pickType(PickConfig.PICK_TYPE_PIC)
                    .setPaths(attachList)
                    .build();
        }
    }

    /**
     * type chooses what is uploaded and what follows. Single uploads opinionPhoto and stores the
     * path on the row. Multi uploads every attachment and then submits.
     */
    private void postImages(final int type) {
        LoadingDialog.createDialog(mContext);
        List<HttpUtils.UploadInfo> files = new ArrayList<>();
        if (type == PickConfig.MODE_SINGLE_PICK) {
            if (!TextUtils.isEmpty(opinionPhoto)) {
                files.add(new HttpUtils.UploadInfo("files", new File(opinionPhoto)));
            }
        } else if (type == PickConfig.MODE_MULTIP_PICK) {
            for (String paths : attachList) {
                files.add(new HttpUtils.UploadInfo("files", new File(paths)));
            }
        }
        // With nothing to send, the loading dialog is dismissed and no request is made, so neither
        // the row photo nor submit is touched.
        if (files.size() == 0) {
            LoadingDialog.dismissDialog();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ActManager.getToken(mContext));
            httpUtils.uploadFile(UrlConstant.upload_resource_url, map, files, true, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    ResourceBean bean = JsonUtils.parseObject(json, ResourceBean.class);
                    if (bean.isResult()) {
                        // Single mode closes the dialog here. Multi mode leaves it open for
                        // submit, which reuses the dialog that is showing.
                        if (type == PickConfig.MODE_SINGLE_PICK) {
                            LoadingDialog.dismissDialog();
                            List<String> paths = bean.getPaths();
                            if (paths.size() > 0) {
                                // Only the first returned path is stored, on the row saved in
                                // opinionPosition when the picker opened.
                                opinionsList.get(opinionPosition).setPhoto(paths.get(0));
                                resultAdapter.notifyDataSetChanged();
                            }
                        } else if (type == PickConfig.MODE_MULTIP_PICK) {
                            // Cleared first, so a retried submit sends only the paths from this
                            // upload.
                            attachUrls.clear();
                            List<String> paths = bean.getPaths();
                            attachUrls.addAll(paths);
                            //图片上传完成之后，再提交
                            submit();
                        }
                    } else {
                        LoadingDialog.dismissDialog();
                        ToastUtils.showShort(bean.getMsg());
                    }
                }

                @Override
                public void onFail(String error) {
                    // Only the dialog is closed. Multi mode does not submit, so the user can press
                    // submit again.
                    LoadingDialog.dismissDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10607: image picker request code
        if (resultCode == RESULT_OK && requestCode == 10607) {
            // Returns early when the result carries no data, leaving the row photo and attachment
            // list unchanged.
            if (data == null) {
                return;
            }
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (pickMode == PickConfig.MODE_SINGLE_PICK) {
                // Only the first path is used, because single mode capped the picker at one image.
                opinionPhoto = paths.get(0);
                postImages(PickConfig.MODE_SINGLE_PICK);
            } else if (pickMode == PickConfig.MODE_MULTIP_PICK) {
                // Replaces the list rather than appending to it. The picker was seeded with the
                // old paths, so the returned list is taken as the full selection.
                attachList = paths;
                attachAdapter.setList(attachList);
                attachAdapter.notifyDataSetChanged();
            }
        }
    }
}
