package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.skiIqMax
 */
public val skiIqMax: kotlin.reflect.KProperty1<Session, Session.MetricFromRun?> = Session::skiIqMax
