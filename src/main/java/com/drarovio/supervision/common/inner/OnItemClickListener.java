/*
 * Callback for a clicked list item, given the clicked object and extra values.
 */
package com.drarovio.supervision.common.inner;

public interface OnItemClickListener {
    /**
     * @param o      what was clicked (a view, an item or an action code, as the adapter documents)
     * @param values further values, usually the position
     */
    void onItemClick(Object o, Object... values);
}
