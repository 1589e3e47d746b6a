/*
 * Fills a list of supervisor name rows whose length is fixed by a count field, not by the data.
 * Row 0 always shows the current user's real name from ActManager. Each later row shows the
 * inherited list entry one place back, or blank text when no such entry exists. Tapping any row
 * reports a null item to the click listener.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.entity.ActManager;

public class SupervisorAdapter extends BaseRecyclerViewAdapter {

    /**
     * Row count used by the one-argument constructor; getItemCount returns this value however many
     * entries the list holds.
     */
    private int mCount = 3;

    public SupervisorAdapter(Context context) {
        super(context);
    }

    public SupervisorAdapter(Context context, int count) {
        super(context);
        mCount = count;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_supervisor, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        // first row is always the current user
        if (position == 0) {
            h.supervisor.setText(ActManager.getRealname(mContext));
        } else {
            // Shift past the user row and guard the list bounds: with count 3 and a list of one
            // name, row 1 shows entry 0, and row 2 gets index 1, which is not below size 1, so it
            // is blank.
            int index = position - 1;
            if (index < (mList == null ? 0 : mList.size()))
                h.supervisor.setText(mList.get(index).toString());
            else
                h.supervisor.setText("");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives null, so it cannot tell which row was tapped.
                if (mClickListener != null)
                    mClickListener.onItemClick(null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.supervisor)
        TextView supervisor;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
