/*
 * Shows the OperatorBean entries in the base adapter's mList as rows of name, username and
 * password in FormTextView fields, using one layout for every row. A tap on a row passes the bound
 * OperatorBean itself, not its position, to the base adapter's mClickListener.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.OperatorBean;

/**
 * 运营商列表适配器
 */
public class OperatorListAdapter extends BaseRecyclerViewAdapter {

    public OperatorListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_operator_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, final int position) {
        ViewHolder vholder = (ViewHolder) holder;
        // The cast assumes every element of mList is an OperatorBean; any other element type fails
        // here with a ClassCastException.
        final OperatorBean bean = (OperatorBean) mList.get(position);

        vholder.operatorName.setText(bean.getName());
        vholder.operatorAccount.setText(bean.getUsername());
        vholder.operatorPassword.setText(bean.getPassword());

        // The bean is captured at bind time and the listener field is checked on each click, so
        // when no listener is set a tap does nothing.
        vholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener == null)
                    return;
                mClickListener.onItemClick(bean);
            }
        });
    }


    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.operator_name) FormTextView operatorName;
        @BindView(R.id.operator_account) FormTextView operatorAccount;
        @BindView(R.id.operator_password) FormTextView operatorPassword;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
