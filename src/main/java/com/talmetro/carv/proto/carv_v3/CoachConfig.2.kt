package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.coachConfig
 */
public val coachConfig: kotlin.reflect.KProperty1<Session, CoachConfig?> = Session::coachConfig
