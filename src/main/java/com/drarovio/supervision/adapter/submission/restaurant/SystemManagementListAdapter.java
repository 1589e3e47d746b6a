/*
 * Fills each system-management record into a row with enterprise, a name row whose title depends
 * on the enterprise type, a remark, and attachment images. The enterprise and remark rows are
 * hidden when their text is empty. Tapping an image opens a photo viewer on the same attachment
 * list, starting at the tapped image. Row taps send code 1 and long presses send code 2 to
 * mClickListener from the base adapter, together with the position and the record.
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
import com.drarovio.supervision.struct.submission.restaurant.SystemManagementBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class SystemManagementListAdapter extends BaseRecyclerViewAdapter {

    public SystemManagementListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_systemmanagement, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        // The cast assumes every entry of mList is a SystemManagementBean.
        final SystemManagementBean bean = (SystemManagementBean) mList.get(position);

        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewholder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewholder.itemEnterprise.setVisibility(View.VISIBLE);
            viewholder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        int type= bean.getEnterprise_type_flag();
        // Flags 4, 5 and 6 use the internalrectification_name title, and every other value uses
        // systemmanagement_name. For example, flag 5 gets the first title and flag 3 the second.
        // Both branches set a title because a recycled holder keeps the previous one.
        if(type==4||type==5||type==6) {
            viewholder.itemName.setTitle(R.string.internalrectification_name);
        }else{
            viewholder.itemName.setTitle(R.string.systemmanagement_name);
        }

        // Both branches set visibility, so a remark row hidden for one record reappears for the
        // next record that has a remark.
        if (TextUtils.isEmpty(bean.getRemark())) {
            viewholder.itemRemark.setVisibility(View.GONE);
        } else {
            viewholder.itemRemark.setVisibility(View.VISIBLE);
            viewholder.itemRemark.setText(bean.getRemark());
        }

        // The same list feeds the image strip and the viewer, so a tapped index always points into
        // the list that was displayed. It is final so the click callback can use it.
        final ArrayList imgs = bean.getAttachments();
        viewholder.itemImgs.setList(imgs);
        viewholder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This position is the tapped image's index and shadows the row position
                // parameter.
                new PhotoViewPicker.Builder(mContext, imgs)
                        .setStartPosition(position)
                        .build();
            }
        });

        // 1: click
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when no listener is registered.
                if (mClickListener != null)
                    mClickListener.onItemClick(1, position, bean);
            }
        });

        // 2: long click
        viewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null)
                    mClickListener.onItemClick(2, position, bean);
                // The long press is consumed whether or not a listener exists, so no plain click
                // follows it.
                return true;
            }
        });

    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView itemImgs;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
