package com.drarovio.supervision.common.base;

import android.view.View;

/**
 * Holder of a ListView / ExpandableListView row, kept in the row view's tag.
 */
public class BaseListViewHolder {

    public View itemView;

    public BaseListViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
