package com.alsalia.mcr_kk_driver.view.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.ViewHolder} implementation for use with the {@link ExpandableRecyclerAdapter}.
 * <p>
 * The adapter position of a {@code ViewHolder} is the result of a call to {@link RecyclerView.ViewHolder#getAdapterPosition()}.
 * This class adds helpers that map that position to the parent and child positions
 * known by the {@link ExpandableRecyclerAdapter}.
 * </p>
 *
 * @param <C> The type of Child object in the {@link ExpandableRecyclerAdapter}
 * @see ExpandableRecyclerAdapter
 */

public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    /**
     * Package-private and never assigned in this class; getChild returns null until code in the
     * same package sets mChild.
     */
    C mChild;
    ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(View v) {
        super(v);
    }

    /**
     * Grab the child object represented by this ViewHolder
     * @return Child object used to generate this {@code ViewHolder}
     */
    public C getChild() {
        return mChild;
    }

    /**
     * Gets the adapter position of the parent of the associated child.
     *
     * @return The adapter position of the parent, or {@link RecyclerView#NO_POSITION} if there is
     * no adapter or this {@code ViewHolder} has no adapter position
     */
    public int getParentAdapterPosition() {
        // Read once so the check and the lookup below use the same position.
        int adapterPosition = getAdapterPosition();

        // Guards keep a null adapter or NO_POSITION away from the parent lookup; either case
        // returns NO_POSITION instead.
        if (mExpandableAdapter != null && adapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getNearestParentPosition(adapterPosition);
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Gets the position of the child associated with this ViewHolder within its parent.
     *
     * @return The child position, or {@link RecyclerView#NO_POSITION} if there is no adapter or
     * this {@code ViewHolder} has no adapter position
     */
    public int getChildAdapterPosition() {
        int adapterPosition = getAdapterPosition();

        // Same guards as the parent lookup; the result is the index inside the parent, not the
        // flat adapter position.
        if (mExpandableAdapter != null && adapterPosition != RecyclerView.NO_POSITION) {
            return mExpandableAdapter.getChildPosition(adapterPosition);
        }

        return RecyclerView.NO_POSITION;
    }
}
