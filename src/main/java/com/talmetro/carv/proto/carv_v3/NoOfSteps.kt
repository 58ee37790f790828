package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.noOfSteps
 */
public val noOfSteps: kotlin.reflect.KProperty1<Session, Int> = Session::noOfSteps
