package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.config
 */
public val config: kotlin.reflect.KProperty1<Session, SessionConfig?> = Session::config
