/*
 * Unbound reference to Turn.noOfSteps; get(turn) reads that Int from the Turn passed in.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty1

internal val turnNoOfStepsProperty: KProperty1<Turn, Int> = Turn::noOfSteps
