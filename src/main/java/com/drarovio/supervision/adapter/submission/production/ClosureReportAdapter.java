/*
 * Shows closure reports as a RecyclerView list, one ClosureReportBean per row, in the
 * item_p_closurereport layout. onCreateViewHolder inflates the row. onBindViewHolder copies the
 * bean's fields into the holder's FormTextViews and hides the parts that do not apply. Both click
 * listeners forward to the base adapter's mClickListener with an action code, the row position and
 * the bean.
 */
package com.drarovio.supervision.adapter.submission.production;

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
import com.drarovio.supervision.struct.submission.production.ClosureReportBean;

public class ClosureReportAdapter extends BaseRecyclerViewAdapter {

    /**
     * Set at construction and never changed. Only the value 3 makes the food-type row visible.
     */
    private int enterprise_type;

    public ClosureReportAdapter(Context context, int enterprise_type) {
        super(context);
        this.enterprise_type = enterprise_type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_closurereport, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ClosureReportBean bean = (ClosureReportBean) mList.get(position);

        // Both branches set visibility because holders are reused. Otherwise a holder last bound
        // to a bean with no enterprise name would stay hidden for a bean that has one.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        viewHolder.itemTargetTime.setText(bean.getLog_time());
        // For example, an adapter built with enterprise_type 3 shows the food category on every
        // row, while 1 or 2 hides it on every row.
        if (enterprise_type == 3) {
            viewHolder.itemFoodType.setVisibility(View.VISIBLE);
            viewHolder.itemFoodType.setText(bean.getFood_category());
        } else {
            viewHolder.itemFoodType.setVisibility(View.GONE);
        }
        viewHolder.itemContactName.setText(bean.getContact());
        viewHolder.itemContactPhone.setText(bean.getPhone());
        viewHolder.itemReason.setText(bean.getReason());
        viewHolder.itemCloseStarttime.setText(bean.getClosure_start_time());
        viewHolder.itemCloseEndtime.setText(bean.getClosure_end_time());
        viewHolder.itemOpenTime.setText(bean.getOpening_time());

        // position is the index at bind time, captured by the listener. A tap reports code 1 with
        // that index and the bean, and nothing happens when no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, position, bean);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, bean);
                }
                // Returning true consumes the long press, so releasing it does not also fire the
                // click listener above with code 1.
                return true;
            }
        });
    }

    /**
     * The fields are package-visible so the ViewBinding class in the same package can assign them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_foodType)
        FormTextView itemFoodType;
        @BindView(R.id.item_contactName)
        FormTextView itemContactName;
        @BindView(R.id.item_contactPhone)
        FormTextView itemContactPhone;
        @BindView(R.id.item_reason)
        FormTextView itemReason;
        @BindView(R.id.item_close_starttime)
        FormTextView itemCloseStarttime;
        @BindView(R.id.item_close_endtime)
        FormTextView itemCloseEndtime;
        @BindView(R.id.item_open_time)
        FormTextView itemOpenTime;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
