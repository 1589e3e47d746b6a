/*
 * Replaces the height limit the parent offers with a very large AT_MOST spec. The list then
 * measures every row it currently shows (group rows, plus the children of open groups) and reports
 * their total height to the ScrollView around it.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView for use inside a ScrollView: it measures itself as tall as all its rows, so
 * the outer view does the scrolling.
 */
public class NestedExpandableListView extends ExpandableListView {

    public NestedExpandableListView(Context context) {
        super(context);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, so every row is measured and counted.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height limit is lifted and the width spec passes through unchanged, so the
        // measured height depends on which groups are open at measure time.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
