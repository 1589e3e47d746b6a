/*
 * Shows risk items in an expandable list, with each group a numbered heading and each child a
 * scored item. Tapping a child flips the selected flag stored on its bean and redraws the list, so
 * selection lives in the data rather than in the views. Items with a zero credit value cannot be
 * selected and are drawn struck through with a fixed label in place of their weight.
 */
package com.drarovio.supervision.adapter.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.checkRisk.RiskDynamicBean;

import java.util.List;

public class RiskDynamicAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Held by reference, so the selection flags written by child clicks are seen by any caller
     * holding the same list.
     */
    private List<RiskDynamicBean.FieldsBean> list;

    public RiskDynamicAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not refresh the list view; a caller replacing data on a list already on screen must
     * trigger the redraw itself.
     */
    public void setList(List<RiskDynamicBean.FieldsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list reports no groups, so the view methods below, which index the list directly,
        // are not reached before setList.
        return list==null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose inner list is null counts as having no children.
        return list!=null && list.get(groupPosition).getList() != null ? list.get(groupPosition).getList().size() : 0;
    }

    /**
     * Items and ids are not exposed here; the views read the list directly, and hasStableIds
     * returning false means the ids below are not relied on.
     */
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
        // The holder is stored as the view's tag on first inflation, so a recycled view skips the
        // id lookups.
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.riskrating_dynamic_item_group, parent, false);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        RiskDynamicBean.FieldsBean bean = list.get(groupPosition);

        // Both branches set both colours because a recycled view still carries the colours of its
        // previous group: semi-transparent blue with black text when expanded, white with gray
        // text when collapsed.
        if (isExpanded) {
            holder.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // Numbering is 1-based and line breaks are removed from the name, e.g. position 0 with
        // name "A\nB" shows "1、AB".
        holder.mGroupTv.setText((groupPosition + 1) + "、" + bean.getName().replace("\n", ""));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.riskrating_dynamic_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }
        final RiskDynamicBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);

        // The listener is replaced on every bind so that it captures the current bean; a recycled
        // row never toggles the item it showed before.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getCreditI() == 0) return;
                boolean is_select = bean.is_select();
                bean.setIs_select(!is_select);
                // A full redraw is needed so that the text colour below reflects the new flag.
                notifyDataSetChanged();
            }
        });

        if (bean.is_select()) {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // setFlags replaces every paint flag, so the else branch has to set 0 to clear a
        // strikethrough left on a recycled view. A credit of 5, for example, shows "权重：5".
        if (bean.getCreditI() == 0) {
            holder.mChildTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.mChildWeight.setText("合理缺项");
        } else {
            holder.mChildTv.getPaint().setFlags(0);
            holder.mChildWeight.setText("权重：" + bean.getCreditI());
        }
        holder.mChildTv.setText(bean.getTitle());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private static class ViewChildHolder {
        public TextView mChildTv;
        public TextView mChildWeight;
        public View rootView;

        public ViewChildHolder(View itemView) {
            rootView = itemView;
            mChildTv = itemView.findViewById(R.id.item_txt);
            mChildWeight = itemView.findViewById(R.id.item_weight);
        }
    }

    private static class ViewGroupHolder {
        public LinearLayout root;
        public TextView mGroupTv;

        public ViewGroupHolder(View itemView) {
            // Unlike the child holder, the background is set on an inner layout found by id, not
            // on the inflated view itself.
            root = itemView.findViewById(R.id.riskrating_dynamic_group_item);
            mGroupTv = itemView.findViewById(R.id.riskrating_dynamic_group_item_txt);
        }
    }
}
