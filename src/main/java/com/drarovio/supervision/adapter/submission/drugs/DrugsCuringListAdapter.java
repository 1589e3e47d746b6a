/*
 * Shows drug curing records as list rows, one row per DrugCuringBean. onCreateViewHolder inflates
 * the item_d_curing row into a ViewHolder, whose annotated fields the binding class assigns, and
 * onBindViewHolder copies the bean at that position into those fields. The item list mList, the
 * context mContext and the listener mClickListener come from BaseRecyclerViewAdapter and are
 * shared with it. A tap on a row reports code 1 to that listener and a long press reports code 2.
 * A tap on an attached image builds a PhotoViewPicker over the record's attachment URLs.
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
import com.drarovio.supervision.struct.submission.drugs.DrugCuringBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

public class DrugsCuringListAdapter extends BaseRecyclerViewAdapter {

    public DrugsCuringListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent supplies only layout params; the list attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_d_curing, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        final ViewHolder holder = (ViewHolder) baseHolder;
        // mList must hold DrugCuringBean items; an element of any other type fails here with
        // ClassCastException.
        final DrugCuringBean bean = (DrugCuringBean) mList.get(position);

        // Rows are recycled, so both branches set visibility. Without the VISIBLE branch, a row
        // once hidden for an empty name would stay hidden for the next record. TextUtils.isEmpty
        // treats null and an empty string alike.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Time and type combine as time(type), so a time of T1 and a type of A give T1(A). A null
        // part is written as the text null.
        holder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");

        holder.itemDrugsName.setText(bean.getName());
        holder.itemCargoLocation.setText(bean.getCargo_location());
        holder.itemProductCompany.setText(bean.getManufacturer());
        holder.itemBatchnumber.setText(bean.getBatch_number());
        holder.itemApprovalNumber.setText(bean.getApproval_number());
        // Amount and unit are joined by one space, so amount 12 and unit box give 12 box.
        holder.itemAmount.setText(bean.getAmount() + " " + bean.getUnit());
        holder.itemSpec.setText(bean.getSpecification());
        holder.itemExpiryDate.setText(bean.getExpiry_date());
        holder.itemDrugsQuality.setText(bean.getQuality());

        holder.itemProcessingResult.setText(bean.getProcessing_result());
        // Same recycling rule as the enterprise field: a null or empty remark hides its view, and
        // any other remark shows it again.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }

        // The images and their handler are set again on every bind, so a recycled row does not
        // keep the previous record's attachments.
        holder.itemImgs.setList(bean.getAttachs());
        holder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position here is the index of the tapped image in the grid, shadowing the
                // adapter position, and it becomes the picker's start position.
                new PhotoViewPicker.Builder(mContext, bean.getAttachUrls())
                        .setStartPosition(position)
                        .build();
            }
        });

        // Listeners are replaced on each bind, so the final bean they capture is always the record
        // currently shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than taken from the bind
                // argument, so it follows items that moved after binding.
                if (mClickListener != null) mClickListener.onItemClick(1, holder.getAdapterPosition(), bean);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(2, holder.getAdapterPosition(), bean);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * Field names and ids must agree with the binding class, which assigns and clears these fields
     * by name, so renaming one means changing both.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_drugs_name)
        FormTextView itemDrugsName;
        @BindView(R.id.item_cargo_location)
        FormTextView itemCargoLocation;
        @BindView(R.id.item_product_company)
        FormTextView itemProductCompany;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_approval_number)
        FormTextView itemApprovalNumber;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_expiry_date)
        FormTextView itemExpiryDate;
        @BindView(R.id.item_drugs_quality)
        FormTextView itemDrugsQuality;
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
