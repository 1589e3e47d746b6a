/*
 * Lists dictionary entries as plain text rows and highlights the row tapped last. Each bind casts
 * the item at its position to DictionaryBean.TypeFlag and colours it by comparing that position
 * with selectPos. A tap reports the position to the click listener, stores it as the new selection
 * and rebinds every row so the old highlight turns grey.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.DictionaryBean;

public class EnterpriseEditAdapter extends BaseRecyclerViewAdapter {
    /**
     * Adapter position of the highlighted row. -1 matches no position, so nothing is highlighted
     * until a tap or a call to setSelectPos.
     */
    private int selectPos = -1;

    public EnterpriseEditAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the value. The colours change only after the list is refreshed, which this
     * setter does not do.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;

        DictionaryBean.TypeFlag typeFlag = (DictionaryBean.TypeFlag) mList.get(position);
        holder.itemTv.setText(typeFlag.getValue());
        holder.itemTv.setTextColor(Color.parseColor(selectPos == position ? "#1B82D2" : "#565555"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no click listener set, the tap is ignored entirely and the highlight does
                // not move.
                if (mClickListener != null) {
                    mClickListener.onItemClick(null, holder.getAdapterPosition());
                    setSelectPos(holder.getAdapterPosition());
                    notifyDataSetChanged();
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
