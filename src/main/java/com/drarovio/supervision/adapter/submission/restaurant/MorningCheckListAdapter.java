/*
 * Shows morning-check records as RecyclerView rows built from the item_r_morningcheck layout.
 * onBindViewHolder reads the MorningCheckBean at the position from the base adapter's list and
 * fills the enterprise, target time, fine, employee, symptom and remark views. Some of these views
 * are shown or hidden based on the record. Row taps and long presses go to the base adapter's
 * click listener with codes 1 and 2.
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
import com.drarovio.supervision.struct.submission.restaurant.MorningCheckBean;

public class MorningCheckListAdapter extends BaseRecyclerViewAdapter {

    public MorningCheckListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_r_morningcheck, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        // The cast assumes every list item is a MorningCheckBean.
        final MorningCheckBean bean = (MorningCheckBean) mList.get(position);

        // Both branches set visibility because a recycled holder may still be hidden from an
        // earlier record.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            vh.itemEnterprise.setVisibility(View.GONE);
        } else {
            vh.itemEnterprise.setVisibility(View.VISIBLE);
            vh.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // For example, target time T and type daily produce "T(daily)".
        vh.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");

        vh.itemFine.setText(bean.getFine());
        // Employee and symptom details are only shown when the check was not fine ("否" = no)
        if (bean.getFine().equals("否")) {
            vh.itemEmployees.setText(String.valueOf(bean.getEmployees()));
            vh.itemEmployees.setVisibility(View.VISIBLE);
            vh.itemSymptom.setText(String.valueOf(bean.getSymptom()));
            vh.itemSymptom.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly for any other value. Otherwise a recycled holder that last showed
            // a "否" record would keep its old employee and symptom text on screen.
            vh.itemEmployees.setVisibility(View.GONE);
            vh.itemSymptom.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getRemark())) {
            vh.itemRemark.setVisibility(View.GONE);
        } else {
            vh.itemRemark.setVisibility(View.VISIBLE);
            vh.itemRemark.setText(bean.getRemark());
        }

        // Listeners are set again on each bind, capturing this position and bean. Code 1 is a tap.
        vh.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });

        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // Consumes the long press so no tap follows it. Code 2 is the long press.
                return true;
            }
        });

    }

    /**
     * Annotation ids must stay in step with the lookups in
     * MorningCheckListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_fine)
        FormTextView itemFine;
        @BindView(R.id.item_employees)
        FormTextView itemEmployees;
        @BindView(R.id.item_symptom)
        FormTextView itemSymptom;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
