/*
 * Supplies a fresh DebugSlope, built with every constructor default, on each call.
 */
package com.talmetro.carv.proto.data

private object DebugSlopeDefaultInstance : () -> Run.DebugSlope {
    override operator fun invoke(): Run.DebugSlope = Run.DebugSlope()
}
