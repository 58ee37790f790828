/*
 * Reads the forceOutInScore2MidEnd double of whichever Metrics instance is passed to one shared
 * singleton reference.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

// Unbound property reference to Metrics::forceOutInScore2MidEnd
internal object ForceOutInScore2MidEndRef94: PropertyReference1Impl(Metrics::class.java, "forceOutInScore2MidEnd", "getForceOutInScore2MidEnd()D", 0) {
    /**
     * Returns the double boxed, and any non-Metrics argument throws ClassCastException.
     */
    override fun get(instance: Any?): Any? = (instance as Metrics).forceOutInScore2MidEnd
}
