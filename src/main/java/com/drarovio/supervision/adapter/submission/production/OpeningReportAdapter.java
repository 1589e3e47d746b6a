/*
 * Feeds OpeningReportBean records into RecyclerView rows. onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder copies a bean's fields into that holder's FormTextViews
 * and wires tap and long-press callbacks. The list, the context and the click listener all come
 * from the BaseRecyclerViewAdapter parent. The type given at construction decides, for every row,
 * whether the food-category line is shown. Rows report back through mClickListener with code 1 for
 * a tap or 2 for a long press, together with the position and the bean.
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
import com.drarovio.supervision.struct.submission.production.OpeningReportBean;

public class OpeningReportAdapter extends BaseRecyclerViewAdapter {
    /**
     * Fixed for the adapter's life; only the value 3 makes the food-category view visible.
     */
    private int enterprise_type;

    public OpeningReportAdapter(Context context,int type) {
        super(context);
        this.enterprise_type = type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // without being added to it; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_openingreport, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        // The cast throws ClassCastException if the inherited list holds anything other than
        // OpeningReportBean.
        OpeningReportBean bean = (OpeningReportBean) mList.get(position);
        // Both branches set visibility because holders are reused: a row hidden for one bean must
        // be shown again when bound to a bean that has a name. Both null and "" count as empty
        // here.
        if (TextUtils.isEmpty(bean.getEnterprise_name())){
            holder.itemEnterprise.setVisibility(View.GONE);
        }else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        holder.itemTargetTime.setText(bean.getLog_time());

        // For example, with type 3 every row shows its food category; with type 1 the view is
        // hidden and its old text is left as it was.
        if (enterprise_type == 3){
            holder.itemFoodType.setVisibility(View.VISIBLE);
            holder.itemFoodType.setText(bean.getFood_category());
        }else {
            holder.itemFoodType.setVisibility(View.GONE);
        }

        holder.itemContactName.setText(bean.getContact());
        holder.itemContactPhone.setText(bean.getPhone());
        holder.itemCloseStarttime.setText(bean.getClosure_end_time());
        holder.itemOpenTime.setText(bean.getOpening_time());
        holder.itemReason.setText(bean.getReason());
        holder.itemDesc.setText(bean.getDescription());
        // Shows the first label when the bean's flag is true and the second label otherwise.
        holder.itemSelfcheck.setText(bean.isIs_self_checking()?"是":"否");

        // position and bean are captured at bind time, so the callback reports the values from the
        // most recent bind of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener!=null){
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
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_foodType)
        FormTextView itemFoodType;
        @BindView(R.id.item_contactName)
        FormTextView itemContactName;
        @BindView(R.id.item_contactPhone)
        FormTextView itemContactPhone;
        @BindView(R.id.item_close_starttime)
        FormTextView itemCloseStarttime;
        @BindView(R.id.item_open_time)
        FormTextView itemOpenTime;
        @BindView(R.id.item_reason)
        FormTextView itemReason;
        @BindView(R.id.item_desc)
        FormTextView itemDesc;
        @BindView(R.id.item_selfcheck)
        FormTextView itemSelfcheck;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
