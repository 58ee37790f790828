/*
 * Lambda that on each call builds a list of nine Turn.Kind values in fixed order, VALID first and
 * MISSING_DATA last.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.Lambda

internal object KindValues : Lambda<List<Turn.Kind>>(0), () -> List<Turn.Kind> { override fun invoke(): List<Turn.Kind> = listOf(Turn.Kind.VALID, Turn.Kind.QUICK, Turn.Kind.SLOW, Turn.Kind.NARROW, Turn.Kind.INCOMPLETE, Turn.Kind.SINGLE_POINT, Turn.Kind.UNSORTED_TIMES, Turn.Kind.NO_FORCE, Turn.Kind.MISSING_DATA) }
