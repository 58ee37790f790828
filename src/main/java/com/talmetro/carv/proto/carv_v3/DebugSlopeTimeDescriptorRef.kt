/*
 * Gives time a bound reference to the DebugSlope companion's descriptor, read only when invoked.
 */
package com.talmetro.carv.proto.carv_v3

internal val com.talmetro.carv.proto.carv_v3.Run.DebugSlope.Companion.timeDescriptorRef: kotlin.reflect.KProperty0<pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run.DebugSlope>> get() = this::descriptor
