/*
 * Unbound reference to Edging18.score; get returns the primitive Double read from the Edging18
 * passed in.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object Edging18ScoreRef : PropertyReference1Impl(
    Technique.Edging18::class.java,
    "score",
    "getScore()D",
    0
    ) {
        override fun get(receiver: Any?): Double = (receiver as Technique.Edging18).score
    }
