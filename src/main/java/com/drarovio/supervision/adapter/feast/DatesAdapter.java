/*
 * Fills one ListView row per entry of the list given to the constructor. The list is held by
 * reference and has no setter, so changes to it show only after the owner refreshes the view. Rows
 * are recycled through a ViewHolder stored in the view's tag, and each bind overwrites all four
 * text fields.
 */
package com.drarovio.supervision.adapter.feast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.feast.BackupDateInfo;

import java.util.List;

/**流水席报备详情：举办日期列表适配器（日期、餐次、桌数、人数）*/
public class DatesAdapter extends BaseAdapter {

    private List<BackupDateInfo> list;

    public DatesAdapter(List<BackupDateInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter may be built before data arrives; ListView
        // asks only for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses the parent's context, since the adapter keeps none of its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_date, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BackupDateInfo info = list.get(position);
        holder.txt_date.setText(info.getDate());
        holder.txt_meals.setText(info.getMealTimes());
        // Count plus a unit suffix (桌 for tables, 人 for people), e.g. 12 tables shows "12桌".
        holder.txt_desks.setText(info.getDeskCount() + "桌");
        holder.txt_people.setText(info.getPeopleCount() + "人");
        return convertView;
    }

    private static class ViewHolder {
        private TextView txt_date;   // 日期
        private TextView txt_meals;  // 餐次
        private TextView txt_desks;  // 桌数
        private TextView txt_people; // 人数

        ViewHolder(View rootView) {
            txt_date = (TextView) rootView.findViewById(R.id.backup_date_item_date);
            txt_meals = (TextView) rootView.findViewById(R.id.backup_date_item_meals);
            txt_desks = (TextView) rootView.findViewById(R.id.backup_date_item_desks);
            txt_people = (TextView) rootView.findViewById(R.id.backup_date_item_people);
        }
    }
}
