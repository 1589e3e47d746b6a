/*
 * Shows food additive records as rows of a RecyclerView list. onCreateViewHolder inflates the
 * item_r_additive layout into a ViewHolder. onBindViewHolder takes the AdditiveBean at the given
 * position from the inherited mList and writes its values into that holder's views. A tap on an
 * attachment image gives PhotoViewPicker's builder the bean's attachment list and the tapped
 * index. Clicks and long clicks on the row are reported to the inherited mClickListener along with
 * the position and bean.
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
import com.drarovio.supervision.struct.submission.restaurant.AdditiveBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 餐饮-添加剂的适配器
 */
public class AdditiveListAdapter extends BaseRecyclerViewAdapter {

    public AdditiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder class serves every viewType, so the cast in onBindViewHolder always holds.
        // The false argument inflates with parent's layout params but leaves attaching to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_additive, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        final ViewHolder h = (ViewHolder) holder;

        // Assumes mList contains only AdditiveBean objects; any other entry here throws
        // ClassCastException.
        final AdditiveBean bean = (AdditiveBean) mList.get(position);

        // Visibility is set in both branches because recycled holders keep their old state. A
        // holder hidden for an earlier row with no enterprise name would otherwise stay hidden for
        // a later row that has one.
        if(TextUtils.isEmpty(bean.getEnterprise_name())) {
            h.itemEnterprise.setVisibility(View.GONE);
        } else {
            h.itemEnterprise.setVisibility(View.VISIBLE);
            h.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Shows target time T and type X as T(X). If either getter returns null, concatenation
        // prints null in its place.
        h.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        // Getter names differ from the view names: getName fills the additive name,
        // getProduction_time the product date, and getUsed_time the use date.
        h.itemAdditiveName.setText(bean.getName());
        h.itemAdditiveAmount.setText(bean.getAmount());
        h.itemHandler.setText(bean.getHandler());
        h.itemFoodname.setText(bean.getFood());
        h.itemProductDate.setText(bean.getProduction_time());
        h.itemBatchnumber.setText(bean.getBatch_number());
        h.itemUseDate.setText(bean.getUsed_time());

        if(TextUtils.isEmpty(bean.getRemark())) {
            h.itemRemark.setVisibility(View.GONE);
        } else {
            h.itemRemark.setVisibility(View.VISIBLE);
            h.itemRemark.setText(bean.getRemark());
        }

        // Captured as final so the image click listener opens this bean's attachments, not those
        // of a row the holder showed earlier.
        final ArrayList imgs = bean.getAttachments();
        h.itemImgs.setList(imgs);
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
                // Consuming the long press keeps Android from following it with a click, so only
                // code 2 is sent for it.
                return true;
            }
        });
    }

    /**
     * The fields are left package-private so that AdditiveListAdapter$ViewHolder_ViewBinding in
     * this package can assign them by id.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_additiveName)
        FormTextView itemAdditiveName;
        @BindView(R.id.item_product_date)
        FormTextView itemProductDate;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_use_date)
        FormTextView itemUseDate;
        @BindView(R.id.item_foodname)
        FormTextView itemFoodname;
        @BindView(R.id.item_additiveAmount)
        FormTextView itemAdditiveAmount;
        @BindView(R.id.item_handler)
        FormTextView itemHandler;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
