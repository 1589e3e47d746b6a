/*
 * Builds and submits the result of an item-by-item instrument check. initData reads the check
 * context and three JSON lists from the intent: all items by group, the items found, and the items
 * marked missing. It then fills the selection grids and the found-items list, restores the
 * attendant from local history, and pre-ticks a verdict through calculate. Submission runs in a
 * fixed order: checkForm, then a signature dialog that returns the signature URL, then the
 * attachment upload when there are attachments, and only then getSubmitJson and the post. A
 * per-item photo is uploaded on its own as soon as it is picked and stored on that item.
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
import com.drarovio.supervision.adapter.check.CheckSelectAdapter;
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Result page of a YZDIC instrument check (types 500, 510, 511). Besides what the drug result page
 * asks (items found, pass, fail or rectification, punishment, attendant, photos, signature), it
 * asks the kind of check, what it rests on and the group's comments, and sends the counts of key,
 * common and missing items with the common-item rate.
 */
public class CheckYZDICResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.result_typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.result_basisRecyclerView)
    RecyclerView basisRecyclerView;
    @BindView(R.id.result_no_content)
    TextView noContent;
    @BindView(R.id.result_isPunish)
    CheckBox cbIsPunishment;
    @BindView(R.id.result_attendant)
    FormEditView editAttendant;
    @BindView(R.id.result_attendantPhone)
    FormEditView editPhone;
    @BindView(R.id.result_comments)
    FormEditView editComments;
    @BindView(R.id.result_content_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.result_photo_recyclerview)
    RecyclerView attachRecyclerView;
    @BindView(R.id.result_isRef)
    CheckBox cbIsRectification;
    @BindView(R.id.result_rectification_date)
    TextView rectificationDate;
    @BindView(R.id.result_check_success)
    CheckBox cbCheckSuccess;
    @BindView(R.id.result_check_fail)
    CheckBox cbCheckFail;

    /**
     * Replaced by the intent's list, which may be null; getSupervisor treats a null list as no
     * supervisors.
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();// 监督人数组
    private int supervision_id;//监督编码
    private int enterprise_id;//被检单位编码
    private String start_time;//开始时间
    /**
     * Holds -1 when the intent has no parent_id, and then no parent id is sent.
     */
    private int parent_id;
    private String dealing;//经营方式
    /**
     * Records whether the picker was opened for one item's photo or for the attachments, because
     * onActivityResult receives only the paths and must route them by this value.
     */
    private int pickMode;

    private LocalHistoryUtils localHistoryUtils;
    private LocationUtils locationUtils;
    private CheckSelectAdapter typeAdapter;
    private CheckSelectAdapter basisAdapter;
    private CheckYZDICResultAdapter resultAdapter;
    /**
     * All three lists are parsed from intent JSON and may be null; every loop in this class treats
     * a null list as empty.
     */
    private List<YZDICCheckGroupInfo> totalList = new ArrayList<>();
    private List<YZDICCheckChildInfo> opinionsList = new ArrayList<>();
    private List<YZDICCheckChildInfo> missingList = new ArrayList<>();

    private AttachAdapter attachAdapter;
    /**
     * The upper bound for both the attachment grid and the multi-pick picker.
     */
    private final int max_count = 12;
    /**
     * Holds the local paths of the chosen attachments; attachUrls receives the server paths only
     * after the upload answers.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    private ArrayList<String> attachUrls = new ArrayList<>();

    /**
     * The local path of the last single pick, which is uploaded at once and then stored on the
     * item at opinionPosition.
     */
    private String opinionPhoto;
    /**
     * The index in opinionsList of the item whose photo is being picked; it must stay unchanged
     * until that upload answers.
     */
    private int opinionPosition = 0;
    /**
     * Set from the signature dialog just before the upload or submit starts, and read only when
     * the submit JSON is built.
     */
    private String mSignUrl;//签字地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_result_page;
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
        dealing = getIntent().getExtras().getString("dealing");
        // getIntExtra is used here so that a missing parent_id gives -1 rather than the 0 that
        // getExtras().getInt would give.
        parent_id = getIntent().getIntExtra("parent_id", -1);
        // The three lists arrive as JSON strings and are parsed here; a missing extra can leave a
        // list null.
        totalList = JsonUtils.parseArray(getIntent().getStringExtra("check_total"), YZDICCheckGroupInfo.class);
        opinionsList = JsonUtils.parseArray(getIntent().getStringExtra("opinions"), YZDICCheckChildInfo.class);
        missingList = JsonUtils.parseArray(getIntent().getStringExtra("check_missing"), YZDICCheckChildInfo.class);

        //检查类型（单选）、检查依据（多选）
        typeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        typeAdapter = new CheckSelectAdapter(mContext, false);
        typeAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.YZDIC_check_type)));
        typeRecyclerView.setAdapter(typeAdapter);

        basisRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        basisAdapter = new CheckSelectAdapter(mContext, true);
        basisAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.YZDIC_check_basis)));
        basisRecyclerView.setAdapter(basisAdapter);

        //按项检查记录
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new CheckYZDICResultAdapter(mContext, false);
        resultAdapter.setList(opinionsList);
        mRecyclerView.setAdapter(resultAdapter);

        //附件
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);

        // The deadline defaults to one month ahead and is only sent when rectification ends up
        // ticked.
        rectificationDate.setText(DatetimeUtils.getAMonthAfter());
        // History is looked up by the enterprise id, and submit writes the typed attendant and
        // phone back for that enterprise.
        LocalHistoryInfo historyInfo = localHistoryUtils.getHistoryInfo(enterprise_id);
        if (historyInfo != null) {
            editAttendant.setText(historyInfo.getContacts());
            editPhone.setText(historyInfo.getTel());
            editAttendant.setSelection();
        }
        // With nothing found there is nothing to punish, so the punishment box is hidden and a
        // placeholder is shown instead.
        if ((opinionsList == null ? 0 : opinionsList.size()) == 0) {
            cbIsPunishment.setVisibility(View.GONE);
            noContent.setVisibility(View.VISIBLE);
        }
        // Runs only after the three lists are parsed, because it counts them.
        calculate();
    }

    /**
     * 算法：no key item found and at most 10% of the common items → pass; no key item and under 30%
     * → rectification; otherwise fail.
     */
    private void calculate() {
        int key = getKeyItemsCount();
        float commonPercent = getCommonPercent();
        // Example: no key item and 10% exactly gives pass, no key item and 12.5% gives
        // rectification, and any key item gives fail whatever the percent.
        if (key == 0 && commonPercent <= 10) {
            cbCheckSuccess.setChecked(true);
        } else if (key == 0 && commonPercent < 30) {
            cbIsRectification.setChecked(true);
        } else {
            cbCheckFail.setChecked(true);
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
        cbIsPunishment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The list is redrawn either way, so its rows follow the box, and unticking also
                // calls clearPunishment before the redraw.
                resultAdapter.showPunishment(isChecked);
                if (!isChecked) {
                    resultAdapter.clearPunishment();
                }
                resultAdapter.notifyDataSetChanged();
            }
        });
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object tag, Object... args) {
                // 0 remark, 1 photo, 2 law
                int type = (int) tag;
                // position is final because the dialog callbacks below read it later, after this
                // method has returned.
                final int position = (int) args[0];
                if (type == 0) {
                    RemarkDialog dialog = new RemarkDialog(mContext, opinionsList.get(position).getRemark());
                    dialog.setCallback(new RemarkDialog.Callback() {
                        @Override
                        public void onCallback(String msg) {
                            opinionsList.get(position).setRemark(msg);
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                } else if (type == 1) {
                    // The mode and the position are stored before the picker opens, because
                    // onActivityResult gets only the paths.
                    pickMode = PickConfig.MODE_SINGLE_PICK;
                    opinionPosition = position;
                    chooseImages();
                } else if (type == 2) {
                    LawPunishDialog dialog = LawPunishDialog.newInstance(3);
                    dialog.show(getSupportFragmentManager(), "Law");
                    dialog.setCallback(new OnDialogCallBack() {
                        @Override
                        public void onCallback(Object... args) {
                            // The callback hands the law id as a boxed long in args[0] and its
                            // text in args[1]; the id is stored as a string.
                            opinionsList.get(position).setLaw_id(String.valueOf((long) args[0]));
                            opinionsList.get(position).setLaw_txt(args[1].toString());
                            resultAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String type, int position) {
                // "add" reopens the multi picker starting from the current paths, and "remove"
                // drops one local path; nothing has been uploaded yet at this point.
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
                // Nothing happens when checkForm fails, since checkForm shows its own message.
                if (checkForm()) {
                    CheckSignDialog dialog = new CheckSignDialog();
                    dialog.setCallback(new OnDialogCallBack() {
                        @Override
                        public void onCallback(Object... args) {
                            mSignUrl = (String) args[0];
                            // With attachments, postImages uploads them and calls submit itself on
                            // success; without attachments, submit runs at once.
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

        // pass, rectification and fail exclude each other
        cbIsRectification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking clears the other two boxes; unticking leaves all three clear, which
                // checkForm then refuses.
                if (isChecked) {
                    cbCheckSuccess.setChecked(false);
                    cbCheckFail.setChecked(false);
                }
            }
        });
        cbCheckSuccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbIsRectification.setChecked(false);
                    cbCheckFail.setChecked(false);
                }
            }
        });
        cbCheckFail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbIsRectification.setChecked(false);
                    cbCheckSuccess.setChecked(false);
                }
            }
        });
        //整改日期
        rectificationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the date currently shown, and the chosen date replaces the
                // text.
                new PickDatetimeUtils(mContext, 2, rectificationDate.getText().toString()).showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        rectificationDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first gap, so only one message shows at a
     * time.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(typeAdapter.getChooseStr())) {
            ToastUtils.showUnSelect(mContext, "检查类型");
            return false;
        }
        if (TextUtils.isEmpty(basisAdapter.getChooseStr())) {
            ToastUtils.showUnSelect(mContext, "检查依据");
            return false;
        }
        if (TextUtils.isEmpty(editAttendant.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员");
            return false;
        }
        if (TextUtils.isEmpty(editPhone.getText())) {
            ToastUtils.showEmpty(mContext, "陪同人员联系方式");
            return false;
        }
        // With punishment on, every found item needs both a law id and its text, and a single
        // missing entry blocks the whole submit.
        if (cbIsPunishment.isChecked()) {
            for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
                YZDICCheckChildInfo info = opinionsList.get(i);
                if (TextUtils.isEmpty(info.getLaw_id()) || TextUtils.isEmpty(info.getLaw_txt())) {
                    ToastUtils.showShort("请选择具体处罚条文");
                    return false;
                }
            }
        }
        // At least one verdict must be ticked, because the listeners above only keep the boxes
        // exclusive and do not force a choice.
        if (!cbCheckSuccess.isChecked() && !cbCheckFail.isChecked() && !cbIsRectification.isChecked()) {
            ToastUtils.showEmpty(mContext, "检查组建议");
            return false;
        }
        return true;
    }

    private void submit() {
        // The dialog may already be open from the upload, so it is only created when none is
        // showing.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }
        //本地缓存
        localHistoryUtils.insert(new LocalHistoryInfo(enterprise_id, enterprise_id, editAttendant.getText(), editPhone.getText()));

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        // The whole result goes as one JSON string in a single field.
        map.put("supervision_yz_json", getSubmitJson());
        httpUtils.post(UrlConstant.YZDrugs.supervision_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp response = JsonUtils.parseObject(json, CommonResp.class);
                ToastUtils.showShort(response.getMsg());
                // On success every Check screen is marked OK and closed, which ends the check
                // flow; on failure the user stays on this screen with the message.
                if (response.isResult()) {
                    CommonUtils.setActivitiesOK(CommonUtils.ActivityEnum.Check);
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    private String getSubmitJson() {
        YZDICSubmitResponse response = new YZDICSubmitResponse();
        response.setSupervision_id(supervision_id);
        // The parent id is sent only when one came in; otherwise the field stays unset.
        if (parent_id != -1) {
            response.setParent_id(String.valueOf(parent_id));
        }
        response.setManagers(getSupervisor());
        // attachUrls is empty unless the upload has just filled it.
        response.setAttachments(attachUrls);
        response.setSign_url(mSignUrl);

        YZDICSubmitResponse.ResultInfo info = new YZDICSubmitResponse.ResultInfo();
        info.setEnterprise_id(enterprise_id);
        info.setStart_time(start_time);
        // The end time is taken when the JSON is built, that is, at submit.
        info.setEnd_time(DatetimeUtils.getDateTime(1));
        info.setLat(locationUtils.getLatitude());
        info.setLng(locationUtils.getLongitude());
        info.setDealing(dealing);
        info.setExam_type(typeAdapter.getChooseStr());
        info.setBasis(basisAdapter.getChooseStr());
        info.setComments(editComments.getText());
        info.setContent(getContent());
        info.setResult(getResult());
        info.setAttendant(editAttendant.getText());
        info.setPhone(editPhone.getText());
        info.setIs_rectification(cbIsRectification.isChecked());
        info.setIs_punishment(cbIsPunishment.isChecked());
        info.setKey_items(getKeyItemsCount());
        info.setCommon_items(getCommonItemsCount());
        info.setMissing_items(missingList == null ? 0 : missingList.size());
        // Example: a percent of 12.5 is sent as "12.5%", and the zero returned when no common item
        // was checked becomes "0.0%".
        info.setPercent(getCommonPercent() + "%");
        // The deadline is only sent with rectification; otherwise an empty string is sent.
        info.setDate_limit(cbIsRectification.isChecked() ? rectificationDate.getText().toString() : "");
        info.setDetails(getDetails());
        response.setResult(info);
        return JsonUtils.toString(response);
    }

    private List<YZDICSubmitResponse.SupervisorInfo> getSupervisor() {
        List<YZDICSubmitResponse.SupervisorInfo> list = new ArrayList<>();
        for (int i = 0; i < (supervisor_ids == null ? 0 : supervisor_ids.size()); i++) {
            // Each supervisor is numbered from 2 in list order, so the first id goes with 2 and
            // the second with 3.
            list.add(new YZDICSubmitResponse.SupervisorInfo(supervisor_ids.get(i), i + 2));
        }
        return list;
    }

    /**
     * The items found joined by ";", each with " 备注：" and its remark when it has one.
     */
    private String getContent() {
        StringBuilder content = new StringBuilder();
        // Example: item A with remark x followed by item B gives "A 备注：x;B".
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            YZDICCheckChildInfo info = opinionsList.get(i);
            if (i > 0) {
                content.append(";");
            }
            content.append(info.getTitle());
            if (!TextUtils.isEmpty(info.getRemark())) {
                content.append(" 备注：").append(info.getRemark());
            }
        }
        return content.toString();
    }

    /**
     * The boxes are read in the order pass, fail, rectification; the first ticked one gives the
     * text, and with none ticked the result is empty.
     */
    private String getResult() {
        String result = "";
        if (cbCheckSuccess.isChecked()) {
            result = cbCheckSuccess.getText().toString();
        } else if (cbCheckFail.isChecked()) {
            result = cbCheckFail.getText().toString();
        } else if (cbIsRectification.isChecked()) {
            // Rectification adds the deadline to its box label.
            result = cbIsRectification.getText().toString() + "应在"
                    + rectificationDate.getText().toString() + "前完成整改";
        }
        // Line breaks in the checkbox labels are removed, so the result is a single line.
        return result.replace("\n", "");
    }

    /**
     * The count covers only the items found, not the whole form; any key item found makes
     * calculate pick fail.
     */
    private int getKeyItemsCount() {
        int count = 0;
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            if (opinionsList.get(i).isIs_key()) {
                count++;
            }
        }
        return count;
    }

    private int getCommonItemsCount() {
        int count = 0;
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
            if (!opinionsList.get(i).isIs_key()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Common items of the whole form, less the ones marked missing.
     */
    private int getCheckedCommonItemsCount() {
        int count = 0;
        // Example: a form with 40 common items, 3 of them marked missing, gives 37.
        for (int i = 0; i < (totalList == null ? 0 : totalList.size()); i++) {
            List<YZDICCheckChildInfo> items = totalList.get(i).getList();
            for (int j = 0; j < (items == null ? 0 : items.size()); j++) {
                if (!items.get(j).isIs_key()) {
                    count++;
                }
            }
        }
        for (int i = 0; i < (missingList == null ? 0 : missingList.size()); i++) {
            if (!missingList.get(i).isIs_key()) {
                count--;
            }
        }
        return count;
    }

    /**
     * Common items found over the common items checked, in percent with one decimal; 0 when no
     * common item was checked.
     */
    private float getCommonPercent() {
        int checked = getCheckedCommonItemsCount();
        // Guards the division: with no checked common items the percent is 0 rather than a
        // division by zero.
        if (checked <= 0) {
            return 0;
        }
        // Example: 3 found over 37 checked is 8.108..., which is formatted to "8.1" and parsed
        // back to 8.1f; Locale.US fixes the decimal point so parseFloat can read the text back.
        float percent = getCommonItemsCount() * 100.0F / checked;
        return Float.parseFloat(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(percent));
    }

    private List<YZDICSubmitResponse.DetailInfo> getDetails() {
        List<YZDICSubmitResponse.DetailInfo> list = new ArrayList<>();
        // One detail is built per found item in list order; an item without a photo gets an empty
        // photo list rather than null.
        for (int i = 0; i < (opinionsList == null ? 0 : opinionsList.size()); i++) {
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
     * 选择图片
     */
    private void chooseImages() {
        // Single mode picks one photo for one item; multi mode is capped at max_count and starts
        // from the paths already chosen.
        if (pickMode == PickConfig.MODE_SINGLE_PICK) {
            new PickConfig.Builder(this)
                    .isneedcamera(true)
                    .maxPickSize(1)
                    .spanCount(4)
                    .pickMode(pickMode)
                    .pickType(PickConfig.PICK_TYPE_PIC)
                    .build();
        } else if (pickMode == PickConfig.MODE_MULTIP_PICK) {
            new PickConfig.Builder(this)
                    .isneedcamera(true)
                    .maxPickSize(max_count)
                    .spanCount(4)
                    .pickMode(pickMode)
                    .pickType(PickConfig.PICK_TYPE_PIC)
                    .setPaths(attachList)
                    .build();
        }
    }

    /**
     * type chooses what to upload, either the single item photo or all attachments, and only the
     * attachment path goes on to submit.
     */
    private void postImages(final int type) {
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }
        List<HttpUtils.UploadInfo> files = new ArrayList<>();
        if (type == PickConfig.MODE_SINGLE_PICK) {
            if (!TextUtils.isEmpty(opinionPhoto)) {
                files.add(new HttpUtils.UploadInfo("files", new File(opinionPhoto)));
            }
        } else {
            for (String path : attachList) {
                files.add(new HttpUtils.UploadInfo("files", new File(path)));
            }
        }
        // With nothing to upload, the dialog closes and the method stops, so submit is not reached
        // on this path.
        if (files.size() == 0) {
            LoadingDialog.dismissDialog();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        httpUtils.uploadFile(UrlConstant.upload_resource_url, map, files, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                // A refused upload only shows the message, and the check is not submitted.
                ResourceBean bean = JsonUtils.parseObject(json, ResourceBean.class);
                if (!bean.isResult()) {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(bean.getMsg());
                } else if (type == PickConfig.MODE_SINGLE_PICK) {
                    LoadingDialog.dismissDialog();
                    // The first returned path becomes the photo of the item at opinionPosition.
                    if (bean.getPaths().size() > 0) {
                        opinionsList.get(opinionPosition).setPhoto(bean.getPaths().get(0));
                        resultAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The URL list is replaced rather than extended, so a repeated upload does not
                    // send old URLs twice.
                    attachUrls.clear();
                    attachUrls.addAll(bean.getPaths());
                    submit();
                }
            }

            @Override
            public void onFail(String error) {
                // A failed upload only closes the dialog, and nothing is submitted.
                LoadingDialog.dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10607: image picker request code
        if (resultCode == RESULT_OK && requestCode == 10607 && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            // pickMode, set before the picker opened, routes the paths: a single photo is uploaded
            // at once, while a multi pick replaces the attachment list.
            if (pickMode == PickConfig.MODE_SINGLE_PICK) {
                // Only the first path is used in single mode.
                opinionPhoto = paths.get(0);
                postImages(PickConfig.MODE_SINGLE_PICK);
            } else if (pickMode == PickConfig.MODE_MULTIP_PICK) {
                // The whole list is replaced, because the picker was started from the previous
                // paths and returns the full selection.
                attachList = paths;
                attachAdapter.setList(attachList);
                attachAdapter.notifyDataSetChanged();
            }
        }
    }
}
