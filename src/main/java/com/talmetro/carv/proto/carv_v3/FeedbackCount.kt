package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.feedbackCount
 */
public val feedbackCount: kotlin.reflect.KProperty1<Session, Map<*, *>> = Session::feedbackCount
