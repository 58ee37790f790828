package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.noOfLifts
 */
public val noOfLifts: kotlin.reflect.KProperty1<Session, Int> = Session::noOfLifts
