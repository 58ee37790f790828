/*
 * Exposes Run.Companion.descriptor as a bound Kotlin property reference that keeps its receiver.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

internal class CompanionDescriptorRefA(o: Any?) : PropertyReference0Impl(o, com.talmetro.carv.proto.carv_v2.Run.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    /**
     * Throws ClassCastException if the bound receiver is not a Run.Companion.
     */
    override fun get(): Any? = (receiver as com.talmetro.carv.proto.carv_v2.Run.Companion).descriptor
}
