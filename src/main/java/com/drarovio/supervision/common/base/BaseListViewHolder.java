/*
 * Keeps the row view and binds the subclass's annotated fields in the constructor, so a subclass
 * can read them as soon as super returns.
 */
package com.drarovio.supervision.common.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of a ListView / ExpandableListView row, kept in the row view's tag; binds the subclass's
 * @BindView fields (its generated *_ViewBinding).
 */
public class BaseListViewHolder {

    public View itemView;

    public BaseListViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
