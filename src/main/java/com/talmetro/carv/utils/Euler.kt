/*
 * Holds yaw, pitch and roll. toString prints each rounded on its own line, or "Error" when a NaN
 * makes roundToInt throw.
 */
package com.talmetro.carv.utils

import kotlin.math.roundToInt

data class Euler(
  val yaw: Float = 0f,
  val pitch: Float = 0f,
  val roll: Float = 0f,
) {
  override fun toString(): String {
    return try {
      "yaw ${yaw.roundToInt()}\npitch ${pitch.roundToInt()}\nroll ${roll.roundToInt()}"
    } catch (e: java.lang.Exception) {
      "Error"
    }
  }
}
