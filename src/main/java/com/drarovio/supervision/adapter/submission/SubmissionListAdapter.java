/*
 * Shows a list of SubmissionInfo entries, one row per entry, with each row displaying the entry's
 * cname. A tap on a row hands that row's SubmissionInfo object to the inherited click listener.
 * mContext, mList and mClickListener come from BaseRecyclerViewAdapter, and mList is expected to
 * hold only SubmissionInfo objects, because the bind step casts each element to that type.
 */
package com.drarovio.supervision.adapter.submission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.submission.SubmissionInfo;

public class SubmissionListAdapter extends BaseRecyclerViewAdapter {

    public SubmissionListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_submission, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the click listener below can capture the entry bound at this moment.
        final SubmissionInfo info= (SubmissionInfo) mList.get(position);
        viewHolder.  textView.setText(info.getCname());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, a tap does nothing.
                if (mClickListener!=null){
                    mClickListener.onItemClick(info);
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.repast_cname)
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
