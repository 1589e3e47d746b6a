/*
 * Lists ProMethodBean records, each row showing product details, attachment images and its own
 * nested list of materials. onBindViewHolder fills the text views, hands the bean's attachments to
 * the MultiImageView, and builds a fresh ProMethodChildAdapter for the bean's material_info,
 * routing its callbacks back through this adapter's listener. A tap or long press on a row reports
 * code 1 or 2 with the position and bean. A tap or long press on a material row reaches the same
 * listener with the same codes and the outer row's position and bean, so both arrive in one form.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.submission.production.ProMethodBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class ProMethodListAdapter extends BaseRecyclerViewAdapter {
    public ProMethodListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_promethod, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        ProMethodBean bean = (ProMethodBean) mList.get(position);
        // The enterprise and remark lines are hidden when null or empty and shown again otherwise.
        // This keeps reused holders from carrying a previous bean's visibility.
        if (TextUtils.isEmpty(bean.getEnterprise())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise());
        }
        holder.itemName.setText(bean.getFood());
        holder.itemAmount.setText(bean.getAmount());
        holder.itemSpec.setText(bean.getSpec());
        holder.itemProductDate.setText(bean.getTime());
        if (TextUtils.isEmpty(bean.getRemark())){
            holder.itemRemark.setVisibility(View.GONE);
        }else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }
        // This is a raw ArrayList, holding whatever getAttach returns. The same list goes to the
        // image view and to the picker.
        ArrayList imgs = bean.getAttach();
        holder.itemImgs.setList(imgs);
        holder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // The tapped index is not passed on; the picker is built from the context and the
                // whole image list.
                new PhotoViewPicker.Builder(mContext, imgs)
                        .build();
            }
        });

        // A new child adapter is made on every bind, so the nested list always reflects the bean
        // bound last; setAdapter below replaces the previous one.
        ProMethodChildAdapter childAdapter = new ProMethodChildAdapter(mContext);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object Params, Object... args) {
                if (mClickListener!=null){
                    mClickListener.onItemClick(Params,position,bean);
                }
            }
        });
        // The material list is set before the adapter is attached, so the nested list already has
        // its rows on its first layout.
        childAdapter.setList(bean.getMaterial_info());
        holder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list does not scroll by itself and drags pass to
        // the outer list. Setting fixed size to false lets the inner list resize as its rows
        // change.
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        holder.itemRecyclerView.setHasFixedSize(false);
        holder.itemRecyclerView.setAdapter(childAdapter);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener!=null){
                    // Uses the same codes as the child callbacks, 1 for a tap and 2 for a long
                    // press, with the position captured at bind time.
                    mClickListener.onItemClick(1,position,bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener!=null){
                    mClickListener.onItemClick(2,position,bean);
                }
                // Returning true consumes the long press, so the tap listener does not also fire
                // on release.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder{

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
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_content)
        RecyclerView itemRecyclerView;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
