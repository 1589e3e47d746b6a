package com.drarovio.supervision.common.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder for every BaseRecyclerViewAdapter; a subclass's annotated view fields are usable as
 * soon as its constructor's super call returns.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        // binds the subclass's @BindView fields (through its *_ViewBinding class)
        ButterKnife.bind(this, itemView);
    }
}
