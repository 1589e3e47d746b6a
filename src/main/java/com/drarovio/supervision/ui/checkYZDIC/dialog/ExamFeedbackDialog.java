/*
 * Shows a full-width list of check items so a reviewer can reject or approve their rectification
 * and posts the decision. initData parses the "info" JSON into a history record, and getList turns
 * it into display rows. Each row gets its check photo, the feedback text and feedback photo, and a
 * fixed exam result. The two buttons call submit, which reuses that row list to build review_json
 * when approving. On success it notifies the OnDialogCallBack.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.CheckAttachmentInfo;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICFeedbackAdapter;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckHistoryInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckShowInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 药械监管 整改复核
 */
public class ExamFeedbackDialog extends BaseDialogFragment {
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_approved)
    Button btnApproved;

    /**
     * Set only in initData; submit and getReviewJson both read info and list, so they depend on
     * initData having run first.
     */
    private YZDICCheckHistoryInfo info;
    private CheckYZDICFeedbackAdapter feedbackAdapter;
    private List<YZDICCheckShowInfo> list;

    private OnDialogCallBack mCallback;

    public static ExamFeedbackDialog newInstance(String info) {
        ExamFeedbackDialog fragment = new ExamFeedbackDialog();
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(OnDialogCallBack listener) {
        this.mCallback = listener;
    }

    @Override
    public void initData() {
        info = JsonUtils.parseObject(getArguments().getString("info"), YZDICCheckHistoryInfo.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        feedbackAdapter = new CheckYZDICFeedbackAdapter(mContext);
        list = getList();
        feedbackAdapter.setList(list);
        recyclerView.setAdapter(feedbackAdapter);
    }

    @Override
    public void setParams() {
        //设置dialog的具体宽高
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Unlike the credit dialog, this one takes the full screen width.
        lp.width = DisplayUtils.getScreenW(mContext);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(false);
            }
        });

        btnApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(true);
            }
        });
    }

    /**
     * The loading dialog opens before the request and closes in both outcomes. is_pass is always
     * sent; review_json is added only on approval.
     */
    private void submit(boolean isPass) {
        LoadingDialog.createDialog(mContext);

        Map<String, Object> params = new HashMap<>();
        params.put("supervision_result_id", info.getId());
        params.put("token", ActManager.getToken(mContext));

        params.put("is_pass", isPass);
        if (isPass) {
            String json = getReviewJson();
            params.put("review_json", json);
        }

        new HttpUtils(mContext).post(UrlConstant.YZDrugs.audit_feedback_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The dialog closes only when a callback is registered; without one it stays open
                // after a successful post.
                LoadingDialog.dismissDialog();
                if (mCallback != null) {
                    mCallback.onCallback();
                    dismiss();
                }
            }

            @Override
            public void onFail(String message) {
                // On failure the server message is toasted and the dialog stays open, so the user
                // can retry.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Builds the review JSON by string concatenation, with one object per display row. Two rows
     * with ids 5 and 7 give
     * {"supervision_result_id":<id>,"reviews":[{"result_detail_id":5,"content":"…","attachments":[]},{"result_detail_id":7,…}]}.
     * An empty list gives "reviews":[].
     */
    private String getReviewJson() {
        StringBuilder sb = new StringBuilder();

        sb.append("{");

        sb.append("\"supervision_result_id\":");
        sb.append(info.getId());
        sb.append(",");

        sb.append("\"reviews\":[");


        for (int i = 0; i < list.size(); i++) {
            // Only the first element is written without a leading comma, which keeps the array
            // separators correct.
            if (i == 0) {
                sb.append("{");

                sb.append("\"result_detail_id\":");
                sb.append(list.get(i).getId());
                sb.append(",");

                sb.append("\"content\":");
                sb.append("\"");
                sb.append(list.get(i).getExam_result());
                sb.append("\"");
                sb.append(",");

                sb.append("\"attachments\":[]");

                sb.append("}");
            } else {
                sb.append(",{");

                sb.append("\"result_detail_id\":");
                sb.append(list.get(i).getId());
                sb.append(",");

                sb.append("\"content\":");
                sb.append("\"");
                sb.append(list.get(i).getExam_result());
                sb.append("\"");
                sb.append(",");

                sb.append("\"attachments\":[]");

                sb.append("}");
            }
        }

        sb.append("]");

        sb.append("}");

        return sb.toString();
    }

    /**
     * Builds one row per non-extra detail, in detail order. Rows are then enriched from the
     * attachment list and, if present, the feedback list, all matched by the row id.
     */
    private List<YZDICCheckShowInfo> getList() {
        List<YZDICCheckShowInfo> list = new ArrayList<>();
        List<YZDICCheckHistoryInfo.DetailInfo> details = info.getSupervision_result_detail_beans();
        for (int i = 0; i < details.size(); i++) {
            // Details flagged as extra get no row, so they appear neither in the list nor in
            // review_json.
            if (!details.get(i).isIs_extra()) {
                YZDICCheckShowInfo showInfo = new YZDICCheckShowInfo();
                showInfo.setId(details.get(i).getId());
                showInfo.setCheck_item(details.get(i).getContent_item());
                showInfo.setCheck_result(details.get(i).getResult());
                showInfo.setCheck_remark(details.get(i).getRemark());
                showInfo.setCheck_punishment(details.get(i).getPunishment_content());
                list.add(showInfo);
            }
        }

        // A null attachment list is treated as empty through the loop bounds below.
        List<CheckAttachmentInfo> listAttachemnt = info.getSupervision_result_attachment_beans();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < (listAttachemnt == null ? 0 : listAttachemnt.size()); j++) {
                // Attachments match a row when the row id equals the attachment's detail id; later
                // matches overwrite earlier ones, leaving the last match.
                if (listAttachemnt.get(j).getSupervision_result_detail_id() != null
                        && String.valueOf(list.get(i).getId()).equals(listAttachemnt.get(j).getSupervision_result_detail_id())
                        && listAttachemnt.get(j).getSupervision_result_detail_feedback_id() == null) {
                    list.get(i).setCheck_photo(listAttachemnt.get(j).getFile_url());
                }
            }
        }

        // Feedback text is matched by detail id; when several feedback entries share an id, the
        // last one wins.
        if (info.getSupervision_result_detail_feedback_beans().size() != 0) {
            List<YZDICCheckHistoryInfo.FeedbackInfo> listFeedback = info.getSupervision_result_detail_feedback_beans();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < listFeedback.size(); j++) {
                    if (list.get(i).getId() == listFeedback.get(j).getSupervision_result_detail_id()) {
                        list.get(i).setFeedback_result(listFeedback.get(j).getContent());
                    }
                }
                // 整改反馈的附件（特殊对待）
                for (int h = 0; h < (listAttachemnt == null ? 0 : listAttachemnt.size()); h++) {
                    if (listAttachemnt.get(h).getSupervision_result_detail_id() != null
                            && String.valueOf(list.get(i).getId()).equals(listAttachemnt.get(h).getSupervision_result_detail_id())
                            && listAttachemnt.get(h).getSupervision_result_detail_feedback_id() != null) {
                        list.get(i).setFeedback_photo(listAttachemnt.get(h).getFile_url());
                    }
                }
            }
        }

        // Every row gets the same exam result text, and getReviewJson sends it as each review's
        // content.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setExam_result("已整改完成");
        }
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_yzdic_exam_feedback;
    }
}
