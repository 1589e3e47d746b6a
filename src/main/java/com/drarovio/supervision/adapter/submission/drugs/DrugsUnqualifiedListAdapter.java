/*
 * Shows records of unqualified drugs or instruments, one card per record, on top of a shared base
 * adapter that supplies the context, the item list and an optional click listener.
 * onCreateViewHolder inflates the item layout and wraps it in the inner ViewHolder, whose view
 * fields are declared with @BindView. onBindViewHolder then copies one DrugUnqualifiedBean into
 * those views. Tapping an attached image opens a photo viewer at that image, and taps or long
 * presses on the whole card go to the base listener with action code 1 or 2.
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
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.submission.drugs.DrugUnqualifiedBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

public class DrugsUnqualifiedListAdapter extends BaseRecyclerViewAdapter {
    public DrugsUnqualifiedListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent. The parent is still passed so the layout's own layout params are applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_d_unqualified, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        // Both casts assume this adapter only creates ViewHolder instances and that every element
        // of the inherited list is a DrugUnqualifiedBean; any other element type throws
        // ClassCastException here.
        final ViewHolder holder = (ViewHolder) baseHolder;
        final DrugUnqualifiedBean bean = (DrugUnqualifiedBean) mList.get(position);
        // Both branches set visibility because rows are recycled: a holder hidden for one record
        // must be shown again when reused for a record that has an enterprise name. Null and empty
        // names both hide the row.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Joins the two values as time(type), e.g. "T" and "A" give "T(A)"; a null value prints as
        // the text null.
        holder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");

        // Only a flag of exactly 4 picks the drugs-name title; any other value, for example 3,
        // shows the instrument-name title.
        holder.itemDrugsName.setTitle(bean.getEnterprise_type_flag() == 4?R.string.drugs_name:R.string.instrument_name);

        holder.itemDrugsName.setText(bean.getName());
        // Amount and unit are separated by one space, e.g. 10 and box give "10 box".
        holder.itemAmount.setText(bean.getAmount() + " " + bean.getUnit());
        holder.itemSpec.setText(bean.getSpecification());
        holder.itemReportno.setText(bean.getInspection_report());
        holder.itemProductCompany.setText(bean.getManufacturer());
        holder.itemProductDate.setText(bean.getProduction_time());
        holder.itemExpiryDate.setText(bean.getExpiry_date());
        holder.itemBatchnumber.setText(bean.getBatch());
        holder.itemDrugsReason.setText(bean.getReason());
        holder.itemProcessingResult.setText(bean.getDisposal_result());
        holder.itemProcessingPeople.setText(bean.getDisposaler());
        holder.itemProcessingDate.setText(bean.getDisposal_time());

        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }
        // The image list and its listener are replaced on every bind, so a recycled holder never
        // keeps the previous record's images or callback.
        holder.itemImgs.setList(bean.getAttachs());
        holder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The inner position parameter shadows the row position, so it is the tapped
                // image's index (the third thumbnail passes 2), used as the viewer's starting page
                // over the record's attachment URLs.
                new PhotoViewPicker.Builder(mContext, bean.getAttachUrls()).setStartPosition(position).build();
            }
        });
        // action 1: click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it reflects items inserted or removed since binding. It can be
                    // RecyclerView.NO_POSITION (-1) if the row is no longer bound to an adapter
                    // item. Nothing happens when no listener is set.
                    mClickListener.onItemClick(1, holder.getAdapterPosition(), bean);
                }
            }
        });
        // action 2: long click
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, holder.getAdapterPosition(), bean);
                }
                // Returning true marks the long press as handled, so releasing the finger does not
                // also fire click action 1.
                return true;
            }
        });
    }

    /**
     * Non-static, so each holder belongs to an adapter instance. Each field is matched by id to a
     * view of item_d_unqualified, and the binding class fills and clears these fields.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_drugs_name)
        FormTextView itemDrugsName;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_reportno)
        FormTextView itemReportno;
        @BindView(R.id.item_product_company)
        FormTextView itemProductCompany;
        @BindView(R.id.item_product_date)
        FormTextView itemProductDate;
        @BindView(R.id.item_expiry_date)
        FormTextView itemExpiryDate;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_drugs_reason)
        FormTextView itemDrugsReason;
        @BindView(R.id.item_processing_result)
        FormTextView itemProcessingResult;
        @BindView(R.id.item_processing_people)
        FormTextView itemProcessingPeople;
        @BindView(R.id.item_processing_date)
        FormTextView itemProcessingDate;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
