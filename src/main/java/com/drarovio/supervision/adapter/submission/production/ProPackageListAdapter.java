/*
 * Shows a list of ProPackageBean records as rows of labelled text fields plus an optional image
 * strip, in a RecyclerView adapter built on BaseRecyclerViewAdapter. onCreateViewHolder inflates
 * item_p_propackage into a ViewHolder, whose fields are filled through @BindView. onBindViewHolder
 * reads the bean at the row's position from the inherited mList and copies its values into those
 * fields, showing or hiding the enterprise, remark and image views for each item. Taps and long
 * presses go to the inherited mClickListener with codes 1 and 2, and tapping an image opens
 * PhotoViewPicker at that image.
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
import com.drarovio.supervision.struct.submission.production.ProPackageBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 生产报备 - 分装信息列表 adapter
 */
public class ProPackageListAdapter extends BaseRecyclerViewAdapter {


    /**
     * Hands the context to BaseRecyclerViewAdapter; the mContext field used below for inflating
     * and for the preview is inherited from it.
     */
    public ProPackageListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies layout params. The view type argument i is ignored, so every row uses
        // this layout.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_propackage, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Assumes mList holds only ProPackageBean objects; any other element throws
        // ClassCastException here.
        final ProPackageBean item = (ProPackageBean) mList.get(position);

        // Visibility is set in both branches because rows are recycled: a row hidden for an item
        // without an enterprise must be shown again for the next item that has one.
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(item.getEnterprise())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(item.getEnterprise());
        }

        holder.itemName.setText(item.getFood());
        holder.itemAmount.setText(item.getAmount());
        holder.itemSpec.setText(item.getSpec());
        holder.itemProductDate.setText(item.getTime());
        holder.itemPihao.setText(item.getCode());
        holder.itemBiaozhun.setText(item.getStd());
        holder.itemJielun.setText(item.getResult());

        // 备注
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(item.getRemark());
        }

        // 图片
        final ArrayList imgs = item.getAttach();
        // imgNum stays 0 for a null attachment list, so a null list and an empty list both end up
        // in the hidden branch below.
        int imgNum = 0;
        if (null != imgs) {
            imgNum = imgs.size();
        }

        // With no images, itemImgs is hidden rather than given a list, so a recycled row does not
        // show the previous item's pictures.
        if (imgNum > 0) {
            holder.itemImgs.setVisibility(View.VISIBLE);
            // The same imgs list feeds both the strip and the preview, so the index clicked in the
            // strip is a valid start position in the preview.
            holder.itemImgs.setList(imgs);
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

        // Listeners are replaced on every bind and capture this bind's position and item. With no
        // mClickListener set, a tap does nothing.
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
                // Returning true consumes the long press, so no ordinary click follows it, even
                // when no listener is set.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_product_date)
        FormTextView itemProductDate;
        @BindView(R.id.item_pihao)
        FormTextView itemPihao;
        @BindView(R.id.item_biaozhun)
        FormTextView itemBiaozhun;
        @BindView(R.id.item_jielun)
        FormTextView itemJielun;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
