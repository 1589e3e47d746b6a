/*
 * Shows one saved inspection record that arrives as JSON in the intent extra "info". initData
 * parses it into the info field, fills the header rows, reveals extra rows by enterprise type, and
 * builds the item list and the general photo grid. getList turns detail beans into display rows,
 * matching each row's id to attach its inspection photo, rectification feedback and photo, and
 * review text. getPhotos collects attachments tied to no detail row. bindListener wires back
 * navigation and the punish button, whose dialog reads the record id from the same info field, so
 * initData must run before a punish click.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.LinearSpacingItemDecoration;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.check.CheckAttachmentInfo;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICHistoryDetailAdapter;
import com.drarovio.supervision.ui.checkYZDIC.dialog.PunishDialog;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckHistoryInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckShowInfo;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

public class CheckYZDICHistoryDetailActivity extends BaseActivity {

    /**
     * Each view field is assigned by the companion binding class and is null before binding and
     * after unbind.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_enterprise)
    FormTextView itemEnterprise;
    @BindView(R.id.btn_punish)
    Button btnPunish;
    @BindView(R.id.item_dealings)
    FormTextView itemDealings;
    @BindView(R.id.item_time)
    FormTextView itemTime;
    @BindView(R.id.item_supervisor)
    FormTextView itemSupervisor;
    @BindView(R.id.item_check_type)
    FormTextView itemCheckType;
    @BindView(R.id.item_check_basis)
    FormTextView itemCheckBasis;
    @BindView(R.id.item_attendant)
    FormTextView itemAttendant;
    @BindView(R.id.item_attendant_phone)
    FormTextView itemAttendantPhone;
    @BindView(R.id.item_keyItems_count)
    FormTextView itemKeyItemsCount;
    @BindView(R.id.item_commonItems_count)
    FormTextView itemCommonItemsCount;
    @BindView(R.id.item_missingItems_count)
    FormTextView itemMissingItemsCount;
    @BindView(R.id.item_instruments_percent)
    FormTextView itemPercent;
    @BindView(R.id.item_drug_badCount)
    FormTextView itemBadCount;
    @BindView(R.id.item_drug_keyPercent)
    FormTextView itemKeyPercent;
    @BindView(R.id.item_drug_commonPercent)
    FormTextView itemCommonPercent;
    @BindView(R.id.item_advice)
    FormTextView itemAdvice;
    @BindView(R.id.item_result)
    FormTextView itemResult;
    @BindView(R.id.item_content_title)
    TextView contentTitle;
    @BindView(R.id.item_content_recyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.txt_attachment)
    TextView txtAttachment;
    @BindView(R.id.item_imgs)
    MultiImageView itemImgs;

    /**
     * The parsed record is read by initData for every displayed value and by the punish click for
     * its id.
     */
    private YZDICCheckHistoryInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_historydetail_page;
    }

    @Override
    public void initData() {
        // Every later line dereferences info with no null check, so the extra must parse to an
        // object.
        info = JsonUtils.parseObject(getIntent().getStringExtra("info"), YZDICCheckHistoryInfo.class);
        txtTitle.setText(info.getSupervision_title());
        itemEnterprise.setText(info.getEnterprise_name());
        itemTime.setText(info.getStart_time());
        itemSupervisor.setText(getManagers(info.getSupervision_result_manager_beans()));
        itemAttendant.setText(info.getAttendant());
        itemAttendantPhone.setText(info.getPhone());
        itemResult.setText(info.getResult());
        // Only types 4 and 5 reveal extra rows; for any other type the optional rows keep the
        // visibility the layout gives them. Type 4 shows the bad-item count and two percent
        // strings, with the common percent taken from getPercent.
        if (info.getEnterprise_type() == 4) {
            itemBadCount.setVisibility(View.VISIBLE);
            itemKeyPercent.setVisibility(View.VISIBLE);
            itemCommonPercent.setVisibility(View.VISIBLE);
            itemBadCount.setText(String.valueOf(info.getBad_items()));
            itemKeyPercent.setText(info.getKey_percent());
            itemCommonPercent.setText(info.getPercent());
        } else if (info.getEnterprise_type() == 5) {// 器械
            itemDealings.setVisibility(View.VISIBLE);
            itemCheckType.setVisibility(View.VISIBLE);
            itemCheckBasis.setVisibility(View.VISIBLE);
            itemAdvice.setVisibility(View.VISIBLE);
            itemDealings.setText(info.getDealing());
            itemCheckType.setText(info.getExam_type());
            itemCheckBasis.setText(info.getBasis());
            itemAdvice.setText(info.getComments());
            itemKeyItemsCount.setVisibility(View.VISIBLE);
            itemCommonItemsCount.setVisibility(View.VISIBLE);
            itemMissingItemsCount.setVisibility(View.VISIBLE);
            itemPercent.setVisibility(View.VISIBLE);
            itemCommonItemsCount.setText(String.valueOf(info.getCommon_items()));
            itemKeyItemsCount.setText(String.valueOf(info.getKey_items()));
            itemMissingItemsCount.setText(String.valueOf(info.getMissing_items()));
            itemPercent.setText(info.getPercent());
        }
        // Each getList call rebuilds the rows from info, so the emptiness test, the adapter data
        // and the log line each get an equal but separate list. The section title is hidden when
        // no non-extra detail rows exist.
        contentTitle.setVisibility(getList().size() == 0 ? View.GONE : View.VISIBLE);
        final CheckYZDICHistoryDetailAdapter adapter = new CheckYZDICHistoryDetailAdapter(mContext);
        adapter.setList(getList());
        LogUtils.e(JsonUtils.toString(getList()));
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are spaced 5 dp apart, converted to pixels for the screen density.
        contentRecyclerView.addItemDecoration(new LinearSpacingItemDecoration(DisplayUtils.dip2px(mContext, 5)));
        contentRecyclerView.setAdapter(adapter);

        // The attachment label and the grid are hidden or shown together, depending on whether any
        // general photo exists.
        final ArrayList<String> imgList = getPhotos(info);
        if (imgList.size() == 0) {
            txtAttachment.setVisibility(View.GONE);
            itemImgs.setVisibility(View.GONE);
        } else {
            txtAttachment.setVisibility(View.VISIBLE);
            itemImgs.setVisibility(View.VISIBLE);
            itemImgs.setList(imgList);
            itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The viewer gets the whole imgList and starts at the tapped index, which
                    // lines up because the grid was filled from the same list.
                    new PhotoViewPicker.Builder(mContext, imgList).setStartPosition(position).build();
                }
            });
        }

        // The four checks reduce to one rule: the button is hidden only when the result differs
        // from the failed-check text and no rectification is flagged. For example, a passed check
        // with is_rectification true still shows it. getResult must be non-null, since equals is
        // called on it.
        boolean isHandle = false;
        if (!info.getResult().equals("未通过检查") && !info.isIs_rectification()) {//通过检查 没有整改
            isHandle = false;
        }
        if (!info.getResult().equals("未通过检查") && info.isIs_rectification()) {//通过检查 有整改
            isHandle = true;
        }
        if (info.getResult().equals("未通过检查") && info.isIs_rectification()) {//未通过检查 有整改
            isHandle = true;
        }
        if (info.getResult().equals("未通过检查") && !info.isIs_rectification()) {//未通过检查 没有整改
            isHandle = true;
        }
        btnPunish.setVisibility(isHandle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPunish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is keyed by the id of the record parsed in initData and is added
                // under the tag "Punish".
                PunishDialog dialog = PunishDialog.newInstance(info.getId());
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... v) {

                    }
                });
                dialog.show(getSupportFragmentManager(), "Punish");
            }
        });
    }

    /**
     * Joins manager names with commas in list order, so names A, B, C give "A,B,C". The first name
     * is taken alone to avoid a leading comma, and a null or empty list gives the empty string.
     */
    private String getManagers(List<CheckHistoryInfo.ManagerInfo> managers) {
        String name = "";
        for (int i = 0; i < (managers == null ? 0 : managers.size()); i++) {
            if (i == 0) {
                name = managers.get(i).getManager_name();
            } else {
                name = name + "," + managers.get(i).getManager_name();
            }
        }
        return name;
    }

    /**
     * Builds rows in four passes: rows from detail beans, then inspection photos, then feedback
     * text and photos, then review text. The detail, feedback and review lists are read with no
     * null check, so they must be non-null; only the attachment list may be null. When several
     * entries match one row, the last in list order wins, because each match overwrites the field.
     */
    private List<YZDICCheckShowInfo> getList() {
        List<YZDICCheckShowInfo> list = new ArrayList<>();
        List<YZDICCheckHistoryInfo.DetailInfo> detail = info.getSupervision_result_detail_beans();
        for (int i = 0; i < detail.size(); i++) {
            // Detail beans flagged is_extra are skipped, so they never receive photos, feedback or
            // review text.
            if (!detail.get(i).isIs_extra()) {
                YZDICCheckShowInfo item = new YZDICCheckShowInfo();
                item.setId(detail.get(i).getId());
                item.setCheck_item(detail.get(i).getContent_item());
                item.setCheck_result(detail.get(i).getResult());
                item.setCheck_remark(detail.get(i).getRemark());
                item.setCheck_punishment(detail.get(i).getPunishment_content());
                list.add(item);
            }
        }
        List<CheckAttachmentInfo> attachmentInfos = info.getSupervision_result_attachment_beans();
        // 检查
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < (attachmentInfos == null ? 0 : attachmentInfos.size()); j++) {
                // Attachments match a row when the row id text equals the attachment's detail id.
                // Only attachments without a feedback id count as inspection photos.
                if (attachmentInfos.get(j).getSupervision_result_detail_id() != null && String.valueOf(list.get(i).getId()).equals(attachmentInfos.get(j).getSupervision_result_detail_id()) && attachmentInfos.get(j).getSupervision_result_detail_feedback_id() == null) {
                    // For example, a row with id 12 takes an attachment whose detail id is the
                    // text "12" and whose feedback id is null.
                    list.get(i).setCheck_photo(attachmentInfos.get(j).getFile_url());
                }
            }
        }
        // 整改
        if (info.getSupervision_result_detail_feedback_beans().size() != 0) {
            List<YZDICCheckHistoryInfo.FeedbackInfo> feedback = info.getSupervision_result_detail_feedback_beans();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < feedback.size(); j++) {
                    // Feedback and review beans are matched on the row id with ==, while
                    // attachments compare the id as text against a string detail id.
                    if (list.get(i).getId() == feedback.get(j).getSupervision_result_detail_id()) {
                        list.get(i).setFeedback_result(feedback.get(j).getContent());
                    }
                }
                for (int j = 0; j < (attachmentInfos == null ? 0 : attachmentInfos.size()); j++) {
                    // Uses the same id match as the inspection photos, but here a non-null
                    // feedback id marks a rectification photo.
                    if (attachmentInfos.get(j).getSupervision_result_detail_id() != null && String.valueOf(list.get(i).getId()).equals(attachmentInfos.get(j).getSupervision_result_detail_id()) && attachmentInfos.get(j).getSupervision_result_detail_feedback_id() != null) {
                        list.get(i).setFeedback_photo(attachmentInfos.get(j).getFile_url());
                    }
                }
            }
        }
        // 审查
        if (info.getSupervision_result_review_beans().size() != 0) {
            List<YZDICCheckHistoryInfo.ReviewInfo> reviews = info.getSupervision_result_review_beans();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < reviews.size(); j++) {
                    // Review content is stored as exam_result, and a later review for the same row
                    // replaces an earlier one.
                    if (list.get(i).getId() == reviews.get(j).getSupervision_result_detail_id()) {
                        list.get(i).setExam_result(reviews.get(j).getContent());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Collects the URLs of attachments bound to neither a detail row nor a feedback, in list
     * order, and a null attachment list yields an empty list. These are exactly the attachments
     * getList never assigns, since getList requires a non-null detail id.
     */
    private ArrayList<String> getPhotos(YZDICCheckHistoryInfo basicInfo) {
        ArrayList<String> imgList = new ArrayList<>();
        List<CheckAttachmentInfo> attachmentInfos = basicInfo.getSupervision_result_attachment_beans();
        for (int i = 0; i < (attachmentInfos == null ? 0 : attachmentInfos.size()); i++) {
            CheckAttachmentInfo info = attachmentInfos.get(i);
            // 照片
            if (info.getSupervision_result_detail_id() == null && info.getSupervision_result_detail_feedback_id() == null) {
                imgList.add(info.getFile_url());
            }
        }
        return imgList;
    }
}
