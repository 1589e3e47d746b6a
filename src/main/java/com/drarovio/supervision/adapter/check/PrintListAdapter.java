/*
 * Shows a RecyclerView list of print entries, one text row per PrintInfo showing its title. Rows
 * come from the base adapter's mList, and a tap passes that row's PrintInfo to the base class's
 * click listener, if one is set.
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
import com.drarovio.supervision.struct.check.PrintInfo;

public class PrintListAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;

    public PrintListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses mContext rather than parent's context to inflate item_print_list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_print_list, parent, false);
        return new PrintListHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Only PrintListHolder rows are filled; any other holder is left untouched.
        if (holder instanceof PrintListHolder) {
            PrintListHolder h = (PrintListHolder) holder;
            // Every element of mList must be a PrintInfo, or this cast fails.
            final PrintInfo info = (PrintInfo) mList.get(position);
            h.tv.setText(info.getTitle());
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be absent; taps then do nothing.
                    if (mClickListener != null) {
                        mClickListener.onItemClick(info);
                    }
                }
            });
        }
    }

    class PrintListHolder extends BaseRecyclerViewHolder {
        /**
         * Filled by PrintListAdapter$PrintListHolder_ViewBinding with the TextView whose id is
         * print_tv.
         */
        @BindView(R.id.print_tv)
        TextView tv;

        public PrintListHolder(View view) {
            super(view);
        }
    }
}
