/*
 * Result types for fetching the most recent activity; unlike the day results, its error is only
 * logged and produces no analytics event.
 */
package com.talmetro.carv.redux.activity.types

import android.util.Log
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.redux.ActivityResult
import com.talmetro.carv.utils.stringify

sealed class LoadRecentActivity : ActivityResult {
    object Loading : LoadRecentActivity()

    data class Success(
            val activity: Activity
    ) : LoadRecentActivity() {
        override fun log(): Pair<Int, String> {
            return Log.INFO to "Loaded most recent activity: ${activity.stringify()}"
        }
    }

    data class Error(
            val throwable: Throwable
    ) : LoadRecentActivity() {
        override fun log(): Pair<Int, String> {
            // Keeps the inherited message and only raises the level to Log.ERROR.
            return Log.ERROR to super.log().second
        }
    }
}
