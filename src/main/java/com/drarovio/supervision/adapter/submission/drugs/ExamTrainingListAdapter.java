/*
 * Lists exam and training records, turning each ExamTrainingBean in the inherited item list into
 * one card of labelled text fields plus an image strip. The inflated layout and inner ViewHolder
 * supply the views, and onBindViewHolder writes one record into them. The shared base adapter
 * provides the context, the list and the optional click listener. Card taps report action 1 and
 * long presses action 2 to that listener, while tapping a thumbnail opens a full photo viewer.
 */
package com.drarovio.supervision.adapter.submission.drugs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.submission.drugs.ExamTrainingBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

public class ExamTrainingListAdapter extends BaseRecyclerViewAdapter {
    public ExamTrainingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, since RecyclerView attaches the row
        // itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_d_examtraining, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // Every list element must be an ExamTrainingBean; any other type fails this cast.
        final ExamTrainingBean bean = (ExamTrainingBean) mList.get(position);
        // The enterprise row is hidden for a null or empty name and explicitly shown otherwise,
        // since a recycled holder may still be hidden from an earlier record.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Builds time(type), e.g. "T" with type "B" gives "T(B)". Unlike the qualified counts
        // below, this line has no fallback for empty values.
        holder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        holder.itemTrainingType.setText(bean.getTraining_type());
        holder.itemTrainingTime.setText(bean.getLesson_period());
        holder.itemContent.setText(bean.getName());
        holder.itemTeacher.setText(bean.getTeaching_staff());
        holder.itemAttend.setText(bean.getAttend());
        // A null or empty qualified value shows the fixed placeholder text instead of a blank; any
        // other value, even "0", is shown as is.
        holder.itemQualified.setText(TextUtils.isEmpty(bean.getQualified()) ? "无" : bean.getQualified());
        holder.itemUnqualified.setText(TextUtils.isEmpty(bean.getUnqualified()) ? "无" : bean.getUnqualified());
        // Same hide-or-show pattern as the enterprise row, keyed on the remark.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }
        // Resetting the images and their listener on each bind keeps a reused holder from showing
        // or opening the previous record's attachments.
        holder.itemImgs.setList(bean.getAttachs());
        holder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the tapped image's index within the strip, and it becomes the
                // viewer's starting page.
                new PhotoViewPicker.Builder(mContext, bean.getAttachUrls()).setStartPosition(position).build();
            }
        });
        // action 1: click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // The adapter position is looked up at tap time, so moves and removals since
                    // binding are reflected. It may be -1 when the holder is detached.
                    mClickListener.onItemClick(1, holder.getAdapterPosition(), bean);
                }
            }
        });
        // action 2: long click
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, holder.getAdapterPosition(), bean);
                }
                // Consuming the long press stops the same gesture from also reporting action 1.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_training_type)
        FormTextView itemTrainingType;
        @BindView(R.id.item_training_time)
        FormTextView itemTrainingTime;
        @BindView(R.id.item_content)
        FormTextView itemContent;
        @BindView(R.id.item_teacher)
        FormTextView itemTeacher;
        @BindView(R.id.item_attend)
        FormTextView itemAttend;
        @BindView(R.id.item_qualified)
        FormTextView itemQualified;
        @BindView(R.id.item_unqualified)
        FormTextView itemUnqualified;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
