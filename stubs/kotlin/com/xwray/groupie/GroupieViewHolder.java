// Stand-in for groupie's GroupieViewHolder (library not served), written from this app's callers.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Map;

/** Holder of one row's view; remembers the item bound to it. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    private Item<?> item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item<?> item) {
        this.item = item;
    }

    /** Releases the bound item; subclasses clear their own state and call super. */
    public void unbind() {
        item = null;
    }

    @Nullable
    public Item<?> getItem() {
        return item;
    }

    /** The bound item's extras (empty while nothing is bound). */
    public Map<String, Object> getExtras() {
        return item != null ? item.getExtras() : Collections.<String, Object>emptyMap();
    }
}
