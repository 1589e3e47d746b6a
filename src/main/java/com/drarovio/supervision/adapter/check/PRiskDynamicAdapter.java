/*
 * Renders a two-level expandable list of dynamic risk items, where each group is a category and
 * each child row has a level stepper. The caller hands over the data through setList, and
 * getGroupView and getChildView read beans from that list by position. The minus and plus buttons
 * change the bean's level in place, so the chosen levels live in the caller's beans. setCount then
 * shows the credit for that level and asks the list to redraw.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.checkRisk.PRiskDynamicBean;

import java.util.List;

public class PRiskDynamicAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Groups of items, each holding its own child list; stays null until setList is called, and
     * the count methods report zero while it is null.
     */
    private List<PRiskDynamicBean.FieldsBean> list;

    public PRiskDynamicAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the reference; the list view shows the new data once notifyDataSetChanged is
     * called or it next asks for its rows.
     */
    public void setList(List<PRiskDynamicBean.FieldsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children, so an empty category
        // still shows as a header.
        return list == null || list.get(groupPosition).getList() == null ? 0 :
                list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Views read beans straight from list by position, so this and getChild return null and
        // every id is 0.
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
        // Both branches set colours because a recycled convertView still carries the state of the
        // group it showed before.
        if (isExpanded) {
            group.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            group.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            group.root.setBackgroundColor(Color.parseColor("#ffffff"));
            group.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // Groups are numbered from 1 and newlines are removed from the name, e.g. position 0 with
        // name "Fire\nexit" shows "1、Fireexit".
        group.mGroupTv.setText((groupPosition + 1) + "、" + list.get(groupPosition).getName().replace("\n", ""));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.checkprisk_dynamic_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }

        // Captured as final so the click listeners below can change this exact bean; the listeners
        // are set again on every bind, so a recycled row always acts on the bean at its current
        // position.
        final PRiskDynamicBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
        holder.mCalculated.setVisibility(View.VISIBLE);

        setCount(holder, bean);

        holder.mCutdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 1 is the floor because setCount reads credit at index level - 1.
                if (bean.getLevel() != 1) {
                    bean.setLevel(bean.getLevel() - 1);
                    setCount(holder, bean);
                }
            }
        });

        holder.mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ceiling is the number of credit values, e.g. with three credits the level
                // stops at 3.
                if (bean.getLevel() == bean.getCredit().size()) {
                    return;
                }
                bean.setLevel(bean.getLevel() + 1);
                setCount(holder, bean);
            }
        });

        holder.mChildTv.setText(bean.getTitle());
        return convertView;
    }

    /**
     * Shows the level and its credit, e.g. credits [2, 5, 8] at level 2 show "2" and "5";
     * notifyDataSetChanged then makes the list rebind its rows.
     */
    private void setCount(ViewChildHolder holder, PRiskDynamicBean.ListBean bean) {
        holder.mNumber.setText(String.valueOf(bean.getLevel()));
        holder.mCredit.setText(String.valueOf(bean.getCredit().get(bean.getLevel() - 1)));
        notifyDataSetChanged();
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
            // Both ids come from check_common_item_group, the header layout this adapter shares
            // with PRiskStaticAdapter.
            root = view.findViewById(R.id.checkcommon_group_item);
            mGroupTv = view.findViewById(R.id.checkcommon_group_item_txt);
        }
    }

    // 为单个列表项的子布局定义引用和创建构造方法
    private static class ViewChildHolder {
        public View rootView;
        public TextView mChildTv;
        public LinearLayout mCalculated;
        public ImageButton mCutdown;
        public TextView mNumber;
        public ImageButton mAdd;
        /**
         * Shows the credit value chosen by the bean's current level.
         */
        private FormTextView mCredit;

        public ViewChildHolder(View rootView) {
            this.rootView = rootView;
            mChildTv = rootView.findViewById(R.id.priskdynamic_child_item_txt);
            mCalculated = rootView.findViewById(R.id.priskdynamic_child_item_calculated);
            mCutdown = rootView.findViewById(R.id.priskdynamic_child_item_cutdown);
            mNumber = rootView.findViewById(R.id.priskdynamic_child_item_number);
            mAdd = rootView.findViewById(R.id.priskdynamic_child_item_add);
            mCredit = rootView.findViewById(R.id.priskdynamic_child_item_credit);
        }
    }
}
