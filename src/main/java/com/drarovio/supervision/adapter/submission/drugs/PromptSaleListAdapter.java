/*
 * Shows PromptSaleBean records in a RecyclerView, one item_d_promptsale row per record.
 * onCreateViewHolder inflates a row and wraps it in ViewHolder, whose FormTextView fields the
 * matching binding class fills; onBindViewHolder then takes the bean at the position from the
 * inherited mList and copies its values into those fields. Clicks and long clicks on a row go to
 * the inherited mClickListener with action code 1 or 2, the row's current adapter position and the
 * bean.
 */
package com.drarovio.supervision.adapter.submission.drugs;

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
import com.drarovio.supervision.struct.submission.drugs.PromptSaleBean;

public class PromptSaleListAdapter extends BaseRecyclerViewAdapter {

    public PromptSaleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_d_promptsale, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // mList must hold only PromptSaleBean objects here; any other element fails this cast with
        // ClassCastException.
        final PromptSaleBean bean = (PromptSaleBean) mList.get(position);

        // A null or empty enterprise name hides that line. Both branches set visibility, so a
        // recycled row that was hidden for an earlier item is shown again.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Concatenation shows a target time of 08:00 and a type of X as 08:00(X); a null time or
        // type is printed as the text null rather than hidden.
        holder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        holder.itemDrugsName.setText(bean.getName());
        holder.itemDosageForm.setText(bean.getDosage_form());
        holder.itemCargoLocation.setText(bean.getCargo_location());
        holder.itemProductCompany.setText(bean.getManufacturer());
        holder.itemBatchnumber.setText(bean.getBatch_number());
        holder.itemApprovalNumber.setText(bean.getApproval_number());
        holder.itemAmount.setText(bean.getAmount());
        holder.itemSpec.setText(bean.getSpecification());
        holder.itemExpiryDate.setText(bean.getExpiry_date());
        holder.itemGhfName.setText(bean.getSupplier());
        // The remark follows the same rule as the enterprise name: hidden when null or empty,
        // otherwise made visible and filled.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }

        // The listeners are replaced on every bind, so a recycled row reports the bean captured
        // here and not its earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The position is read at click time rather than taken from the bind argument,
                    // so moves since binding are reflected; it can be RecyclerView.NO_POSITION
                    // (-1) while the row is being removed.
                    mClickListener.onItemClick(1, holder.getAdapterPosition(), bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, holder.getAdapterPosition(), bean);
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign and
     * clear them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_drugs_name)
        FormTextView itemDrugsName;
        @BindView(R.id.item_dosage_form)
        FormTextView itemDosageForm;
        @BindView(R.id.item_cargo_location)
        FormTextView itemCargoLocation;
        @BindView(R.id.item_product_company)
        FormTextView itemProductCompany;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_approval_number)
        FormTextView itemApprovalNumber;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_expiry_date)
        FormTextView itemExpiryDate;
        @BindView(R.id.item_ghf_name)
        FormTextView itemGhfName;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
