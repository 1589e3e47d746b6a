/*
 * Lists ExtListBean title and value pairs, each shown as one FormTextView row with the title as
 * its label and the value as its text. Rows react only to long presses, and a long press reports
 * the code 2 to the inherited click listener without passing the bean or the row position.
 * CirculationCommonListAdapter nests this adapter inside each of its rows and adds that context
 * itself before forwarding the event.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.submission.circulation.ExtListBean;

public class CirculationCommonExtraAdapter extends BaseRecyclerViewAdapter {

    public CirculationCommonExtraAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c_common_extra, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ExtListBean bean = (ExtListBean) mList.get(position);

        // A full-width colon is appended to each title, so a title such as "Batch" is shown as
        // "Batch：".
        viewHolder.itemTv.setTitle(bean.getTitle()+"：");
        viewHolder.itemTv.setText(bean.getValue());

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the code 2 is passed; the outer list's listener turns it into a long-press
                // event for the enclosing record. Returning true consumes the long press, so no
                // ordinary click follows it.
                if (mClickListener != null) mClickListener.onItemClick(2);
                return true;
            }
        });

    }

    class ViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.item_tv)
        FormTextView itemTv;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
