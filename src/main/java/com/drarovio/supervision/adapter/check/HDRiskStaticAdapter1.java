/*
 * Lists HDRiskStaticBean.ListBean items in a RecyclerView as rows showing a title and a credit,
 * and taps keep at most one item selected. A tap flips the selection through update and repaints
 * every row, so the selected row turns red and the rest turn gray. It then reports the tapped
 * position to the listener held by the base adapter. getChoosePosition lets the caller read back
 * the chosen row.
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
import com.drarovio.supervision.struct.checkRisk.HDRiskStaticBean;

public class HDRiskStaticAdapter1 extends BaseRecyclerViewAdapter {
    public HDRiskStaticAdapter1(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HDRiskStaticAdapter1.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.riskrating_static_item_child,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, final int position) {
        HDRiskStaticAdapter1.ViewHolder viewHolder = (HDRiskStaticAdapter1.ViewHolder) holder;

        // Every list entry is cast to ListBean here, so mList must hold only that type for binding
        // to succeed.
        final HDRiskStaticBean.ListBean bean = ((HDRiskStaticBean.ListBean)mList.get(position));

        viewHolder.itemTxt.setText(bean.getTitle());
        // The credit value is formatted into the check_credit string resource.
        viewHolder.itemWeight.setText(mContext.getString(R.string.check_credit,bean.getCredit()));
        if(bean.isIs_select()){
            viewHolder.itemTxt.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        }else {
            viewHolder.itemTxt.setTextColor(ContextCompat.getColor(mContext,R.color.Textgray));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection state is read at tap time. Tapping the selected row clears it, and
                // tapping any other row moves the selection there.
                update(position,bean.isIs_select());
                // A full refresh is needed because the previously selected row elsewhere in the
                // list also changes color.
                notifyDataSetChanged();
                if(mClickListener != null){
                    mClickListener.onItemClick(position);
                }
            }
        });

    }

    class ViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.item_txt)
        TextView itemTxt;
        @BindView(R.id.item_weight)
        TextView itemWeight;

        public ViewHolder(View view) {
            super(view);

        }
    }

    /**
     * If the tapped row was selected, every entry is cleared; otherwise only pos is set. Example:
     * with entries 0 to 2 and entry 1 selected, update(1, true) clears all entries, and update(2,
     * false) leaves only entry 2 selected. Entries of other types are skipped.
     */
    private void update(int pos,boolean isSelect){
        for (int i = 0;i < mList.size();i++){
            if(mList.get(i) instanceof HDRiskStaticBean.ListBean) {
                if (isSelect){
                    ((HDRiskStaticBean.ListBean)mList.get(i)).setIs_select(false);
                }else {
                    ((HDRiskStaticBean.ListBean)mList.get(i)).setIs_select(i  == pos);
                }
            }
        }
    }

    /**
     * Returns the index of the first selected ListBean, or -1 when nothing is selected or the list
     * is empty.
     */
    public int getChoosePosition(){
        for (int i = 0;i < mList.size();i++){
            if(mList.get(i) instanceof HDRiskStaticBean.ListBean && ((HDRiskStaticBean.ListBean)mList.get(i)).isIs_select()) {
                return  i;
            }
        }
        return -1;
    }
}
