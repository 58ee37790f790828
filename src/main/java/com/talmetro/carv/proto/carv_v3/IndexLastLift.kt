package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.indexLastLift
 */
public val indexLastLift: kotlin.reflect.KProperty1<Session, Int> = Session::indexLastLift
