/*
 * Stores only which groups are open and derives every adapter position from that and the
 * subclass's counts: each group takes one row, followed by its children when open. resolve maps a
 * position to {group, child}, getGroupAdapterPosition maps a group back to its row, and
 * getItemCount sums all rows. All three walk the groups from the start on each call, so their cost
 * grows with the group count. Expanding and collapsing update expandedGroups first and then send
 * an insert or remove range, so RecyclerView sees counts that agree with the notification.
 */
package com.drarovio.supervision.common.view.expandablerecyclerview;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter for groups that open to show their children. Subclasses give the counts
 * and the group/child holders; this class lays groups and the children of open groups out as one
 * list. Groups start closed, and tapping a group row opens or closes it.
 */
public abstract class ExpandableAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    /** Used for the arrow animation when the list has no item animator. */
    private static final long DEFAULT_ANIM_DURATION = 300L;

    /**
     * Keyed by group index, not by item identity. get returns false for any group never put, which
     * is why groups start closed.
     */
    private final SparseBooleanArray expandedGroups = new SparseBooleanArray();
    /**
     * Set while attached so getAnimDuration can read the list's item animator.
     */
    private RecyclerView mRecyclerView;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    protected abstract T onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract T onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindGroupViewHolder(@NonNull T holder, int groupPosition, boolean expand, @NonNull List<?> payloads);

    protected abstract void onBindChildViewHolder(@NonNull T holder, int groupPosition, int childPosition, @NonNull List<?> payloads);

    /**
     * Called when the group shown by holder opens (expand true) or closes; animDuration is how long
     * the list takes to show or hide the children.
     */
    protected abstract void onGroupViewHolderExpandChange(@NonNull T holder, int groupPosition, long animDuration, boolean expand);

    public boolean isGroupExpanded(int groupPosition) {
        return expandedGroups.get(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        if (isGroupExpanded(groupPosition)) {
            return;
        }
        expandedGroups.put(groupPosition, true);
        int childCount = getChildCount(groupPosition);
        if (childCount > 0) {
            // Children are inserted right after the group row. Example: groups A (2 children,
            // open), B (3, closed), C (1, open); expanding B inserts 3 rows at position 3 + 1 = 4.
            notifyItemRangeInserted(getGroupAdapterPosition(groupPosition) + 1, childCount);
        }
    }

    public void collapseGroup(int groupPosition) {
        if (!isGroupExpanded(groupPosition)) {
            return;
        }
        int childCount = getChildCount(groupPosition);
        // Example: collapsing A in that list removes 2 rows starting at position 1.
        expandedGroups.put(groupPosition, false);
        if (childCount > 0) {
            notifyItemRangeRemoved(getGroupAdapterPosition(groupPosition) + 1, childCount);
        }
    }

    /**
     * Rebinds one child row, if its group is open. Each payload, when given, is handed on to
     * onBindChildViewHolder.
     */
    public void notifyChildChange(int groupPosition, int childPosition, List<?> payloads) {
        if (!isGroupExpanded(groupPosition) || childPosition < 0 || childPosition >= getChildCount(groupPosition)) {
            return;
        }
        // Example: child 1 of an open group whose row is at position 3 sits at position 5.
        int position = getGroupAdapterPosition(groupPosition) + 1 + childPosition;
        if (payloads == null || payloads.isEmpty()) {
            notifyItemChanged(position);
        } else {
            // Each payload goes out in its own notifyItemChanged call for the same position.
            for (Object payload : payloads) {
                notifyItemChanged(position, payload);
            }
        }
    }

    public void notifyGroupChange(int groupPosition) {
        notifyItemChanged(getGroupAdapterPosition(groupPosition));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            // A closed group counts as its row alone. Example: A (2, open), B (3, closed), C (1,
            // open) gives 3 + 1 + 2 = 6.
            count += 1 + (isGroupExpanded(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only these two types are produced here, so the viewType the subclass's create methods
        // receive is always TYPE_GROUP or TYPE_CHILD.
        return resolve(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Delegates with no payloads, so subclasses handle full and partial binds in the same bind
        // methods.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull final T holder, int position, @NonNull List<Object> payloads) {
        int[] groupChild = resolve(position);
        final int groupPosition = groupChild[0];
        if (groupChild[1] < 0) {
            // Set before the subclass binds, so a subclass may still put its own listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap reads the holder's current position instead of the one bound here,
                    // because groups above may have opened or closed since then.
                    toggleGroup(holder);
                }
            });
            onBindGroupViewHolder(holder, groupPosition, isGroupExpanded(groupPosition), payloads);
        } else {
            onBindChildViewHolder(holder, groupPosition, groupChild[1], payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    private void toggleGroup(T holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or has adapter changes not yet laid out; the
        // tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int groupPosition = resolve(position)[0];
        boolean expand = !isGroupExpanded(groupPosition);
        if (expand) {
            expandGroup(groupPosition);
        } else {
            collapseGroup(groupPosition);
        }
        // Runs after the state change and the notification, so the subclass sees the new state.
        // The duration matches the insert or remove animation it accompanies.
        onGroupViewHolderExpandChange(holder, groupPosition, getAnimDuration(expand), expand);
    }

    private long getAnimDuration(boolean expand) {
        // Null when the adapter is detached or the list has no animator; the fixed
        // DEFAULT_ANIM_DURATION is then used.
        RecyclerView.ItemAnimator animator = mRecyclerView == null ? null : mRecyclerView.getItemAnimator();
        if (animator == null) {
            return DEFAULT_ANIM_DURATION;
        }
        return expand ? animator.getAddDuration() : animator.getRemoveDuration();
    }

    private int getGroupAdapterPosition(int groupPosition) {
        // Counts only the rows of earlier groups, so a group's own open state never moves its row.
        // Example: C in the list above is at 3 + 1 = 4.
        int position = 0;
        for (int group = 0; group < groupPosition; group++) {
            position += 1 + (isGroupExpanded(group) ? getChildCount(group) : 0);
        }
        return position;
    }

    /**
     * {group, child} shown at an adapter position; child is -1 for the group row itself.
     */
    private int[] resolve(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            // Trace for position 4 in the A/B/C list: A covers 0 to 2, B is at 3 and closed, C
            // starts at 4, so the result is {2, -1}. Position 2 gives {0, 1}.
            if (position == start) {
                return new int[]{group, -1};
            }
            int childCount = isGroupExpanded(group) ? getChildCount(group) : 0;
            if (position <= start + childCount) {
                return new int[]{group, position - start - 1};
            }
            start += 1 + childCount;
        }
        // Reached for any position at or past getItemCount.
        throw new IndexOutOfBoundsException("No row at position " + position + ", item count " + getItemCount());
    }
}
