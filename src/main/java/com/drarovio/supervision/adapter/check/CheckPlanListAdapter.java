/*
 * Shows check plans one row per CheckPlanBean, with enterprise name, risk rating, suggested count
 * and a nested three-column grid of months. mList and mClickListener come from
 * BaseRecyclerViewAdapter. Each bind builds a fresh SelectMonthShowAdapter from the bean's months
 * and year. A tap on a row hands that row's bean to the click listener if one is set.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.check.CheckPlanBean;

public class CheckPlanListAdapter extends BaseRecyclerViewAdapter {


    public CheckPlanListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached (false), since
        // RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.checkplan_history_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {

        ViewHolder _holder = (ViewHolder) holder;

        // Every element of mList is cast to CheckPlanBean; any other element type throws
        // ClassCastException here.
        final CheckPlanBean bean = (CheckPlanBean) mList.get(position);

        _holder.itemEnterprise.setText(bean.getEnterprise_name());
        _holder.itemRisklevel.setText(bean.getRisk_rating());
        // The count gets the unit character 次 appended, e.g. a plan value of 4 shows as 4次.
        _holder.itemSuggestcount.setText(bean.getPlan() + "次");
        // A new month adapter and layout manager are set on every bind, so a recycled row never
        // keeps the months of the bean it showed before.
        SelectMonthShowAdapter showAdapter = new SelectMonthShowAdapter(mContext);
        showAdapter.setList(bean.getMonths(),bean.getYear());
        _holder.itemMonths.setLayoutManager(new GridLayoutManager(mContext,3));
        _holder.itemMonths.setHasFixedSize(true);
        _holder.itemMonths.setAdapter(showAdapter);
        // The listener captures this bind's bean, so it is replaced on each bind and a recycled
        // row reports its current item.
        _holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(bean);
                }
            }
        });
    }



    static class ViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_risklevel)
        FormTextView itemRisklevel;
        @BindView(R.id.item_suggestcount)
        FormTextView itemSuggestcount;
        @BindView(R.id.item_months)
        RecyclerView itemMonths;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
