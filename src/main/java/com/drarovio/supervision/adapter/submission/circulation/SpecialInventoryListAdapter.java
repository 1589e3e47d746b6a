/*
 * Shows special inventory records as RecyclerView rows and reports taps on a row to the base
 * adapter's listener. onCreateViewHolder inflates item_c_specialinventory into a ViewHolder.
 * onBindViewHolder takes the item at the position in mList as a SpecialInventoryBean and fills the
 * row from it. A record whose default_flag is set shows only the enterprise and the target time
 * with a fixed parenthesized suffix. Any other record shows all seven detail fields. mContext,
 * mList and mClickListener come from BaseRecyclerViewAdapter.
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
import com.drarovio.supervision.struct.submission.circulation.SpecialInventoryBean;

public class SpecialInventoryListAdapter extends BaseRecyclerViewAdapter {
    public SpecialInventoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to parent itself. Passing parent
        // still lets the row's root layout params be applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_c_specialinventory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires every element of mList to be a SpecialInventoryBean. Any other type
        // throws ClassCastException.
        final SpecialInventoryBean bean = (SpecialInventoryBean) mList.get(position);
        // TextUtils.isEmpty is true for both null and zero-length names, so either one hides the
        // enterprise row.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Both branches set the visibility of every detail field because holders are recycled. A
        // holder last bound to a default_flag record would otherwise keep its details hidden. With
        // target_time T and type_flag F, a normal record's label reads T(F).
        if (bean.isDefault_flag()) {
            viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(空报送)");
            viewHolder.itemFoodName.setVisibility(View.GONE);
            viewHolder.itemAmount.setVisibility(View.GONE);
            viewHolder.itemSpec.setVisibility(View.GONE);
            viewHolder.itemProductCompany.setVisibility(View.GONE);
            viewHolder.itemProductDate.setVisibility(View.GONE);
            viewHolder.itemShelfLife.setVisibility(View.GONE);
            viewHolder.itemDocumentNumber.setVisibility(View.GONE);
        } else {
            viewHolder.itemFoodName.setVisibility(View.VISIBLE);
            viewHolder.itemAmount.setVisibility(View.VISIBLE);
            viewHolder.itemSpec.setVisibility(View.VISIBLE);
            viewHolder.itemProductCompany.setVisibility(View.VISIBLE);
            viewHolder.itemProductDate.setVisibility(View.VISIBLE);
            viewHolder.itemShelfLife.setVisibility(View.VISIBLE);
            viewHolder.itemDocumentNumber.setVisibility(View.VISIBLE);
            viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType_flag() + ")");
            viewHolder.itemFoodName.setText(bean.getName());
            // Getter values go to setText as returned, with no formatting or null handling in this
            // method.
            viewHolder.itemAmount.setText(bean.getQuantity());
            viewHolder.itemSpec.setText(bean.getSpecification());
            viewHolder.itemProductCompany.setText(bean.getSupplier());
            viewHolder.itemProductDate.setText(bean.getProduction_date());
            viewHolder.itemShelfLife.setText(bean.getExpiration());
            viewHolder.itemDocumentNumber.setText(bean.getDocument_number());
        }
        // A fresh listener is set on each bind, replacing the one left by the holder's previous
        // record. The captured position and bean are those at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 1 marks a plain tap. If no listener is set, the tap does nothing.
                if (mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // Returning true consumes the long press even when no listener is set. Action code
                // 2 distinguishes it from a tap for the same position and bean.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;

        @BindView(R.id.item_food_name)
        FormTextView itemFoodName;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_product_company)
        FormTextView itemProductCompany;
        @BindView(R.id.item_product_date)
        FormTextView itemProductDate;
        @BindView(R.id.item_shelf_life)
        FormTextView itemShelfLife;
        @BindView(R.id.item_document_number)
        FormTextView itemDocumentNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
