/*
 * Unbound reference to OldRotary.score. Get casts its argument to OldRotary and returns the
 * double.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference1Impl

internal object OldRotaryScoreRef6 : PropertyReference1Impl(Technique.OldRotary::class.java, "score", "getScore()D", 0) {
    override fun get(receiver: Any?) = (receiver as Technique.OldRotary).score
}
