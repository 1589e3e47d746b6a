/*
 * Shows sampling inspection history rows for four record types, which may be mixed in one list,
 * each supplying an enterprise name, a sample name and a log time. onBindViewHolder picks a branch
 * by the item's runtime type, fills the same three fields, and wires a row click that hands the
 * whole record object, not its position, to the shared item-click listener. The listener therefore
 * has to tell the record types apart itself, and the row layout is the same for every type because
 * onCreateViewHolder ignores viewType.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.check.SamInsCosmeticsBean;
import com.drarovio.supervision.struct.check.SamInsDrugsBean;
import com.drarovio.supervision.struct.check.SamInsHistoryBean;
import com.drarovio.supervision.struct.check.SamInsInstrumentBean;

public class SamInsHistoryAdapter extends BaseRecyclerViewAdapter {
    public SamInsHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.samins_history_item, parent, false);
        return new SamInsHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        SamInsHistoryHolder holder= (SamInsHistoryHolder) baseHolder;
        // An item matching none of the four types falls through every branch and sets nothing on
        // the holder.
        Object item=mList.get(position);
        // The first matching instanceof wins, so branch order only matters if one bean type
        // extends another.
        if(item instanceof SamInsHistoryBean){//书写判断，取出相关的数据，不同的类型加以区分
            final SamInsHistoryBean info= (SamInsHistoryBean) item;
            holder.itemEnterprise.setText(info.getEnterprise_name());
            holder.itemSample.setText(info.getSample_name());
            holder.itemTime.setText(info.getLog_time());
            // info is captured as final so the click sends this exact record; the listener
            // receives the record object rather than a position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mClickListener!=null){
                        mClickListener.onItemClick(info);//点击事件
                    }
                }
            });
        }else if(item instanceof SamInsInstrumentBean){
            final SamInsInstrumentBean info= (SamInsInstrumentBean) item;
            holder.itemEnterprise.setText(info.getEnterprise_name());
            holder.itemSample.setText(info.getSample_name());
            holder.itemTime.setText(info.getLog_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mClickListener!=null){
                        mClickListener.onItemClick(info);//点击事件
                    }
                }
            });
        }else if(item instanceof SamInsDrugsBean){
            final SamInsDrugsBean info= (SamInsDrugsBean) item;
            holder.itemEnterprise.setText(info.getEnterprise_name());
            // Drug records fill the sample column with the sample's business name instead of a
            // plain sample name.
            holder.itemSample.setText(info.getSample_business_name());
            holder.itemTime.setText(info.getLog_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mClickListener!=null){
                        mClickListener.onItemClick(info);//点击事件
                    }
                }
            });
        }else if(item instanceof SamInsCosmeticsBean){
            final SamInsCosmeticsBean info= (SamInsCosmeticsBean) item;
            holder.itemEnterprise.setText(info.getEnterprise_name());
            holder.itemSample.setText(info.getSample_name());
            holder.itemTime.setText(info.getLog_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mClickListener!=null){
                        mClickListener.onItemClick(info);//点击事件
                    }
                }
            });
        }
    }


    /**
     * Its annotated fields are matched by id in
     * SamInsHistoryAdapter$SamInsHistoryHolder_ViewBinding.
     */
    class SamInsHistoryHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_sample)
        FormTextView itemSample;
        @BindView(R.id.item_time)
        FormTextView itemTime;
        public SamInsHistoryHolder(View itemView) {
            super(itemView);
        }
    }
}
