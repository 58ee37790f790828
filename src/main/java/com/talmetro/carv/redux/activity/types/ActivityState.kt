/*
 * Holds the activity screen state as an immutable data class whose defaults describe an empty,
 * idle screen: no activities, nothing loading, the sync bar hidden and no item highlighted.
 * debuggingOutput condenses it for logs.
 */
package com.talmetro.carv.redux.activity.types

import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.Day
import com.zenreria.rxredux.core.State

data class ActivityState(
        val sampleActivity: Day? = null,
        val viewingSampleActivity: Boolean = false,
        val activities: List<Activity> = listOf(),
        val lastActivity: Activity? = null,
        val activitiesLoading: Boolean = false,
        val viewingDay: Day? = null,
        val viewingSection: Int = 0,
        val today: Day? = null,
        val syncState: SyncBarState = SyncBarState.Hidden,
        val highlightedItemPosition: Int = -1,
        val uploadingManually: Boolean = false
) : State {
    /**
     * Prints the list size rather than the whole list. The date is null when there is no viewing
     * day or that day has no activity.
     */
    fun debuggingOutput() =
            "ActivityState(" +
                    "activities: ${activities.size}, " +
                    "viewingDay: ${viewingDay?.activity?.date}, " +
                    "syncStatus: $syncState, " +
                    "viewingSampleActivity: $viewingSampleActivity)"
}
