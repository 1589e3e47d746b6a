/*
 * Renders a two-level expandable list of static risk items: each group is a category and each
 * child row shows an item's title with its credit. The caller hands over the data through setList,
 * and getGroupView and getChildView read beans from that list by position. Each item's is_select
 * flag decides whether its text is red or gray. The adapter only displays and does not change the
 * beans.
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
import com.drarovio.supervision.struct.checkRisk.PRiskStaticBean;

import java.util.List;

public class PRiskStaticAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Stays null until setList is called; the count methods return zero meanwhile.
     */
    private List<PRiskStaticBean.FieldsBean> list;

    public PRiskStaticAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the reference only; nothing is redrawn until the list view is told its data changed.
     */
    public void setList(List<PRiskStaticBean.FieldsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list gives a group zero children.
        return list == null || list.get(groupPosition).getList() == null ? 0 :
                list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Beans are read from list directly, so this and getChild return null and every id is 0.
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

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewGroupHolder group;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.check_common_item_group, parent, false);
            // 将视图View封装在ViewGroupHolder对象中
            group = new ViewGroupHolder(convertView);
            // 调用View的setTag方法
            convertView.setTag(group);
        } else {
            group = (ViewGroupHolder) convertView.getTag();
        }
        // Expanded headers get a tinted background and black text, collapsed ones white and gray;
        // recycled views need both branches set.
        if (isExpanded) {
            group.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            group.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            group.root.setBackgroundColor(Color.parseColor("#ffffff"));
            group.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // Groups are numbered from 1 with newlines stripped from the name, e.g. position 2 named
        // "Gas" shows "3、Gas".
        group.mGroupTv.setText((groupPosition + 1) + "、" + list.get(groupPosition).getName().replace("\n", ""));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.check_common_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }

        PRiskStaticBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);

        // Both branches set a colour so that a recycled row does not keep the red of a selected
        // item.
        if (bean.is_select()) {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }

        // Title followed by the credit in points, e.g. title "Blocked exit" with credit 5 shows
        // "Blocked exit(5分)".
        holder.mChildTv.setText(bean.getTitle() + "(" + bean.getCredit() + "分)");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 为单个列表项的包裹父类函数布局定义引用和创建构造方法
    private static class ViewGroupHolder {
        public LinearLayout root;
        public TextView mGroupTv;

        public ViewGroupHolder(View view) {
            root = view.findViewById(R.id.checkcommon_group_item);
            mGroupTv = view.findViewById(R.id.checkcommon_group_item_txt);
        }
    }

    // 为单个列表项的子布局定义引用和创建构造方法
    private static class ViewChildHolder {
        public View rootView;
        public TextView mChildTv;

        public ViewChildHolder(View rootView) {
            this.rootView = rootView;
            // The child layout has only this text view, read from check_common_item_child.
            mChildTv = rootView.findViewById(R.id.checkcommon_child_item_txt);

        }
    }
}
