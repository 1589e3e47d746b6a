/*
 * Adapts drug-check FieldsBean groups and their ListBean items to an ExpandableListView, reusing
 * the check-common group and child layouts. Group rows show a numbered name coloured by expanded
 * state. Child rows build one string from the level mark, item number, title and optional remark,
 * and turn red when the item is selected. The screen owns the list, toggles the beans in place,
 * then calls notifyDataSetChanged.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.check.CheckDrugsBean;

import java.util.List;

/**
 * Expandable list of a drug (GSP) check form. Each child shows its item number, marked by level as
 * in the GSP tables ("**" serious, "*" major, none general), then the title and any remark; ticked
 * (non-conforming) items show red.
 */
public class CheckDrugsAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<CheckDrugsBean.FieldsBean> list;

    public CheckDrugsAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<CheckDrugsBean.FieldsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list or a null child list gives zero children.
        return list == null || list.get(groupPosition).getList() == null ? 0 : list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws on a null list or out-of-range positions; ExpandableListView asks only within the
        // counts above.
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as ids, and child ids repeat between groups, which matches hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.check_common_item_group, parent, false);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        // Both branches set background and text colour, so recycled group rows match their current
        // expanded state.
        if (isExpanded) {
            holder.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // Numbered from 1 with line breaks removed; a null name throws here.
        holder.mGroupTv.setText((groupPosition + 1) + "、" + list.get(groupPosition).getName().replace("\n", ""));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.check_common_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }
        CheckDrugsBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
        // Level 3 or more gives "**" and exactly 2 gives "*". Anything else, including 0 or a
        // negative level, gives no mark.
        String mark = bean.getLevel() >= 3 ? "**" : bean.getLevel() == 2 ? "*" : "";
        // e.g. level 2, number "3.1" and title "T" give "*3.1 T"; a remark "R" then extends it to
        // "*3.1 T(备注：R)".
        StringBuilder text = new StringBuilder(mark).append(bean.getNumber()).append(" ").append(bean.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so neither adds the remark bracket.
        if (!TextUtils.isEmpty(bean.getRemark())) {
            text.append("(备注：").append(bean.getRemark()).append(")");
        }
        holder.mChildTv.setText(text.toString());
        // The colour is set on every bind, so recycled rows drop red left over from a previously
        // selected item.
        holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, bean.is_select() ? R.color.red : R.color.Textgray));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ViewGroupHolder {
        public LinearLayout root;
        public TextView mGroupTv;

        public ViewGroupHolder(View rootView) {
            root = rootView.findViewById(R.id.checkcommon_group_item);
            mGroupTv = rootView.findViewById(R.id.checkcommon_group_item_txt);
        }
    }

    private static class ViewChildHolder {
        public TextView mChildTv;

        public ViewChildHolder(View rootView) {
            mChildTv = rootView.findViewById(R.id.checkcommon_child_item_txt);
        }
    }
}
