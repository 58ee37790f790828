/*
 * Wraps Formatter so that callers can pass a bare value and quantity, or a nullable metric, and
 * get back a display string or unit symbol.
 */
package com.talmetro.carv.engine.ktx

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.rust.Formatter

/**
 * A zero value is used only to read the symbol.
 */
fun Formatter.symbolFor(q: Metric.Quantity): String = this.format(Metric(0.0, q)).symbol

fun Formatter.formatStr(value: Double = 0.0, quantity: Metric.Quantity): String = this.format(Metric(value, quantity)).displayStr
fun Formatter.formatStr(value: Float = 0f, quantity: Metric.Quantity): String = this.format(Metric(value.toDouble(), quantity)).displayStr

fun Formatter.formatWithDefault(metric: Metric?, default: String = "--"): String = metric?.let {
    format(it).displayStr
} ?: default
