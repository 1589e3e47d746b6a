/*
 * Renders delisting records (DelistingBean) as list rows. Each row shows the enterprise name, the
 * target time with a type flag, and the supplier, food name, quantity, specification, amount, the
 * removed and delisting dates, the reason and the details of the destruction. Only the enterprise
 * row changes visibility; every other field is written as text on each bind, which overwrites
 * whatever a recycled row showed before. A tap reports the code 1, and a long press reports the
 * code 2, to the inherited click listener, each with the row position and the bean, matching the
 * event codes of CirculationCommonListAdapter.
 */
package com.drarovio.supervision.adapter.submission.circulation;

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
import com.drarovio.supervision.struct.submission.circulation.DelistingBean;

public class DelistingListAdapter extends BaseRecyclerViewAdapter {

    public DelistingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c_delisting, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final DelistingBean bean = (DelistingBean) mList.get(position);
        //设置企业名称
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // The type flag goes in parentheses after the target time; for example, a time of "2" with
        // flag "A" is shown as "2(A)".
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType_flag() + ")");

        // Each remaining field is copied straight from the bean with no empty check, so an empty
        // value leaves its row visible with no text.
        viewHolder.itemSuppliername.setText(bean.getSupplier());
        viewHolder.itemFoodname.setText(bean.getName());
        viewHolder.itemAmount.setText(bean.getQuantity());
        viewHolder.itemSpec.setText(bean.getSpecification());
        // itemAmount shows the quantity, while itemPrice shows the bean's amount value.
        viewHolder.itemPrice.setText(bean.getAmount());
        viewHolder.itemRemovedDate.setText(bean.getRemoved_date());
        viewHolder.itemDelistingDate.setText(bean.getDelisting_date());
        viewHolder.itemReason.setText(bean.getReason());
        viewHolder.itemDestructionDate.setText(bean.getDestruction_date());
        viewHolder.itemDestructionMethod.setText(bean.getDestruction_method());
        viewHolder.itemDestructionPeople.setText(bean.getDestruction_handler());

        // The bean and the bound position are captured here; this replaces the listener left by
        // any earlier bind of the same view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(
                            1,
                            position, bean
                    );
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(
                            2,
                            position, bean
                    );
                }
                // Consuming the long press stops the tap listener from also firing on release.
                return true;
            }
        });

    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_suppliername)
        FormTextView itemSuppliername;
        @BindView(R.id.item_foodname)
        FormTextView itemFoodname;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_price)
        FormTextView itemPrice;
        @BindView(R.id.item_removed_date)
        FormTextView itemRemovedDate;
        @BindView(R.id.item_delisting_date)
        FormTextView itemDelistingDate;
        @BindView(R.id.item_reason)
        FormTextView itemReason;
        @BindView(R.id.item_destruction_date)
        FormTextView itemDestructionDate;
        @BindView(R.id.item_destruction_method)
        FormTextView itemDestructionMethod;
        @BindView(R.id.item_destruction_people)
        FormTextView itemDestructionPeople;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
