// Stand-in for groupie's Item (library not served), written from this app's callers.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One row of a list: a layout, the holder made from it and how to bind it. An Item is also a
 * Group of one, so it can sit anywhere a Group can. Its layout is its view type.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    private final long id = ID_COUNTER.decrementAndGet();
    private final Map<String, Object> extras = new HashMap<>();

    @LayoutRes
    public abstract int getLayout();

    @NonNull
    public abstract VH createViewHolder(@NonNull View itemView);

    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Ties the holder to this item (for its extras and unbind), then binds. */
    void bindHolder(@NonNull VH viewHolder, int position) {
        viewHolder.bind(this);
        bind(viewHolder, position);
    }

    /** Called when the holder is recycled; overrides call super to release the holder. */
    public void unbind(@NonNull VH viewHolder) {
        viewHolder.unbind();
    }

    /** Called when the holder's view is attached to the window (RecyclerView's onViewAttachedToWindow). */
    public void onViewAttachedToWindow(@NonNull VH viewHolder) {
    }

    /** Unique per instance unless overridden. */
    public long getId() {
        return id;
    }

    public boolean isClickable() {
        return true;
    }

    /** Whether other stands for the same row (then hasSameContentAs decides on a rebind). */
    public boolean isSameAs(@NonNull Item<?> other) {
        return getLayout() == other.getLayout() && getId() == other.getId();
    }

    public boolean hasSameContentAs(@NonNull Item<?> other) {
        return equals(other);
    }

    /** Free-form values that item decorations read through the bound view holder. */
    @NonNull
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item<?> getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Item has one position, asked for " + position);
        }
        return this;
    }

    @Override
    public int getPosition(@NonNull Item<?> item) {
        return item == this ? 0 : -1;
    }

    /** A single item never reports changes of its own, so it keeps no observers. */
    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    }
}
