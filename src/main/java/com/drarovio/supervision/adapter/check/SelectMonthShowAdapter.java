/*
 * Colours each month by comparing it with the device clock at bind time, so the colours follow the
 * clock whenever rows rebind. The two-argument setList stores the months through the base class
 * and the plan year in year, which the comparison needs.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;

import java.util.Calendar;
import java.util.List;

/**
 * Read-only grid of the months a check plan takes in its year: months already past show gray, the
 * current and coming ones in the primary colour.
 */
public class SelectMonthShowAdapter extends BaseRecyclerViewAdapter {

    /**
     * Plan year; it stays 0 until the two-argument setList runs, and 0 makes every month count as
     * past.
     */
    private int year;

    public SelectMonthShowAdapter(Context context) {
        super(context);
    }

    public void setList(List<Integer> months, int year) {
        setList(months);
        this.year = year;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(LayoutInflater.from(mContext).inflate(R.layout.show_month_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, int position) {
        MonthHolder holder = (MonthHolder) baseHolder;
        int month = (Integer) mList.get(position);
        holder.txtMonth.setText(mContext.getString(R.string.check_plan_month, month));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 to match months 1-12. Take a current year Y
        // and month 5 (Calendar gives 4): in plan year Y, month 4 is past and month 5 is not;
        // every month of plan year Y-1 is past.
        boolean past = year < thisYear || year == thisYear && month < now.get(Calendar.MONTH) + 1;
        holder.txtMonth.setTextColor(ContextCompat.getColor(mContext, past ? R.color.Textgray : R.color.colorPrimary));
    }

    class MonthHolder extends BaseRecyclerViewHolder {
        TextView txtMonth;

        public MonthHolder(View itemView) {
            super(itemView);
            txtMonth = itemView.findViewById(R.id.show_month_item_txt);
        }
    }
}
