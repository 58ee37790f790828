package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.coach
 */
public val coach: kotlin.reflect.KProperty1<Session, Coach?> = Session::coach
