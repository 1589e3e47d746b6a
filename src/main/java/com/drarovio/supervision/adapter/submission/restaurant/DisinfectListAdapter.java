/*
 * Shows disinfection records, one DisinfectBean per row, in a RecyclerView built on the project's
 * base adapter, which supplies mContext, mList and mClickListener. onCreateViewHolder inflates
 * item_r_disinfect and wraps it in ViewHolder, whose annotated fields are bound to the row's
 * views. onBindViewHolder then copies the bean at the given position into those fields and hides
 * optional views whose value is empty. Taps and long presses on a row go to mClickListener as
 * codes 1 and 2, with the position and the bean.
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
import com.drarovio.supervision.struct.submission.restaurant.DisinfectBean;

public class DisinfectListAdapter extends BaseRecyclerViewAdapter {
    public DisinfectListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_disinfect, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final DisinfectBean disinfectBean = (DisinfectBean) mList.get(position);
        // Each optional view is set visible or gone on every bind, because a recycled holder keeps
        // the visibility left by the last row shown in it.
        if (TextUtils.isEmpty(disinfectBean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(disinfectBean.getEnterprise_name());
        }
        // Target time with the type appended in parentheses, e.g. time T and type X give "T(X)".
        viewHolder.itemTargetTime.setText(disinfectBean.getTarget_time() + "(" + disinfectBean.getType() + ")");
        // Shows method_flag, and falls back to method only when the flag is null or empty.
        viewHolder.itemMethod.setText(TextUtils.isEmpty(disinfectBean.getMethod_flag())?disinfectBean.getMethod():disinfectBean.getMethod_flag());
        // One view serves both measurements. Its title becomes temperature for the
        // physical-disinfection flag or concentration for the chemical one. Any other flag,
        // including an empty one, hides the view.
        if("物理消毒".equals(disinfectBean.getMethod_flag())){
            viewHolder.itemHeatConcentration.setVisibility(View.VISIBLE);
            viewHolder.itemHeatConcentration.setTitle(mContext.getString(R.string.temperature));
            if (disinfectBean.getHeat()==100) {
                viewHolder.itemHeatConcentration.setText(disinfectBean.getHeat() + "℃");
            }else {
                viewHolder.itemHeatConcentration.setText(String.valueOf(disinfectBean.getHeat()));
            }
        }else if ("化学消毒".equals(disinfectBean.getMethod_flag())){
            viewHolder.itemHeatConcentration.setVisibility(View.VISIBLE);
            viewHolder.itemHeatConcentration.setTitle(mContext.getString(R.string.concentration));
            if (disinfectBean.getConcentration()==250){
                viewHolder.itemHeatConcentration.setText(String.valueOf(disinfectBean.getConcentration()));
            }else {
                viewHolder.itemHeatConcentration.setText(disinfectBean.getConcentration() + "㎎/L");
            }
        }else {
            viewHolder.itemHeatConcentration.setVisibility(View.GONE);
        }
        viewHolder.itemManager.setText(disinfectBean.getHandler());
        viewHolder.itemObject.setText(disinfectBean.getTarget());
        if (disinfectBean.getDuration().equals("10")){
            viewHolder.itemDuration.setText(disinfectBean.getDuration()+"min以上");
        }else {
            viewHolder.itemDuration.setText(disinfectBean.getDuration());
        }
        if (TextUtils.isEmpty(disinfectBean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        } else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(disinfectBean.getRemark());
        }

        // position and disinfectBean are captured at bind time; code 1 marks a plain tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, position, disinfectBean);
                }
            }
        });

        // Code 2 marks a long press. Returning true consumes the event, so no tap is delivered
        // after it.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, disinfectBean);
                }
                return true;
            }
        });
    }

    /**
     * Row holder. Each field maps to a view id in item_r_disinfect and is assigned by
     * DisinfectListAdapter$ViewHolder_ViewBinding, which also nulls the fields on unbind.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;

        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;

        @BindView(R.id.item_method)
        FormTextView itemMethod;

        @BindView(R.id.item_object)
        FormTextView itemObject;

        @BindView(R.id.item_heat_concentration)
        FormTextView itemHeatConcentration;

        @BindView(R.id.item_duration)
        FormTextView itemDuration;

        @BindView(R.id.item_manager)
        FormTextView itemManager;

        @BindView(R.id.item_remark)
        FormTextView itemRemark;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
