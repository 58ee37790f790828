/*
 * Zero-argument function that builds a new list of Turn.DetectionType entries on each call, YAW
 * first, then ROLL.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.Lambda

internal object DetectionTypeValues : Lambda<List<Turn.DetectionType>>(0), Function0<List<Turn.DetectionType>> {
    override fun invoke(): List<Turn.DetectionType> = listOf(Turn.DetectionType.YAW, Turn.DetectionType.ROLL)

}
