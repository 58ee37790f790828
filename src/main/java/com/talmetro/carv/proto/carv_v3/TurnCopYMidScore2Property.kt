/*
 * Unbound reference to Turn.copYMidScore2; get(turn) reads that Double from the Turn passed in.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty1

internal val turnCopYMidScore2Property: KProperty1<Turn, Double> = Turn::copYMidScore2
