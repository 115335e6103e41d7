package com.alsalia.mcr_kk_driver.view.expandablerecyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of parents, each shown as a row followed by rows for its
 * children when it is expanded. Parents are expanded as {@link Parent#isInitiallyExpanded()} says.
 *
 * @param <P> The type of the parent objects
 * @param <C> The type of their children
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * For each adapter position, the adapter position of the parent row it belongs to. A parent
     * row holds its own position.
     */
    private List<Integer> mParentPositions = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        for (P parent : parentList) {
            int parentPosition = mParentPositions.size();
            mParentPositions.add(parentPosition);
            if (parent.isInitiallyExpanded()) {
                for (int i = 0; i < parent.getChildList().size(); i++) {
                    mParentPositions.add(parentPosition);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mParentPositions.size();
    }

    /**
     * The adapter position of the parent row at or above flatPosition.
     */
    public int getNearestParentPosition(int flatPosition) {
        return mParentPositions.get(flatPosition);
    }

    /**
     * The index within its parent's child list of the child row at flatPosition.
     */
    public int getChildPosition(int flatPosition) {
        return flatPosition - getNearestParentPosition(flatPosition) - 1;
    }
}
