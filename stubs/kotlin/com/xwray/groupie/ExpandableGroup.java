// Stand-in for groupie's ExpandableGroup (library not served), written from this app's callers.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A header item (an ExpandableItem) followed by children that are shown only while expanded.
 * The header calls onToggleExpanded to show or hide them.
 */
public class ExpandableGroup extends NestedGroup {

    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        ((ExpandableItem) expandableItem).setExpandableGroup(this);
        expandableItem.registerGroupDataObserver(this);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        children.add(group);
        if (isExpanded) {
            notifyItemRangeInserted(start, group.getItemCount());
        }
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        int start = getItemCount();
        int added = 0;
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            added += group.getItemCount();
        }
        children.addAll(groups);
        if (isExpanded && added > 0) {
            notifyItemRangeInserted(start, added);
        }
    }

    public void onToggleExpanded() {
        int parentCount = parent.getItemCount();
        if (isExpanded) {
            int childCount = getItemCount() - parentCount;
            isExpanded = false;
            if (childCount > 0) {
                notifyItemRangeRemoved(parentCount, childCount);
            }
        } else {
            isExpanded = true;
            int childCount = getItemCount() - parentCount;
            if (childCount > 0) {
                notifyItemRangeInserted(parentCount, childCount);
            }
        }
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        if (group == parent) {
            return 0;
        }
        // Collapsed children give -1 here and are matched by identity, so their change reports are
        // dropped. Groupie's ExpandableGroup finds a child with indexOf whether or not it is
        // expanded.
        int index = isExpanded ? indexOfSame(children, group) : -1;
        return index >= 0 ? index + 1 : -1;
    }
}
