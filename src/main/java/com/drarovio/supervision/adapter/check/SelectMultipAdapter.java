/*
 * Backs a ListView of people or enterprises with checkboxes and allows at most maxCount of them to
 * be checked at once. Checked state lives in multipMap, keyed by each item's id as a string rather
 * than by position, so setList must be followed by initMap before rows are drawn, and getMaps
 * hands that map to the caller. Each checkbox click flips its entry, refuses to go above maxCount
 * with a toast, and then reports the new checked count through OnItemClickListener.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.check.EnterpriseInfo;
import com.drarovio.supervision.struct.check.PeopleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectMultipAdapter extends BaseAdapter {
    private Context mContext;
    private List<?> mList;
    /**
     * Keys are ids converted to strings, so two items with the same id share one entry.
     */
    private Map<String, Boolean> multipMap;
    private OnItemClickListener mOnItemClickListener;
    private int maxCount;
    /**
     * Refers to this same adapter and is used by the click listeners to request a redraw.
     */
    private SelectMultipAdapter adapter;

    public SelectMultipAdapter(Context context, int MaxCount) {
        mContext = context;
        maxCount = MaxCount;
        adapter = this;
    }

    public void setList(List<?> list) {
        mList = list;
    }

    /**
     * Rebuilds the map with every id unchecked, discarding earlier choices; items of other types
     * get no entry, and a null list gives an empty map.
     */
    public void initMap() {
        multipMap = new HashMap<>();
        int size = mList == null ? 0 : mList.size();
        for (int i = 0; i < size; i++) {
            Object object = mList.get(i);
            if (object instanceof PeopleInfo) {
                multipMap.put(((PeopleInfo) object).getId() + "", false);
            } else if (object instanceof EnterpriseInfo) {
                multipMap.put(((EnterpriseInfo) object).getId() + "", false);
            }

        }
    }

    /**
     * Returns the live field, so clicks made later still show up in the map the caller holds.
     */
    public Map<String, Boolean> getMaps() {
        return multipMap;
    }

    public interface OnItemClickListener {
        //回调当前选中的数量
        void onClick(int sizes);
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row is reused together with the holder stored in its tag, and a new row is
        // inflated only when there is none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_manager_enterprise_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object object = mList.get(position);
        holder.cb.setVisibility(View.VISIBLE);

        if (object instanceof PeopleInfo) {
            final PeopleInfo info = (PeopleInfo) object;
            holder.tv.setText(info.getName() + "(" + info.getSub_bureau_name() + ")");
            // A new listener is set on every bind so it always refers to the item now shown in
            // this row.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = info.getId() + "";
                    if (multipMap.get(key)) {
                        //取消选择
                        multipMap.put(key, false);
                    } else {
                        int size = getSizes();
                        // At the limit the click is refused; the checkbox has already flipped
                        // itself on tap, so the redraw sets it back to unchecked. Example: with
                        // maxCount 3 and three checked, a fourth tap keeps the count at 3 and
                        // shows the toast.
                        if (size == maxCount) {
                            multipMap.put(key, false);
                            String contentStr = mContext.getString(R.string.select_max_count, maxCount);
                            Toast.makeText(mContext, contentStr, Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                        } else {
                            multipMap.put(key, true);
                        }
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(getSizes());
                    }
                }
            });
            // The checkbox is set from the map after the listener is attached; setChecked does not
            // fire an OnClickListener.
            holder.cb.setChecked(multipMap.get(info.getId() + ""));
        } else if (object instanceof EnterpriseInfo) {
            final EnterpriseInfo info = (EnterpriseInfo) object;
            // Enterprise rows show the short name, then the full name on a second line.
            holder.tv.setText(info.getShort_name() + "\n(" + info.getEnterprise_name() + ")");
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = info.getId() + "";
                    if (multipMap.get(key)) {
                        //取消选择
                        multipMap.put(key, false);
                    } else {
                        int size = getSizes();
                        if (size == maxCount) {
                            multipMap.put(key, false);
                            String contentStr = mContext.getString(R.string.select_max_count, maxCount);
                            Toast.makeText(mContext, contentStr, Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                        } else {
                            multipMap.put(key, true);
                        }
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(getSizes());
                    }
                }
            });
            holder.cb.setChecked(multipMap.get(info.getId() + ""));
        }

        return convertView;
    }

    /**
     * Counts the entries whose value is true by collecting their keys, scanning the whole map on
     * each call, so the cost grows with the list.
     */
    private int getSizes() {
        List<String> list = new ArrayList<>();
        Set<Map.Entry<String, Boolean>> entries = multipMap.entrySet();
        for (Map.Entry<String, Boolean> next : entries) {
            if (next.getValue()) {
                String key = next.getKey();
                list.add(key);
            }
        }
        return list.size();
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
