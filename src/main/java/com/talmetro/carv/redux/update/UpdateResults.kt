/*
 * Defines the results of the update version check, plus a request to show the new-feature dialog.
 */
package com.talmetro.carv.redux.update

import com.talmetro.carv.proto.net.Status
import com.zenreria.rxredux.core.Result

sealed class UpdateResults : Result {

    // Checking New version from server
    sealed class UpdateCheck : UpdateResults() {
        object CheckingForUpdate : UpdateCheck()
        data class UpdateCheckSuccess(val requireUpdate: Boolean) : UpdateCheck()
        /**
         * Failed carries a Status value, while UpdateCheckError wraps a thrown exception, so the
         * two failure kinds stay distinct.
         */
        data class UpdateCheckFailed(val errorStatus: Status) : UpdateCheck()
        data class UpdateCheckError(val error: Throwable) : UpdateCheck()
    }

    object ShowNewFeatureDialog: UpdateResults()
}
