/*
 * Shows material records, each a MaterialBean from the inherited mList, as form rows in a
 * RecyclerView. The name row's title depends on the form type given at construction.
 * onCreateViewHolder inflates item_p_material into a ViewHolder, and onBindViewHolder fills its
 * views from the bean, hiding enterprise and remark when empty and turning the same_batch text
 * into a yes or no label. Image taps open PhotoViewPicker at the tapped index, and row taps and
 * long presses reach mClickListener with codes 1 and 2.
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
import com.drarovio.supervision.struct.submission.production.MaterialBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 描述：原辅料表单适配器
 */
public class MaterialListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Fixed for each adapter and not validated, so values such as 0 or 3 both give the additive
     * title.
     */
    private int form_type;              // 表单类型 1=原料；2=辅料；其他=食品添加剂

    public MaterialListAdapter(Context context, int type) {
        super(context);
        form_type = type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_material, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every element of mList must be a MaterialBean, or this cast throws.
        final MaterialBean materialBean = (MaterialBean) mList.get(position);
        if (TextUtils.isEmpty(materialBean.getEnterprise())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(materialBean.getEnterprise());
        }
        // 原辅料配置
        if (form_type == 1) {
            // The title is set again on every bind although form_type never changes; for example,
            // type 2 always shows R.string.food_about_name.
            viewHolder.itemName.setTitle(R.string.food_material_name);
        } else if (form_type == 2) {
            viewHolder.itemName.setTitle(R.string.food_about_name);
        } else {
            viewHolder.itemName.setTitle(R.string.food_additive_name);
        }
        viewHolder.itemName.setText(materialBean.getForm_name());
        viewHolder.itemAmount.setText(materialBean.getAmount());
        viewHolder.itemSpec.setText(materialBean.getSpec());
        viewHolder.itemProductDate.setText(materialBean.getTime());
        viewHolder.itemBatchnumber.setText(materialBean.getCode());
        // Null becomes an empty string so the equals call below cannot throw NullPointerException.
        String same_batch = TextUtils.isEmpty(materialBean.getSame_batch()) ? "" : materialBean.getSame_batch();
        // Only the exact text true gives 是; null, empty, TRUE or 1 all give 否, because equals is
        // case-sensitive.
        viewHolder.itemHasReport.setText(same_batch.equals("true") ? "是" : "否");
        viewHolder.itemIncomingDate.setText(materialBean.getPurchase_time());
        viewHolder.itemGhfName.setText(materialBean.getContact());
        viewHolder.itemGhfAddress.setText(materialBean.getAddress());
        viewHolder.itemGhfPhone.setText(materialBean.getPhone());
        // Remark is hidden when null or empty, and visibility is set both ways for recycled rows.
        if (TextUtils.isEmpty(materialBean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        } else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(materialBean.getRemark());
        }
        // 配置图片信息
        final ArrayList imgs = materialBean.getAttach();
        viewHolder.itemImgs.setList(imgs);
        // Here position is the tapped image's index, used as the viewer's start position over the
        // same imgs list the strip displays.
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 浏览图片
                new PhotoViewPicker
                        .Builder(mContext, imgs)
                        .setStartPosition(position)
                        .build();
            }
        });

        // 点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks a plain tap. position was captured at this bind, and nothing
                // happens when no listener is set.
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, position, materialBean);
                }
            }
        });
        // 长按事件
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, materialBean);
                }
                // Returning true consumes the long press, so no plain tap follows it.
                return true;
            }
        });
    }

    /**
     * Field names and ids must stay in step with MaterialListAdapter$ViewHolder_ViewBinding, which
     * assigns these package-private fields directly.
     */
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
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_has_report)
        FormTextView itemHasReport;
        @BindView(R.id.item_incoming_date)
        FormTextView itemIncomingDate;
        @BindView(R.id.item_ghf_name)
        FormTextView itemGhfName;
        @BindView(R.id.item_ghf_address)
        FormTextView itemGhfAddress;
        @BindView(R.id.item_ghf_phone)
        FormTextView itemGhfPhone;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
