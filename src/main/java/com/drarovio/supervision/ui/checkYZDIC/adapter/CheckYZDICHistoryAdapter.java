/*
 * Fills each row of a check history list from a YZDICCheckHistoryInfo in the base adapter's mList
 * and reports taps to the base adapter's mClickListener with an action code. The same three fields
 * drive both the title suffix and the action button: status_flag, is_rectification and
 * review_status_flag. With status_flag 30, is_rectification true and review_status_flag 1, 3 or 4,
 * a button appears whose click sends 3, 4 or 5. A row tap sends 1 and a long press sends 2.
 * getManagers joins one row's supervisor names, and ViewHolder holds the views that the binding
 * class fills in.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dc.spannablehelper.ChangeItem;
import com.dc.spannablehelper.SpannableHelper;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckHistoryInfo;

import java.util.List;

/**
 * Desc:日管检查历史列表适配器
 */
public class CheckYZDICHistoryAdapter extends BaseRecyclerViewAdapter {
    public CheckYZDICHistoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_yzdic_check_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The cast expects every item in mList to be a YZDICCheckHistoryInfo; any other type fails
        // here with ClassCastException.
        final YZDICCheckHistoryInfo info = (YZDICCheckHistoryInfo) mList.get(position);

        //是否需要复查
        String title;
        // The review status is appended only for status flag 30 with rectification set and a
        // review flag from 1 to 4. For example, flag 30, rectification true and review flag 2 give
        // title(status-review status). A review flag of 0 falls back to title(status).
        if (info.getStatus_flag() == 30 && info.isIs_rectification()) {
            if (info.getReview_status_flag() == 1 || info.getReview_status_flag() == 2
                    || info.getReview_status_flag() == 3 || info.getReview_status_flag() == 4) {
                title = info.getSupervision_title() + "(" + info.getStatus() + "-" + info.getReview_status() + ")";
            } else {
                title = info.getSupervision_title() + "(" + info.getStatus() + ")";
            }
        } else {
            title = info.getSupervision_title() + "(" + info.getStatus() + ")";
        }
        int textColor = ContextCompat.getColor(mContext, R.color.colorPrimary);
        // The review status string is handed to SpannableHelper as the part of the title to draw
        // in colorPrimary.
        SpannableHelper.INSTANCE.with(vh.itemTitle, title)
                .addChangeItem(new ChangeItem(info.getReview_status(), ChangeItem.Type.COLOR, textColor, false, false))
                .build();

        vh.itemEnterprise.setText(info.getEnterprise_name());
        vh.itemTime.setText(info.getStart_time());

        // An empty or null supervisor list leaves this field as an empty string.
        vh.itemSupervisor.setText(getManagers(info.getSupervision_result_manager_beans()));

        // Visibility is set in both directions on every bind because a recycled holder may still
        // carry GONE from an earlier row. A null or empty attendant or phone hides its field.
        vh.itemAttendant.setVisibility(TextUtils.isEmpty(info.getAttendant()) ? View.GONE : View.VISIBLE);
        vh.itemAttendant.setText(info.getAttendant());
        vh.itemAttendantPhone.setVisibility(TextUtils.isEmpty(info.getPhone()) ? View.GONE : View.VISIBLE);
        vh.itemAttendantPhone.setText(info.getPhone());
        vh.itemResult.setText(info.getResult());

        //是否需要提交整改结果/是否再复查
        boolean isNeedExam = (info.getStatus_flag() == 30 && info.isIs_rectification() && info.getReview_status_flag() == 1);
        boolean isNeedReview = (info.getStatus_flag() == 30 && info.isIs_rectification() && info.getReview_status_flag() == 3);
        boolean isCompleteReview = (info.getStatus_flag() == 30 && info.isIs_rectification() && info.getReview_status_flag() == 4);

        // Each branch sets visibility explicitly so a recycled holder never keeps the button or
        // label of a previous row.
        if (isNeedExam) {
            vh.btnExam.setVisibility(View.VISIBLE);
            vh.btnExam.setText(R.string.button_exam);
        } else if (isNeedReview) {
            vh.btnExam.setVisibility(View.VISIBLE);
            vh.btnExam.setText(R.string.button_review);
        } else if (isCompleteReview) {
            vh.btnExam.setVisibility(View.VISIBLE);
            vh.btnExam.setText(R.string.button_review_result);
        } else {
            vh.btnExam.setVisibility(View.GONE);
        }
        // The listener captures this bind's info and flags and replaces the previous listener on
        // each rebind. A click that matches none of the flags sends nothing.
        vh.btnExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    if (isNeedExam) {
                        mClickListener.onItemClick(info, 3);
                    } else if (isNeedReview) {
                        mClickListener.onItemClick(info, 4);
                    } else if (isCompleteReview) {
                        mClickListener.onItemClick(info, 5);
                    }
                }
            }
        });


        // Code 1 marks a plain row tap, separate from the button codes 3 to 5, so one listener can
        // tell the actions apart.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(info, 1);
                }
            }
        });
        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(info, 2);
                }
                // Returning true consumes the long press, even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
    }


    /**
     * 拼接多个监管员名字
     */
    private String getManagers(List<CheckHistoryInfo.ManagerInfo> supervisions) {
        // The first name starts a new builder and each later name is preceded by a comma. For
        // example, names A, B and C give "A,B,C".
        StringBuilder sb = new StringBuilder();
        // The size check sits in the loop condition, so a null list runs zero iterations and
        // yields an empty string instead of throwing.
        for (int i = 0; i < (supervisions == null ? 0 : supervisions.size()); i++) {
            if (i == 0) {
                sb = new StringBuilder(supervisions.get(i).getManager_name());
            } else {
                sb.append(",");
                sb.append(supervisions.get(i).getManager_name());
            }
        }
        return sb.toString();
    }


    /**
     * The fields are package-visible and non-final because the binding class assigns them from the
     * row view and sets them to null on unbind.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_time)
        FormTextView itemTime;
        @BindView(R.id.item_supervisor)
        FormTextView itemSupervisor;
        @BindView(R.id.item_attendant)
        FormTextView itemAttendant;
        @BindView(R.id.item_attendant_phone)
        FormTextView itemAttendantPhone;
        @BindView(R.id.item_result)
        FormTextView itemResult;
        @BindView(R.id.btn_exam)
        Button btnExam;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
