/*
 * Adapter built on the shared base class that shows each list element as one line of text from its
 * toString(). A row tap reports the position and the element to the base class's click listener.
 * The holder's @BindView field is filled by its matching _ViewBinding class.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;

public class CommonTextRVAdapter extends BaseRecyclerViewAdapter {
    public CommonTextRVAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // A null element in the list throws NullPointerException at this call.
        itemHolder.itemTv.setText(mList.get(position).toString());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Reads the element at tap time using the position captured at bind, so the
                    // list must be rebound after it changes.
                    mClickListener.onItemClick(position, mList.get(position));
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_tv)
        TextView itemTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
