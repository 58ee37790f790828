/*
 * Supplies a fresh, empty DebugSlope from its no-argument constructor on each invoke call.
 */
package com.talmetro.carv.proto.carv_v3

internal object DebugSlopeDefaultInstanceProvider : () -> com.talmetro.carv.proto.carv_v3.Run.DebugSlope {
    override fun invoke(): com.talmetro.carv.proto.carv_v3.Run.DebugSlope = com.talmetro.carv.proto.carv_v3.Run.DebugSlope()
}
