/*
 * Converts orientation quaternions to Euler angles in degrees, and converts body measurements
 * between metric and imperial units. The r helpers compute rotation terms that yaw and pitch pass
 * to atan2 and roll passes to asin.
 */
package com.talmetro.carv.utils

import com.talmetro.carv.proto.event.Quaternion

import kotlin.math.asin
import kotlin.math.atan2

/**
 * The Euler values are passed in yaw, pitch, roll order.
 */
fun Quaternion.toEuler() = Euler(yaw(), pitch(), roll())

fun Quaternion.r00(): Float =
  2.times((x * y) + (w * z))
fun Quaternion.r01(): Float =
  ((w * w) + (x * x) - (y * y) - (z * z))
fun Quaternion.r10(): Float =
  (-2).times(((x * z) - (w * y)))
fun Quaternion.r20(): Float =
  2.times(((y * z) + (w * x)))
fun Quaternion.r21(): Float =
  ((w * w) - (x * x) - (y * y) + (z * z))

fun Quaternion.yaw(): Float =
  Math.toDegrees(atan2(r00(), r01()).toDouble()).toFloat()
fun Quaternion.pitch(): Float =
  Math.toDegrees(atan2(r20(), r21()).toDouble()).toFloat()
fun Quaternion.roll(): Float =
  Math.toDegrees(asin(r10()).toDouble()).toFloat()


/**
 * Both parts are truncated toward zero: 70.5 inches gives 5 ft 10 in, and the half inch is
 * dropped.
 */
fun inches2ftAndInches(inches: Double): Pair<Int, Int> {
    return Pair(((inches / 12.0).toInt()), ((inches % 12.0).toInt()))
}

fun ftAndInches2totalInches(feet: Int, inches: Int): Double {
    return ((feet * 12) + inches).toDouble()
}

fun cm2in(cm: Double): Double {
    return cm / 2.54
}

fun in2cm(cm: Double): Double {
    return cm * 2.54
}

fun lbs2kg(kg: Double): Double {
    return kg / 2.20462
}

fun kg2lbs(kg: Double): Double {
    return kg * 2.20462
}

/**
 * Truncates like the feet version: 20.9 lbs gives 1 stone 6 lbs.
 */
fun lbs2stoneLbs(lbs: Double): Pair<Int, Int> {
    return Pair(((lbs / 14.0).toInt()), ((lbs % 14.0).toInt()))
}

fun stoneLbs2lbs(stone: Int, lbs: Int): Double {
    return ((stone * 14) + lbs).toDouble()
}
