/*
 * Only adjusts the animator set up at construction; everything else is plain RecyclerView
 * behaviour.
 */
package com.drarovio.supervision.common.view.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView for an ExpandableAdapter. Rows changed in place (a child ticked, say) are redrawn
 * without the cross-fade, so only opening and closing a group animates.
 */
public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context) {
        this(context, null);
    }

    public ExpandableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The change is skipped if the animator is not a SimpleItemAnimator. An animator set later
        // with setItemAnimator is not adjusted here.
        if (getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
