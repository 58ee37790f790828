// Part of the groupie stand-in (library not served): compares two flattened item lists.
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ItemDiffCallback extends DiffUtil.Callback {

    private final List<Item<?>> oldItems;
    private final List<Item<?>> newItems;

    ItemDiffCallback(List<Item<?>> oldItems, List<Item<?>> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    static List<Item<?>> flatten(Collection<? extends Group> groups) {
        List<Item<?>> items = new ArrayList<>();
        for (Group group : groups) {
            int count = group.getItemCount();
            for (int i = 0; i < count; i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    static DiffUtil.DiffResult diff(Collection<? extends Group> oldGroups,
                                    Collection<? extends Group> newGroups, boolean detectMoves) {
        return DiffUtil.calculateDiff(
                new ItemDiffCallback(flatten(oldGroups), flatten(newGroups)), detectMoves);
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // With no getChangePayload override, DiffUtil's default null payload goes with every
        // change. Groupie's diff callback asks the old item for a change payload.
        return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
    }
}
