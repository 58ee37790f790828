package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.meta
 */
public val meta: kotlin.reflect.KProperty1<Session, Session.Meta?> = Session::meta
