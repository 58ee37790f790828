/*
 * Outcomes the sync loop dispatches as redux activity results: success with an optional UI status,
 * failure with a net Status, or app-not-supported. Success and failure both carry the connectivity
 * snapshot and opt out of logging.
 */
package com.talmetro.carv.sync

import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.ui.SyncStatus
import com.talmetro.carv.redux.ActivityResult

sealed class SyncResult : ActivityResult {
    data class SyncSuccess(
            val status: SyncStatus.Status<*>? = null,
            val connectivityStatus: ConnectivityStatus
    ) : SyncResult() {
        override fun shouldLog(): Boolean = false
    }

    data class SyncFailure(val status: Status, val connectivityStatus: ConnectivityStatus) :
            SyncResult() {
        override fun shouldLog(): Boolean = false
    }

    object AppNotSupported : SyncResult()
}
