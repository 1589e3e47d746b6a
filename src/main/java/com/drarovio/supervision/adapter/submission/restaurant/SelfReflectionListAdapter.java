/*
 * Fills each self-reflection record into a row of labelled texts: enterprise, time, problem,
 * reason, measure, review and two opinions. Taps are passed to mClickListener from the base
 * adapter. The enterprise row is hidden when the name is empty, and every other field is set
 * directly. A tap sends code 1 and a long press sends code 2, each with the row position and the
 * record.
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
import com.drarovio.supervision.struct.submission.restaurant.SelfReflectionBean;

public class SelfReflectionListAdapter extends BaseRecyclerViewAdapter {

    public SelfReflectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_selfreflection, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        // The cast assumes mList holds only SelfReflectionBean entries. Any other type throws
        // ClassCastException.
        final SelfReflectionBean bean = (SelfReflectionBean) mList.get(position);

        // Visibility is set in both branches because a recycled row may have been hidden for an
        // earlier record.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewholder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewholder.itemEnterprise.setVisibility(View.VISIBLE);
            viewholder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // None of these fields is checked for emptiness, so their rows stay visible even when a
        // value is empty.
        viewholder.itemTargetTime.setText(bean.getLog_time());
        viewholder.itemProblem.setText(bean.getProblem());
        viewholder.itemReason.setText(bean.getReason());
        viewholder.itemMeasure.setText(bean.getMeasure());
        viewholder.itemReview.setText(bean.getReview());
        viewholder.itemManagerOpinion.setText(bean.getManager_opinion());
        viewholder.itemCorporationOpinion.setText(bean.getCorporation_opinion());

        // 1: click
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            // The position captured here is the one at bind time. If items move without a rebind,
            // the listener still reports the old index.
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing. The listener is read at tap
                // time, so one set after binding still receives taps.
                if (mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });

        // 2: long click
        viewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The code 2 tells the listener this was a long press rather than a tap on the
                // same row.
                if (mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // Returning true consumes the long press even when no listener is set, so a plain
                // click does not fire after it.
                return true;
            }
        });

    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_problem)
        FormTextView itemProblem;
        @BindView(R.id.item_reason)
        FormTextView itemReason;
        @BindView(R.id.item_measure)
        FormTextView itemMeasure;
        @BindView(R.id.item_review)
        FormTextView itemReview;
        @BindView(R.id.item_manager_opinion)
        FormTextView itemManagerOpinion;
        @BindView(R.id.item_corporation_opinion)
        FormTextView itemCorporationOpinion;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
