/*
 * Shows ProductRecallDetailBean records as rows of labelled text fields in a RecyclerView adapter
 * built on BaseRecyclerViewAdapter. onCreateViewHolder inflates item_p_productrecall_detail, and
 * onBindViewHolder copies the bean at each position in the inherited mList into the row, hiding
 * the remark when it is empty. Taps and long presses are passed to the inherited mClickListener as
 * codes 1 and 2.
 */
package com.drarovio.supervision.adapter.submission.production;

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
import com.drarovio.supervision.struct.submission.production.ProductRecallDetailBean;

/**
 * 召回清单明细 adapter
 */
public class RecallDetailAdapter extends BaseRecyclerViewAdapter {


    public RecallDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses this layout because the view type argument is ignored. attachToRoot is
        // false since the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_productrecall_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Assumes mList holds only ProductRecallDetailBean objects; any other element throws
        // ClassCastException here.
        final ProductRecallDetailBean item = (ProductRecallDetailBean) mList.get(position);

        holder.itemName.setText(item.getName());
        holder.itemAddress.setText(item.getAddress());
        // The view bound to item_phone shows the bean's contact value.
        holder.itemPhone.setText(item.getContact());
        holder.itemSaledate.setText(item.getSaledate());
        // Both the sale amount and the recall amount share the one unit: a sale amount of 100 with
        // unit "kg" displays as "100 kg".
        holder.itemSaleamount.setText(item.getSaleamount() + " " + item.getUnit());
        holder.itemRecallamount.setText(item.getAmount() + " " + item.getUnit());
        holder.itemRecallreason.setText(item.getReason());

        // 备注
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(item.getRemark());
        }

        // Listeners are replaced on every bind and capture this bind's position and item. A tap
        // reports code 1, and does nothing if no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    // 1 点击回传
                    mClickListener.onItemClick(1, position, item);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mClickListener) {
                    // 2 长按回传
                    mClickListener.onItemClick(2, position, item);
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_address)
        FormTextView itemAddress;
        @BindView(R.id.item_phone)
        FormTextView itemPhone;
        @BindView(R.id.item_saledate)
        FormTextView itemSaledate;
        @BindView(R.id.item_saleamount)
        FormTextView itemSaleamount;
        @BindView(R.id.item_recallamount)
        FormTextView itemRecallamount;
        @BindView(R.id.item_recallreason)
        FormTextView itemRecallreason;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
