package com.talmetro.carv.device.phone

// TODO: add a SensorAccuracy level?
data class SensorProfile(
    val hasGps: Boolean,
    val hasAccelerometer: Boolean,
    val hasPressure: Boolean,
    val hasOrientation: Boolean
)
