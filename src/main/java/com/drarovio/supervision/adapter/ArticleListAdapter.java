/*
 * Binds ArticleInfo rows into a RecyclerView using the base adapter's shared mContext, mList and
 * mClickListener. onCreateViewHolder inflates one row and caches its three text views in
 * ViewHolder. onBindViewHolder fills those views from the item at that position and attaches the
 * tap handler.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.ArticleInfo;

/**
 * Rows of ArticleListActivity: title, source and date of each ArticleInfo; a tap reports the
 * article and its position through mClickListener.
 */
public class ArticleListAdapter extends BaseRecyclerViewAdapter {

    public ArticleListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseholder, int position) {
        ViewHolder holder = (ViewHolder) baseholder;
        // mList holds untyped items, so it must contain only ArticleInfo; any other type fails
        // this cast when the row is bound.
        final ArticleInfo info = (ArticleInfo) mList.get(position);

        holder.title.setText(info.getTitle());
        holder.source.setText(info.getSource());
        holder.date.setText(info.getCreate_time());

        // The listener is replaced on every bind, so a recycled row always reports the article it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than at bind time, so the reported
                // index follows later inserts or removals. While the row is being removed it is
                // RecyclerView.NO_POSITION.
                if (mClickListener != null)
                    mClickListener.onItemClick(info, holder.getAdapterPosition());
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        TextView title;
        TextView source;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.article_title);
            source = itemView.findViewById(R.id.article_source);
            date = itemView.findViewById(R.id.article_date);
        }
    }
}
