/*
 * Shows each extra entry of a rectification record as one form line, with the title followed by a
 * full-width colon and the value beside it. Elements of mList are cast to
 * RectificationBean.ExtraInfo, so setList must be given only those. itemTv is filled when
 * BaseRecyclerViewHolder's constructor binds the holder.
 */
package com.drarovio.supervision.adapter.rectification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.RectificationBean;

/**
 * 类描述：整改单额外检查内容Adapter，每项显示标题和填写的值
 */
public class RectificationExtraAdapter extends BaseRecyclerViewAdapter {

    public RectificationExtraAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rectification_extra, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RectificationBean.ExtraInfo info = (RectificationBean.ExtraInfo) mList.get(position);
        // The colon is appended here, so titles should arrive without one, e.g. title X shows as
        // "X：".
        viewHolder.itemTv.setTitle(info.getTitle() + "：");
        viewHolder.itemTv.setText(info.getValue());
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        /**
         * Set by ButterKnife during the super constructor's bind call.
         */
        @BindView(R.id.item_tv)
        FormTextView itemTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
