/*
 * Zero-argument function building a new list of ten Turn.Kind entries on each call, in a fixed
 * order that starts with VALID and ends with CONSTANT_COP.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.Lambda

internal object KindValues : Lambda<List<Turn.Kind>>(0), Function0<List<Turn.Kind>> {
    override fun invoke(): List<Turn.Kind> = listOf(
        Turn.Kind.VALID, Turn.Kind.QUICK, Turn.Kind.SLOW,
        Turn.Kind.NARROW, Turn.Kind.INCOMPLETE, Turn.Kind.SINGLE_POINT, Turn.Kind.UNSORTED_TIMES,
        Turn.Kind.NO_FORCE, Turn.Kind.MISSING_DATA, Turn.Kind.CONSTANT_COP)

}
