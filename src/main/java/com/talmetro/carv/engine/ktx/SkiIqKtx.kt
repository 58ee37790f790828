/*
 * Decides how a SkiIq is displayed (a dash, a formatted whole number, or blank) and whether it
 * qualifies for an end-of-day notification.
 */
package com.talmetro.carv.engine.ktx

import com.talmetro.carv.proto.data.IQType
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.SkiIq
import com.talmetro.carv.rust.Formatter

fun SkiIq?.formatWithDefault(formatter: Formatter): String {
    if (this?.kind == IQType.INSUFFICIENT_DATA || this?.kind == IQType.NO_SENSORS) return "--"

    // A null SkiIq, or a valid or approximate one with a value of zero or below, gives an empty
    // string rather than the dash.
    return if (this != null && (kind == IQType.VALID || kind == IQType.APPROXIMATE) && value > 0.0) {
        formatter.format(Metric(value, Metric.Quantity.DIMLESS_WHOLE)).displayStr
    } else {
        ""
    }
}

fun SkiIq.shouldSendEndOfDayNotification(): Boolean = kind == IQType.VALID || kind == IQType.APPROXIMATE
