package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.noOfHops
 */
public val noOfHops: kotlin.reflect.KProperty1<Session, Int> = Session::noOfHops
