/*
 * Keeps one highlight index alongside the base class's list. Each bind paints the row gray when
 * its position equals selectedPos and white otherwise. A tap on the text moves the index, redraws
 * the whole list, then tells mClickListener. The item layout's icon is hidden on every bind, so
 * only text shows.
 */
package com.drarovio.supervision.adapter.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;

/**
 * Single-level list for a drop-down: each row shows its element's toString() (a TypeFlag shows its
 * value, a String itself) and the tapped row stays highlighted. A tap reports the element and its
 * position.
 */
public class DropDownListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Highlighted row, or -1 for none.
     */
    private int selectedPos = -1;

    public DropDownListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_areakind, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        final Object item = mList.get(position);
        h.itemTv.setText(String.valueOf(item));
        h.itemIv.setVisibility(View.GONE);
        // Both colours are set on each bind, since a recycled view may still carry the gray of
        // another row.
        if (position == selectedPos)
            h.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Gray));
        else
            h.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // Only the text view takes the tap, so a touch on the row outside the text does nothing.
        h.itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                // Full redraw because the previously highlighted row must also turn white, e.g.
                // moving from 2 to 5 repaints both rows.
                notifyDataSetChanged();
                if (mClickListener != null) {
                    // Reports the element captured at bind together with its position.
                    mClickListener.onItemClick(item, position);
                }
            }
        });
    }

    /**
     * Only stores the value; the caller refreshes the list for it to show.
     */
    public void setSelectedPosition(int position) {
        selectedPos = position;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        TextView itemTv;
        ImageView itemIv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTv = itemView.findViewById(R.id.item_tv);
            itemIv = itemView.findViewById(R.id.item_iv);
        }
    }
}
