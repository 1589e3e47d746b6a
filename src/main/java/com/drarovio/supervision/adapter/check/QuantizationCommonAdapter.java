/*
 * Renders an expandable scoring list: groups are categories and child rows are items that may
 * carry a counter. For groups whose bean allows a reasonable-missing mark, a checkbox appears, and
 * ticking it adds the group's bean to missList and tells OnMissListener. missMap keeps a
 * per-position copy of that state for isReasonableMissing. For calculated items, the minus and
 * plus buttons change the bean's count in place within a score cap. setCount ties selection to a
 * non-zero count and redraws the list, so selected items turn red.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.check.QuantizationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuantizationCommonAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Checked state per group position, rebuilt from missList each time a header is bound;
     * positions never bound have no entry.
     */
    private HashMap<Integer, Boolean> missMap = new HashMap<>();
    /**
     * Group beans the user has marked as reasonably missing, in the order they were ticked;
     * getMissList hands out this same list.
     */
    private List<QuantizationBean.FieldsBean> missList = new ArrayList<>();
    private List<QuantizationBean.FieldsBean> list;
    /**
     * Optional; only told when a group is ticked, not when it is unticked.
     */
    private  OnMissListener onMissListener;

    public QuantizationCommonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the reference only; views refresh when the list view next rebinds.
     */
    public void setList(List<QuantizationBean.FieldsBean> list) {
        this.list = list;
    }
    public void setOnMissListener(OnMissListener onMissListener){
        this.onMissListener = onMissListener;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list == null || list.get(groupPosition).getList() == null ? 0 :
                list.get(groupPosition).getList().size();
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

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewGroupHolder group;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.quantization_common_item_group, parent, false);
            // 将视图View封装在ViewGroupHolder对象中
            group = new ViewGroupHolder(convertView);
            // 调用View的setTag方法
            convertView.setTag(group);
        } else {
            group = (ViewGroupHolder) convertView.getTag();
        }
        final QuantizationBean.FieldsBean bean = list.get(groupPosition);
        // Only groups that allow reasonable missing show the checkbox; for the rest it is hidden
        // and missMap is not touched.
        if (bean.isReasonablemissing()) {
            group.mGroupCb.setVisibility(View.VISIBLE);
            // missList is the source of truth, so a recycled header shows the right tick for the
            // bean it now holds.
            if (missList.contains(bean)) {
                missMap.put(groupPosition, true);
                group.mGroupCb.setChecked(true);
            } else {
                missMap.put(groupPosition, false);
                group.mGroupCb.setChecked(false);
            }
            group.mGroupCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry exists because it was put just above during this bind, so it can
                    // be unboxed here.
                    if (missMap.get(groupPosition)) {
                        missMap.put(groupPosition, false);
                        missList.remove(bean);
                    } else {
                        missMap.put(groupPosition, true);
                        missList.add(bean);
                        // Fires only on ticking; the caller gets the group position, not the bean.
                        if(onMissListener != null){
                            onMissListener.onMissClick(groupPosition);
                        }
                    }
                }
            });
        } else {
            group.mGroupCb.setVisibility(View.GONE);
        }
        // Expanded headers use the ItemSelect colour and black text, collapsed ones white and
        // gray; both are set because views are recycled.
        if (isExpanded) {
            group.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ItemSelect));
            group.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            group.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            group.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        group.mGroupTv.setText((groupPosition + 1) + "、" + bean.getName().replace("\n", ""));
        return convertView;
    }

    /**
     * Returns the live list, so changes made by the caller are seen here and later taps change
     * what the caller holds.
     */
    public List<QuantizationBean.FieldsBean> getMissList() {
        return missList;
    }

    /**
     * Groups never bound or never ticked report false rather than failing on a missing map entry.
     */
    public boolean isReasonableMissing(int position) {
        return missMap.get(position) == null ? false : missMap.get(position);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.quzatization_common_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }

        final QuantizationBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);

        // Only calculated items show the counter; the others hide the stepper and are shown by
        // title and colour alone.
        if (bean.is_calculated()) {
            holder.mCalculated.setVisibility(View.VISIBLE);
            holder.mNumber.setText(String.valueOf(bean.getCount()));

            holder.mCutdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Count does not go below 0.
                    if (bean.getCount() != 0) {
                        bean.setCount(bean.getCount() - 1);
                        setCount(holder, bean);
                    }
                }
            });

            holder.mAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = bean.getCount();
                    // A sum of 0 means the item has no cap of its own, so the group's total is
                    // used instead.
                    if (bean.getSum() == 0) {
                        int total = list.get(groupPosition).getTotal();
                        // Checked against the score already reached, e.g. credit 2 and total 6
                        // with count 3 gives 6 ≥ 6, so adding is refused and the toast shows 6.
                        if (number * bean.getCredit() >= total) {
                            ToastUtils.showShort(mContext.getString(R.string.toast_item_total_score, total));
                        } else {
                            bean.setCount(number + 1);
                            setCount(holder, bean);
                        }
                    } else {
                        // With a set sum, adding is refused when one more would take
                        // count × credit past the sum, so the sum is a cap even when the
                        // credit does not divide it evenly.
                        if ((number + 1) * bean.getCredit() > bean.getSum()) {
                            // E.g. sum 10 and credit 3 with count 3: one more would be 12 > 10, so
                            // this toast shows 10 and the count stays 3.
                            ToastUtils.showShort(mContext.getString(R.string.toast_item_total_score, bean.getSum()));
                        } else {
                            bean.setCount(number + 1);
                            setCount(holder, bean);
                        }
                    }
                }
            });
        } else {
            // Hiding the stepper matters when a recycled row last showed a calculated item.
            holder.mCalculated.setVisibility(View.GONE);
        }

        // Red marks a selected item; for calculated items setCount keeps this flag in line with
        // the count.
        if (bean.is_select()) {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }

        holder.mChildTv.setText(bean.getTitle());
        return convertView;
    }

    /**
     * Updates the number, marks the item as selected exactly when its count is above 0, then calls
     * notifyDataSetChanged so the row's colour changes too.
     */
    private void setCount(ViewChildHolder holder, QuantizationBean.ListBean bean) {
        holder.mNumber.setText(String.valueOf(bean.getCount()));
        if (bean.is_calculated()) {
            if (bean.getCount() == 0) {
                bean.setIs_select(false);
            } else {
                bean.setIs_select(true);
            }
        }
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
        /**
         * Shown only for groups that allow reasonable missing.
         */
        public CheckBox mGroupCb;

        public ViewGroupHolder(View view) {
            root = view.findViewById(R.id.quantizationcommon_group_item);
            mGroupTv = view.findViewById(R.id.quantizationcommon_group_item_txt);
            mGroupCb = view.findViewById(R.id.quantizationcommon_group_item_cb);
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

        public ViewChildHolder(View rootView) {
            this.rootView = rootView;
            mChildTv = rootView.findViewById(R.id.quantizationcommon_child_item_txt);
            mCalculated = rootView.findViewById(R.id.quantizationcommon_child_item_calculated);
            mCutdown = rootView.findViewById(R.id.quantizationcommon_child_item_cutdown);
            mNumber = rootView.findViewById(R.id.quantizationcommon_child_item_number);
            mAdd = rootView.findViewById(R.id.quantizationcommon_child_item_add);
        }
    }
    /**
     * Implemented by the caller to react when a group is ticked as reasonably missing.
     */
    public interface OnMissListener {
        void onMissClick(int groupPosition);
    }
}
