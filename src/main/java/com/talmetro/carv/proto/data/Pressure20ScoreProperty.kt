/*
 * Reads the Double score from a Pressure20 instance and returns it boxed as Any.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object Pressure20ScoreProperty :
    PropertyReference1Impl(Technique.Pressure20::class.java, "score", "getScore()D", 0) {
    override fun get(instance: Any?): Any? = (instance as Technique.Pressure20).score
}
