/*
 * Shows training records as RecyclerView rows, each with text fields and a strip of attached
 * images. onCreateViewHolder inflates item_c_training. onBindViewHolder takes the item at a
 * position in mList as a TrainingBean and fills every field. It hides the enterprise and remark
 * rows when their values are empty and passes the attachment list to the MultiImageView. Tapping
 * an image opens PhotoViewPicker at that image. Tapping or long pressing the row reports to
 * mClickListener with action code 1 or 2.
 */
package com.drarovio.supervision.adapter.submission.circulation;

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

public class TrainingListAdapter extends BaseRecyclerViewAdapter {

    public TrainingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_c_training, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every element of mList must be a TrainingBean, or this cast throws ClassCastException.
        final TrainingBean bean = (TrainingBean) mList.get(position);
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // record left.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // With target_time T and type Y, the label reads T(Y).
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        viewHolder.itemTrainingTime.setText(bean.getLesson_period());
        viewHolder.itemAttend.setText(bean.getAttend());
        viewHolder.itemName.setText(bean.getName());
        viewHolder.itemTrainingAddress.setText(bean.getResult());
        viewHolder.itemTeacher.setText(bean.getTeaching_staff());
        // A null or zero-length remark hides the remark row entirely.
        if (TextUtils.isEmpty(bean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        } else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(bean.getRemark());
        }
        // The same list goes to the image strip and, through this final local captured by the
        // listener, to PhotoViewPicker. The viewer therefore pages through exactly the images
        // shown in this row.
        final ArrayList imgs = bean.getAttachments();
        viewHolder.itemImgs.setList(imgs);
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int imagePosition) {
                // imagePosition is the index tapped in the strip and becomes the viewer's start
                // position. For example, tapping the third image starts the viewer at index 2. No
                // reference to the built result is kept.
                new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(imagePosition).build();
            }
        });
        // Replaced on every bind. Position and bean are captured at bind time, and a tap sends
        // action code 1.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // Consuming the long press means no tap follows it, even with no listener set.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_training_time)
        FormTextView itemTrainingTime;
        @BindView(R.id.item_training_address)
        FormTextView itemTrainingAddress;
        @BindView(R.id.item_attend)
        FormTextView itemAttend;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_teacher)
        FormTextView itemTeacher;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
