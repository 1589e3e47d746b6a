/*
 * Feeds a ListView from a plain list of strings, inflating one text row per item and reusing rows
 * through the view-holder stored as each convertView's tag.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarovio.supervision.R;

import java.util.List;

/**
 * ListView adapter that shows each string of the list as one line of text. Clicks are handled by
 * the ListView's own OnItemClickListener.
 */
public class CommonTextAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public CommonTextAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and does not refresh the view; the caller must call
     * notifyDataSetChanged after setting or changing it.
     */
    public void setList(List<String> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows before setList is called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and tagged with its holder only when the ListView has none to recycle.
        // Recycled rows reuse the tag, so findViewById runs once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_tv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTv.setText(mList.get(position));
        return convertView;
    }

    private static class ViewHolder {
        TextView itemTv;

        ViewHolder(View itemView) {
            itemTv = itemView.findViewById(R.id.item_tv);
        }
    }
}
