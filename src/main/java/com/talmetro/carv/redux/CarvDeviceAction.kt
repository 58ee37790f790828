/*
 * Base for device actions; every implementation must expose the Side it targets.
 */
package com.talmetro.carv.redux

import com.talmetro.carv.device.carv.Side
import com.zenreria.rxredux.core.Action

interface CarvDeviceAction : Action {
    val side: Side
}
