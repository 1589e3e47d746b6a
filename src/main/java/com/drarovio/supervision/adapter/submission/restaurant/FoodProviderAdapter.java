/*
 * Lists food-provider records, one FoodProviderBean per row of item_r_foodprovider, through the
 * base adapter's mContext, mList and mClickListener. onBindViewHolder fills company, license type,
 * food, contact and phone as given. It hides the enterprise and remark views when those values are
 * empty and loads the bean's attachments into a MultiImageView. Tapping an image opens
 * PhotoViewPicker at that image. Tapping or long-pressing the row reports code 1 or 2 to
 * mClickListener.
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
import com.drarovio.supervision.struct.submission.restaurant.FoodProviderBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class FoodProviderAdapter extends BaseRecyclerViewAdapter {

    public FoodProviderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_foodprovider, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final FoodProviderBean foodProviderBean = (FoodProviderBean) mList.get(position);
        // Visibility is reset on every bind because holders are reused across rows.
        if (TextUtils.isEmpty(foodProviderBean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(foodProviderBean.getEnterprise_name());
        }
        viewHolder.itemLicenseType.setText(foodProviderBean.getLicense_type());
        viewHolder.itemFood.setText(foodProviderBean.getFood());
        viewHolder.itemCompany.setText(foodProviderBean.getCompany());
        viewHolder.itemContact.setText(foodProviderBean.getContact());
        viewHolder.itemPhone.setText(foodProviderBean.getPhone());

        if(TextUtils.isEmpty(foodProviderBean.getRemark())){
            viewHolder.itemRemark.setVisibility(View.GONE);
        }else{
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(foodProviderBean.getRemark());
        }

        // imgs is final so the image listener below can reach it. The same list feeds both the
        // image grid and the viewer.
        final ArrayList imgs = foodProviderBean.getAttachments();
        viewHolder.itemImgs.setList(imgs);
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new PhotoViewPicker.Builder(mContext,imgs).setStartPosition(position).build();
            }
        });

        // Code 1 reports a tap with the row position and bean captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener != null){
                    mClickListener.onItemClick(1,position,foodProviderBean);
                }
            }
        });

        // Code 2 reports a long press. Returning true consumes the event, so the tap listener does
        // not also run.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mClickListener != null){
                    mClickListener.onItemClick(2,position,foodProviderBean);
                }
                return true;
            }
        });
    }

    /**
     * Fields are assigned from ids in item_r_foodprovider by
     * FoodProviderAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;

        @BindView(R.id.item_company)
        FormTextView itemCompany;

        @BindView(R.id.item_licensetype)
        FormTextView itemLicenseType;

        @BindView(R.id.item_food)
        FormTextView itemFood;

        @BindView(R.id.item_contact)
        FormTextView itemContact;

        @BindView(R.id.item_phone)
        FormTextView itemPhone;

        @BindView(R.id.item_remark)
        FormTextView itemRemark;

        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
