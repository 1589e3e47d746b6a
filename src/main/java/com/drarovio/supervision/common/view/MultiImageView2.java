/*
 * Works like MultiImageView, but over AttachInfo records. Each tile is a FrameLayout stacking the
 * cropped image under an optional label strip, and a tap reports the record's index. setList
 * copies the list and rebuilds every tile, so the index a listener receives matches the list
 * passed at that time.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.struct.AttachInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of attachments, three to a row: each tile is the file's image with its kind (for example
 * "健康证") written across the bottom. A tap reports the attachment's index in the list.
 */
public class MultiImageView2 extends ImageGridLayout {
    private List<AttachInfo> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView2(Context context) {
        this(context, null);
    }

    public MultiImageView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<AttachInfo> list) {
        // A null list shows an empty grid. The copy keeps later changes to the caller's list out
        // of the view.
        mList = list == null ? new ArrayList<AttachInfo>() : new ArrayList<>(list);
        showTiles(mList.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected View createTile(int position) {
        AttachInfo info = mList.get(position);
        FrameLayout tile = new FrameLayout(mContext);
        // ImageGridLayout measures the FrameLayout to the cell size, so MATCH_PARENT makes the
        // image fill that square.
        tile.addView(createImage(info.getFile_url()), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Attachments without a kind get no label, which leaves the whole image visible.
        if (!TextUtils.isEmpty(info.getFile_type())) {
            TextView label = new TextView(mContext);
            label.setText(info.getFile_type());
            // A single line with an ellipsis keeps a long kind inside the strip. The label draws
            // over the image because it is added after it.
            label.setSingleLine(true);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            label.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            label.setBackgroundColor(ContextCompat.getColor(mContext, R.color.view_image_label_background));
            // 2dp converted to pixels, applied on every side.
            int padding = DisplayUtils.dip2px(mContext, 2f);
            label.setPadding(padding, padding, padding, padding);
            // WRAP_CONTENT height with BOTTOM gravity pins the strip to the lower edge across the
            // full tile width.
            tile.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return tile;
    }

    @Override
    protected void onTileClick(View view, int position) {
        if (mOnItemClickListener != null) {
            // With no listener set, taps do nothing.
            mOnItemClickListener.onItemClick(view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
