/*
 * Shows factory inspection records, each a FactoryInspectionBean held in the inherited mList, as
 * form rows in a RecyclerView. onCreateViewHolder inflates item_p_factoryinspection into a
 * ViewHolder whose fields name the row's views, and onBindViewHolder copies the bean's values into
 * them. Rows hide enterprise, remark and sample amount when that data is absent. Image taps open
 * PhotoViewPicker at the tapped index, and row taps and long presses reach the inherited
 * mClickListener with codes 1 and 2.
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
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.submission.production.FactoryInspectionBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 描述：出厂检验记录表单适配器
 */
public class FactoryInspectionListAdapter extends BaseRecyclerViewAdapter {

    public FactoryInspectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView while leaving attachment to it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_factoryinspection, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        // onCreateViewHolder ignores viewType and builds only this ViewHolder, so the cast holds
        // for each row.
        ViewHolder viewHolder = (ViewHolder) holder;
        // mList must hold a FactoryInspectionBean at every position, or this cast throws
        // ClassCastException.
        final FactoryInspectionBean factoryInspectionBean = (FactoryInspectionBean) mList.get(position);
        // TextUtils.isEmpty treats null and empty alike; both branches set visibility because a
        // recycled row may still carry an earlier record's state.
        if (TextUtils.isEmpty(factoryInspectionBean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(factoryInspectionBean.getEnterprise_name());
        }
        // Time and flag are joined as time(flag); for log time T and a null flag the text reads
        // T(null), since string concatenation prints null as that word.
        viewHolder.itemTargetTime.setText(factoryInspectionBean.getLog_time() + "(" + factoryInspectionBean.getType_flag() + ")");
        viewHolder.itemName.setText(factoryInspectionBean.getName());
        viewHolder.itemAmount.setText(factoryInspectionBean.getAmount());
        viewHolder.itemQuantity.setText(factoryInspectionBean.getQuantity());
        viewHolder.itemSpec.setText(factoryInspectionBean.getSpecification());
        viewHolder.itemSamplingTime.setText(factoryInspectionBean.getSampling_time());
        viewHolder.itemQualtyLevel.setText(factoryInspectionBean.getQuality_level());
        viewHolder.itemBatchnumber.setText(factoryInspectionBean.getBatch_number());
        viewHolder.itemProductiontime.setText(factoryInspectionBean.getProduction_time());
        viewHolder.itemExcutestandard.setText(factoryInspectionBean.getExcute_standard());
        viewHolder.itemTesttime.setText(factoryInspectionBean.getTest_time());
        viewHolder.itemConclution.setText(factoryInspectionBean.getConclusion());
        viewHolder.itemAttend.setText(factoryInspectionBean.getAttend());
        viewHolder.itemReportno.setText(factoryInspectionBean.getReport_no());
        if (TextUtils.isEmpty(factoryInspectionBean.getRemark())) {
            viewHolder.itemRemark.setVisibility(View.GONE);
        } else {
            viewHolder.itemRemark.setVisibility(View.VISIBLE);
            viewHolder.itemRemark.setText(factoryInspectionBean.getRemark());
        }
        // 是否抽样
        if (factoryInspectionBean.isIs_sample()) {
            // Shown only when isIs_sample is true, and hidden otherwise so a recycled row does not
            // keep an old amount visible.
            viewHolder.itemSampleAmount.setVisibility(View.VISIBLE);
            viewHolder.itemSampleAmount.setText(factoryInspectionBean.getSample_amount());
        } else {
            viewHolder.itemSampleAmount.setVisibility(View.GONE);
        }
        // 配置图片信息
        final ArrayList imgs = factoryInspectionBean.getAttachments();
        // The same imgs list feeds the strip and the viewer, so the viewer's start index matches
        // the tapped thumbnail.
        viewHolder.itemImgs.setList(imgs);
        // Inside this listener, position is the tapped image's index, shadowing the adapter
        // position, and becomes the viewer's start position.
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 浏览图片
                new PhotoViewPicker
                        .Builder(mContext, imgs)
                        .setStartPosition(position)
                        .build();
            }
        });

        // 点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing. Code 1 marks a plain tap, and position
                // is the value captured at this bind, not re-read at tap time.
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, position, factoryInspectionBean);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, position, factoryInspectionBean);
                }
                // Returning true consumes the long press, so it is not also delivered as a plain
                // tap.
                return true;
            }
        });
    }

    /**
     * The fields are package-private so FactoryInspectionListAdapter$ViewHolder_ViewBinding, in
     * the same package, can assign and clear them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_baseamount)
        FormTextView itemAmount;
        @BindView(R.id.item_quantity)
        FormTextView itemQuantity;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_samplingtime)
        FormTextView itemSamplingTime;
        @BindView(R.id.item_qualitylevel)
        FormTextView itemQualtyLevel;
        @BindView(R.id.item_batchnumber)
        FormTextView itemBatchnumber;
        @BindView(R.id.item_productiontime)
        FormTextView itemProductiontime;
        @BindView(R.id.item_excutestandard)
        FormTextView itemExcutestandard;
        @BindView(R.id.item_testtime)
        FormTextView itemTesttime;
        @BindView(R.id.item_conclution)
        FormTextView itemConclution;
        @BindView(R.id.item_attend)
        FormTextView itemAttend;
        @BindView(R.id.item_reportno)
        FormTextView itemReportno;
        @BindView(R.id.item_sampleamount)
        FormTextView itemSampleAmount;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
