/*
 * Unbound reference to Turn.detectionType; get(turn) returns that Turn's Turn.DetectionType value.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty1

internal val turnDetectionTypeProperty: KProperty1<Turn, Turn.DetectionType> = Turn::detectionType
