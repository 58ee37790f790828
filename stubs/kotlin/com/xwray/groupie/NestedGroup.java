// Stand-in for groupie's NestedGroup (library not served), written from this app's callers.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A group made of child groups, shown one after another. Item positions run through the
 * children in order; changes reported by a shown child are passed up with its offset added.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {

    private final List<GroupDataObserver> observers = new ArrayList<>();

    @NonNull
    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    /** Index of a shown child group, or -1. */
    public abstract int getPosition(@NonNull Group group);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item<?> getItem(int position) {
        int offset = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            Group group = getGroup(i);
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException(
                "Requested position " + position + " in group of " + offset + " items");
    }

    @Override
    public int getPosition(@NonNull Item<?> item) {
        int offset = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return offset + position;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    protected int getItemCountBeforeGroup(int groupIndex) {
        int count = 0;
        for (int i = 0; i < groupIndex; i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        // A second registration of the same observer is ignored in this stub. Groupie's
        // NestedGroup throws IllegalStateException on it.
        if (!observers.contains(groupDataObserver)) {
            observers.add(groupDataObserver);
        }
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    // -- telling the observers (positions local to this group)

    protected void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    protected void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    protected void notifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(this, positionStart, itemCount, payload);
        }
    }

    protected void notifyItemMoved(int fromPosition, int toPosition) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemMoved(this, fromPosition, toPosition);
        }
    }

    // -- changes reported by children; a child that is not shown (index -1) is ignored

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        int index = getPosition(group);
        if (index >= 0) {
            notifyItemRangeInserted(getItemCountBeforeGroup(index) + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        int index = getPosition(group);
        if (index >= 0) {
            notifyItemRangeRemoved(getItemCountBeforeGroup(index) + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        int index = getPosition(group);
        if (index >= 0) {
            notifyItemRangeChanged(getItemCountBeforeGroup(index) + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int index = getPosition(group);
        if (index >= 0) {
            int offset = getItemCountBeforeGroup(index);
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    }

    static int indexOfSame(List<? extends Group> groups, Group group) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == group) {
                return i;
            }
        }
        return -1;
    }
}
