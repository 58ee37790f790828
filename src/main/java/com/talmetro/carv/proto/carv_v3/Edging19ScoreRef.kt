/*
 * An unbound reference that reads the double score of a Technique.Edging19 argument; any other
 * argument type throws.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object Edging19ScoreRef : PropertyReference1Impl(
    Technique.Edging19::class.java,
    "score",
    "getScore()D",
    0
) {
    override fun get(receiver: Any?) = (receiver as Technique.Edging19).score
}
