// Stand-in for groupie's ExpandableItem (library not served), written from this app's callers.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** The header item of an ExpandableGroup; it is handed the group it toggles. */
public interface ExpandableItem {
    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
