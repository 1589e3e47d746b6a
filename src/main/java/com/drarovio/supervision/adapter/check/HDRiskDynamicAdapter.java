/*
 * Drives a two-level expandable list. Each group is a FieldsBean shown as a numbered title, and
 * each child is one of its ListBean entries shown with a title and a credit line. The adapter
 * reads group and child data directly, by position, from the list the caller passes to setList.
 * Tapping a child flips that bean's selection flag in place and then redraws. The selection state
 * therefore lives in the caller's beans and can be read back from the same list.
 */
package com.drarovio.supervision.adapter.check;

import android.annotation.SuppressLint;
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
import com.drarovio.supervision.struct.checkRisk.HDRiskDynamicBean;

import java.util.List;

public class HDRiskDynamicAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<HDRiskDynamicBean.FieldsBean> list;

    public HDRiskDynamicAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the given reference without notifying the view, so the caller must trigger a redraw.
     * A null list yields zero groups.
     */
    public void setList(List<HDRiskDynamicBean.FieldsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, or a group whose child list is null, counts as zero children, so that group
        // expands to nothing.
        if (list == null || list.get(groupPosition).getList() == null) {
            return 0;
        }
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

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

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewHolder = null;
        // Views are reused. A new view gets a holder stored in its tag, and a recycled view gets
        // that holder back, so the lookups by id run only once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.riskrating_dynamic_item_group, parent, false);
            viewHolder = new ViewGroupHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewGroupHolder) convertView.getTag();
        }
        // Group titles are numbered from 1 with line breaks removed. For example, position 0 with
        // name "Fire\nsafety" shows "1、Firesafety".
        HDRiskDynamicBean.FieldsBean groupItem = list.get(groupPosition);
        // Both branches set both the background and the text color, because a recycled view may
        // still carry the other state's colors.
        if (isExpanded) {//（是否展开状态）
            viewHolder.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            viewHolder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            viewHolder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        //前面加序号
        viewHolder.mGroupTv.setText(groupPosition + 1 + "、" + groupItem.getName().replace("\n", ""));//这里写字段名称
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder viewChildHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.riskrating_dynamic_item_child, parent, false);
            viewChildHolder = new ViewChildHolder(convertView);
            convertView.setTag(viewChildHolder);
        } else {
            viewChildHolder = (ViewChildHolder) convertView.getTag();
        }
        // The listener is set again on every bind so that it captures the bean at this position,
        // not one left over from a recycled view.
        final HDRiskDynamicBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
        viewChildHolder.rootView.setOnClickListener(new View.OnClickListener() {//选择勾选
            @Override
            public void onClick(View v) {
                boolean is_select = bean.isIs_select();
                // The toggle changes the bean itself. notifyDataSetChanged then redraws the rows,
                // so this child switches between red and gray text.
                bean.setIs_select(!is_select);
                notifyDataSetChanged();
            }
        });
        if (bean.isIs_select()) {//勾选颜色
            viewChildHolder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            viewChildHolder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // The credit line is the check_credit string resource formatted with the bean's credit.
        viewChildHolder.mChildWeight.setText(mContext.getString(R.string.check_credit, bean.getCredit()));
        viewChildHolder.mChildTv.setText(bean.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views of one child row. rootView is the row itself and receives the click that toggles
     * selection.
     */
    private static class ViewChildHolder {
        //这是item_child的布局，下面是findViewId
        public TextView mChildTv;
        public TextView mChildWeight;
        public View rootView;

        public ViewChildHolder(View view) {
            this.rootView = view;
            mChildTv = (TextView) view.findViewById(R.id.item_txt);
            mChildWeight = (TextView) view.findViewById(R.id.item_weight);
        }
    }

    /**
     * Views of one group row. root is found by id inside the row and receives the expanded or
     * collapsed background.
     */
    private static class ViewGroupHolder {
        //这是item_group的布局，下面是findViewId
        public TextView mGroupTv;
        public LinearLayout root;

        public ViewGroupHolder(View view) {
            root = (LinearLayout) view.findViewById(R.id.riskrating_dynamic_group_item);
            mGroupTv = (TextView) view.findViewById(R.id.riskrating_dynamic_group_item_txt);
        }
    }
}
