/*
 * Shows food-sample records as RecyclerView rows. Each row is inflated from item_r_foodsample, and
 * onBindViewHolder copies one FoodSampleBean from the inherited mList into the holder's views. The
 * enterprise and remark lines are hidden when they are empty, and an amount of exactly "125.0"
 * gets a 以上 suffix. Tapping a thumbnail hands the attachment list and the tapped index to
 * PhotoViewPicker. A tap or long press on the row reports code 1 or 2, with the position and the
 * bean, to the inherited mClickListener when one is set.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.submission.restaurant.FoodSampleBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.List;

/**
 * 留样管理列表
 */
public class FoodSampleListAdapter extends BaseRecyclerViewAdapter {

    public FoodSampleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params but uses attachToRoot false, because RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_foodsample, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Every element of mList must be a FoodSampleBean; any other type fails this cast with
        // ClassCastException.
        final FoodSampleBean bean = (FoodSampleBean) mList.get(position);

        // Both branches set visibility because holders are reused. A row hidden for an item with
        // no enterprise name must be shown again when it is rebound to an item that has one.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Builds "time(type)": for example, time "T" and type "A" give "T(A)". String
        // concatenation writes a null from either getter as the text "null".
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        viewHolder.itemName.setText(bean.getName());

        //125g以上处理
        if (bean.getAmount() != null && bean.getAmount().equals("125.0")) {
            // The match is an exact string comparison. "125.0" becomes "125.0g以上", while "125" or
            // "125.00" is shown unchanged; the null check keeps equals from being called on null.
            viewHolder.itemAmount.setText(bean.getAmount() + "g以上");
        } else {
            viewHolder.itemAmount.setText(bean.getAmount());
        }

        viewHolder.itemHandletime.setText(bean.getHandletime());
        viewHolder.itemHandler.setText(bean.getHandler());
        viewHolder.itemSampletime.setText(bean.getSampletime());
        viewHolder.itemMeal.setText(bean.getMeal());
        viewHolder.itemSampler.setText(bean.getSamplehandler());
        viewHolder.itemStatus.setText(bean.getStatus());
        viewHolder.itemRetentionhours.setText(bean.getRetentionhours());

        if (TextUtils.isEmpty(bean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        } else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(bean.getRemark());
        }

        // The same list object is given to the grid and captured by the tap listener, so the
        // viewer receives exactly the items the grid shows.
        final List arracthList = bean.getAttachments();
        viewHolder.itemImgs.setList(arracthList);
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the tapped thumbnail index, which shadows the row position of
                // onBindViewHolder.
                new PhotoViewPicker.Builder(mContext, arracthList)
                        .setStartPosition(position)
                        .build();
            }
        });

        // Listeners are replaced on every bind, so each one captures this call's bean and
        // position, not those of an earlier item shown in the same holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Code 1 marks a plain tap; nothing happens when no listener is registered.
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
                // Returning true consumes the long press even with no listener, so Android does
                // not also deliver a click for the same touch.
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
        @BindView(R.id.item_sampletime)
        FormTextView itemSampletime;
        @BindView(R.id.item_sampler)
        FormTextView itemSampler;
        @BindView(R.id.item_handletime)
        FormTextView itemHandletime;
        @BindView(R.id.item_handler)
        FormTextView itemHandler;
        @BindView(R.id.item_meal)
        FormTextView itemMeal;
        @BindView(R.id.item_status)
        FormTextView itemStatus;
        @BindView(R.id.item_retentionhours)
        FormTextView itemRetentionhours;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // FoodSampleListAdapter$ViewHolder_ViewBinding, so every listed id must exist in
            // item_r_foodsample.
            ButterKnife.bind(this, itemView);
        }
    }
}
