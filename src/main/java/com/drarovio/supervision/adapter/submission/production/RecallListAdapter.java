/*
 * Shows product recall records as rows of a RecyclerView list. onCreateViewHolder inflates the
 * item_p_productrecall layout into a ViewHolder. onBindViewHolder reads the ProductRecallBean at
 * the given position from the inherited mList and writes its fields into that holder's views.
 * Tapping an attachment image passes the bean's attachment list and the tapped index to
 * PhotoViewPicker's builder. Clicks and long clicks on the whole row go to the inherited
 * mClickListener with the position and bean.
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
import com.drarovio.supervision.struct.submission.production.ProductRecallBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 生产-产品召回记录的适配器
 */
public class RecallListAdapter extends BaseRecyclerViewAdapter {

    public RecallListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder class, which lets onBindViewHolder cast without a
        // check. Passing parent with false gives the row its layout params without attaching it,
        // since RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_productrecall, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        final ViewHolder h = (ViewHolder) holder;

        // mList must hold only ProductRecallBean entries. Any other type at this position makes
        // the cast throw ClassCastException.
        final ProductRecallBean bean = (ProductRecallBean) mList.get(position);

        // Holders are reused for other rows, so both branches set visibility. Without the VISIBLE
        // branch, a holder that once showed a row with no enterprise name would keep the field
        // hidden for later rows that have one.
        if(TextUtils.isEmpty(bean.getEnterprise_name())) {
            h.itemEnterprise.setVisibility(View.GONE);
        } else {
            h.itemEnterprise.setVisibility(View.VISIBLE);
            h.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Joins two bean fields. A target time T and type X appear as T(X), and a null part is
        // printed as the text null by Java string concatenation.
        h.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        h.itemName.setText(bean.getName());
        h.itemSpec.setText(bean.getSpecification());
        h.itemAmount.setText(bean.getAmount());
        h.itemBatchnumber.setText(bean.getBatch_number());
        h.itemProductionTime.setText(bean.getProduction_time());
        h.itemHandler.setText(bean.getHandle());
        h.itemReason.setText(bean.getReason());
        h.itemResult.setText(bean.getResult());

        if(TextUtils.isEmpty(bean.getRemark())) {
            h.itemRemark.setVisibility(View.GONE);
        } else {
            h.itemRemark.setVisibility(View.VISIBLE);
            h.itemRemark.setText(bean.getRemark());
        }

        // imgs is final so the image listener below can capture this row's attachment list. It is
        // not the list of the row the holder showed before.
        final ArrayList imgs = bean.getAttachments();
        h.itemImgs.setList(imgs);
        // Listeners are set again on every bind, replacing those of the holder's previous row, so
        // each tap refers to the bean bound now.
        h.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int imagePosition) {
                new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(imagePosition).build();
            }
        });

        // 1 = click, 2 = long click
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });

        h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // Returning true consumes the long press, so Android does not also fire the click
                // listener and mClickListener receives only code 2.
                return true;
            }
        });
    }

    /**
     * The fields are package-private because RecallListAdapter$ViewHolder_ViewBinding, in the same
     * package, assigns them directly by the same ids.
     */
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
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_production_time)
        FormTextView itemProductionTime;
        @BindView(R.id.item_handle)
        FormTextView itemHandler;
        @BindView(R.id.item_reason)
        FormTextView itemReason;
        @BindView(R.id.item_result)
        FormTextView itemResult;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
