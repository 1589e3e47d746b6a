/*
 * Shows drug recall records as list rows, one row per DrugRecallBean. onCreateViewHolder inflates
 * the item_d_durgrecall row into a ViewHolder whose fields the binding class assigns, and
 * onBindViewHolder fills them from the bean at that position. It shares mList, mContext and
 * mClickListener with BaseRecyclerViewAdapter. A tap on a row sends code 1 to that listener and a
 * long press sends code 2. A tap on an image builds a PhotoViewPicker starting at that image.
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
import com.drarovio.supervision.struct.submission.drugs.DrugRecallBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

public class DrugsRecallListAdapter extends BaseRecyclerViewAdapter {

    public DrugsRecallListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent is used only for layout params; the list adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_d_durgrecall, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        final ViewHolder holder = (ViewHolder) baseHolder;
        // mList must contain DrugRecallBean items, or this cast throws ClassCastException.
        final DrugRecallBean bean = (DrugRecallBean) mList.get(position);

        // Visibility is set in both branches because rows are recycled; a null or empty name hides
        // the view, and a later non-empty name must show it again.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Joined as time(type), so time T1 and type A read T1(A); a null part prints as the text
        // null.
        holder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");

        holder.itemDrugsName.setText(bean.getName());
        // The product date view shows the bean's production time.
        holder.itemProductDate.setText(bean.getProduction_time());
        holder.itemProductCompany.setText(bean.getManufacturer());
        holder.itemBatchnumber.setText(bean.getBatch_number());
        // Amount and unit with a single space between, so 5 and box give 5 box.
        holder.itemAmount.setText(bean.getAmount() + " " + bean.getUnit());
        holder.itemSpec.setText(bean.getSpecification());
        holder.itemRecallReason.setText(bean.getReason());
        holder.itemHandler.setText(bean.getHandle());
        // The processing result view is filled from getResult, not from a getter named for
        // processing result.
        holder.itemProcessingResult.setText(bean.getResult());

        // A null or empty remark hides the remark view; anything else shows it again and sets its
        // text.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }

        // The images and their click handler are reset on each bind so a recycled row does not
        // show the last record's attachments.
        holder.itemImgs.setList(bean.getAttachs());
        holder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The inner position is the tapped image's index in the grid, not the row
                // position, and becomes the picker's start position.
                new PhotoViewPicker.Builder(mContext, bean.getAttachUrls())
                        .setStartPosition(position)
                        .build();
            }
        });

        // The click listeners are rebuilt on every bind so the captured bean matches the record
        // now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so it reflects moves made after this
                // bind.
                if (mClickListener != null) mClickListener.onItemClick(1, holder.getAdapterPosition(), bean);
            }
        });

        // A long press reports code 2, distinct from the code 1 of a plain tap.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(2, holder.getAdapterPosition(), bean);
                // Consuming the long press stops a plain click from also firing.
                return true;
            }
        });
    }

    /**
     * Field names and ids must match the binding class, which assigns and clears them by name.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_drugs_name)
        FormTextView itemDrugsName;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_product_date)
        FormTextView itemProductDate;
        @BindView(R.id.item_product_company)
        FormTextView itemProductCompany;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_recall_reason)
        FormTextView itemRecallReason;
        @BindView(R.id.item_handler)
        FormTextView itemHandler;
        @BindView(R.id.item_processing_result)
        FormTextView itemProcessingResult;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
