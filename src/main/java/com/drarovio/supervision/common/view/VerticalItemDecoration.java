/*
 * Reserves mHeight pixels under each row in getItemOffsets and paints that same strip in onDraw,
 * so both use one height and the line fills the gap exactly. The last row, judged by the item
 * count in state, gets neither a gap nor a line.
 */
package com.drarovio.supervision.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line of the given colour and height (pixels) below every row of a vertical list except
 * the last.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    /**
     * In pixels; used both as the gap size and as the drawn strip's height.
     */
    private int mHeight;

    public VerticalItemDecoration(int color, int height) {
        this.mHeight = height;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with 5 items, positions 0 to 3 get the gap and 4 does not. A view with no
        // adapter position, such as one being removed, gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        drawDividers(c, parent, state, mPaint, mHeight);
    }

    /**
     * Shared with LinearLayoutDecoration: fills the gap under each child but the last one.
     */
    static void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state, Paint paint, int height) {
        // Lines span the list's width inside its horizontal padding, not each child's own bounds.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Walks only the attached children, which can be any stretch of the list, so each child's
        // adapter position is looked up rather than taken from i.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and follows its translationY, so it
            // moves with a row during item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
