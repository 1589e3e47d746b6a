/*
 * Shows MixedIngredientsBean entries as rows of a nested list. Each row copies a bean's four
 * material fields into FormTextViews and hides the divider under the last row. Taps and long
 * presses pass only code 1 or 2 to the inherited click listener, with no position or bean.
 * ProMethodListAdapter relies on this: it forwards those codes together with its own position and
 * bean.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.submission.production.MixedIngredientsBean;

public class ProMethodChildAdapter extends BaseRecyclerViewAdapter {

    public ProMethodChildAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_promethod_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        // The cast throws ClassCastException if the list holds any other type.
        MixedIngredientsBean bean = (MixedIngredientsBean) mList.get(position);
        holder.itemName.setText(bean.material_name);
        holder.itemProduction.setText(bean.material_provider);
        holder.itemDate.setText(bean.material_time);
        holder.itemUseamount.setText(bean.material_amount);
        // For example, with three materials, positions 0 and 1 show the divider and position 2,
        // where 2 == size - 1, hides it. Both states are set on every bind because holders are
        // reused.
        holder.divider.setVisibility(position==mList.size()-1?View.GONE:View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener!=null){
                    // Only the action code is sent, so the listener cannot tell which material row
                    // was tapped.
                    mClickListener.onItemClick(1);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener!=null){
                    mClickListener.onItemClick(2);
                }
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_production)
        FormTextView itemProduction;
        @BindView(R.id.item_date)
        FormTextView itemDate;
        @BindView(R.id.item_useamount)
        FormTextView itemUseamount;
        @BindView(R.id.divider)
        View divider;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
