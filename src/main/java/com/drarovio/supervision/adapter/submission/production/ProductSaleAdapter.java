/*
 * Shows ProductSaleBean records as rows of labelled text fields with an optional image strip, in a
 * RecyclerView adapter built on BaseRecyclerViewAdapter. onCreateViewHolder inflates
 * item_p_productsale into a ViewHolder whose fields are filled through @BindView. onBindViewHolder
 * fetches the bean for the row from the inherited mList, writes its values into the fields, and
 * toggles the enterprise, remark and image views for each item. Row taps and long presses go to
 * the inherited mClickListener as codes 1 and 2, and tapping an image opens PhotoViewPicker
 * starting at that image.
 */
package com.drarovio.supervision.adapter.submission.production;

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
import com.drarovio.supervision.struct.submission.production.ProductSaleBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 生产报备 - 产品销售 adapter
 */
public class ProductSaleAdapter extends BaseRecyclerViewAdapter {
    /**
     * Passes the context up to BaseRecyclerViewAdapter; mContext, used below for inflating and for
     * the image preview, is the inherited field.
     */
    public ProductSaleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is unused, so every row is inflated from this one layout.
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_productsale, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Assumes every element of mList is a ProductSaleBean; any other type throws
        // ClassCastException here.
        final ProductSaleBean item = (ProductSaleBean) mList.get(position);

        // Both branches set visibility because a recycled row may have been hidden for a previous
        // item. Null and "" are both treated as empty.
        if (TextUtils.isEmpty(item.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(item.getEnterprise_name());
        }

        // Combines two bean values into one line: a target time "A" and a type "B" display as
        // "A(B)".
        holder.itemTargetTime.setText(item.getTarget_time() + "(" + item.getType() + ")");
        holder.itemName.setText(item.getName());
        holder.itemSpec.setText(item.getSpecification());
        holder.itemAmount.setText(item.getAmount());
        holder.itemProductDate.setText(item.getProduction_time());
        holder.itemBatchnumber.setText(item.getBatch_number());
        holder.itemSaleDate.setText(item.getSale_date());
        holder.itemDeliverDate.setText(item.getDeliver_date());
        holder.itemDeliverAddress.setText(item.getDeliver_address());
        holder.itemTargetName.setText(item.getTarget_name());
        holder.itemTargetAddress.setText(item.getTarget_address());
        holder.itemTargetContact.setText(item.getTarget_contact());
        holder.itemTargetPhone.setText(item.getTarget_phone());
        // Every field other than enterprise, remark and images is always shown and always
        // overwritten, so recycled rows cannot keep old text in them.
        holder.itemDeliver.setText(item.getDeliver());

        // 备注
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(item.getRemark());
        }

        // 图片
        final ArrayList imgs = item.getAttachments();
        // The null check comes first so size() is never called on a null list; with no images,
        // itemImgs is hidden so a recycled row does not show another item's images.
        if (null != imgs && imgs.size() > 0) {
            holder.itemImgs.setVisibility(View.VISIBLE);
            holder.itemImgs.setList(imgs);
            // The listener captures this bind's imgs list, so the preview opens on the same list
            // the strip shows, starting at the clicked index.
            holder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    // 打开图片预览
                    new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(position1).build();
                }
            });
        } else {
            holder.itemImgs.setVisibility(View.GONE);
        }

        // Click listeners are replaced on every bind and capture this bind's position and item.
        // They do nothing while mClickListener is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    // 1 点击回传
                    mClickListener.onItemClick(1, position, item);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mClickListener) {
                    // 2 长按回传
                    mClickListener.onItemClick(2, position, item);
                }
                // Returning true consumes the long press, so a plain click is not also delivered
                // afterwards.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_product_date)
        FormTextView itemProductDate;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_sale_date)
        FormTextView itemSaleDate;
        @BindView(R.id.item_deliver_date)
        FormTextView itemDeliverDate;
        @BindView(R.id.item_deliver_address)
        FormTextView itemDeliverAddress;
        @BindView(R.id.item_target_name)
        FormTextView itemTargetName;
        @BindView(R.id.item_target_address)
        FormTextView itemTargetAddress;
        @BindView(R.id.item_target_contact)
        FormTextView itemTargetContact;
        @BindView(R.id.item_target_phone)
        FormTextView itemTargetPhone;
        @BindView(R.id.item_deliver)
        FormTextView itemDeliver;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
