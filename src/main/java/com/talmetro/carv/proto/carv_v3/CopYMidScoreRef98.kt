/*
 * Reads the copYMidScore double of whichever Metrics instance is passed to one shared singleton
 * reference.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

// Unbound property reference to Metrics::copYMidScore
internal object CopYMidScoreRef98: PropertyReference1Impl(Metrics::class.java, "copYMidScore", "getCopYMidScore()D", 0) {
    /**
     * Returns the double boxed, and a non-Metrics argument throws ClassCastException.
     */
    override fun get(instance: Any?): Any? = (instance as Metrics).copYMidScore
}
