/*
 * Reports whether the device maker, lowercased with Locale.ROOT, appears in a fixed list of names.
 */
package com.talmetro.carv.device.phone

import android.os.Build
import java.util.Locale

private val problemManufacturers = listOf(
    "huawei",
    "oppo",
    "oneplus",
    "samsung",
    "xiaomi"
)

val isProblemManufacturer: Boolean
  get() = problemManufacturers.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT))
