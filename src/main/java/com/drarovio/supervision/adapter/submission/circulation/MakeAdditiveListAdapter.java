/*
 * Shows MakeAdditiveBean records as RecyclerView rows, one per entry of the inherited mList.
 * onCreateViewHolder inflates the row into a ViewHolder whose @BindView fields name its eight
 * FormTextViews. onBindViewHolder writes one bean's values into them and forwards taps and long
 * presses to the inherited mClickListener as action codes 1 and 2, with the position and bean.
 */
package com.drarovio.supervision.adapter.submission.circulation;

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
import com.drarovio.supervision.struct.submission.circulation.MakeAdditiveBean;

public class MakeAdditiveListAdapter extends BaseRecyclerViewAdapter {

    public MakeAdditiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent only supplies
        // layout-param resolution.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c_makeadditive, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires every mList entry to be a MakeAdditiveBean.
        final MakeAdditiveBean bean = (MakeAdditiveBean) mList.get(position);
        // A null or empty enterprise name hides the field. Visibility is reset in both branches
        // because holders are reused across rows.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        // Formats the time as time(flag). For example, "T" and "F" give "T(F)". A null part prints
        // as "null".
        viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType_flag() + ")");
        viewHolder.itemAdditiveName.setText(bean.getAdditive_name());
        viewHolder.itemAdditiveAmount.setText(bean.getQuantity());
        viewHolder.itemHandler.setText(bean.getUser());
        viewHolder.itemFoodname.setText(bean.getFood_name());
        viewHolder.itemChecker.setText(bean.getChecker());
        viewHolder.itemUseDate.setText(bean.getUse_time());
        // The listener set on each bind replaces the previous row's listener and captures this
        // position and bean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MakeAdditiveListAdapter.this.mClickListener != null) {
                    // Code 1 marks a tap. The long press below reports 2.
                    mClickListener.onItemClick(1, position, bean);
                }
            }
        });
        //长按事件
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, bean);
                }
                // Consuming the long press stops a tap from firing after it.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_additiveName)
        FormTextView itemAdditiveName;
        @BindView(R.id.item_use_date)
        FormTextView itemUseDate;
        @BindView(R.id.item_foodname)
        FormTextView itemFoodname;
        @BindView(R.id.item_additiveAmount)
        FormTextView itemAdditiveAmount;
        @BindView(R.id.item_handler)
        FormTextView itemHandler;
        @BindView(R.id.item_checker)
        FormTextView itemChecker;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
