/*
 * Provides one singleton property reference for each Session property. Each object extends
 * Kotlin's PropertyReference1Impl, the base class behind one-receiver references such as
 * Session::id. Each object gives its base constructor the owning Java class, the property name and
 * the JVM getter signature. It overrides get to cast the receiver to Session and return that
 * property as Any, boxing primitive values. The objects hold no state, so one instance can be
 * shared by any number of callers. When a Session property is renamed or changes type, its name
 * and descriptor string here must change with it, because the reference reports those strings
 * about itself.
 */
package com.talmetro.carv.proto.db

import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [Session.id]. */
internal object SessionIdProperty : PropertyReference1Impl(Session::class.java, "id", "getId()Ljava/lang/String;", 0) {
  /**
   * The receiver must be a Session: any other object, or null, makes the as cast throw rather than
   * yield null.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).id
}

/** Property reference to [Session.userId]. */
internal object SessionUserIdProperty : PropertyReference1Impl(Session::class.java, "userId", "getUserId()Ljava/lang/String;", 0) {
  /**
   * The descriptor gives this getter a java.lang.String return, the same as id, and get returns
   * whatever the getter gives without changing it.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).userId
}

/** Property reference to [Session.version]. */
internal object SessionVersionProperty : PropertyReference1Impl(Session::class.java, "version", "getVersion()Ljava/lang/String;", 0) {
  /**
   * version is also declared with a String return in the descriptor, so giving the property
   * another type would need a new descriptor here.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).version
}

/** Property reference to [Session.valid]. */
internal object SessionValidProperty : PropertyReference1Impl(Session::class.java, "valid", "getValid()Z", 0) {
  /**
   * Z in the descriptor is the JVM boolean type, so get returns the value boxed, for example true
   * becomes a java.lang.Boolean.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).valid
}

/** Property reference to [Session.uploaded]. */
internal object SessionUploadedProperty : PropertyReference1Impl(Session::class.java, "uploaded", "getUploaded()Z", 0) {
  /**
   * uploaded is read the same way as valid, as a boxed Boolean from a getter that the descriptor
   * marks with Z.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).uploaded
}

/** Property reference to [Session.notes]. */
internal object SessionNotesProperty : PropertyReference1Impl(Session::class.java, "notes", "getNotes()Ljava/lang/String;", 0) {
  /**
   * notes is the third String-returning getter, with the descriptor suffix Ljava/lang/String;.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).notes
}

/** Property reference to [Session.startTime]. */
internal object SessionStartTimeProperty : PropertyReference1Impl(Session::class.java, "startTime", "getStartTime()D", 0) {
  /**
   * D in the descriptor is the JVM double type, so startTime comes back boxed as a Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).startTime
}

/** Property reference to [Session.endTime]. */
internal object SessionEndTimeProperty : PropertyReference1Impl(Session::class.java, "endTime", "getEndTime()D", 0) {
  /**
   * endTime is read like startTime; the two are separate references, and nothing here compares or
   * orders them.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).endTime
}

/** Property reference to [Session.skiingDistance]. */
internal object SessionSkiingDistanceProperty : PropertyReference1Impl(Session::class.java, "skiingDistance", "getSkiingDistance()D", 0) {
  /**
   * Returns the double skiingDistance boxed, with no unit conversion or rounding in this object.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).skiingDistance
}

/** Property reference to [Session.descent]. */
internal object SessionDescentProperty : PropertyReference1Impl(Session::class.java, "descent", "getDescent()D", 0) {
  /**
   * descent is passed through unchanged as a boxed Double; any sign or unit rule belongs to
   * Session.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).descent
}

/** Property reference to [Session.skiingDuration]. */
internal object SessionSkiingDurationProperty : PropertyReference1Impl(Session::class.java, "skiingDuration", "getSkiingDuration()D", 0) {
  /**
   * skiingDuration uses the D descriptor as well and is boxed the same way.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).skiingDuration
}

/** Property reference to [Session.carvingDuration]. */
internal object SessionCarvingDurationProperty : PropertyReference1Impl(Session::class.java, "carvingDuration", "getCarvingDuration()D", 0) {
  /**
   * carvingDuration is read separately from skiingDuration, and this object does not relate the
   * two values.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).carvingDuration
}

/** Property reference to [Session.maxSpeed]. */
internal object SessionMaxSpeedProperty : PropertyReference1Impl(Session::class.java, "maxSpeed", "getMaxSpeed()D", 0) {
  /**
   * maxSpeed comes straight from its getter, boxed as a Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).maxSpeed
}

/** Property reference to [Session.maxGForce]. */
internal object SessionMaxGForceProperty : PropertyReference1Impl(Session::class.java, "maxGForce", "getMaxGForce()D", 0) {
  /**
   * The getter name in the descriptor, getMaxGForce, follows the property's capitalisation and
   * must match it exactly.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).maxGForce
}

/** Property reference to [Session.maxAltitude]. */
internal object SessionMaxAltitudeProperty : PropertyReference1Impl(Session::class.java, "maxAltitude", "getMaxAltitude()D", 0) {
  /**
   * maxAltitude is returned as a boxed Double from its D-typed getter.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).maxAltitude
}

/** Property reference to [Session.noOfRuns]. */
internal object SessionNoOfRunsProperty : PropertyReference1Impl(Session::class.java, "noOfRuns", "getNoOfRuns()I", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Session).noOfRuns
}

/** Property reference to [Session.noOfTurns]. */
internal object SessionNoOfTurnsProperty : PropertyReference1Impl(Session::class.java, "noOfTurns", "getNoOfTurns()I", 0) {
  /**
   * noOfTurns uses the same int descriptor and boxing as noOfRuns.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).noOfTurns
}

/** Property reference to [Session.skiIq]. */
internal object SessionSkiIqProperty : PropertyReference1Impl(Session::class.java, "skiIq", "getSkiIq()D", 0) {
  /**
   * skiIq is a double, unlike the int counters just above, so its descriptor ends in D.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).skiIq
}

/** Property reference to [Session.year]. */
internal object SessionYearProperty : PropertyReference1Impl(Session::class.java, "year", "getYear()I", 0) {
  /**
   * year is read from an int getter, and this reference does no range check on it.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).year
}

/** Property reference to [Session.month]. */
internal object SessionMonthProperty : PropertyReference1Impl(Session::class.java, "month", "getMonth()I", 0) {
  /**
   * month is returned as stored, boxed as an Int, with no adjustment here.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).month
}

/** Property reference to [Session.day]. */
internal object SessionDayProperty : PropertyReference1Impl(Session::class.java, "day", "getDay()I", 0) {
  /**
   * day follows the same int pattern as year and month.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).day
}

/** Property reference to [Session.timezoneOffset]. */
internal object SessionTimezoneOffsetProperty : PropertyReference1Impl(Session::class.java, "timezoneOffset", "getTimezoneOffset()I", 0) {
  /**
   * timezoneOffset comes from an int getter; its unit is set by Session, not by this reference.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).timezoneOffset
}

/** Property reference to [Session.validCarv]. */
internal object SessionValidCarvProperty : PropertyReference1Impl(Session::class.java, "validCarv", "getValidCarv()Z", 0) {
  /**
   * validCarv is a separate Boolean from valid, with its own Z-typed getter.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).validCarv
}

/** Property reference to [Session.bestStartOfTurn]. */
internal object SessionBestStartOfTurnProperty : PropertyReference1Impl(Session::class.java, "bestStartOfTurn", "getBestStartOfTurn()D", 0) {
  /**
   * This starts a run of Double getters with the best prefix, each returned without any change.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestStartOfTurn
}

/** Property reference to [Session.bestEndOfTurn]. */
internal object SessionBestEndOfTurnProperty : PropertyReference1Impl(Session::class.java, "bestEndOfTurn", "getBestEndOfTurn()D", 0) {
  /**
   * bestEndOfTurn is boxed as a Double, like bestStartOfTurn.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestEndOfTurn
}

/** Property reference to [Session.bestTopple]. */
internal object SessionBestToppleProperty : PropertyReference1Impl(Session::class.java, "bestTopple", "getBestTopple()D", 0) {
  /**
   * bestTopple is read through its D-typed getter.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestTopple
}

/** Property reference to [Session.bestEdgeSimilarity]. */
internal object SessionBestEdgeSimilarityProperty : PropertyReference1Impl(Session::class.java, "bestEdgeSimilarity", "getBestEdgeSimilarity()D", 0) {
  /**
   * bestEdgeSimilarity is returned boxed and unscaled.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestEdgeSimilarity
}

/** Property reference to [Session.bestMaxEdgeAngle]. */
internal object SessionBestMaxEdgeAngleProperty : PropertyReference1Impl(Session::class.java, "bestMaxEdgeAngle", "getBestMaxEdgeAngle()D", 0) {
  /**
   * bestMaxEdgeAngle is kept apart from bestEdgeAngle below; each reference reads only its own
   * property.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestMaxEdgeAngle
}

/** Property reference to [Session.bestEdgeSmoothness]. */
internal object SessionBestEdgeSmoothnessProperty : PropertyReference1Impl(Session::class.java, "bestEdgeSmoothness", "getBestEdgeSmoothness()D", 0) {
  /**
   * bestEdgeSmoothness is a boxed Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestEdgeSmoothness
}

/** Property reference to [Session.bestEarlyEdging]. */
internal object SessionBestEarlyEdgingProperty : PropertyReference1Impl(Session::class.java, "bestEarlyEdging", "getBestEarlyEdging()D", 0) {
  /**
   * bestEarlyEdging is a boxed Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestEarlyEdging
}

/** Property reference to [Session.bestTurnShape]. */
internal object SessionBestTurnShapeProperty : PropertyReference1Impl(Session::class.java, "bestTurnShape", "getBestTurnShape()D", 0) {
  /**
   * bestTurnShape is a boxed Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestTurnShape
}

/** Property reference to [Session.bestParallelSkis]. */
internal object SessionBestParallelSkisProperty : PropertyReference1Impl(Session::class.java, "bestParallelSkis", "getBestParallelSkis()D", 0) {
  /**
   * bestParallelSkis is a boxed Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestParallelSkis
}

/** Property reference to [Session.bestPressureSmoothness]. */
internal object SessionBestPressureSmoothnessProperty : PropertyReference1Impl(Session::class.java, "bestPressureSmoothness", "getBestPressureSmoothness()D", 0) {
  /**
   * bestPressureSmoothness is a boxed Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestPressureSmoothness
}

/** Property reference to [Session.bestOutsideSkiPressure]. */
internal object SessionBestOutsideSkiPressureProperty : PropertyReference1Impl(Session::class.java, "bestOutsideSkiPressure", "getBestOutsideSkiPressure()D", 0) {
  /**
   * bestOutsideSkiPressure is read here unchanged, separately from its Displayed counterpart
   * further down.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestOutsideSkiPressure
}

/** Property reference to [Session.bestEdgeAngle]. */
internal object SessionBestEdgeAngleProperty : PropertyReference1Impl(Session::class.java, "bestEdgeAngle", "getBestEdgeAngle()D", 0) {
  /**
   * bestEdgeAngle is the plain edge-angle value, not the max variant above.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestEdgeAngle
}

/** Property reference to [Session.bestOutsideSkiPressureDisplayed]. */
internal object SessionBestOutsideSkiPressureDisplayedProperty : PropertyReference1Impl(Session::class.java, "bestOutsideSkiPressureDisplayed", "getBestOutsideSkiPressureDisplayed()D", 0) {
  /**
   * This is a distinct getter from bestOutsideSkiPressure, so the two can hold different values on
   * the same Session.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestOutsideSkiPressureDisplayed
}

/** Property reference to [Session.bestTurnComparisonEdging]. */
internal object SessionBestTurnComparisonEdgingProperty : PropertyReference1Impl(Session::class.java, "bestTurnComparisonEdging", "getBestTurnComparisonEdging()D", 0) {
  /**
   * bestTurnComparisonEdging is a boxed Double.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestTurnComparisonEdging
}

/** Property reference to [Session.bestTurnComparisonPressure]. */
internal object SessionBestTurnComparisonPressureProperty : PropertyReference1Impl(Session::class.java, "bestTurnComparisonPressure", "getBestTurnComparisonPressure()D", 0) {
  /**
   * bestTurnComparisonPressure is the last reference in this set and follows the same cast-and-box
   * pattern.
   */
  override fun get(receiver: Any?): Any? = (receiver as Session).bestTurnComparisonPressure
}
