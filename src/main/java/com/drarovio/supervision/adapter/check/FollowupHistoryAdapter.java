/*
 * Lists follow-up records in a RecyclerView, with one item_followup_list row for each FollowupBean
 * in the base class's mList. onCreateViewHolder inflates the row into a ViewHolder whose @BindView
 * fields match the ids that the ViewBinding class fills. onBindViewHolder copies the bean's text
 * into those fields and turns two booleans into fixed labels. A long press passes the row's bean
 * to the base class's mClickListener.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.check.FollowupBean;

public class FollowupHistoryAdapter extends BaseRecyclerViewAdapter {
    public FollowupHistoryAdapter(Context c) {
        super(c);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_followup_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast assumes that every element of mList is a FollowupBean; any other type throws
        // ClassCastException.
        final FollowupBean bean = (FollowupBean) mList.get(position);
        viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        viewHolder.itemTime.setText(bean.getLog_time());
        viewHolder.itemManager.setText(bean.getSupervisors());
        viewHolder.itemAttendant.setText(bean.getAttendant());
        viewHolder.itemAttendantPhone.setText(bean.getPhone());
        viewHolder.itemRectification.setText(bean.getResult());
        viewHolder.itemNewquestion.setText(bean.getProblem());
        // is_complete true shows "整改到位" and false shows "未整改到位"; is_fact picks between "属实" and
        // "不属实" in the same way below.
        viewHolder.itemResult.setText(bean.isIs_complete() ? "整改到位" : "未整改到位");
        viewHolder.itemSuggest.setText(bean.isIs_fact() ? "属实" : "不属实");
        // Replaced on every bind, so a recycled row reports the bean it shows now. Returning true
        // consumes the long press, and the event goes to onItemClick even though no plain click
        // listener is set.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(bean);
                }
                return true;
            }
        });
    }


    /**
     * An inner class with package-visible fields, so the ViewBinding class in the same package can
     * assign them; its ids must match these annotations.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_time)
        FormTextView itemTime;
        @BindView(R.id.item_manager)
        FormTextView itemManager;
        @BindView(R.id.item_attendant)
        FormTextView itemAttendant;
        @BindView(R.id.item_attendant_phone)
        FormTextView itemAttendantPhone;
        @BindView(R.id.item_rectification)
        FormTextView itemRectification;
        @BindView(R.id.item_newquestion)
        FormTextView itemNewquestion;
        @BindView(R.id.item_result)
        FormTextView itemResult;
        @BindView(R.id.item_suggest)
        FormTextView itemSuggest;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
