/*
 * Shows CheckHistoryInfo.ExtraInfo items from the base adapter's mList as read-only text rows,
 * attaching a long-press handler to each row's text view during bind.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;

/**
 * The extra fields of a saved check, one "title：value" row each. A long press reports the row's
 * item to mClickListener, as the detail rows beside it do.
 */
public class CheckHistoryExtraAdapter extends BaseRecyclerViewAdapter {

    public CheckHistoryExtraAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtraHolder(LayoutInflater.from(mContext).inflate(R.layout.check_history_extra_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, int position) {
        ExtraHolder holder = (ExtraHolder) baseHolder;
        // mList must contain only ExtraInfo; any other type fails this cast.
        final CheckHistoryInfo.ExtraInfo info = (CheckHistoryInfo.ExtraInfo) mList.get(position);
        // A null or empty value becomes "", so the row never shows "null"; e.g. title "T" with no
        // value shows "T：".
        String value = TextUtils.isEmpty(info.getValue()) ? "" : info.getValue();
        holder.txtContent.setText(info.getTitle() + "：" + value);
        // The handler sits on the text view, not on itemView, and is replaced on each bind, so a
        // recycled row reports its current info.
        holder.txtContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(info);
                }
                // Returning true consumes the long press, so no normal click follows it, even when
                // no listener is set.
                return true;
            }
        });
    }

    class ExtraHolder extends BaseRecyclerViewHolder {
        TextView txtContent;

        public ExtraHolder(View itemView) {
            super(itemView);
            txtContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
