/*
 * Lists the detail lines of a commissioned record, one CommissionedDetailBean per row, showing
 * food category, amount, specification, validity period and attached images. onBindViewHolder
 * fills the text fields and hands the attachments to MultiImageView2 through getAttachs. Tapping
 * an image rebuilds the URL list with getAttachUrls and opens PhotoViewPicker on it. Both helpers
 * walk the same attachment list in the same order, so image index i in the strip matches URL index
 * i in the viewer.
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
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.submission.production.CommissionedBean;
import com.drarovio.supervision.struct.submission.production.CommissionedDetailBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

public class CommissionedDetailAdapter extends BaseRecyclerViewAdapter {

    public CommissionedDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_commissioned_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CommissionedDetailBean bean = (CommissionedDetailBean) mList.get(position);
        viewHolder.itemFoodType.setText(bean.getFood_category());
        viewHolder.itemAmount.setText(bean.getAmount());
        viewHolder.itemSpec.setText(bean.getSpecification());
        // A non-empty period string is shown as is. Otherwise the start and end times are joined,
        // so start A and end B give "A 至 B". A null time prints as the word null through string
        // concatenation.
        if (TextUtils.isEmpty(bean.getPeriod())) {
            viewHolder.itemLimitDate.setText(bean.getPeriod_start_time() + " 至 " + bean.getPeriod_end_time());
        } else {
            viewHolder.itemLimitDate.setText(bean.getPeriod());
        }
        viewHolder.itemImgs.setList(getAttachs(bean));
        viewHolder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This position is the tapped image's index inside the strip, shadowing the row
                // position, so the viewer opens on the same image.
                new PhotoViewPicker.Builder(mContext, (List) getAttachUrls(bean))
                        .setStartPosition(position)
                        .build();
            }
        });
    }

    /**
     * Converts each attachment into an AttachInfo of type and URL for the image strip. An empty
     * attachment list yields an empty strip, and a null one throws on size().
     */
    private List<AttachInfo> getAttachs(CommissionedDetailBean bean) {
        List<AttachInfo> list = new ArrayList<>();
        for (int i = 0; i < bean.getDetail_attachment_beans().size(); i++) {
            CommissionedBean.AttachmentInfo attachmentInfo = (CommissionedBean.AttachmentInfo) bean.getDetail_attachment_beans().get(i);
            list.add(new AttachInfo(attachmentInfo.getAttachment_type(), attachmentInfo.getUrl()));
        }
        return list;
    }

    /**
     * Same walk as getAttachs but keeping only the URLs, in the order the viewer's start position
     * refers to.
     */
    private List<String> getAttachUrls(CommissionedDetailBean bean) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bean.getDetail_attachment_beans().size(); i++) {
            list.add(((CommissionedBean.AttachmentInfo) bean.getDetail_attachment_beans().get(i)).getUrl());
        }
        return list;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_foodType)
        FormTextView itemFoodType;
        @BindView(R.id.item_amount)
        FormTextView itemAmount;
        @BindView(R.id.item_spec)
        FormTextView itemSpec;
        @BindView(R.id.item_limit_date)
        FormTextView itemLimitDate;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
