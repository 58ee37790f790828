package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.version
 */
public val version: kotlin.reflect.KProperty1<Session, String?> = Session::version
