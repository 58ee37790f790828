package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.battery
 */
public val battery: kotlin.reflect.KProperty1<Session, Session.Battery?> = Session::battery
