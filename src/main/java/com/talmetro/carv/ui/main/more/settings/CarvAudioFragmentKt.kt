/*
 * Labels voice quality levels 100 to 500; any other value gives Unknown.
 */
package com.talmetro.carv.ui.main.more.settings

internal fun Int.toVoiceQualityString(): String {
  return when (this) {
    100 -> "v. low"
    200 -> "low"
    300 -> "normal"
    400 -> "high"
    500 -> "v. high"
    else -> "Unknown"
  }
}
