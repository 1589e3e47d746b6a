/*
 * Lists contingency plan records in a RecyclerView. onCreateViewHolder inflates
 * item_r_contingencyplan into a ViewHolder. onBindViewHolder copies the ContingencyPlanBean at the
 * given position from the inherited mList into the enterprise, name, remark and image views. Image
 * taps send the bean's attachment list and tapped index to PhotoViewPicker's builder. Row clicks
 * and long clicks reach the inherited mClickListener as codes 1 and 2 with the position and bean.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.submission.restaurant.ContingencyPlanBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 餐饮-应急预案的适配器
 */
public class ContingencyPlanListAdapter extends BaseRecyclerViewAdapter {

    public ContingencyPlanListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same holder class is used for every viewType, which is what lets onBindViewHolder
        // cast it directly.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_contingencyplan, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        final ViewHolder h = (ViewHolder) holder;

        // Only ContingencyPlanBean entries may sit in mList; another type here throws
        // ClassCastException.
        final ContingencyPlanBean bean = (ContingencyPlanBean) mList.get(position);

        // Both branches set visibility because a recycled holder may still be GONE from a previous
        // row that had no enterprise name.
        if(TextUtils.isEmpty(bean.getEnterprise_name())) {
            h.itemEnterprise.setVisibility(View.GONE);
        } else {
            h.itemEnterprise.setVisibility(View.VISIBLE);
            h.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Unlike the enterprise and remark fields, the name is always visible and is set even when
        // empty.
        h.itemName.setText(bean.getName());

        if(TextUtils.isEmpty(bean.getRemark())) {
            h.itemRemark.setVisibility(View.GONE);
        } else {
            h.itemRemark.setVisibility(View.VISIBLE);
            h.itemRemark.setText(bean.getRemark());
        }

        // Final so the listener below captures this row's attachment list.
        final ArrayList imgs = bean.getAttachments();
        h.itemImgs.setList(imgs);
        h.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int imagePosition) {
                new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(imagePosition).build();
            }
        });

        // 1 = click, 2 = long click
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });

        h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // Returning true consumes the long press, so no click event follows it.
                return true;
            }
        });
    }

    /**
     * The fields are package-private because ContingencyPlanListAdapter$ViewHolder_ViewBinding
     * assigns them directly.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
