// Stand-in for groupie's Section (library not served), written from this app's callers.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An optional header followed by a body of child groups. With hideWhenEmpty the header is
 * left out while the body has no items.
 */
public class Section extends NestedGroup {

    /**
     * Groupie's Section can also hold a footer, and a placeholder that is shown while the body is
     * empty. Here only the header sits around the body.
     */
    @Nullable
    private Group header;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    private boolean headerShown = true;

    public Section() {
        this(null, Collections.<Group>emptyList());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        for (Group child : children) {
            child.registerGroupDataObserver(this);
            this.children.add(child);
        }
    }

    private int headerGroupCount() {
        return header != null && headerShown ? 1 : 0;
    }

    private int headerItemCount() {
        return header != null && headerShown ? header.getItemCount() : 0;
    }

    private int bodyItemCount() {
        int count = 0;
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        int headers = headerGroupCount();
        if (position < headers) {
            return header;
        }
        return children.get(position - headers);
    }

    @Override
    public int getGroupCount() {
        return headerGroupCount() + children.size();
    }

    @Override
    public int getPosition(@NonNull Group group) {
        if (group == header) {
            return headerShown ? 0 : -1;
        }
        int index = indexOfSame(children, group);
        return index >= 0 ? index + headerGroupCount() : -1;
    }

    public void setHeader(@NonNull Group group) {
        int oldCount = headerItemCount();
        if (header != null) {
            header.unregisterGroupDataObserver(this);
        }
        header = group;
        group.registerGroupDataObserver(this);
        if (oldCount > 0) {
            notifyItemRangeRemoved(0, oldCount);
        }
        int newCount = headerItemCount();
        if (newCount > 0) {
            notifyItemRangeInserted(0, newCount);
        }
    }

    public void setHideWhenEmpty(boolean hide) {
        hideWhenEmpty = hide;
        refreshHeaderShown();
    }

    public void add(@NonNull Group group) {
        int start = headerItemCount() + bodyItemCount();
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
        refreshHeaderShown();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        int start = headerItemCount() + bodyItemCount();
        int added = 0;
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            added += group.getItemCount();
        }
        children.addAll(groups);
        notifyItemRangeInserted(start, added);
        refreshHeaderShown();
    }

    public void update(@NonNull Collection<? extends Group> newBody) {
        update(newBody, true);
    }

    /** Replaces the body, telling observers only what differs (items compared by isSameAs/hasSameContentAs). */
    public void update(@NonNull Collection<? extends Group> newBody, boolean detectMoves) {
        List<Group> newChildren = new ArrayList<>(newBody);
        DiffUtil.DiffResult diff = ItemDiffCallback.diff(children, newChildren, detectMoves);
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group child : newChildren) {
            child.registerGroupDataObserver(this);
            children.add(child);
        }
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(headerItemCount() + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(headerItemCount() + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                int offset = headerItemCount();
                notifyItemMoved(offset + fromPosition, offset + toPosition);
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                notifyItemRangeChanged(headerItemCount() + position, count, payload);
            }
        });
        refreshHeaderShown();
    }

    /** Shows or hides the header when the body turns empty or non-empty (hideWhenEmpty only). */
    private void refreshHeaderShown() {
        boolean show = !hideWhenEmpty || bodyItemCount() > 0;
        if (show == headerShown) {
            return;
        }
        if (show) {
            headerShown = true;
            int count = headerItemCount();
            if (count > 0) {
                notifyItemRangeInserted(0, count);
            }
        } else {
            int count = headerItemCount();
            headerShown = false;
            if (count > 0) {
                notifyItemRangeRemoved(0, count);
            }
        }
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        super.onItemRangeInserted(group, positionStart, itemCount);
        refreshHeaderShown();
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        super.onItemRangeRemoved(group, positionStart, itemCount);
        refreshHeaderShown();
    }
}
