/*
 * Shows TemperatureBean readings in a RecyclerView using item_d_temperature rows. onBindViewHolder
 * fills each row from the bean at that position in the inherited mList, colours temperature and
 * humidity red when they fall outside fixed ranges and black otherwise, and hides the measures and
 * remark lines when they are empty. Taps and long presses go to mClickListener with action code 1
 * or 2, the current adapter position and the bean.
 */
package com.drarovio.supervision.adapter.submission.drugs;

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
import com.drarovio.supervision.struct.submission.drugs.TemperatureBean;

public class TemperatureListAdapter extends BaseRecyclerViewAdapter {

    public TemperatureListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_d_temperature, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // mList must contain only TemperatureBean objects, or this cast throws.
        final TemperatureBean bean = (TemperatureBean) mList.get(position);

        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // A target time of 08:00 with type X reads 08:00(X); a null part prints as the text null.
        holder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
        holder.itemTestingPlace.setText(bean.getPlace());
        // Red is used only strictly outside 2 to 10: 1.9 and 10.5 are red, while 2.0 and 10.0 stay
        // black.
        float temperature = bean.getTemperature();
        if (temperature < 2 || temperature > 10) {
            // FormTextView.setTextColor takes a colour resource id; the other branch always sets a
            // colour so recycled rows never keep the old one.
            holder.itemTemperature.setTextColor(R.color.red);
        }else {
            holder.itemTemperature.setTextColor(R.color.black);
        }
        // The float is printed in Java's default form, so a reading of 5 shows as 5.0℃ and 8.25 as
        // 8.25℃, with no rounding.
        holder.itemTemperature.setText(temperature + "℃");

        float humidity = bean.getHumidity();
        // Red is used only strictly outside 35 to 75: 34.9 and 76 turn red, while 35 and 75 stay
        // black; the else branch resets the colour of recycled rows.
        if (humidity < 35 || humidity > 75) {
            holder.itemHumidity.setTextColor(R.color.red);
        }else {
            holder.itemHumidity.setTextColor(R.color.black);
        }
        // Printed the same way as temperature, so 40 shows as 40.0%.
        holder.itemHumidity.setText(humidity + "%");
        // Measures are shown only when non-empty, and both branches set visibility so a recycled
        // row does not keep the earlier item's state.
        if (TextUtils.isEmpty(bean.getMeasure())) {
            holder.itemMeasures.setVisibility(View.GONE);
        } else {
            holder.itemMeasures.setVisibility(View.VISIBLE);
            holder.itemMeasures.setText(bean.getMeasure());
        }
        holder.itemRecorder.setText(bean.getRecorder());
        holder.itemRecordingtime.setText(bean.getRecording_time());
        // The remark uses the same show-or-hide rule as the measures.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }

        // Listeners are replaced on every bind so that each captures the bean just bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The position is read when tapped, not at bind time; during removal it can be
                    // RecyclerView.NO_POSITION (-1).
                    mClickListener.onItemClick(1, holder.getAdapterPosition(), bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, holder.getAdapterPosition(), bean);
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_testing_place)
        FormTextView itemTestingPlace;
        @BindView(R.id.item_temperature)
        FormTextView itemTemperature;
        @BindView(R.id.item_humidity)
        FormTextView itemHumidity;
        @BindView(R.id.item_measures)
        FormTextView itemMeasures;
        @BindView(R.id.item_recorder)
        FormTextView itemRecorder;
        @BindView(R.id.item_recordingtime)
        FormTextView itemRecordingtime;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
