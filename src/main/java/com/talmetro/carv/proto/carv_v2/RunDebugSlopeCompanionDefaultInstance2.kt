/*
 * Supplies a freshly constructed DebugSlope with all default values on each call.
 */
package com.talmetro.carv.proto.carv_v2

import com.talmetro.carv.proto.carv_v2.Run.DebugSlope

internal object RunDebugSlopeCompanionDefaultInstance2 : () -> DebugSlope {
    override operator fun invoke(): DebugSlope = DebugSlope()
}
