package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.noOfValidRuns
 */
public val noOfValidRuns: kotlin.reflect.KProperty1<Session, Int> = Session::noOfValidRuns
