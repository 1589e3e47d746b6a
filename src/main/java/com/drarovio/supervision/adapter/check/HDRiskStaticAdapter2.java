/*
 * Feeds an ExpandableListView with HDRiskStaticBean fields as groups and each field's ListBean
 * options as children. Each group keeps its own single choice: tapping a child runs updateChild on
 * that group's options only, redraws the whole list, and then calls the listener with both
 * positions. getChildPosition and getChildCredit read the choice back one group at a time, so a
 * choice in one group never changes another. Until setList supplies data, both counts report zero.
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
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.struct.checkRisk.HDRiskStaticBean;

import java.util.List;

/**
 * 静态风险分级检查 adapter
 */

public class HDRiskStaticAdapter2 extends BaseExpandableListAdapter {


    private Context mContext;
    /**
     * Held by reference and changed in place by taps, so the beans the caller passed in carry the
     * selection state.
     */
    private List<HDRiskStaticBean.FieldsBean> list;
    public OnItemClickListener mClickListener;

    public HDRiskStaticAdapter2(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the reference and does not notify observers, so a view already showing data is
     * not redrawn by this call alone.
     */
    public void setList(List<HDRiskStaticBean.FieldsBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose option list is null counts as having no children.
        return list == null || list.get(groupPosition).getList() == null ? 0 : list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group or child objects are returned; views are built straight from list. All ids are
        // 0, and hasStableIds reports false.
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
    @SuppressLint("SetTextI18n")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder holder;
        // Reuses the holder stored in the tag of a recycled row, and inflates and tags a new one
        // only when no row is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.riskrating_dynamic_item_group, parent, false);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        final HDRiskStaticBean.FieldsBean bean = list.get(groupPosition);


        // Expanded groups get a tinted background and black text, while collapsed ones get a white
        // background and gray text.
        if (isExpanded) {
            holder.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }

        // Numbers groups from 1 and drops line breaks from the name, so group 0 named "A\nB" shows
        // as "1、AB".
        holder.mGroupTv.setText((groupPosition + 1) + "、" + bean.getName().replace("\n",""));


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.riskrating_dynamic_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }

        final HDRiskStaticBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);

        // The listener is replaced on every bind, so a recycled row always acts on the group and
        // child it currently shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the state at tap time means a tap on the chosen option clears the group,
                // and a tap on any other option moves the choice to it.
                updateChild(groupPosition, childPosition, bean.isIs_select());
                notifyDataSetChanged();
                if (mClickListener != null) {
                    mClickListener.onItemClick(groupPosition, childPosition);
                }
            }
        });

        // Red marks the chosen option and gray marks the others.
        if (bean.isIs_select()) {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        holder.mChildWeight.setText(mContext.getString(R.string.check_credit,bean.getCredit()));
        holder.mChildTv.setText(bean.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ViewChildHolder {
        public TextView mChildTv;
        public View rootView;
        public TextView mChildWeight;

        public ViewChildHolder(View v) {
            this.rootView = v;
            mChildTv = (TextView) v.findViewById(R.id.item_txt);
            mChildWeight =  v.findViewById(R.id.item_weight);
        }
    }

    private static class ViewGroupHolder {
        public LinearLayout root;
        public TextView mGroupTv;

        public ViewGroupHolder(View v) {
            root = (LinearLayout) v.findViewById(R.id.riskrating_dynamic_group_item);
            mGroupTv = (TextView) v.findViewById(R.id.riskrating_dynamic_group_item_txt);
        }
    }

    /**
     * Only the tapped group's options change, and null entries are skipped. Example: with options
     * 0 to 3 and option 2 chosen, tapping option 2 passes isSelect true and clears all of them,
     * while tapping option 0 passes false and leaves only option 0 chosen.
     */
    private void updateChild(int groupPosition, int childPostion, boolean isSelect) {
        List<HDRiskStaticBean.ListBean> list = this.list.get(groupPosition).getList();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) != null){
                if (isSelect) {
                    list.get(i).setIs_select(false);
                } else {
                    list.get(i).setIs_select(i == childPostion);
                }
            }
        }
    }


    /**
     * Returns the index of the first chosen option in the group, or -1 if none is chosen.
     */
    public int getChildPosition(int groupPosition) {
        List<HDRiskStaticBean.ListBean> list = this.list.get(groupPosition).getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIs_select()) {
               return i;
            }
        }

        return -1;
    }

    /**
     * Gives the chosen option's credit, or 0 when the group has no choice, so a group without a
     * choice adds nothing to a total built from these values.
     */
    public int getChildCredit(int groupPosition){
        List<HDRiskStaticBean.ListBean> list = this.list.get(groupPosition).getList();
        int position = getChildPosition(groupPosition);
        if(position == -1){
            return 0;
        }else {
            return list.get(position).getCredit();
        }
    }

}
