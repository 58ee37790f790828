/*
 * Getter reference that reads a Session's distanceOnLift as a Double, usable from inline code.
 */
package com.talmetro.carv.proto.carv_v3

@PublishedApi
internal val SessionDistanceOnLiftRef: (Session) -> Double = Session::distanceOnLift
