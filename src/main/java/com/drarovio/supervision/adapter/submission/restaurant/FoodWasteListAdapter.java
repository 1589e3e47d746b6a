/*
 * Shows food-waste disposal records as RecyclerView rows inflated from item_r_foodwaste.
 * onBindViewHolder reads one FoodWasteBean from the inherited mList and writes its disposal,
 * handler, recycler and usage details into the holder's FormTextViews. It hides the enterprise and
 * remark lines when they are empty and lists attachment thumbnails that open PhotoViewPicker at
 * the tapped index. A row tap or long press reports code 1 or 2, with the position and the bean,
 * to the inherited mClickListener when one is set.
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
import com.drarovio.supervision.struct.submission.restaurant.FoodWasteBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 餐厨垃圾列表
 */
public class FoodWasteListAdapter extends BaseRecyclerViewAdapter {

    public FoodWasteListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_foodwaste, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The cast requires every item in mList to be a FoodWasteBean.
        final FoodWasteBean bean = (FoodWasteBean) mList.get(position);

        // Visibility is set in both branches so a recycled holder does not keep the hidden state
        // left by a previous item.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Example: time "T" and type "A" give "T(A)"; a null getter result appears as "null".
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        viewHolder.itemHandler.setText(bean.getHandler());
        // The handler-time view shows the bean's disposal time; the view and getter names differ.
        viewHolder.itemHandlerTime.setText(bean.getDisposal_time());
        viewHolder.itemHandlerPhone.setText(bean.getHandler_phone());

        viewHolder.itemWasteType.setText(bean.getCategory());
        // Amount and unit are joined with no separator, so with string values "20" and "kg" the
        // text is "20kg".
        viewHolder.itemWasteWeight.setText(bean.getAmount() + bean.getUnit());
        viewHolder.itemUsage.setText(bean.getUsage());

        viewHolder.itemRecyclerCompany.setText(bean.getCompany());
        viewHolder.itemRecyclerContactName.setText(bean.getContact());
        viewHolder.itemRecyclerContactPhone.setText(bean.getPhone());

        if (TextUtils.isEmpty(bean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        } else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(bean.getRemark());
        }

        // This list is captured by the thumbnail listener below, so the viewer gets the same items
        // the grid displays.
        final ArrayList imgs = bean.getAttachments();
        viewHolder.itemImgs.setList(imgs);
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the thumbnail index passed by MultiImageView, not the row position.
                new PhotoViewPicker.Builder(mContext, imgs)
                        .setStartPosition(position)
                        .build();
            }
        });

        // Each bind installs fresh listeners capturing this bean and position, replacing those
        // from the holder's previous item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, position, bean);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, bean);
                }
                // true marks the long press as handled, so no click follows it, even when
                // mClickListener is null.
                return true;
            }
        });
    }

    /**
     * Field names follow the layout ids, not the bean: itemWasteType shows the category and
     * itemWasteWeight shows amount plus unit.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_wasteType)
        FormTextView itemWasteType;
        @BindView(R.id.item_wasteWeight)
        FormTextView itemWasteWeight;
        @BindView(R.id.item_handlerTime)
        FormTextView itemHandlerTime;
        @BindView(R.id.item_handler)
        FormTextView itemHandler;
        @BindView(R.id.item_handlerPhone)
        FormTextView itemHandlerPhone;
        @BindView(R.id.item_recyclerCompany)
        FormTextView itemRecyclerCompany;
        @BindView(R.id.item_recyclerContactName)
        FormTextView itemRecyclerContactName;
        @BindView(R.id.item_recyclerContactPhone)
        FormTextView itemRecyclerContactPhone;
        @BindView(R.id.item_usage)
        FormTextView itemUsage;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
