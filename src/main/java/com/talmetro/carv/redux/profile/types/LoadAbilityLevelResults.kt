/*
 * Has only a loaded outcome, with no error case defined here.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.proto.data.AbilityLevelInfo
import com.talmetro.carv.redux.ProfileResult

sealed class LoadAbilityLevelResults : ProfileResult {
    data class LoadedAbilityLevels(val levels: List<AbilityLevelInfo>) : LoadAbilityLevelResults() {
        /**
         * The log text is fixed, so the loaded levels themselves never reach the log.
         */
        override fun log() = 3 to "LoadedAbilityLevels"
    }
}
