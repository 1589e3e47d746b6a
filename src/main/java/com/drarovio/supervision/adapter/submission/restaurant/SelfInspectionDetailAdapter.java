/*
 * Renders each self-inspection detail as one text line: the result, followed by the optional
 * remark, solution, handler and due time joined inside parentheses. Rows come from the
 * item_r_selfinspection_detail layout. Items come from the base adapter's list as
 * SelfInspectionBean.Details. No click handling is attached.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.submission.restaurant.SelfInspectionBean;

public class SelfInspectionDetailAdapter extends BaseRecyclerViewAdapter {

    public SelfInspectionDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_r_selfinspection_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // Every list item must be a SelfInspectionBean.Details, because the cast is unchecked.
        SelfInspectionBean.Details bean = (SelfInspectionBean.Details) mList.get(position);

        String remark = TextUtils.isEmpty(bean.getRemark()) ? "" : "备注：" + bean.getRemark();

        // The solution label drops its leading comma when there is no remark, so it does not open
        // with a separator. Each empty field adds nothing to the text.
        String solution = TextUtils.isEmpty(bean.getSolution()) ? "" : (TextUtils.isEmpty(remark) ? "整改情况：" : "，整改情况：") + bean.getSolution();

        String handler = TextUtils.isEmpty(bean.getHandler()) ? "" : "，负责人：" + bean.getHandler();

        String due_time = TextUtils.isEmpty(bean.getDue_time()) ? "" : "，整改期限：" + bean.getDue_time();

        // Example: remark A, solution B, no handler, due time D gives "备注：A，整改情况：B，整改期限：D".
        String details = remark + solution + handler + due_time;

        // With any details present, they go on a second line in parentheses after the result. With
        // none, only the result is shown.
        vh.itemTitle.setText(bean.getResult() + (TextUtils.isEmpty(details) ? "" : "\n (" + details + ")"));
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_title)
        TextView itemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
