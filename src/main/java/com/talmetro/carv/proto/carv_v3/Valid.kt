package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.valid
 */
public val valid: kotlin.reflect.KProperty1<Session, Boolean> = Session::valid
