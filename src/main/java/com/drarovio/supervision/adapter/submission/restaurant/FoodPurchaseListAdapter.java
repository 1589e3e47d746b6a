/*
 * Lists food purchase records, one PurchaseBean per row of item_r_foodpurchase, on the base
 * adapter that holds mContext, mList and mClickListener. onBindViewHolder copies the bean's name,
 * times, amount, unit, batch number, source and category into the holder. It hides the enterprise
 * and remark views when their values are empty and loads attachments into a MultiImageView, whose
 * taps open PhotoViewPicker at the tapped image. Row taps and long presses go to mClickListener as
 * codes 1 and 2, with the position and the bean.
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
import com.drarovio.supervision.struct.submission.restaurant.PurchaseBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class FoodPurchaseListAdapter extends BaseRecyclerViewAdapter {
    public FoodPurchaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView, not the inflater, attaches the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_foodpurchase, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // The cast assumes mList holds only PurchaseBean items; any other type fails here with
        // ClassCastException.
        final PurchaseBean purchaseBean = (PurchaseBean) mList.get(position);
        // Both branches set visibility, because a recycled holder may still show the state of an
        // earlier row.
        if (TextUtils.isEmpty(purchaseBean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(purchaseBean.getEnterprise_name());
        }
        // Time followed by the type in parentheses, e.g. time T and type X show "T(X)".
        viewHolder.itemTargetTime.setText(purchaseBean.getTarget_time() + "(" + purchaseBean.getType() + ")");
        viewHolder.itemName.setText(purchaseBean.getName());
        // A null or empty purchase time is passed as ""; a non-empty one is shown unchanged.
        viewHolder.itemPurchaseTime.setText(TextUtils.isEmpty(purchaseBean.getPurchase_time())?"":purchaseBean.getPurchase_time());
        viewHolder.itemAmount.setText(purchaseBean.getAmount());
        viewHolder.itemUnit.setText(purchaseBean.getUnit());
        viewHolder.itemBatchnumber.setText(purchaseBean.getBatch_number());
        viewHolder.itemSource.setText(purchaseBean.getSource());
        viewHolder.itemProductiontime.setText(purchaseBean.getProduction_time());
        viewHolder.itemCategory.setText(purchaseBean.getPurchase_category());
        if(TextUtils.isEmpty(purchaseBean.getRemark())){
            viewHolder.itemRemark.setVisibility(View.GONE);
        }else{
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(purchaseBean.getRemark());
        }
        // The same list drives the thumbnails and the viewer, so viewer indices match the tapped
        // thumbnail.
        final ArrayList imgs = purchaseBean.getAttachments();
        viewHolder.itemImgs.setList(imgs);
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new PhotoViewPicker.Builder(mContext,imgs).setStartPosition(position).build();
            }
        });
        //添加点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // Sends code 1 with the row position and bean captured when this row was bound.
            @Override
            public void onClick(View v) {
                if(mClickListener != null){
                    mClickListener.onItemClick(1,position,purchaseBean);
                }
            }
        });

        //添加长按事件
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            // Sends code 2. Returning true stops a tap from also being delivered after the long
            // press.
            @Override
            public boolean onLongClick(View v) {
                if(mClickListener != null){
                    mClickListener.onItemClick(2,position,purchaseBean);
                }
                return true;
            }
        });
    }

    /**
     * Fields are set from item_r_foodpurchase ids by
     * FoodPurchaseListAdapter$ViewHolder_ViewBinding and nulled again by its unbind.
     */
    class ViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;

        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;

        @BindView(R.id.item_name)
        FormTextView itemName;

        @BindView(R.id.item_purchasetime)
        FormTextView itemPurchaseTime;

        @BindView(R.id.item_amount)
        FormTextView itemAmount;

        @BindView(R.id.item_sepc)
        FormTextView itemUnit;

        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;

        @BindView(R.id.item_source)
        FormTextView itemSource;

        @BindView(R.id.item_productiontime)
        FormTextView itemProductiontime;

        @BindView(R.id.item_category)
        FormTextView itemCategory;

        @BindView(R.id.item_remark)
        FormTextView itemRemark;

        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
