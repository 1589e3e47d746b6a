/*
 * Lists the WSCommonInfo entries in the base adapter's mList, each row showing a format text, a
 * count and a unit label. The unit label is fixed for the whole adapter by the type given to the
 * constructor. The colour of the count, and whether a tap is passed on, both depend on the entry's
 * isClickable().
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.warning.WSCommonInfo;

/**
 * 企业和员工适配器
 */
public class WSEEAdapter extends BaseRecyclerViewAdapter {

    /**
     * Values other than 1, 2 or 3 set no unit text, so the row keeps whatever the layout or a
     * recycled row left there.
     */
    private int type; // 1=企业, 2=员工, 3=数量

    public WSEEAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ws_enterprise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        ViewHolder vholder = (ViewHolder) holder;
        final WSCommonInfo info = (WSCommonInfo) mList.get(position);

        vholder.itemFormat.setText(info.getFormat());

        // Clickable entries show a nonzero count in red and "0" in colorPrimary, while
        // non-clickable entries always use colorPrimary: "5" clickable is red, and "0" clickable
        // or "5" not clickable is colorPrimary. The test is a string comparison, so "00" counts as
        // nonzero.
        int normalColor = ContextCompat.getColor(mContext, R.color.red);
        int untouchColor = ContextCompat.getColor(mContext, R.color.colorPrimary);
        if (info.isClickable()) {
            vholder.itemCount.setTextColor(info.getCount().equals("0") ? untouchColor : normalColor);
        } else {
            vholder.itemCount.setTextColor(untouchColor);
        }
        vholder.itemCount.setText(info.getCount());

        if (type == 1)
            vholder.itemUnit.setText(R.string.warning_statistics_enterprise);
        else if (type == 2)
            vholder.itemUnit.setText(R.string.warning_statistics_employee);
        else if (type == 3)
            vholder.itemUnit.setText(R.string.warning_statistics_count);

        vholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row passes the WSCommonInfo to mClickListener only when a listener is
                // set and the entry is clickable.
                if (mClickListener != null && info.isClickable()) {
                    mClickListener.onItemClick(info);
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_format) TextView itemFormat;
        @BindView(R.id.item_count) TextView itemCount;
        @BindView(R.id.item_unit) TextView itemUnit;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
