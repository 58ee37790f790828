/*
 * Exposes DebugSlope's slope as an unbound Double property reference, read with a DebugSlope
 * receiver.
 */
package com.talmetro.carv.proto.carv_v3

internal val com.talmetro.carv.proto.carv_v3.Run.DebugSlope.Companion.slope: kotlin.reflect.KProperty1<com.talmetro.carv.proto.carv_v3.Run.DebugSlope, kotlin.Double> get() = com.talmetro.carv.proto.carv_v3.Run.DebugSlope::slope
