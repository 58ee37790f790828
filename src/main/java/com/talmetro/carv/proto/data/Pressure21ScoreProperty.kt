/*
 * Reads the Double score from a Pressure21 instance and returns it boxed as Any.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object Pressure21ScoreProperty :
    PropertyReference1Impl(Technique.Pressure21::class.java, "score", "getScore()D", 0) {
    override fun get(instance: Any?): Any? = (instance as Technique.Pressure21).score
}
