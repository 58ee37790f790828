/*
 * Holds one metric's type, name and improvement amount, compared by value.
 */
package com.talmetro.carv.redux.profile.entity

import com.talmetro.carv.proto.data.MetricType

data class MetricImprovement(val metricType: MetricType, val metricName: String, val improvement: Double)
