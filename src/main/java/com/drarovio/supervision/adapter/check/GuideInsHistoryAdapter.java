/*
 * Shows history records as rows in a RecyclerView, with each row filled from one
 * GuideInsHistoryBean. onBindViewHolder copies text into the row's views and hides sections that
 * have no data. It also builds a nested result list with its own GuideInsXcjcAdapter. The record's
 * status flag decides which of the sign button, the signer line and the item listeners are active.
 * Each user action is reported through the inherited mClickListener as an action code plus the
 * row's current adapter position. Image taps open PhotoViewPicker over the combined attachment
 * URLs.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.check.GuideInsHistoryBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

public class GuideInsHistoryAdapter extends BaseRecyclerViewAdapter {
    /**
     * Values compared with the bean's status flag. Only T10 and T20 have their own branch, so T30
     * and any other value fall into the final else.
     */
    public interface GuideInsStatus {
        int T10 = 10;//未签收
        int T20 = 20;//已签收
        int T30 = 30;
    }

    public GuideInsHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(mContext).inflate(R.layout.item_guideins_history, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        HistoryHolder historyHolder = (HistoryHolder) holder;
        // The cast assumes every entry of mList is a GuideInsHistoryBean. The header shows the
        // sub-bureau followed by the status in brackets, so sub_bureau "North" with status "Open"
        // gives "North(Open)".
        final GuideInsHistoryBean bean = (GuideInsHistoryBean) mList.get(position);
        //管局(状态)
        historyHolder.itemGuideinsSubbureau.setText(bean.getSub_bureau() + "(" + bean.getStatus() + ")");
        //参加人员
        historyHolder.itemGuideinsAttender.setText(bean.getAttendee());
        //日期
        historyHolder.itemGuideinsLogdate.setText(bean.getLog_date());
        //主管人员
        historyHolder.itemGuideinsManagers.setText(bean.getSupervisors());
        //指导方式
        historyHolder.itemGuideinsMode.setText(bean.getSteering_mode());
        //提前汇报
        if (TextUtils.isEmpty(bean.getReporting()) || bean.getReporting().equals("null")) {
            // Reporting, and information below it, are hidden when the value is empty or equals
            // the literal text "null". A missing value that arrives as that string is therefore
            // never shown.
            historyHolder.itemGuideinsTqhb.setVisibility(View.GONE);
        } else {
            historyHolder.itemGuideinsTqhb.setVisibility(View.VISIBLE);
            historyHolder.itemGuideinsTqhb.setText(bean.getReporting());
        }
        //传阅资料
        if (TextUtils.isEmpty(bean.getInformation()) || bean.getInformation().equals("null")) {
            historyHolder.itemGuideinsCyzl.setVisibility(View.GONE);
        } else {
            historyHolder.itemGuideinsCyzl.setVisibility(View.VISIBLE);
            historyHolder.itemGuideinsCyzl.setText(bean.getInformation());
        }
        //现场检查
        if (bean.getSupervision_result_beans().size() == 0) {
            // The result list is read without a null check, so the bean must supply a list, which
            // may be empty. An empty list hides the whole section.
            historyHolder.itemGuideinsXcjc.setVisibility(View.GONE);
        } else {
            historyHolder.itemGuideinsXcjc.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind, so a recycled row always
            // shows this bean's results. Nested scrolling is turned off so the inner list does not
            // scroll on its own inside the outer one.
            historyHolder.itemGuideinsXcjcRv.setNestedScrollingEnabled(false);
            historyHolder.itemGuideinsXcjcRv.setLayoutManager(new LinearLayoutManager(mContext));
            GuideInsXcjcAdapter xcjcAdapter = new GuideInsXcjcAdapter(mContext);
            xcjcAdapter.setList(bean.getSupervision_result_beans());
            xcjcAdapter.notifyDataSetChanged();
            historyHolder.itemGuideinsXcjcRv.setAdapter(xcjcAdapter);
        }
        //备注
        if (TextUtils.isEmpty(bean.getRemark())) {
            // Remark is hidden only when it is empty. Unlike the fields above, the text "null"
            // would be shown as it is.
            historyHolder.itemGuideinsRemark.setVisibility(View.GONE);
        } else {
            historyHolder.itemGuideinsRemark.setVisibility(View.VISIBLE);
            historyHolder.itemGuideinsRemark.setText(bean.getRemark());
        }
        //签收人状态
        if (bean.getStatus_flag() == GuideInsStatus.T10) {
            //未签收
            historyHolder.itemGuideinsSigner.setVisibility(View.GONE);
            // Unsigned rows show the sign button, have no click listener and report code 0 on a
            // long press. The click listener is cleared because a recycled view may still carry
            // the one set for a signed row.
            historyHolder.btnSign.setVisibility(View.VISIBLE);
            historyHolder.itemView.setOnClickListener(null);
            historyHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mClickListener != null) {
                        // getAdapterPosition is read when the gesture happens, not captured at
                        // bind time, so the reported index stays correct after later inserts or
                        // moves.
                        mClickListener.onItemClick(0, historyHolder.getAdapterPosition());
                    }
                    return true;
                }
            });
        } else if (bean.getStatus_flag() == GuideInsStatus.T20) {
            //已签收
            historyHolder.itemView.setOnLongClickListener(null);
            // Signed rows show the receiver, hide the sign button and report code 1 on a plain
            // click. The long-press listener left from an unsigned row is removed first.
            historyHolder.itemGuideinsSigner.setVisibility(View.VISIBLE);
            historyHolder.itemGuideinsSigner.setText(bean.getReceiver());
            historyHolder.btnSign.setVisibility(View.GONE);
            historyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(1, historyHolder.getAdapterPosition());
                    }
                }
            });
        } else {
            // Any other status shows the receiver and has no item listeners, so both listeners are
            // cleared explicitly in case the view was recycled.
            historyHolder.itemView.setOnClickListener(null);
            historyHolder.itemView.setOnLongClickListener(null);
            historyHolder.itemGuideinsSigner.setVisibility(View.VISIBLE);
            historyHolder.itemGuideinsSigner.setText(bean.getReceiver());
            historyHolder.btnSign.setVisibility(View.GONE);
        }
        // The sign and print buttons report codes 2 and 3. The sign listener is attached in every
        // state, but the button is visible only for unsigned rows.
        historyHolder.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, historyHolder.getAdapterPosition());
                }
            }
        });
        historyHolder.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(3, historyHolder.getAdapterPosition());
                }
            }
        });
        //图片
        historyHolder.multiImageView.setList(getAttachs(bean));
        // The tapped index becomes the viewer's start page. This works because getAttachs and
        // getAttachUrls list the images in the same order.
        historyHolder.multiImageView.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new PhotoViewPicker.Builder(mContext, getAttachUrls(bean))
                        .setStartPosition(position)
                        .build();
            }
        });
        //反馈人
        if (TextUtils.isEmpty(bean.getFeedback_person())) {
            // Feedback content depends on the feedback person. With no person, both lines are
            // hidden even if feedback text exists.
            historyHolder.itemGuideinsFeedbackPerson.setVisibility(View.GONE);
            historyHolder.itemGuideinsFeedbackContent.setVisibility(View.GONE);
        } else {
            historyHolder.itemGuideinsFeedbackPerson.setVisibility(View.VISIBLE);
            historyHolder.itemGuideinsFeedbackPerson.setText(bean.getFeedback_person());
            historyHolder.itemGuideinsFeedbackContent.setVisibility(View.VISIBLE);
            historyHolder.itemGuideinsFeedbackContent.setText(bean.getFeedback());
        }
    }

    /**
     * Inspection attachments come first, each tagged with one label, followed by feedback
     * attachments with the other label. Both source lists must be non-null. With two inspection
     * images and one feedback image, the result has three entries, and index 2 is the feedback
     * image.
     */
    private List<AttachInfo> getAttachs(GuideInsHistoryBean bean) {
        List<AttachInfo> infos = new ArrayList<>();
        for (int i = 0; i < bean.getAttachment().size(); i++) {
            infos.add(new AttachInfo("检查", bean.getAttachment().get(i)));
        }
        for (int i = 0; i < bean.getFeedback_attachment().size(); i++) {
            infos.add(new AttachInfo("反馈", bean.getFeedback_attachment().get(i)));
        }
        return infos;
    }

    /**
     * Uses the same order as getAttachs but without labels, so index i here is the URL of entry i
     * there. In the example above, index 2 is the feedback URL in both lists.
     */
    private List<String> getAttachUrls(GuideInsHistoryBean bean) {
        List<String> urls = new ArrayList<>();
        urls.addAll(bean.getAttachment());
        urls.addAll(bean.getFeedback_attachment());
        return urls;
    }

    /**
     * GuideInsHistoryAdapter$HistoryHolder_ViewBinding fills and clears these fields, using the
     * ids named in the annotations.
     */
    class HistoryHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_guideins_subbureau)
        FormTextView itemGuideinsSubbureau;
        @BindView(R.id.item_guideins_attender)
        FormTextView itemGuideinsAttender;
        @BindView(R.id.item_guideins_logdate)
        FormTextView itemGuideinsLogdate;
        @BindView(R.id.item_guideins_managers)
        FormTextView itemGuideinsManagers;
        @BindView(R.id.item_guideins_mode)
        FormTextView itemGuideinsMode;
        @BindView(R.id.item_guideins_signer)
        FormTextView itemGuideinsSigner;
        @BindView(R.id.item_guideins_tqhb)
        FormTextView itemGuideinsTqhb;
        @BindView(R.id.item_guideins_cyzl)
        FormTextView itemGuideinsCyzl;
        @BindView(R.id.item_guideins_xcjc)
        LinearLayout itemGuideinsXcjc;
        @BindView(R.id.item_guideins_xcjc_rv)
        RecyclerView itemGuideinsXcjcRv;
        @BindView(R.id.item_guideins_feedback_person)
        FormTextView itemGuideinsFeedbackPerson;
        @BindView(R.id.item_guideins_feedback_content)
        FormTextView itemGuideinsFeedbackContent;
        @BindView(R.id.item_guideins_remark)
        FormTextView itemGuideinsRemark;
        @BindView(R.id.item_imgs)
        MultiImageView2 multiImageView;
        @BindView(R.id.btn_sign)
        Button btnSign;
        @BindView(R.id.btn_print)
        Button btnPrint;

        public HistoryHolder(View itemView) {
            super(itemView);
        }
    }
}
