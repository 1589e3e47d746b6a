/*
 * Lays out its children itself. Every child gets the same square side, taken from the width left
 * after padding and the COLUMNS - 1 gaps, and children are placed row by row. Subclasses supply
 * views through createTile and receive taps in onTileClick. showTiles is their one entry for
 * rebuilding, and it drops all old tiles first, so each new list redraws the grid from scratch.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;

/**
 * Grid of square tiles, COLUMNS to a row, shared by MultiImageView and MultiImageView2. Each tile
 * reports its index to onTileClick when tapped.
 */
abstract class ImageGridLayout extends ViewGroup {
    protected static final int COLUMNS = 3;
    protected Context mContext;
    /**
     * Gap between tiles both across and down: 5dp converted to pixels.
     */
    private int mSpacing;

    ImageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mSpacing = DisplayUtils.dip2px(context, 5f);
    }

    /**
     * Replaces every tile by one built with createTile for each index below count.
     */
    protected void showTiles(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            // A copy of i for the listener, because the changing loop variable cannot be captured
            // by the anonymous class.
            final int position = i;
            View tile = createTile(i);
            tile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTileClick(v, position);
                }
            });
            addView(tile);
        }
        requestLayout();
    }

    protected abstract View createTile(int position);

    protected abstract void onTileClick(View view, int position);

    /**
     * Square image filling its tile, loaded from url (made absolute by LoadImgUtils.dealUrl).
     */
    protected ImageView createImage(String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoadImgUtils.loadImage(LoadImgUtils.dealUrl(url), mContext, imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width constraint, the screen width is used so the cells still get a size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = DisplayUtils.getScreenW(mContext);
        }
        int count = getChildCount();
        int cell = getCellSize(width);
        // Rows are rounded up, so 4 tiles at 3 per row need 2 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = getPaddingTop() + getPaddingBottom();
        if (rows > 0) {
            // Example: width 1080 with no padding and a 15 px gap gives cell (1080 - 30) / 3 =
            // 350, and 4 tiles give a height of 2 * 350 + 15 = 715.
            height += rows * cell + (rows - 1) * mSpacing;
        }
        // resolveSize keeps the computed height unless the parent requires an exact height or
        // allows less.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell side is worked out again from the laid-out width rather than kept from
        // onMeasure. Integer division can leave up to COLUMNS - 1 pixels unused at the right.
        int cell = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    private int getCellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * mSpacing;
        // Clamped at 0 so heavy padding never gives a negative size spec.
        return Math.max(inner / COLUMNS, 0);
    }
}
