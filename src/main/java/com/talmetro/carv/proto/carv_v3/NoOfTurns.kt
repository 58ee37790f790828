package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.noOfTurns
 */
public val noOfTurns: kotlin.reflect.KProperty1<Session, Int> = Session::noOfTurns
