/*
 * Shows QualificationsBean records in a RecyclerView using item_d_supplier rows, filling each
 * row's text fields and image strip from the bean at that position in the inherited mList. Tapping
 * an image opens PhotoViewPicker on the bean's attachment URLs at the tapped index. Tapping or
 * long-pressing elsewhere on the row goes to mClickListener with action code 1 or 2, the current
 * adapter position and the bean.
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
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.submission.drugs.QualificationsBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.List;

public class QualificationsListAdapter extends BaseRecyclerViewAdapter {

    public QualificationsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_d_supplier, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // Every element of mList must be a QualificationsBean, or this cast throws
        // ClassCastException.
        final QualificationsBean bean = (QualificationsBean) mList.get(position);

        // Both branches set visibility, so a recycled row hidden for an empty name is shown again
        // for a filled one.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            holder.itemEnterprise.setVisibility(View.GONE);
        } else {
            holder.itemEnterprise.setVisibility(View.VISIBLE);
            holder.itemEnterprise.setText(bean.getEnterprise_name());
        }
        holder.itemSuppliername.setText(bean.getName());
        holder.itemSalesman.setText(bean.getSalesman());
        holder.itemPhone.setText(bean.getPhone());
        holder.itemID.setText(bean.getId_number());
        // The remark is hidden when null or empty, otherwise shown with its text.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.itemRemark.setVisibility(View.GONE);
        } else {
            holder.itemRemark.setVisibility(View.VISIBLE);
            holder.itemRemark.setText(bean.getRemark());
        }

        // The images and the listener below are both set on every bind, so a recycled row shows
        // this bean's attachments and opens this bean's URLs.
        holder.itemImgs.setList(bean.getAttachs());
        holder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position here is the index of the tapped image within the strip, which shadows
                // the row position; it sets the picture the viewer opens on.
                new PhotoViewPicker.Builder(mContext, (List) bean.getAttachUrls())
                        .setStartPosition(position)
                        .build();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The row position is read when the tap happens, so it can be
                    // RecyclerView.NO_POSITION (-1) during removal.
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
                // Returning true consumes the long press, so the row's click listener does not
                // fire as well.
                return true;
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_suppliername)
        FormTextView itemSuppliername;
        @BindView(R.id.item_salesman)
        FormTextView itemSalesman;
        @BindView(R.id.item_phone)
        FormTextView itemPhone;
        @BindView(R.id.item_ID)
        FormTextView itemID;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
