/*
 * Fills each self-inspection record into a row with enterprise, time, title, check details, extra
 * items and attached images. onBindViewHolder picks one of two layouts based on whether the record
 * has a result text. Without one, the details not marked as extra go to a nested list, or the
 * placeholder "无" is shown when the content is empty. With one, the result and content are shown
 * as two plain text rows. In both layouts, extra items that have a result fill a second nested
 * list, and tapping an image opens a photo viewer at that image. mList and mContext come from the
 * base adapter.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.submission.restaurant.SelfInspectionBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

public class SelfInspectionListAdapter extends BaseRecyclerViewAdapter {

    public SelfInspectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_r_selfinspection, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        // The cast assumes every entry of mList is a SelfInspectionBean. Any other type throws
        // ClassCastException here.
        final SelfInspectionBean bean = (SelfInspectionBean) mList.get(position);

        // Rows are recycled, so visibility is set in both branches. Without the VISIBLE branch, a
        // row hidden for an earlier record would stay hidden for one that has a name.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewholder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewholder.itemEnterprise.setVisibility(View.VISIBLE);
            viewholder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        viewholder.itemTargetTime.setText(bean.getLog_time());
        viewholder.itemTitle.setText(bean.getSelf_inspection_title());

        // The result text picks the layout. With an empty result and empty content, the problem
        // row shows "无" and the details list is hidden. With an empty result and non-empty
        // content, the problem text is blanked and the details list is built. With a non-empty
        // result, only the two other rows show.
        if (TextUtils.isEmpty(bean.getResult())) {
            viewholder.itemOtherTitle.setVisibility(View.GONE);
            viewholder.itemOtherContent.setVisibility(View.GONE);
            viewholder.itemProblem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getContent())) {
                viewholder.itemProblem.setText("无");
                viewholder.itemContent.setVisibility(View.GONE);
            } else {
                // The text is blanked because a recycled holder may still show "无" from a record
                // that had no content.
                viewholder.itemProblem.setText("");
                viewholder.itemContent.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are created on every bind. With nested
                // scrolling off, the inner list does not scroll apart from the outer list.
                viewholder.itemContent.setLayoutManager(new LinearLayoutManager(mContext));
                viewholder.itemContent.setNestedScrollingEnabled(false);
                SelfInspectionDetailAdapter adapter = new SelfInspectionDetailAdapter(mContext);
                // Only details whose is_extra is exactly "false" appear here. See getContentList.
                adapter.setList(getContentList(bean));
                viewholder.itemContent.setAdapter(adapter);
            }
        } else {
            viewholder.itemOtherTitle.setVisibility(View.VISIBLE);
            viewholder.itemOtherContent.setVisibility(View.VISIBLE);
            viewholder.itemProblem.setVisibility(View.GONE);
            viewholder.itemContent.setVisibility(View.GONE);
            // In this branch the content is shown as plain text and is not split into the details
            // list.
            viewholder.itemOtherTitle.setText(bean.getResult());
            viewholder.itemOtherContent.setText(bean.getContent());
        }

        // The extras list is built on every bind, whichever branch ran above. With no extras, it
        // gets an empty adapter.
        viewholder.itemExtras.setLayoutManager(new LinearLayoutManager(mContext));
        viewholder.itemExtras.setNestedScrollingEnabled(false);
        SelfInspectionExtrasAdapter adapter = new SelfInspectionExtrasAdapter(mContext);
        adapter.setList(getExtrasList(bean));
        viewholder.itemExtras.setAdapter(adapter);

        // The image view gets getAttachs(), but the viewer below opens getAttachUrls(). The tapped
        // index is only useful if both lists line up.
        viewholder.itemImgs.setList(bean.getAttachs());
        viewholder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This position is the index of the tapped image, not the row position, which it
                // shadows.
                new PhotoViewPicker.Builder(mContext, bean.getAttachUrls())
                        .setStartPosition(position)
                        .build();
            }
        });

    }

    /**
     * Keeps, in their original order, the details whose is_extra equals "false" (case-sensitive).
     * Example: details flagged "false", "true" with a result, and "true" with an empty result give
     * a list holding only the first. A null detail list or a null is_extra throws
     * NullPointerException.
     */
    private List<SelfInspectionBean.Details> getContentList(SelfInspectionBean bean) {
        List<SelfInspectionBean.Details> list = new ArrayList();
        for (int i = 0; i < bean.getRecord_self_inspection_detail_beans().size(); i++) {
            SelfInspectionBean.Details details = bean.getRecord_self_inspection_detail_beans().get(i);
            if (details.getIs_extra().equals("false")){
                list.add(details);
            }
        }
        return list;
    }

    /**
     * Keeps the details flagged "true" whose result is non-empty. In the example above only the
     * second detail passes. A detail flagged "true" with an empty result, or flagged any value
     * other than "true"/"false", appears in neither list.
     */
    private List<SelfInspectionBean.Details> getExtrasList(SelfInspectionBean bean) {
        List<SelfInspectionBean.Details> list = new ArrayList();
        for (int i = 0; i < bean.getRecord_self_inspection_detail_beans().size(); i++) {
            SelfInspectionBean.Details details = bean.getRecord_self_inspection_detail_beans().get(i);
            if (details.getIs_extra().equals("true")&&!TextUtils.isEmpty(details.getResult())){
                list.add(details);
            }
        }
        return list;
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_problem)
        FormTextView itemProblem;
        @BindView(R.id.item_content)
        RecyclerView itemContent;
        @BindView(R.id.item_extras)
        RecyclerView itemExtras;
        @BindView(R.id.item_other_title)
        FormTextView itemOtherTitle;
        @BindView(R.id.item_other_content)
        FormTextView itemOtherContent;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
