/*
 * Reads the copYMidScore2 double of whichever Metrics instance is passed to one shared singleton
 * reference.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

// Unbound property reference to Metrics::copYMidScore2
internal object CopYMidScore2Ref96: PropertyReference1Impl(Metrics::class.java, "copYMidScore2", "getCopYMidScore2()D", 0) {
    /**
     * Returns the double boxed, and a non-Metrics argument throws ClassCastException.
     */
    override fun get(instance: Any?): Any? = (instance as Metrics).copYMidScore2
}
