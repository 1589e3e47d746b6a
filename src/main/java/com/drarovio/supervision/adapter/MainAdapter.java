/*
 * Feeds a RecyclerView of MainBean rows that mixes section headers and grid cells, choosing the
 * layout for each row from is_group(). Header rows show a title and a divider. Child cells show an
 * icon, a title with its "*" drawn in red, and an optional flag badge chosen from getFlag(). When
 * the RecyclerView uses a GridLayoutManager, attaching the adapter installs a span lookup that
 * makes headers wide and cells narrow. Taps on child cells go by position to an
 * OnItemClickListener set by the caller, and the list comes from setList and may be null, which
 * shows no rows.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.spannablehelper.ChangeItem;
import com.dc.spannablehelper.SpannableHelper;
import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.MainBean;

import java.util.List;

/**
 * 主页适配器
 */
public class MainAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder and in the
     * span lookup; the only requirement is that the two values differ.
     */
    private final int TYPE_GROUP = 291;
    private final int TYPE_CHILD = 1110;

    private Context context;
    /**
     * Held by reference and read directly during binding; it is null until setList is called, and
     * getItemCount reports that as zero rows.
     */
    private List<MainBean> list;

    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onClick(int position);
    }


    public MainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller needs a notify call
     * afterwards for the RecyclerView to redraw.
     */
    public void setList(List<MainBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_GROUP falls through to the child layout.
        if (viewType == TYPE_GROUP) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_group, parent, false));
        } else {
            return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_child, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder gholder = (GroupViewHolder) holder;

            // The first header gets no divider, so the list does not open with a separator line;
            // every later header shows one above it.
            if (position == 0)
                gholder.divider.setVisibility(View.GONE);
            else
                gholder.divider.setVisibility(View.VISIBLE);

            gholder.tv.setText(list.get(position).getTitle());
        }
        else if (holder instanceof ChildViewHolder) {
            final ChildViewHolder cholder = (ChildViewHolder) holder;
            MainBean bean = list.get(position);

            // Sets the title with any "*" in it coloured red; the text is set even for empty
            // placeholder cells, which are then hidden below.
            SpannableHelper.INSTANCE.with(cholder.tv, bean.getTitle())
                    .addChangeItem(new ChangeItem("*", ChangeItem.Type.COLOR, Color.RED, false, false))
                    .build();

            // Placeholder beans keep their cell but make every view INVISIBLE rather than GONE, so
            // the cell still fills its grid slot and the cells beside it stay aligned.
            if (bean.is_empty()) {
                cholder.tv.setVisibility(View.INVISIBLE);
                cholder.img.setVisibility(View.INVISIBLE);
                cholder.img.setImageResource(bean.getIcon());
                cholder.flag.setVisibility(View.INVISIBLE);
            }
            else {
                cholder.tv.setVisibility(View.VISIBLE);
                cholder.img.setVisibility(View.VISIBLE);
                cholder.img.setImageResource(bean.getIcon());

                // Flag codes 0 to 3 select the times, month, quarter and year badges; any other
                // value, such as -1 or 4, hides the badge.
                if (bean.getFlag() == 0) {
                    cholder.flag.setVisibility(View.VISIBLE);
                    cholder.flag.setImageResource(R.drawable.flag_times);
                }
                else if (bean.getFlag() == 1) {
                    cholder.flag.setVisibility(View.VISIBLE);
                    cholder.flag.setImageResource(R.drawable.flag_month);
                }
                else if (bean.getFlag() == 2) {
                    cholder.flag.setVisibility(View.VISIBLE);
                    cholder.flag.setImageResource(R.drawable.flag_quarter);
                }
                else if (bean.getFlag() == 3) {
                    cholder.flag.setVisibility(View.VISIBLE);
                    cholder.flag.setImageResource(R.drawable.flag_year);
                }
                else
                    cholder.flag.setVisibility(View.INVISIBLE);
            }

            // The click reports the position passed to this bind call, and the listener field is
            // read at click time, so a listener set after binding still receives clicks;
            // placeholder cells are clickable too.
            cholder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null)
                        return;
                    listener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads list without a null check; RecyclerView only asks for view types of positions
        // below getItemCount, which is zero while list is null.
        if (list.get(position).is_group())
            return TYPE_GROUP;
        else
            return TYPE_CHILD;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Only grid layouts get the span lookup; with any other layout manager every row is laid
        // out the same way.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take 4 spans and cells take 1, so in a grid with span count 4 a
                    // header fills its own row and the cells after it wrap four to a row: a header
                    // followed by 5 cells lays out as header, 4 cells, 1 cell.
                    if (getItemViewType(position) == TYPE_GROUP)
                        return 4;
                    else
                        return 1;
                }
            });
        }
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        private TextView tv;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.main_group_divider);
            tv = itemView.findViewById(R.id.main_group_txt);
        }
    }

    /**
     * Keeps the whole row view so that the click listener covers the entire cell, not just the
     * icon or the text.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tv;
        private ImageView img, flag;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            tv = itemView.findViewById(R.id.main_child_tv);
            img = itemView.findViewById(R.id.main_child_img);
            flag = itemView.findViewById(R.id.main_child_flag);
        }
    }
}
