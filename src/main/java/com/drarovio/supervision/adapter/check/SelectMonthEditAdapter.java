/*
 * Keeps the ticked months apart from the list of months shown, so ticks survive scrolling and
 * rebinding. onBindViewHolder reads selected to set each check box. A tap flips the month in or
 * out of selected and reports the month and the new count through mClickListener. initData changes
 * no row that is already on screen, so it belongs before the list is bound or must be followed by
 * a refresh.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of months (1-12) a check plan may take; a tap ticks or unticks a month. setList gives the
 * months offered, initData the months ticked at the start, getSelected the ticked ones in month
 * order.
 */
public class SelectMonthEditAdapter extends BaseRecyclerViewAdapter {

    /**
     * Ticked months in the order they were added; held apart from mList so a recycled row gets its
     * tick back on rebind.
     */
    private final List<Integer> selected = new ArrayList<>();

    public SelectMonthEditAdapter(Context context) {
        super(context);
    }

    /**
     * Ticks exactly the given months (a copy is kept, so the caller's list stays as it was).
     */
    public void initData(List<Integer> months) {
        selected.clear();
        if (months != null) {
            selected.addAll(months);
        }
    }

    public List<Integer> getSelected() {
        // Copies before sorting so the stored order is left as it was, e.g. taps on 7, 3 and 11
        // return [3, 7, 11].
        List<Integer> months = new ArrayList<>(selected);
        Collections.sort(months);
        return months;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(LayoutInflater.from(mContext).inflate(R.layout.select_month_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, int position) {
        final MonthHolder holder = (MonthHolder) baseHolder;
        // Kept as a boxed Integer; the click handler captures this value rather than the position.
        final Integer month = (Integer) mList.get(position);
        holder.cbMonth.setText(mContext.getString(R.string.check_plan_month, month));
        holder.cbMonth.setChecked(selected.contains(month));
        holder.cbMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(month)) {
                    // month is an Integer object, so List.remove(Object) drops the value; with an
                    // int it would remove by index instead.
                    selected.remove(month);
                } else {
                    selected.add(month);
                }
                // Re-reads membership rather than relying on the box's own toggle, so the box and
                // the list agree.
                holder.cbMonth.setChecked(selected.contains(month));
                if (mClickListener != null) {
                    // First argument is the month, second the count after this tap, e.g. ticking 5
                    // with 3 and 7 already ticked reports (5, 3).
                    mClickListener.onItemClick(month, selected.size());
                }
            }
        });
    }

    class MonthHolder extends BaseRecyclerViewHolder {
        CheckBox cbMonth;

        public MonthHolder(View itemView) {
            super(itemView);
            cbMonth = itemView.findViewById(R.id.select_month_item_cb);
        }
    }
}
