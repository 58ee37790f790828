package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.debugState
 */
public val debugState: kotlin.reflect.KProperty1<Session, List<*>> = Session::debugState
