package com.talmetro.carv.proto.carv_v3

/**
 * Reference to the property Session.weather
 */
public val weather: kotlin.reflect.KProperty1<Session, Weather?> = Session::weather
