/*
 * Shows restaurant maintenance records as rows of a RecyclerView list. onCreateViewHolder inflates
 * the item_r_maintenance row into a ViewHolder. onBindViewHolder takes the MaintenanceBean at the
 * given position from the base adapter's list and writes its fields into the row's form views. It
 * also fills an image strip whose taps open a full-screen photo viewer. Taps and long presses on a
 * row go to the base adapter's click listener, when one is set, with codes 1 and 2.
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
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.submission.restaurant.MaintenanceBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class MaintenanceListAdapter extends BaseRecyclerViewAdapter {

    public MaintenanceListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_r_maintenance, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        // List items are cast without a check, so the list given to this adapter must hold only
        // MaintenanceBean objects.
        final MaintenanceBean bean = (MaintenanceBean) mList.get(position);

        // Visibility is set in both branches because holders are reused. A row hidden for a record
        // without an enterprise name must be shown again when the next record has one.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            vh.itemEnterprise.setVisibility(View.GONE);
        } else {
            vh.itemEnterprise.setVisibility(View.VISIBLE);
            vh.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // Joins the target time and the type into one text. For example, target time T and type
        // weekly give "T(weekly)".
        vh.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");

        vh.itemEquipment.setText(bean.getEquipment());

        vh.itemContent.setText(bean.getContent());

        vh.itemHandler.setText(bean.getHandler());

        vh.itemResult.setText(bean.getResult());

        vh.itemMaintenatime.setText(bean.getMaintenance_time());

        // Uses the same show-or-hide rule as the enterprise name, for the same reason: holders are
        // recycled.
        if (TextUtils.isEmpty(bean.getRemark())) {
            vh.itemRemark.setVisibility(View.GONE);
        } else {
            vh.itemRemark.setVisibility(View.VISIBLE);
            vh.itemRemark.setText(bean.getRemark());
        }

        // Kept final so the image click listener below can pass this same list to the photo
        // viewer.
        final ArrayList imgs = bean.getAttachments();
        vh.itemImgs.setList(imgs);
        vh.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the index of the tapped image in imgs, not the row position it
                // hides. The viewer opens at that image.
                new PhotoViewPicker.Builder(mContext, imgs)
                        .setStartPosition(position)
                        .build();
            }
        });

        // Listeners are replaced on every bind and capture this bind's position and bean. Code 1
        // marks a plain tap.
        vh.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });

        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // Returning true consumes the long press, so the tap listener does not also fire.
                // Code 2 marks the long press.
                return true;
            }
        });

    }

    /**
     * The ids in these annotations are the ones MaintenanceListAdapter$ViewHolder_ViewBinding
     * looks up, so a field or id change must be made in both places.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_equipment)
        FormTextView itemEquipment;
        @BindView(R.id.item_content)
        FormTextView itemContent;
        @BindView(R.id.item_maintenatime)
        FormTextView itemMaintenatime;
        @BindView(R.id.item_result)
        FormTextView itemResult;
        @BindView(R.id.item_handler)
        FormTextView itemHandler;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
