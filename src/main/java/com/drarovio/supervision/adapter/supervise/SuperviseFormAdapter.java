/*
 * Drives an expandable inspection form. Each SuperviseItemBean in the list is one group, and the
 * ItemInfo entries in its getList() are that group's children. Group rows are numbered and
 * coloured by whether they are expanded. Child rows use one of two radio layouts, chosen by the
 * business format passed to the constructor. A radio click writes the choice straight into the
 * child's ItemInfo bean and then fires the OnCommonCallBack. Until setList supplies data, both
 * counts are zero and nothing is shown.
 */
package com.drarovio.supervision.adapter.supervise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.drarovio.supervision.struct.supervise.SuperviseItemBean;

import java.util.List;

/**
 * Expandable列表适配器
 */
public class SuperviseFormAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Each entry is a group, and its getList() holds that group's child items. The field stays
     * null until setList is called, and then no groups are reported.
     */
    private List<SuperviseItemBean> list;
    private OnCommonCallBack mCommonCallBack;
    /**
     * Chooses the child layout for every row: the literal 小作坊 selects the three-option workshop
     * layout, and any other value selects the yes/no/missing layout. It must be non-null because
     * getChildView calls equals on it.
     */
    private String mBusinessFormat;

    public SuperviseFormAdapter(Context context, String businessFormat) {
        mContext = context;
        mBusinessFormat = businessFormat;
    }

    /**
     * Stores the reference as given; no refresh is triggered here, so the list must be redrawn
     * separately for the new data to appear.
     */
    public void setList(List<SuperviseItemBean> list) {
        this.list = list;
    }

    /**
     * The callback fires after each radio click, once the tapped item's bean has been updated;
     * passing null turns the notification off.
     */
    public void setOnCallBack(OnCommonCallBack callBack) {
        this.mCommonCallBack = callBack;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children, so expanding it shows
        // nothing.
        return list != null && list.get(groupPosition).getList() != null ? list.get(groupPosition).getList().size() : 0;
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
        ViewGroupHolder holder;
        // The holder is created once per inflated view and kept in its tag, so later binds of a
        // reused view skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.supervise_form_item_group, parent, false);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        // Expanded groups get a highlight background and black text, collapsed ones a plain
        // background and gray text. Both branches always set colours, so a reused view never keeps
        // the other state.
        if (isExpanded) {
            holder.root.setBackgroundColor(Color.parseColor("#771B82D2"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mGroupTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        }
        // Numbering is one-based and newlines are removed from the name: group 0 named "Hygiene\n"
        // shows 1、Hygiene. The addition is done first because it is the leftmost operation, before
        // any string concatenation.
        holder.mGroupTv.setText(groupPosition + 1 + "、" + list.get(groupPosition).getName().replace("\n", ""));
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The radio handlers below write to this same ItemInfo object, so each choice changes the
        // bean held in the list passed to setList.
        final SuperviseItemBean.ItemInfo bean = list.get(groupPosition).getList().get(childPosition);
        // 小作坊
        if (mBusinessFormat.equals("小作坊")) {
            final WorkshopChildHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.supervise_form_item_child_workshop, parent, false);
                holder = new WorkshopChildHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (WorkshopChildHolder) convertView.getTag();
            }

            if (TextUtils.isEmpty(bean.getRemark())) {
                holder.mChildTv.setText(bean.getTitle());
            } else {
                holder.mChildTv.setText(bean.getTitle() + "(备注：" + bean.getRemark() + ")");
            }
            // Items flagged is_else get no radio choices. The middle option appears only when
            // getOptions() is at least 3, so with options 2 only qualified and unqualified remain.
            holder.mRadioGroup.setVisibility(bean.is_else() ? View.GONE : View.VISIBLE);
            holder.mRBAlmostQualified.setVisibility(bean.getOptions() >= 3 ? View.VISIBLE : View.GONE);

            // isSelected takes precedence: it only turns the text red and checks no button.
            // Otherwise selectOption 0 checks qualified with gray text, 1 checks the middle option
            // with orange text, and any other value, such as 2, checks unqualified with red text.
            if (bean.isSelected()) {
                holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            } else if (bean.getSelectOption() == 0) {
                holder.mRBQualified.setChecked(true);
                holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
            } else if (bean.getSelectOption() == 1) {
                holder.mRBAlmostQualified.setChecked(true);
                holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Orange));
            } else {
                holder.mRBUnqualified.setChecked(true);
                holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }

            // Handlers are reattached on each bind so they write to the bean this recycled row now
            // shows. The codes 0, 1 and 2 match the checks above. The adapter never refreshes
            // itself, so the text colour follows a new choice only when the list is drawn again.
            holder.mRBQualified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSelectOption(0);
                    if (mCommonCallBack != null) {
                        mCommonCallBack.onCallback();
                    }
                }
            });
            holder.mRBAlmostQualified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSelectOption(1);
                    if (mCommonCallBack != null) {
                        mCommonCallBack.onCallback();
                    }
                }
            });
            holder.mRBUnqualified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSelectOption(2);
                    if (mCommonCallBack != null) {
                        mCommonCallBack.onCallback();
                    }
                }
            });
        }
        // 非小作坊业态
        else {
            final ViewChildHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.supervise_form_item_child, parent, false);
                holder = new ViewChildHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewChildHolder) convertView.getTag();
            }

            if (TextUtils.isEmpty(bean.getRemark())) {
                holder.mChildTv.setText(bean.getTitle());
            } else {
                holder.mChildTv.setText(bean.getTitle() + "(备注：" + bean.getRemark() + ")");
            }

            // is_else items hide the radio group and show only the title, red when isSelected and
            // gray otherwise.
            if (bean.is_else()) {
                holder.mRadioGroup.setVisibility(View.GONE);
                if (bean.isSelected()) {
                    holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                } else {
                    holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
                }
            } else {
                holder.mRadioGroup.setVisibility(View.VISIBLE);
                // The missing option is offered only for items flagged is_missing_item.
                holder.mRB_missing.setVisibility(bean.is_missing_item() ? View.VISIBLE : View.GONE);
                // 如果该条目被选中,设置其具体的颜色
                if (bean.isSelected()) {
                    // isSelected wins over isMissing, so an item with both flags shows as no, in
                    // red. Every branch sets the paint flags because the TextView, and with it its
                    // Paint, may come from a recycled row that still has strike-through set.
                    holder.mRB_no.setChecked(true);
                    holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    holder.mChildTv.getPaint().setFlags(0); // 取消中划线
                } else if (bean.isMissing()) {
                    holder.mRB_missing.setChecked(true);
                    holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
                    holder.mChildTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
                } else {
                    holder.mRB_yes.setChecked(true);
                    holder.mChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
                    holder.mChildTv.getPaint().setFlags(0); // 取消中划线
                }


                // Each handler sets both flags, so at most one of them is true after a click: yes
                // clears both, no sets only isSelected, and missing sets only isMissing.
                holder.mRB_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setSelected(false);
                        bean.setMissing(false);
                        if (mCommonCallBack != null) {
                            mCommonCallBack.onCallback();
                        }
                    }
                });
                holder.mRB_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setSelected(true);
                        bean.setMissing(false);
                        if (mCommonCallBack != null) {
                            mCommonCallBack.onCallback();
                        }
                    }
                });
                holder.mRB_missing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setSelected(false);
                        bean.setMissing(true);
                        if (mCommonCallBack != null) {
                            mCommonCallBack.onCallback();
                        }
                    }
                });
            }

        }

        return convertView;
    }

    /**
     * Returning true lets every child row receive click events from the list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the views of the non-workshop child row so rebinding a reused view skips
     * findViewById.
     */
    private static class ViewChildHolder {
        public View rootView;
        public TextView mChildTv;
        public RadioGroup mRadioGroup;
        public RadioButton mRB_yes;
        public RadioButton mRB_no;
        public RadioButton mRB_missing;

        public ViewChildHolder(View rootView) {
            this.rootView = rootView;
            this.mChildTv = rootView.findViewById(R.id.item_txt);
            this.mRadioGroup = rootView.findViewById(R.id.item_radioGroup);
            this.mRB_yes = rootView.findViewById(R.id.item_option_yes);
            this.mRB_no = rootView.findViewById(R.id.item_option_no);
            this.mRB_missing = rootView.findViewById(R.id.item_option_missing);
        }
    }

    /**
     * The same caching for the workshop layout, whose three buttons correspond to selectOption 0,
     * 1 and 2.
     */
    private static class WorkshopChildHolder {
        public View rootView;
        public TextView mChildTv;
        public RadioGroup mRadioGroup;
        public RadioButton mRBQualified;
        public RadioButton mRBAlmostQualified;
        public RadioButton mRBUnqualified;

        public WorkshopChildHolder(View rootView) {
            this.rootView = rootView;
            this.mChildTv = rootView.findViewById(R.id.item_txt);
            this.mRadioGroup = rootView.findViewById(R.id.item_radioGroup);
            this.mRBQualified = rootView.findViewById(R.id.item_qualified);
            this.mRBAlmostQualified = rootView.findViewById(R.id.item_almost_qualified);
            this.mRBUnqualified = rootView.findViewById(R.id.item_unqualified);
        }
    }

    /**
     * Holds the group row's views. root must be a LinearLayout in supervise_form_item_group, or
     * the assignment fails with ClassCastException.
     */
    private static class ViewGroupHolder {
        public LinearLayout root;
        public TextView mGroupTv;

        public ViewGroupHolder(View rootView) {
            root = rootView.findViewById(R.id.item_root);
            mGroupTv = rootView.findViewById(R.id.item_txt);
        }
    }
}
