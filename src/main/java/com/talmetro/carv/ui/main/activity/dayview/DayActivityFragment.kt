package com.talmetro.carv.ui.main.activity.dayview

import com.talmetro.carv.R

/**
 * This when is exhaustive, so a new TurnType will not compile until it has an icon.
 */
private fun TurnType.icon() : Int {
    return when (this) {
        TurnType.NORMAL -> R.drawable.ic_map_turn_allowed
        TurnType.SUBPAR -> R.drawable.ic_map_turn_discarded
    }
}
