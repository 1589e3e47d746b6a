/*
 * Shows IncomingCheckBean records as RecyclerView rows, one per entry of the inherited mList. For
 * a normal record, onBindViewHolder fills the row's detail fields and an image strip built from
 * the bean's attachment list. For a record whose default flag is set, it shows only the enterprise
 * and the target time and hides everything else. Tapping an image opens a PhotoViewPicker over the
 * same attachments' URLs, starting at the tapped one. Taps and long presses on the row go to
 * mClickListener with action codes 1 and 2.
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
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.submission.circulation.IncomingCheckBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

public class IncomingCheckListAdapter extends BaseRecyclerViewAdapter {

    public IncomingCheckListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c_incomingcheck, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every entry in mList must be an IncomingCheckBean, or this cast throws.
        final IncomingCheckBean bean = (IncomingCheckBean) mList.get(position);
        // A null or empty enterprise name hides the field. Both branches set visibility because
        // holders are recycled between rows.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // In this branch the hidden views keep whatever text and images an earlier row left in
        // them. They are simply not shown.
        if (bean.isDefault_flag()) {         // 空报送
            // The suffix here is fixed text instead of the bean's type.
            viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(空报送)");
            viewHolder.itemIncomingDate.setVisibility(View.GONE);
            viewHolder.itemSupplierName.setVisibility(View.GONE);
            viewHolder.itemAddress.setVisibility(View.GONE);
            viewHolder.itemPhone.setVisibility(View.GONE);
            viewHolder.itemName.setVisibility(View.GONE);
            viewHolder.itemSpec.setVisibility(View.GONE);
            viewHolder.itemAmount.setVisibility(View.GONE);
            viewHolder.itemBatchnumber.setVisibility(View.GONE);
            viewHolder.itemProductiontime.setVisibility(View.GONE);
            viewHolder.itemShelfLife.setVisibility(View.GONE);
            viewHolder.itemAppearance.setVisibility(View.GONE);
            viewHolder.itemTemperature.setVisibility(View.GONE);
            viewHolder.itemImgs.setVisibility(View.GONE);
        } else{
            // Every detail view is made visible again, since this holder may have last shown a
            // default-flag row that hid them.
            viewHolder.itemIncomingDate.setVisibility(View.VISIBLE);
            viewHolder.itemSupplierName.setVisibility(View.VISIBLE);
            viewHolder.itemAddress.setVisibility(View.VISIBLE);
            viewHolder.itemPhone.setVisibility(View.VISIBLE);
            viewHolder.itemName.setVisibility(View.VISIBLE);
            viewHolder.itemSpec.setVisibility(View.VISIBLE);
            viewHolder.itemAmount.setVisibility(View.VISIBLE);
            viewHolder.itemBatchnumber.setVisibility(View.VISIBLE);
            viewHolder.itemProductiontime.setVisibility(View.VISIBLE);
            viewHolder.itemShelfLife.setVisibility(View.VISIBLE);
            viewHolder.itemAppearance.setVisibility(View.VISIBLE);
            viewHolder.itemTemperature.setVisibility(View.VISIBLE);
            viewHolder.itemImgs.setVisibility(View.VISIBLE);
            // Formats the time as time(type). For example, "T" with type "A" gives "T(A)".
            viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
            viewHolder.itemIncomingDate.setText(bean.getPurchase_date());
            viewHolder.itemSupplierName.setText(bean.getSupplier());
            viewHolder.itemAddress.setText(bean.getSupplier_address());
            viewHolder.itemPhone.setText(bean.getSupplier_phone());
            viewHolder.itemName.setText(bean.getName());
            viewHolder.itemSpec.setText(bean.getSpecification());
            // String.valueOf turns the quantity into text before it reaches setText.
            viewHolder.itemAmount.setText(String.valueOf(bean.getQuantity()));
            viewHolder.itemBatchnumber.setText(bean.getBatch_number());
            viewHolder.itemProductiontime.setText(bean.getProduction_date());
            viewHolder.itemShelfLife.setText(bean.getExpiration());
            viewHolder.itemAppearance.setText(bean.getAppearance());
            viewHolder.itemTemperature.setText(bean.getTemperature());
            // Builds a fresh AttachInfo list from this bean on every bind.
            viewHolder.itemImgs.setList(getAttachs(bean));
            // The callback's position parameter shadows the adapter position. It is the index of
            // the tapped image within the strip.
            viewHolder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The URL list is rebuilt at tap time in the same order getAttachs used. The
                    // tapped index therefore picks the matching URL as the start position.
                    new PhotoViewPicker.Builder(mContext, getAttachUrls(bean))
                            .setStartPosition(position)
                            .build();
                }
            });
        }
        // Replaces any listener left from the holder's previous row and captures this bind's
        // position and bean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IncomingCheckListAdapter.this.mClickListener != null) {
                    // Code 1 means a tap on the row.
                    mClickListener.onItemClick(1, position, bean);
                }
            }
        });
        //长按事件
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, bean);
                }
                // Returning true consumes the long press, so no tap is delivered after it.
                return true;
            }
        });
    }

    /**
     * One row's fields: fourteen FormTextViews plus the itemImgs strip, assigned by
     * IncomingCheckListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_incoming_date)
        FormTextView itemIncomingDate;
        @BindView(R.id.item_supplier_name)
        FormTextView itemSupplierName;
        @BindView(R.id.item_address)
        FormTextView itemAddress;
        @BindView(R.id.item_phone)
        FormTextView itemPhone;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_productiontime)
        FormTextView itemProductiontime;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_shelf_life)
        FormTextView itemShelfLife;
        @BindView(R.id.item_appearance)
        FormTextView itemAppearance;
        @BindView(R.id.item_temperature)
        FormTextView itemTemperature;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Maps each attachment to an AttachInfo of its type and URL, keeping list order. An empty
     * attachment list gives an empty list. getAttachment_list() must not be null, because size()
     * is called on it. Each entry is cast to AttachmentInfo.
     */
    private List<AttachInfo> getAttachs(IncomingCheckBean bean) {
        List<AttachInfo> list = new ArrayList<>();
        for (int i = 0; i < bean.getAttachment_list().size(); i++) {
            IncomingCheckBean.AttachmentInfo attachmentInfo = (IncomingCheckBean.AttachmentInfo) bean.getAttachment_list().get(i);
            AttachInfo attachInfo = new AttachInfo(attachmentInfo.getAttachment_type(),attachmentInfo.getUrl());
            list.add(attachInfo);
        }
        return list;
    }

    /**
     * Walks the attachments exactly as getAttachs does but keeps only the URLs. For example, three
     * attachments give URLs at indexes 0 to 2, matching the three images shown.
     */
    private List<String> getAttachUrls(IncomingCheckBean bean) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bean.getAttachment_list().size(); i++) {
            IncomingCheckBean.AttachmentInfo attachmentInfo = (IncomingCheckBean.AttachmentInfo) bean.getAttachment_list().get(i);
            list.add(attachmentInfo.getUrl());
        }
        return list;
    }


}
