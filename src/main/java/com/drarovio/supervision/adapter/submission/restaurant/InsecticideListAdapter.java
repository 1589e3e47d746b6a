/*
 * Shows insecticide records as RecyclerView rows inflated from item_r_insecticide. For each
 * position, onBindViewHolder takes an InsecticideBean from the inherited mList and writes its
 * fields into the holder's FormTextViews, hiding the enterprise and remark lines when they are
 * empty. Unlike the other restaurant lists, it has no image grid. A tap or long press on a row
 * reports code 1 or 2, with the position and the bean, to mClickListener when one is set.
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
import com.drarovio.supervision.struct.submission.restaurant.InsecticideBean;

/**
 * 杀虫剂列表
 */
public class InsecticideListAdapter extends BaseRecyclerViewAdapter {

    public InsecticideListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_insecticide, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Any element of mList that is not an InsecticideBean makes this cast throw
        // ClassCastException.
        final InsecticideBean bean = (InsecticideBean) mList.get(position);

        // Holders are recycled, so the shown state must be restored explicitly whenever the
        // enterprise name is present.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Formatted as "time(type)", for example "T(A)"; a null part is written as "null".
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        viewHolder.itemLocation.setText(bean.getLocation());
        viewHolder.itemAmount.setText(bean.getAmount());
        viewHolder.itemHandler.setText(bean.getHandler());
        viewHolder.itemName.setText(bean.getName());

        if (TextUtils.isEmpty(bean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        } else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(bean.getRemark());
        }

        // A new listener is set on every bind, capturing this call's bean and position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, position, bean);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, bean);
                }
                // Consumes the long press so that Android does not also fire the tap listener.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_location)
        FormTextView itemLocation;
        @BindView(R.id.item_handler)
        FormTextView itemHandler;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
