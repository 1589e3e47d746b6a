/*
 * Shows each element of a caller-supplied list as text chosen by its type, and passes row taps
 * back only as positions, so the caller looks the element up in its own list. The list is held by
 * reference and not copied. setList does not refresh the ListView, so the caller notifies it. Rows
 * are recycled through a ViewHolder kept in the view's tag.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.check.EnterpriseInfo;
import com.drarovio.supervision.struct.check.PeopleInfo;

import java.util.List;

/**
 * ListView adapter for picking one person or enterprise: a tap on a row reports its position in
 * the list last given to setList. Rows use the same item layout as SelectMultipAdapter, with the
 * check box hidden.
 */
public class SelectSingleAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Elements may be PeopleInfo, EnterpriseInfo or anything else; null until setList, which
     * getCount treats as empty.
     */
    private List<?> mList;
    private OnItemClickListener mOnItemClickListener;

    public SelectSingleAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<?> list) {
        mList = list;
    }

    public interface OnItemClickListener {
        //回调点击的位置
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when there is no recycled row; otherwise the holder comes back from
            // the tag, so the view lookups run once per row view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_manager_enterprise_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.cb.setVisibility(View.GONE);

        Object object = mList.get(position);
        if (object instanceof PeopleInfo) {
            PeopleInfo info = (PeopleInfo) object;
            // Name followed by the sub-bureau in brackets, e.g. name A in bureau B reads "A(B)".
            holder.tv.setText(info.getName() + "(" + info.getSub_bureau_name() + ")");
        } else if (object instanceof EnterpriseInfo) {
            EnterpriseInfo info = (EnterpriseInfo) object;
            // With a short name, two lines: the short name, then the full name in brackets. With
            // the short name null or empty, only the full name.
            holder.tv.setText(TextUtils.isEmpty(info.getShort_name()) ? info.getEnterprise_name() : info.getShort_name() + "\n(" + info.getEnterprise_name() + ")");
        } else {
            // Any other element falls back to String.valueOf, which turns null into "null".
            holder.tv.setText(String.valueOf(object));
        }

        // A new listener on each bind captures this call's position, so a recycled row reports its
        // current position and not the one it was first made for.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        public View rootView;
        public CheckBox cb;
        public TextView tv;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            cb = (CheckBox) rootView.findViewById(R.id.select_item_cb);
            tv = (TextView) rootView.findViewById(R.id.select_item_tv);
        }
    }
}
