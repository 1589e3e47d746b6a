/*
 * Lists extra self-inspection items as RecyclerView rows built from item_r_selfinspection_extras.
 * Each row is a single FormTextView. Its title is the item's content label and its text is the
 * item's result, both read from the SelfInspectionBean.Details at that position in the base
 * adapter's list.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.submission.restaurant.SelfInspectionBean;

public class SelfInspectionExtrasAdapter extends BaseRecyclerViewAdapter {

    public SelfInspectionExtrasAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_r_selfinspection_extras, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // The same Details type as in the detail adapter is expected, and the cast is unchecked.
        SelfInspectionBean.Details bean = (SelfInspectionBean.Details) mList.get(position);

        // A full-width colon is appended to the label. For example, content item X becomes the
        // title "X：".
        vh.itemTitle.setTitle(bean.getContent_item() + "：");

        // The result text is set on every bind, so a recycled row never keeps the previous item's
        // result.
        vh.itemTitle.setText(bean.getResult());

    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_title)
        FormTextView itemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
