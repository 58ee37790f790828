package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.indexLastRun
 */
public val indexLastRun: kotlin.reflect.KProperty1<Session, Int> = Session::indexLastRun
