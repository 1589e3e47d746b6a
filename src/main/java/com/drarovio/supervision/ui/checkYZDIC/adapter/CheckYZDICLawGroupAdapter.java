/*
 * Shows law-group entries and law-database entries in one list. Each row reads "title content",
 * with the title part drawn in the primary color. Clicking a row hands the shared click listener
 * from the base adapter a value that depends on the item's class: the group's punishment beans or
 * the database entry's catalogue id. All rows use one layout and one holder type, so the item's
 * runtime class alone decides what is displayed and what is passed on.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dc.spannablehelper.ChangeItem;
import com.dc.spannablehelper.SpannableHelper;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawDatabaseInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawGroupInfo;

public class CheckYZDICLawGroupAdapter extends BaseRecyclerViewAdapter {

    public CheckYZDICLawGroupAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_yzdic_check_lawgroup, parent, false);

        return new GroupHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        GroupHolder groupHolder = (GroupHolder) holder;
        // mList may hold either item type. An item of neither type leaves the holder's text and
        // listener unchanged.
        Object item = this.mList.get(position);
        // The color is resolved once per bind and used by both branches.
        int colorhere = ContextCompat.getColor(mContext, R.color.colorPrimary);

        if (item instanceof YZDICLawGroupInfo) {
            final YZDICLawGroupInfo info = (YZDICLawGroupInfo) item;
            // Joined with a single space, so title "A" and content "B" give "A B". Coloring is
            // then requested only for the title text within that string.
            String content = info.getTitle() + " " + info.getContent();
            ////////////单独修改某一个文字颜色
            SpannableHelper.INSTANCE.with(groupHolder.itemTitle, content)
                    .addChangeItem(new ChangeItem(info.getTitle(),
                            ChangeItem.Type.COLOR, colorhere, false, false))
                    .build();
            // The listener is replaced on every bind so a recycled view reports the item now shown
            // in it. The null check means clicks do nothing until a listener is set.
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(info.getPunishment_beans());
                    }
                }
            });
        } else if (item instanceof YZDICLawDatabaseInfo) {
            final YZDICLawDatabaseInfo info = (YZDICLawDatabaseInfo) item;
            String content = info.getCatalogue_title() + " " + info.getCatalogue_content();
            ////////////单独修改某一个文字颜色
            SpannableHelper.INSTANCE.with(groupHolder.itemTitle, content)
                    .addChangeItem(new ChangeItem(info.getCatalogue_title(),
                            ChangeItem.Type.COLOR, colorhere, false, false))
                    .build();
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // The listener gets a catalogue id here, not the punishment beans passed
                        // in the group branch, so the receiver must handle both kinds of argument.
                        mClickListener.onItemClick(info.getCatalogue_id());
                    }
                }
            });
        }
    }

    /**
     * itemTitle is assigned by the matching binding class from R.id.item_title.
     */
    class GroupHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_title)
        TextView itemTitle;

        public GroupHolder(View itemView) {
            super(itemView);
        }
    }
}
