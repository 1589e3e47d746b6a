/*
 * Shows risk rating items as rows of title and weight, where each tap flips the item's selected
 * flag, recolors the rows and reports the tapped position to the shared item-click listener.
 * Selection lives in the beans held by mList rather than in the adapter, so it survives rebinding
 * and can be read back from the list afterwards.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.checkRisk.RiskStaticBean;

public class RiskStaticAdapter extends BaseRecyclerViewAdapter {


    public RiskStaticAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.riskrating_static_item_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, final int position) {
        ViewHolder holder= (ViewHolder) baseHolder;
        // mList must hold only RiskStaticBean.ListBean elements here; any other type makes this
        // cast throw.
        final RiskStaticBean.ListBean bean= (RiskStaticBean.ListBean) mList.get(position);
        holder.itemTxt.setText(bean.getTitle());
        holder.itemWeight.setText("权重："+bean.getCredit());
        // Selected items show their title in red and others in gray; both branches are needed
        // because a recycled holder keeps the color of the row it showed before.
        if(bean.isIs_select()){
            holder.itemTxt.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        }else{
            holder.itemTxt.setTextColor(ContextCompat.getColor(mContext,R.color.Textgray));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_select=bean.isIs_select();
                bean.setIs_select(!is_select);
                // A full redraw makes the new color visible; the position passed on is the one
                // captured when this row was bound.
                notifyDataSetChanged();
                if(mClickListener!=null){
                    mClickListener.onItemClick(position);
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.item_txt)
        TextView itemTxt;
        @BindView(R.id.item_weight)
        TextView itemWeight;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
