// Stand-in for groupie's GroupAdapter (library not served), written from this app's callers.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of groups. Each item's layout is its view type; the holder
 * for a view type is made by an item with that layout. Changes the groups report are passed to
 * RecyclerView at their adapter positions.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH>
        implements GroupDataObserver {

    private final List<Group> groups = new ArrayList<>();

    /** The item last asked for its view type: normally the one onCreateViewHolder needs. */
    @Nullable
    private Item<?> lastItemForViewType;

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    public Item<?> getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException(
                "Requested position " + position + " in adapter of " + offset + " items");
    }

    @Override
    public int getItemViewType(int position) {
        Item<?> item = getItem(position);
        lastItemForViewType = item;
        return item.getLayout();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item<VH> item = (Item<VH>) itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return item.createViewHolder(itemView);
    }

    private Item<?> itemForViewType(int layout) {
        if (lastItemForViewType != null && lastItemForViewType.getLayout() == layout) {
            return lastItemForViewType;
        }
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Item<?> item = getItem(i);
            if (item.getLayout() == layout) {
                return item;
            }
        }
        throw new IllegalStateException("No item with layout " + layout + " in the adapter");
    }

    /**
     * Only the two-argument bind is overridden, and RecyclerView's payload variant falls back to
     * it, so change payloads never reach the item. Groupie's adapter overrides the payload variant
     * and passes the payloads and its item click listeners on to the item's bind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ((Item<VH>) getItem(position)).bindHolder(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = (Item<VH>) holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull VH holder) {
        Item<VH> item = (Item<VH>) holder.getItem();
        if (item != null) {
            item.onViewAttachedToWindow(holder);
        }
    }

    // -- changing the groups

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int added = 0;
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            added += group.getItemCount();
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(start, added);
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    /** Replaces all groups, telling RecyclerView only what differs. */
    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Group> next = new ArrayList<>(newGroups);
        DiffUtil.DiffResult diff = ItemDiffCallback.diff(groups, next, detectMoves);
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        for (Group group : next) {
            group.registerGroupDataObserver(this);
            groups.add(group);
        }
        diff.dispatchUpdatesTo(this);
    }

    public void updateAsync(@NonNull List<? extends Group> newGroups) {
        updateAsync(newGroups, true, null);
    }

    public void updateAsync(@NonNull List<? extends Group> newGroups, @Nullable OnAsyncUpdateListener listener) {
        updateAsync(newGroups, true, listener);
    }

    /**
     * Same result as update. The diff is worked out on the calling thread, so the new groups are
     * shown before this returns; the listener is then called.
     */
    public void updateAsync(@NonNull List<? extends Group> newGroups, boolean detectMoves,
                            @Nullable OnAsyncUpdateListener listener) {
        // Groupie itself works this diff out on a background thread and applies it later on the
        // main thread. This stub instead runs the plain update at once.
        update(newGroups, detectMoves);
        if (listener != null) {
            listener.onUpdateComplete();
        }
    }

    // -- changes reported by the groups

    private int adapterPositionOf(@NonNull Group group) {
        int offset = 0;
        for (Group candidate : groups) {
            if (candidate == group) {
                return offset;
            }
            offset += candidate.getItemCount();
        }
        return -1;
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        int start = adapterPositionOf(group);
        if (start >= 0) {
            notifyItemRangeInserted(start + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        int start = adapterPositionOf(group);
        if (start >= 0) {
            notifyItemRangeRemoved(start + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        int start = adapterPositionOf(group);
        if (start >= 0) {
            notifyItemRangeChanged(start + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int start = adapterPositionOf(group);
        if (start >= 0) {
            notifyItemMoved(start + fromPosition, start + toPosition);
        }
    }
}
