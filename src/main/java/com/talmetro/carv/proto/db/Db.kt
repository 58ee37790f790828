/*
 * Provides decoding, merging and null-to-default helpers for five protobuf message types that run
 * on the pbandk runtime: User, Session, VideoSession, Postmigration and Run. Each decodeWithImpl
 * starts every field at its protobuf default. It then lets MessageDecoder.readMessage call back
 * for each field it reads, overwriting the matching local chosen by field number. Finally it
 * builds the message positionally, together with the unknown fields the decoder returns. Each
 * protoMergeImpl takes the incoming message's known fields as a whole and only combines unknown
 * fields, and each orDefault swaps null for the type's shared default instance. The helpers share
 * no state and need no call order.
 */
package com.talmetro.carv.proto.db

import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Each type gets its own exported JavaScript name because the five orDefault overloads share one
 * Kotlin name and JavaScript cannot tell overloads apart. A null receiver yields
 * User.defaultInstance, and a non-null one is returned unchanged.
 */
@Export
@JsName(name = "orDefaultForUser")
fun User?.orDefault(): User {
    return this ?: User.defaultInstance
}

/**
 * Field numbers 1 to 9 map to the locals below. A field absent from the input keeps its starting
 * value, so an empty message decodes to empty strings and false flags.
 */
fun User.Companion.decodeWithImpl(u: MessageDecoder): User {
    var id = ""
    var firstName = ""
    var lastName = ""
    var preferredName = ""
    var photoUrl = ""
    var email = ""
    var sessionToken = ""
    var completedTraining = false
    var visibleOnLeaderboard = false

    // readMessage invokes the lambda with each field number and decoded value and returns the
    // fields it did not recognize. Each cast assumes the value's runtime type matches the field,
    // and a mismatch throws ClassCastException. If a number repeats in the input, the later
    // assignment overwrites the earlier one.
    val unknownFields = u.readMessage(this) { fieldNumber, value -> when (fieldNumber) {
        1 -> id = value as String
        2 -> firstName = value as String
        3 -> lastName = value as String
        4 -> preferredName = value as String
        5 -> photoUrl = value as String
        6 -> email = value as String
        7 -> sessionToken = value as String
        8 -> completedTraining = value as Boolean
        9 -> visibleOnLeaderboard = value as Boolean
        else -> Unit
    } }

    return User(id, firstName, lastName, preferredName, photoUrl, email, sessionToken, completedTraining, visibleOnLeaderboard, unknownFields)
}

/**
 * The result keeps every known field of plus rather than blending field by field, and attaches
 * this message's unknown fields followed by those of plus. A null plus, or one of another type,
 * leaves this unchanged.
 */
fun User.protoMergeImpl(plus: Message?): User = (plus as? User)?.let { it.copy(unknownFields = unknownFields + plus.unknownFields) } ?: this

@Export
@JsName(name = "orDefaultForSession")
fun Session?.orDefault(): Session {
    return this ?: Session.defaultInstance
}

/**
 * Starts all 41 locals at protobuf defaults, so a Session decoded from empty input has zero times,
 * distances and scores and false for every flag.
 */
fun Session.Companion.decodeWithImpl(u: MessageDecoder): Session {
    var id = ""
    var userId = ""
    var version = ""
    var active = false
    var valid = false
    var uploaded = false
    var notes = ""
    var startTime = 0.0
    var endTime = 0.0
    var skiingDistance = 0.0
    var descent = 0.0
    var skiingDuration = 0.0
    var carvingDuration = 0.0
    var maxSpeed = 0.0
    var maxGForce = 0.0
    var maxAltitude = 0.0
    var noOfRuns = 0
    var noOfTurns = 0
    var skiIq = 0.0
    var year = 0
    var month = 0
    var day = 0
    var timezoneOffset = 0
    var validCarv = false
    var processedOnServer = false
    var bestStartOfTurn = 0.0
    var bestEndOfTurn = 0.0
    var bestTopple = 0.0
    var bestEdgeSimilarity = 0.0
    var bestMaxEdgeAngle = 0.0
    var bestEdgeSmoothness = 0.0
    var bestEarlyEdging = 0.0
    var bestTurnShape = 0.0
    var bestParallelSkis = 0.0
    var bestPressureSmoothness = 0.0
    var bestOutsideSkiPressure = 0.0
    var bestEdgeAngle = 0.0
    var bestOutsideSkiPressureDisplayed = 0.0
    var bestTurnComparisonEdging = 0.0
    var bestTurnComparisonPressure = 0.0

    // Field numbers do not follow the local declaration order; for example 38 sets maxAltitude and
    // 39 sets validCarv, both declared much earlier. Adding a field therefore means choosing its
    // number here and its position in the constructor call as two separate steps.
    val unknownFields = u.readMessage(this) { fieldNumber, value -> when (fieldNumber) {
        1 -> id = value as String
        2 -> userId = value as String
        3 -> version = value as String
        4 -> active = value as Boolean
        5 -> valid = value as Boolean
        6 -> uploaded = value as Boolean
        7 -> notes = value as String
        8 -> startTime = value as Double
        9 -> endTime = value as Double
        10 -> skiingDistance = value as Double
        11 -> descent = value as Double
        12 -> skiingDuration = value as Double
        13 -> carvingDuration = value as Double
        14 -> maxSpeed = value as Double
        15 -> maxGForce = value as Double
        16 -> noOfRuns = value as Int
        17 -> noOfTurns = value as Int
        18 -> skiIq = value as Double
        19 -> year = value as Int
        20 -> month = value as Int
        21 -> day = value as Int
        22 -> timezoneOffset = value as Int
        23 -> bestStartOfTurn = value as Double
        24 -> bestEndOfTurn = value as Double
        25 -> bestTopple = value as Double
        26 -> bestEdgeSimilarity = value as Double
        27 -> bestMaxEdgeAngle = value as Double
        29 -> bestEdgeSmoothness = value as Double
        30 -> bestEarlyEdging = value as Double
        31 -> bestTurnShape = value as Double
        32 -> bestParallelSkis = value as Double
        33 -> bestPressureSmoothness = value as Double
        34 -> bestOutsideSkiPressure = value as Double
        35 -> bestTurnComparisonEdging = value as Double
        36 -> bestTurnComparisonPressure = value as Double
        37 -> bestEdgeAngle = value as Double
        38 -> maxAltitude = value as Double
        39 -> validCarv = value as Boolean
        40 -> bestOutsideSkiPressureDisplayed = value as Double
        41 -> processedOnServer = value as Boolean
        else -> Unit
    } }

    // Arguments are positional and follow the Session constructor's parameter order, not field
    // numbers. maxAltitude (field 38) is passed sixteenth, right after maxGForce (field 15), so
    // swapping two adjacent Doubles here would still compile but would put values under the wrong
    // names.
    return Session(
            id, userId, version, active, valid, uploaded, notes, startTime, endTime, skiingDistance, descent, skiingDuration, carvingDuration,
            maxSpeed, maxGForce, maxAltitude, noOfRuns, noOfTurns, skiIq, year, month, day, timezoneOffset, validCarv, processedOnServer,
            bestStartOfTurn, bestEndOfTurn, bestTopple, bestEdgeSimilarity, bestMaxEdgeAngle, bestEdgeSmoothness, bestEarlyEdging, bestTurnShape,
            bestParallelSkis, bestPressureSmoothness, bestOutsideSkiPressure, bestEdgeAngle, bestOutsideSkiPressureDisplayed, bestTurnComparisonEdging,
            bestTurnComparisonPressure, unknownFields)
}

/**
 * Merges the same way as User: known fields come only from plus, and unknown fields from both.
 */
fun Session.protoMergeImpl(plus: Message?): Session = (plus as? Session)?.let { it.copy(unknownFields = unknownFields + plus.unknownFields) } ?: this

@Export
@JsName(name = "orDefaultForVideoSession")
fun VideoSession?.orDefault(): VideoSession {
    return this ?: VideoSession.defaultInstance
}

/**
 * Handles fields 1 to 4; with no input fields the result has empty ids and synced set to false.
 */
fun VideoSession.Companion.decodeWithImpl(u: MessageDecoder): VideoSession {
    var id = ""
    var sessionId = ""
    var coachId = ""
    var synced = false

    val unknownFields = u.readMessage(this) { fieldNumber, value -> when (fieldNumber) {
        1 -> id = value as String
        2 -> sessionId = value as String
        3 -> coachId = value as String
        4 -> synced = value as Boolean
        else -> Unit
    } }

    return VideoSession(id, sessionId, coachId, synced, unknownFields)
}

/**
 * A VideoSession plus replaces all known fields, while any other type or null returns this.
 */
fun VideoSession.protoMergeImpl(plus: Message?): VideoSession = (plus as? VideoSession)?.let { it.copy(unknownFields = unknownFields + plus.unknownFields) } ?: this

@Export
@JsName(name = "orDefaultForPostmigration")
fun Postmigration?.orDefault(): Postmigration {
    return this ?: Postmigration.defaultInstance
}

/**
 * run is a Kotlin Int read from field 2 and stays 0 when the field is absent.
 */
fun Postmigration.Companion.decodeWithImpl(u: MessageDecoder): Postmigration {
    var id = ""
    var run = 0

    val unknownFields = u.readMessage(this) { fieldNumber, value -> when (fieldNumber) {
        1 -> id = value as String
        2 -> run = value as Int
        else -> Unit
    } }

    return Postmigration(id, run, unknownFields)
}

/**
 * Follows the same merge rule as the other types, keeping plus's id and run.
 */
fun Postmigration.protoMergeImpl(plus: Message?): Postmigration = (plus as? Postmigration)?.let { it.copy(unknownFields = unknownFields + plus.unknownFields) } ?: this

@Export
@JsName(name = "orDefaultForRun")
fun Run?.orDefault(): Run {
    return this ?: Run.defaultInstance
}

/**
 * Locals are declared in Run constructor order, not wire order; resortId (field 39) sits right
 * after pisteId (field 24).
 */
fun Run.Companion.decodeWithImpl(u: MessageDecoder): Run {
    var sessionId = ""
    var userId = ""
    var sessionRunIndex = 0
    var sessionDay = 0
    var sessionMonth = 0
    var sessionYear = 0
    var sessionTimezoneOffset = 0
    var sessionValidCarv = false
    var startTime = 0.0
    var skiIq = 0.0
    var pisteId = ""
    var resortId = ""
    var skiingDistance = 0.0
    var sessionValid = false
    var startOfTurn = 0.0
    var endOfTurn = 0.0
    var topple = 0.0
    var edgeSimilarity = 0.0
    var edgeAngle = 0.0
    var edgeSmoothness = 0.0
    var earlyEdging = 0.0
    var turnShape = 0.0
    var parallelSkis = 0.0
    var pressureSmoothness = 0.0
    var outsideSkiPressure = 0.0
    var maxEdgeAngle = 0.0
    var outsideSkiPressureDisplayed = 0.0
    var edgeAngleScaled = 0.0
    var turnComparisonEdging = 0.0
    var turnComparisonPressure = 0.0
    var berpBalance = 0.0
    var berpEdging = 0.0
    var berpRotary = 0.0
    var berpPressure = 0.0

    // Fields 35 to 38 fill the four berp scores and field 39 fills resortId. Any number without a
    // branch here is ignored, leaving its local at the default.
    val unknownFields = u.readMessage(this) { fieldNumber, value -> when (fieldNumber) {
        1 -> sessionId = value as String
        2 -> userId = value as String
        3 -> sessionRunIndex = value as Int
        4 -> sessionDay = value as Int
        5 -> sessionMonth = value as Int
        6 -> sessionYear = value as Int
        7 -> sessionTimezoneOffset = value as Int
        8 -> startTime = value as Double
        9 -> skiIq = value as Double
        12 -> edgeSimilarity = value as Double
        13 -> edgeAngle = value as Double
        15 -> edgeSmoothness = value as Double
        17 -> earlyEdging = value as Double
        18 -> parallelSkis = value as Double
        19 -> outsideSkiPressure = value as Double
        21 -> maxEdgeAngle = value as Double
        22 -> turnComparisonEdging = value as Double
        23 -> turnComparisonPressure = value as Double
        24 -> pisteId = value as String
        25 -> skiingDistance = value as Double
        26 -> sessionValid = value as Boolean
        27 -> startOfTurn = value as Double
        28 -> endOfTurn = value as Double
        29 -> topple = value as Double
        30 -> turnShape = value as Double
        31 -> pressureSmoothness = value as Double
        32 -> sessionValidCarv = value as Boolean
        33 -> outsideSkiPressureDisplayed = value as Double
        34 -> edgeAngleScaled = value as Double
        35 -> berpBalance = value as Double
        36 -> berpEdging = value as Double
        37 -> berpRotary = value as Double
        38 -> berpPressure = value as Double
        39 -> resortId = value as String
        else -> Unit
    } }

    // The argument order must match the Run constructor, so pisteId and resortId sit between skiIq
    // and skiingDistance even though their field numbers are 24 and 39.
    return Run(sessionId, userId, sessionRunIndex, sessionDay, sessionMonth, sessionYear, sessionTimezoneOffset, sessionValidCarv, startTime, skiIq,
            pisteId, resortId, skiingDistance, sessionValid, startOfTurn, endOfTurn, topple, edgeSimilarity, edgeAngle, edgeSmoothness, earlyEdging,
            turnShape, parallelSkis, pressureSmoothness, outsideSkiPressure, maxEdgeAngle, outsideSkiPressureDisplayed, edgeAngleScaled,
            turnComparisonEdging, turnComparisonPressure, berpBalance, berpEdging, berpRotary, berpPressure, unknownFields)
}

/**
 * A Run plus replaces all known fields and contributes its unknown fields after this one's; a null
 * plus returns this.
 */
fun Run.protoMergeImpl(plus: Message?): Run = (plus as? Run)?.let { it.copy(unknownFields = unknownFields + plus.unknownFields) } ?: this
