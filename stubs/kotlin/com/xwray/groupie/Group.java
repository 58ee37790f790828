// Stand-in for groupie's Group (library not served), written from this app's callers.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A run of list items: one Item, or a group of groups. Positions are local to the group. */
public interface Group {

    int getItemCount();

    @NonNull
    Item<?> getItem(int position);

    /** Local position of the item, or -1 when the group does not hold it. */
    int getPosition(@NonNull Item<?> item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
