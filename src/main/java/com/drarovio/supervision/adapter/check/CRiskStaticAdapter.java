/*
 * Adapts static-risk FieldsBean groups and their ListBean children to an ExpandableListView. Group
 * rows reuse the check-common group layout, with a numbered name and expanded or collapsed
 * colours. Child rows show the title and credit. Nothing is reported back: the screen changes
 * is_select on the beans and calls notifyDataSetChanged to redraw.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.checkRisk.CRiskStaticBean;

import java.util.List;

/**
 * Expandable list of the static-risk form of a circulation risk grading: groups of items, each
 * with its score; selected items show red. The screen toggles the beans it holds by reference.
 */
public class CRiskStaticAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<CRiskStaticBean.FieldsBean> list;

    public CRiskStaticAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference with no refresh; until it is set, the adapter reports
     * no groups.
     */
    public void setList(List<CRiskStaticBean.FieldsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, or a group whose child list is null, gives zero children, so such a group
        // expands to nothing.
        return list == null || list.get(groupPosition).getList() == null ? 0 : list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws for a null list or out-of-range positions; ExpandableListView asks only for
        // positions within the counts above.
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are positions within the group and repeat across groups, matching hasStableIds
     * returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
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
            // The group row uses check_common_item_group, so ViewGroupHolder looks up the
            // checkcommon ids rather than riskrating ones.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.check_common_item_group, parent, false);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        // Both colour branches are applied on every call, so a recycled row drops the state of the
        // group it showed before.
        if (isExpanded) {
            holder.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // e.g. group 2 named "X\nY" shows "3、XY"; a null name makes replace throw.
        holder.mGroupTv.setText((groupPosition + 1) + "、" + list.get(groupPosition).getName().replace("\n", ""));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.riskrating_static_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }
        CRiskStaticBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
        holder.mChildTv.setText(bean.getTitle());
        // The colour is chosen on every bind, so a recycled row that showed a selected item turns
        // grey again.
        holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, bean.is_select() ? R.color.red : R.color.Textgray));
        // Unlike the dynamic form, a credit of 0 is shown as a plain number, with no missing-item
        // label and no strike-through.
        holder.mChildWeight.setText(mContext.getString(R.string.check_credit, bean.getCredit()));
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
        public TextView mChildWeight;

        public ViewChildHolder(View rootView) {
            mChildTv = rootView.findViewById(R.id.item_txt);
            mChildWeight = rootView.findViewById(R.id.item_weight);
        }
    }
}
