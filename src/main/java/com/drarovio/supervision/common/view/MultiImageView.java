/*
 * Keeps its own copy of the URL list and rebuilds every tile from it on each setList. createTile
 * looks up the URL by tile index, and a tap passes that same index to the listener. setList2 only
 * turns attachment records into their file URLs.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.drarovio.supervision.struct.AttachInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photos loaded from their URLs, three to a row. A tap reports the photo's index, which
 * is also its index in getList, so callers can open the photo viewer at it.
 */
public class MultiImageView extends ImageGridLayout {
    private List<String> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> list) {
        // Copying means later changes to the caller's list do not alter what is shown, or what
        // getList returns, until setList is called again. Null shows an empty grid.
        mList = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        showTiles(mList.size());
    }

    /**
     * Shows the files of the attachments, in their order.
     */
    public void setList2(List<AttachInfo> list) {
        List<String> urls = new ArrayList<>();
        // The null check sits in the loop bound, so a null list gives no URLs instead of throwing.
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            urls.add(list.get(i).getFile_url());
        }
        setList(urls);
    }

    /**
     * The URLs shown, as given to setList.
     */
    public String[] getList() {
        return mList.toArray(new String[0]);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected View createTile(int position) {
        // position is always below mList.size(), because showTiles asks only for indices under the
        // size it was given.
        return createImage(mList.get(position));
    }

    @Override
    protected void onTileClick(View view, int position) {
        // With no listener set, taps are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
