/*
 * Shows check items as an expandable list: each group from setList holds a list of child items.
 * Each child row shows a title coloured by its selected flag and, when the item allows it, a
 * checkbox that marks it missing. Missing marks live in missingMap, keyed by the child's code
 * rather than stored on the items, and getMissingMap hands out that same map. Tapping a row flips
 * its selected flag unless the row is marked missing, and marking a row missing also clears its
 * selection. Either change redraws the list and then calls the listener with null.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseListViewHolder;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckChildInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckGroupInfo;

import java.util.List;

public class CheckYZDICCommonAdapter2 extends BaseExpandableListAdapter {
    private Context mContext;
    private List<YZDICCheckGroupInfo> mList;
    private OnItemClickListener mClickListener;
    /**
     * Maps a child's code to its missing mark; a code never stored reads as false, so every item
     * starts unmarked.
     */
    private SparseBooleanArray missingMap;

    public CheckYZDICCommonAdapter2(Context context) {
        this.mContext = context;
        this.missingMap = new SparseBooleanArray();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Keeps the caller's list object itself and does not call notifyDataSetChanged.
     */
    public void setList(List<YZDICCheckGroupInfo> list) {
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return null == mList ? 0 : mList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getList().get(childPosition);
    }

    /**
     * Every group and child reports id 0, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Only a fresh view is inflated and tagged with a new holder; a recycled view already
        // carries its GroupHolder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yzdic_check_group, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.tv.setText(mList.get(groupPosition).getName());
        // The arrow is rotated 0 degrees when the group is expanded and -90 when it is collapsed.
        holder.arrow.setRotation(isExpanded ? 0 : -90);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yzdic_check_child, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        final YZDICCheckChildInfo info = (YZDICCheckChildInfo) mList.get(groupPosition).getList().get(childPosition);
        // The code is the key into missingMap. Both click listeners capture this key and info from
        // the current bind, and the next bind of this view replaces both listeners.
        final int key = info.getCode();
        holder.tv.setText(info.getTitle());
        holder.tv.setTextColor(info.isIs_select() ? ContextCompat.getColor(mContext, R.color.red) : ContextCompat.getColor(mContext, R.color.Textgray));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row marked missing ignores taps, so a missing item cannot be selected.
                boolean isMissing = missingMap.get(key);
                if (isMissing) {
                    return;
                }
                boolean isSelect = info.isIs_select();
                info.setIs_select(!isSelect);
                notifyDataSetChanged();

                if (null != mClickListener) {
                    mClickListener.onItemClick(null);
                }
            }
        });

        holder.cb.setVisibility(info.isIs_missing() ? View.VISIBLE : View.GONE);
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the mark. For example, with code 7 unmarked, one click stores true and
                // clears the selection, and row taps are then ignored. A second click stores false
                // and leaves the selection off.
                boolean isMissing = missingMap.get(key);
                if (isMissing) {
                    missingMap.put(key, false);
                } else {
                    missingMap.put(key, true);
                    info.setIs_select(false);
                }
                notifyDataSetChanged();

                if (null != mClickListener) {
                    mClickListener.onItemClick(null);
                }
            }
        });

        // Sets the box from the map after the listener is attached; setChecked does not fire an
        // OnClickListener, so binding never toggles the mark.
        holder.cb.setChecked(missingMap.get(key));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; selection is kept in each item's is_select flag
        // through the row's own click listener.
        return false;
    }

    public SparseBooleanArray getMissingMap() {
        return missingMap;
    }

    class GroupHolder extends BaseListViewHolder {
        @BindView(R.id.item_txt)
        TextView tv;
        @BindView(R.id.item_arrow)
        ImageView arrow;

        public GroupHolder(View itemView) {
            super(itemView);
        }
    }

    class ChildHolder extends BaseListViewHolder {
        @BindView(R.id.item_txt)
        TextView tv;
        @BindView(R.id.item_checkbox)
        CheckBox cb;

        /**
         * Kept so getChildView can attach the tap listener to the whole row.
         */
        View itemView;

        public ChildHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
