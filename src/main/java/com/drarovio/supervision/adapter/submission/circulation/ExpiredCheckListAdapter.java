/*
 * Shows ExpiredCheckBean records as rows in a RecyclerView, one row per entry of the inherited
 * mList. onCreateViewHolder inflates the row layout into a ViewHolder whose @BindView fields hold
 * the row's FormTextViews. onBindViewHolder copies one bean into those views and routes taps and
 * long presses to the inherited mClickListener, using action codes 1 and 2 together with the
 * position and bean.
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
import com.drarovio.supervision.struct.submission.circulation.ExpiredCheckBean;

public class ExpiredCheckListAdapter extends BaseRecyclerViewAdapter {

    public ExpiredCheckListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is passed
        // only so the root's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c_expiredcheck, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Assumes every entry in mList is an ExpiredCheckBean. Any other type throws
        // ClassCastException here.
        final ExpiredCheckBean bean = (ExpiredCheckBean) mList.get(position);
        // Visibility is set in both branches because a recycled holder keeps the state of its
        // previous row. A null or empty enterprise name hides the field.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Joins time and flag as time(flag). For example, "T" and "F" give "T(F)". A null value
        // prints as "null" through string concatenation.
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType_flag() + ")");
        viewHolder.itemName.setText(bean.getName());
        viewHolder.itemAmount.setText(bean.getQuantity());
        viewHolder.itemSpec.setText(bean.getSpecification());
        viewHolder.itemCheckdate.setText(bean.getSelf_check_time());
        viewHolder.itemProcessingMethod.setText(bean.getDisposal_method());
        viewHolder.itemChecker.setText(bean.getChecker());
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // row. It captures this bind's position and bean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExpiredCheckListAdapter.this.mClickListener != null) {
                    // Code 1 marks a tap. The long-press handler below sends 2 with the same
                    // position and bean.
                    mClickListener.onItemClick(1, position, bean);
                }
            }
        });
        //长按事件
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, bean);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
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
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_checkdate)
        FormTextView itemCheckdate;
        @BindView(R.id.item_processing_method)
        FormTextView itemProcessingMethod;
        @BindView(R.id.item_checker)
        FormTextView itemChecker;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
