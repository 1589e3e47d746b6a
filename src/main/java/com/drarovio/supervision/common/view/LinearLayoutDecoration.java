/*
 * Reserves one pixel under every row except the last and paints that strip through the shared
 * VerticalItemDecoration.drawDividers. The paint colour is read from the resources again on each
 * draw.
 */
package com.drarovio.supervision.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;

/**
 * One-pixel divider in the divider colour between the rows of a vertical list.
 */
public class LinearLayoutDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_HEIGHT = 1;
    private Paint mPaint;

    public LinearLayoutDecoration() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // state.getItemCount counts the whole adapter, so only the real last item goes without
        // space, even while other rows are off screen.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = DIVIDER_HEIGHT;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The colour needs a context, which only the list gives.
        mPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.view_divider));
        // DIVIDER_HEIGHT is used both for the reserved space and for drawing, which keeps the two
        // in step.
        VerticalItemDecoration.drawDividers(c, parent, state, mPaint, DIVIDER_HEIGHT);
    }
}
