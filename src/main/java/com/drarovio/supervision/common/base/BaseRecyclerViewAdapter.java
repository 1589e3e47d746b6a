/*
 * Holds the list, context and both listeners as public fields that subclasses read while binding;
 * the item count always follows mList's current size.
 */
package com.drarovio.supervision.common.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.common.inner.OnBtnClickListener;
import com.drarovio.supervision.common.inner.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over mList; subclasses make and bind the holders and report clicks through
 * mClickListener (and mBtnClickListener for buttons inside a row).
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    public Context mContext;
    /**
     * Raw list: each subclass casts the elements to the type it expects.
     */
    public List mList = new ArrayList();
    public OnItemClickListener mClickListener;
    public OnBtnClickListener mBtnClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void setList(List list) {
        // Null becomes an empty list, so getItemCount never meets null. Any other list is kept by
        // reference, and nothing here refreshes the view.
        mList = list == null ? new ArrayList() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mBtnClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
