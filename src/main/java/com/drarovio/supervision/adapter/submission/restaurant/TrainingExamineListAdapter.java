/*
 * Shows training records as cards in a RecyclerView, one TrainingBean per entry of the inherited
 * mList. onCreateViewHolder inflates one card layout, and its views reach ViewHolder through the
 * @BindView fields. onBindViewHolder copies the bean's fields into those views, hides the
 * enterprise and remark rows when they are empty, and hands the attachment list to the image grid.
 * It sends taps and long presses to the inherited mClickListener together with the row position
 * and the bean.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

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
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.submission.restaurant.TrainingBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class TrainingExamineListAdapter extends BaseRecyclerViewAdapter {

    public TrainingExamineListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_trainingexamine, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The cast assumes every entry in mList is a TrainingBean; any other type throws
        // ClassCastException here.
        final TrainingBean bean = (TrainingBean) mList.get(position);
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        }else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Target time and type share one field: a target time Q1 with type monthly is shown as
        // Q1(monthly).
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        viewHolder.itemTrainingType.setText(bean.getTraining_type());
        viewHolder.itemTrainingTime.setText(bean.getLesson_period());
        viewHolder.itemAttend.setText(bean.getAttend());
        viewHolder.itemName.setText(bean.getName());
        viewHolder.itemResult.setText(bean.getResult());
        viewHolder.itemTeacher.setText(bean.getTeaching_staff());
        if (TextUtils.isEmpty(bean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        }else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(bean.getRemark());
        }

        // The click listener below captures imgs, so each grid opens the viewer over the same list
        // it displays.
        final ArrayList<String> imgs = bean.getAttachments();
        viewHolder.itemImgs.setList(imgs);
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This position is the index of the tapped image within imgs, not the adapter
                // position it shadows, and it decides which photo the viewer opens on.
                new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(position).build();
            }
        });

        // Listeners are replaced on every bind so a recycled view reports the bean and position it
        // shows now; code 1 marks an ordinary tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(1,position, bean);
                }
            }
        });
        // Long presses report code 2. Returning true consumes the event, so the tap listener does
        // not also fire after a long press.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null){
                    mClickListener.onItemClick(2,position, bean);
                }
                return true;
            }
        });

    }

    /**
     * The binding class fills these fields from the ids in item_r_trainingexamine. They are
     * package-visible so that class can assign them directly.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_training_type)
        FormTextView itemTrainingType;
        @BindView(R.id.item_training_time)
        FormTextView itemTrainingTime;
        @BindView(R.id.item_attend)
        FormTextView itemAttend;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_teacher)
        FormTextView itemTeacher;
        @BindView(R.id.item_result)
        FormTextView itemResult;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
