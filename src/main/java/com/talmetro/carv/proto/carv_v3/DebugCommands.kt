package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.debugCommands
 */
public val debugCommands: kotlin.reflect.KProperty1<Session, List<*>> = Session::debugCommands
