package com.drarovio.supervision.common.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of a ListView / ExpandableListView row, kept in the row view's tag.
 */
public class BaseListViewHolder {

    public View itemView;

    public BaseListViewHolder(View itemView) {
        this.itemView = itemView;
        // binds the subclass's @BindView fields (through its *_ViewBinding class)
        ButterKnife.bind(this, itemView);
    }
}
