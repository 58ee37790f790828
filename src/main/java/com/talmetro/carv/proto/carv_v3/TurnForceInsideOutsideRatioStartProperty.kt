/*
 * Unbound reference to Turn.forceInsideOutsideRatioStart; get(turn) reads that Double from the
 * Turn passed in.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty1

internal val turnForceInsideOutsideRatioStartProperty: KProperty1<Turn, Double> =
  Turn::forceInsideOutsideRatioStart
