/*
 * Draws BureauInfo entries as drop-down rows in one of two modes chosen at construction. In group
 * mode each row shows a circle icon. In child mode the icon is hidden and a highlighted row turns
 * gray. Two positions hold the state: selectedPos marks the highlighted child row and choosedPos
 * marks the group row whose circle is pressed. A click sets one position, resets the other to -1,
 * redraws every row, then passes the item and a type code to the listener.
 */
package com.drarovio.supervision.adapter.dropdown;

import android.content.Context;
import android.text.TextUtils;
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
import com.drarovio.supervision.struct.BureauInfo;

public class DropDownBureauAdapter extends BaseRecyclerViewAdapter {

    /**
     * Either AreaType.Child or AreaType.Group; it decides icon visibility and how highlighting is
     * drawn.
     */
    private int mAreaType;

    /**
     * Position of the highlighted row, or -1 for none.
     */
    private int selectedPos = -1;
    /**
     * Position whose circle icon shows pressed, or -1 for none; clicks keep it and selectedPos
     * from both being set.
     */
    private int choosedPos = -1;


    /**
     * Codes for the display mode, also sent to the click listener to say which kind of item was
     * picked.
     */
    public static class AreaType {
        public final static int Child = 1;  //子项
        public final static int Group = 2;  //组
    }

    public DropDownBureauAdapter(Context context, int areaType) {
        super(context);
        this.mAreaType = areaType;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_areakind, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        // Requires the list to be set; only BureauInfo entries get text, styling or listeners.
        Object info = mList.get(position);
        if (info instanceof BureauInfo) {
            final BureauInfo c = (BureauInfo) info;
            // The count is appended only when present and non-zero: name A with statistic 5 shows
            // A(5), while statistic 0 or an empty one shows just A.
            if (!TextUtils.isEmpty(c.getStatistic()) && !c.getStatistic().equals("0"))
                h.itemTv.setText(c.getName() + "(" + c.getStatistic() + ")");
            else
                h.itemTv.setText(c.getName());

            // In group mode the selected row gets the selected drawable and the chosen row gets
            // the pressed circle, independently.
            if (mAreaType == AreaType.Group) {
                h.itemIv.setVisibility(View.VISIBLE);
                if (position == selectedPos)
                    h.itemView.setBackgroundResource(R.drawable.choose_item_selected);
                else
                    h.itemView.setBackgroundResource(R.drawable.choose_item_selector);

                if (position == choosedPos)
                    h.itemIv.setImageResource(R.drawable.select_circle_press);
                else
                    h.itemIv.setImageResource(R.drawable.select_circle_normal);
            } else {
                // In child mode only the background changes, gray for the selected row and white
                // otherwise.
                h.itemIv.setVisibility(View.GONE);
                if (position == selectedPos)
                    h.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Gray));
                else
                    h.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }

            h.itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // An extend value of 1 marks an entry with children, so tapping its text
                        // acts as choosing a group; any other value is a leaf.
                        if (c.getExtend() == 1) {
                            setSelectedPosition(-1);
                            setChoosedPosition(position);
                            // Redrawing before the callback clears the old highlight or circle on
                            // other rows, because both positions were just overwritten.
                            notifyDataSetChanged();
                            mClickListener.onItemClick(c, AreaType.Group);
                        } else {
                            setSelectedPosition(position);
                            setChoosedPosition(-1);
                            notifyDataSetChanged();
                            mClickListener.onItemClick(c, AreaType.Child);
                        }
                    }
                }
            });
            // The icon always acts as a group choice, whatever the extend value.
            h.itemIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        setSelectedPosition(-1);
                        setChoosedPosition(position);
                        notifyDataSetChanged();
                        mClickListener.onItemClick(c, AreaType.Group);
                    }
                }
            });
        }
    }


    /**
     * Only stores the position; the caller must call notifyDataSetChanged for rows to redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPos = position;
    }

    /**
     * Only stores the position; nothing redraws until the adapter is notified.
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
