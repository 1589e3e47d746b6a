/*
 * Backs a two-level expandable checklist in which each group is a FieldsBean and its children are
 * the ListBean items from getList(). Group rows show a 1-based number and the group name, and
 * change colour when the group is expanded. Child rows show the title and any remark, hide the
 * radio controls according to is_else and getOptions, and check the button that matches the stored
 * selectOption. A radio click writes 0, 1 or 2 straight into the bean and then fires the optional
 * OnCommonCallBack, so the beans in list are the state shared between this view and the caller.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.inner.OnCommonCallBack;
import com.drarovio.supervision.struct.check.CheckWorkshopCommonBean;

import java.util.List;

public class CheckWorkshopCommonAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Held by reference: radio clicks change these beans in place, so whoever passed the list sees
     * the choices without asking the adapter.
     */
    private List<CheckWorkshopCommonBean.FieldsBean> list;
    private OnCommonCallBack mCommonCallBack;

    public CheckWorkshopCommonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view after replacing the
     * list.
     */
    public void setList(List<CheckWorkshopCommonBean.FieldsBean> list) {
        this.list = list;
    }

    public void setOnCallBack(OnCommonCallBack commonCallBack) {
        this.mCommonCallBack = commonCallBack;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list or a null child list gives zero children; a null element inside list would
        // throw here.
        return list == null || list.get(groupPosition).getList() == null ? 0 : list.get(groupPosition).getList().size();
    }

    /**
     * getGroup and getChild return null, so any listener that needs the data must index list by
     * position instead.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Every id is 0 and hasStableIds is false, so the widget cannot use ids to keep track of rows.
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
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.check_common_item_group, parent, false);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of its previous group.
        if (isExpanded) {
            holder.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // Numbering is 1-based and line breaks are removed, e.g. position 0 with name "A\nB" shows
        // "1、AB".
        int gid = groupPosition + 1;
        holder.mGroupTv.setText(gid + "、" + list.get(groupPosition).getName().replace("\n", ""));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.checkworkshop_common_item_child, parent, false);
            holder = new ViewChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }
        // Looked up by position each time, because getChild returns null.
        CheckWorkshopCommonBean.ListBean bean = list.get(groupPosition).getList().get(childPosition);
        // A non-empty remark is appended in parentheses, e.g. title "X" with remark "Y" shows
        // "X(备注：Y)".
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.mChildTv.setText(bean.getTitle());
        } else
            holder.mChildTv.setText(bean.getTitle() + "(备注：" + bean.getRemark() + ")");
        // When is_else is true, the whole radio group is hidden for this item.
        holder.mRadioGroup.setVisibility(bean.is_else() ? View.GONE : View.VISIBLE);
        // The middle button shows only when getOptions() is 3 or more; with fewer options, only
        // the first and last buttons can be chosen.
        holder.mRBAlmostQualified.setVisibility(bean.getOptions() < 3 ? View.GONE : View.VISIBLE);
        // When is_select is true the text turns red and the radio group is cleared, so a
        // recycled row shows no checked button.
        if (bean.is_select()) {
            holder.mRadioGroup.clearCheck();
            holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            // A selectOption of 0 checks the first button and 1 checks the middle one; any other
            // value, including 2, checks the last button and turns the text red.
            if (bean.getSelectOption() == 0) {
                holder.mRBQualified.setChecked(true);
                holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
            } else if (bean.getSelectOption() == 1) {
                holder.mRBAlmostQualified.setChecked(true);
                holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Orange));
            } else {
                holder.mRBUnqualified.setChecked(true);
                holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }
        }
        // Listeners are set again on every bind so that a recycled row writes to its current bean.
        // They change only the model: the text colour follows the new choice only after the caller
        // rebinds, e.g. from the callback.
        holder.mRBQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelectOption(0);
                if (mCommonCallBack != null) mCommonCallBack.onCallback();
            }
        });
        holder.mRBAlmostQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelectOption(1);
                if (mCommonCallBack != null) mCommonCallBack.onCallback();
            }
        });
        holder.mRBUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelectOption(2);
                if (mCommonCallBack != null) mCommonCallBack.onCallback();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's views in the row's tag, so findViewById runs only when a row is
     * inflated.
     */
    private static class ViewGroupHolder {
        public LinearLayout root;
        public TextView mGroupTv;

        public ViewGroupHolder(View rootView) {
            root = (LinearLayout) rootView.findViewById(R.id.checkcommon_group_item);
            mGroupTv = (TextView) rootView.findViewById(R.id.checkcommon_group_item_txt);
        }
    }

    /**
     * Caches the child row's views; the three radio buttons are expected to sit inside mRadioGroup
     * so that checking one unchecks the others.
     */
    private static class ViewChildHolder {
        public View rootView;
        public TextView mChildTv;
        public RadioGroup mRadioGroup;
        public RadioButton mRBQualified;
        public RadioButton mRBAlmostQualified;
        public RadioButton mRBUnqualified;

        public ViewChildHolder(View rootView) {
            this.rootView = rootView;
            mChildTv = (TextView) rootView.findViewById(R.id.child_item_txt);
            mRadioGroup = (RadioGroup) rootView.findViewById(R.id.child_item_radioGroup);
            mRBQualified = (RadioButton) rootView.findViewById(R.id.child_item_qualified);
            mRBAlmostQualified = (RadioButton) rootView.findViewById(R.id.child_item_almostqualified);
            mRBUnqualified = (RadioButton) rootView.findViewById(R.id.child_item_unqualified);
        }
    }
}
