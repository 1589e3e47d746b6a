/*
 * Draws EnterKindInfo entries as drop-down rows in group mode, with a circle icon, or child mode,
 * with the icon hidden and a gray highlight. selectedPos marks the highlighted child row and
 * choosedPos the row whose circle is pressed. Each click sets one, resets the other to -1, redraws
 * all rows, then calls the listener with the entry and a KindType code. In child mode, entries
 * named after a top-level category are renamed to the localized all-string before display.
 */
package com.drarovio.supervision.adapter.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.EnterKindInfo;

public class DropDownKindAdapter extends BaseRecyclerViewAdapter {

    /**
     * KindType.Child or KindType.Group; selects icon visibility and highlight style in
     * onBindViewHolder.
     */
    private int mKindType;
    /**
     * When true every row appends its statistic in parentheses.
     */
    private boolean showCount;

    /**
     * Highlighted row position, or -1 when none.
     */
    private int selectedPos = -1;
    /**
     * Row whose circle is pressed, or -1 when none.
     */
    private int choosedPos = -1;


    /**
     * Display-mode codes, reused as the second argument to the click listener.
     */
    public static class KindType {
        public final static int Child = 1;  //子项
        public final static int Group = 2;  //组
    }

    public DropDownKindAdapter(Context context, int kindType, boolean showCount) {
        super(context);
        this.mKindType = kindType;
        this.showCount = showCount;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_areakind, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        // Requires a set list; entries that are not EnterKindInfo get no text or listeners.
        Object info = mList.get(position);
        if (info instanceof EnterKindInfo) {
            final EnterKindInfo c = (EnterKindInfo) info;
            if (mKindType == KindType.Group) {
                h.itemIv.setVisibility(View.VISIBLE);
                // Group mode styles the selected background and the pressed circle separately,
                // from the two positions.
                if (position == selectedPos)
                    h.itemView.setBackgroundResource(R.drawable.choose_item_selected);
                else
                    h.itemView.setBackgroundResource(R.drawable.choose_item_selector);

                if (position == choosedPos)
                    h.itemIv.setImageResource(R.drawable.select_circle_press);
                else
                    h.itemIv.setImageResource(R.drawable.select_circle_normal);
            } else {
                // a top-level category name in the child list stands for "all"
                if (c.getName().equals("餐饮") || c.getName().equals("流通") || c.getName().equals("生产") || c.getName().equals("药品") || c.getName().equals("医疗器械") || c.getName().equals("化妆品"))
                    c.setName(mContext.getString(R.string.all));
                // The rename writes into the entry object itself, so the listener later receives
                // it with the replaced name.
                h.itemIv.setVisibility(View.GONE);
                if (position == selectedPos)
                    h.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Gray));
                else
                    h.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }

            // Unlike the bureau list, the count is added whenever showCount is set, even if empty
            // or 0: name X with statistic 7 shows X(7).
            if (showCount)
                h.itemTv.setText(c.getName() + "(" + c.getStatistic() + ")");
            else
                h.itemTv.setText(c.getName());

            h.itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // A category flag of -1 marks a group entry, so tapping its text chooses
                        // it as a group; any other flag selects it as a child.
                        if (c.getCategory_flag() == -1) {
                            setSelectedPosition(-1);
                            setChoosedPosition(position);
                            // Rows are redrawn before the callback so the previously marked row
                            // loses its state.
                            notifyDataSetChanged();
                            mClickListener.onItemClick(c, KindType.Group);
                        } else {
                            setSelectedPosition(position);
                            setChoosedPosition(-1);
                            notifyDataSetChanged();
                            mClickListener.onItemClick(c, KindType.Child);
                        }
                    }
                }
            });
            // Tapping the icon is always handled as a group choice.
            h.itemIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        setSelectedPosition(-1);
                        setChoosedPosition(position);
                        notifyDataSetChanged();
                        mClickListener.onItemClick(c, KindType.Group);
                    }
                }
            });
        }
    }


    /**
     * Stores the position only; call notifyDataSetChanged afterwards to redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPos = position;
    }

    /**
     * Stores the position only; rows keep their old look until the adapter is notified.
     */
    public void setChoosedPosition(int position) {
        choosedPos = position;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_tv)
        TextView itemTv;
        @BindView(R.id.item_iv)
        ImageView itemIv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
