/*
 * Adds spacing pixels above every row whose adapter position is above 0. Nothing is drawn, so the
 * list background shows through the gap.
 */
package com.drarovio.supervision.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a blank gap of the given pixels between the rows of a vertical list (none above the first
 * row).
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public LinearSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION is -1, so a view being removed also gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing;
        }
    }
}
