/*
 * Feeds an expandable list of check groups, each with child check items, to a RecyclerView. Group
 * rows show a name and an arrow that rotates with the expand state. Child rows toggle a selected
 * flag, shown in red, and, where allowed, a missing flag kept in missingMap under the child's
 * code. The missing flag blocks selection while it is set. Callers must call setList before the
 * list is shown, then read selections from the items and missing flags from getMissingMap.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.view.expandablerecyclerview.ExpandableAdapter;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckChildInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckGroupInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CheckYZDICCommonAdapter extends ExpandableAdapter<BaseRecyclerViewHolder> {

    /**
     * Groups and their children are used directly, so the selection toggles below change the
     * caller's own objects.
     */
    private List<YZDICCheckGroupInfo> mList;

    /**
     * Keyed by child code rather than by position. Keys never put read as false, and children in
     * different groups that share a code share one flag.
     */
    private SparseBooleanArray missingMap;

    private Context mContext;

    /**
     * May be null. It is called with a null argument only to signal that something changed.
     */
    private OnItemClickListener mClickListener;

    class GroupHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_txt)
        TextView tv;
        @BindView(R.id.item_arrow)
        ImageView arrow;

        public GroupHolder(View view) {
            super(view);
        }
    }

    class ChildHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_txt)
        TextView tv;
        @BindView(R.id.item_checkbox)
        CheckBox cb;

        public ChildHolder(View view) {
            super(view);
        }
    }

    public CheckYZDICCommonAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<YZDICCheckGroupInfo> list) {
        mList = list;
        // A new list always starts with no items marked missing, replacing any earlier flags.
        missingMap = new SparseBooleanArray();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @NotNull
    @Override
    protected BaseRecyclerViewHolder onCreateGroupViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new GroupHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yzdic_check_group, viewGroup, false));
    }

    @NotNull
    @Override
    protected BaseRecyclerViewHolder onCreateChildViewHolder(@NotNull ViewGroup parent, int i) {
        return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yzdic_check_child, parent, false));
    }

    @Override
    protected void onBindGroupViewHolder(@NotNull BaseRecyclerViewHolder baseRecyclerViewHolder, int i, boolean b, @NotNull List<?> list) {
        GroupHolder holder = (GroupHolder) baseRecyclerViewHolder;
        holder.tv.setText(mList.get(i).getName());
        //展开时箭头不旋转，收起时旋转-90度
        holder.arrow.setRotation(b ? 0F : -90F);
    }

    @Override
    protected void onBindChildViewHolder(@NotNull BaseRecyclerViewHolder baseRecyclerViewHolder, int i, int j, @NotNull final List<?> list) {
        final ChildHolder holder = (ChildHolder) baseRecyclerViewHolder;
        // The child list is untyped, so each element is cast to YZDICCheckChildInfo.
        final YZDICCheckChildInfo child = (YZDICCheckChildInfo) mList.get(i).getList().get(j);
        final int key = child.getCode();
        holder.tv.setText(child.getTitle());
        // The text turns red when the item is selected and gray otherwise.
        holder.tv.setTextColor(child.isIs_select() ? ContextCompat.getColor(mContext, R.color.red) : ContextCompat.getColor(mContext, R.color.Textgray));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row marked missing ignores taps, so it cannot be selected.
                if (missingMap.get(key)) {
                    return;
                }
                boolean isSelect = child.isIs_select();
                child.setIs_select(!isSelect);
                notifyChildChange(i, j, list);
                if (mClickListener != null) {
                    mClickListener.onItemClick(null);
                }
            }
        });

        // The missing checkbox is shown only for children whose isIs_missing is true.
        holder.cb.setVisibility(child.isIs_missing() ? View.VISIBLE : View.GONE);
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example for code 7: the first tap stores true and clears the selection, so row
                // taps are now ignored. The second tap stores false and row taps work again.
                if (missingMap.get(key)) {
                    missingMap.put(key, false);
                } else {
                    missingMap.put(key, true);
                    child.setIs_select(false);
                }
                notifyChildChange(i, j, list);
                if (mClickListener != null) {
                    mClickListener.onItemClick(null);
                }
            }
        });
        // setChecked does not trigger the click listener, so restoring the box's state here causes
        // no loop.
        holder.cb.setChecked(missingMap.get(key));
    }

    @Override
    protected void onGroupViewHolderExpandChange(@NotNull BaseRecyclerViewHolder baseRecyclerViewHolder, int i, long l, boolean expand) {
        // The animation's duration is the long argument l. The arrow ends at 0 degrees when
        // expanded and -90 degrees when collapsed, matching the static rotation set in
        // onBindGroupViewHolder.
        if (baseRecyclerViewHolder instanceof GroupHolder) {
            ImageView arrow = ((GroupHolder) baseRecyclerViewHolder).arrow;
            ObjectAnimator animator;
            //展开，箭头旋转回0度
            if (expand) {
                animator = ObjectAnimator.ofFloat(arrow, View.ROTATION, 0F);
                animator.setDuration(l).start();

            } else {
                //收起，箭头旋转到-90度
                animator = ObjectAnimator.ofFloat(arrow, View.ROTATION, -90F);
                animator.setDuration(l).start();
            }
        }
    }

    @Override
    public int getGroupCount() {
        // Before setList the adapter reports no groups, so no bind runs while missingMap is still
        // null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildCount(int i) {
        return mList == null ? 0 : mList.get(i).getList().size();
    }

    /**
     * Returns the adapter's own array, not a copy, and returns null until setList has been called.
     */
    public SparseBooleanArray getMissingMap() {
        return missingMap;
    }
}
