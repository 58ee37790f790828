package com.talmetro.carv.proto.carv_v2

import pbandk.MessageDecoder

// Decodes a Metrics message: each field number read is stored in a local variable,
// then the Metrics value is built from those variables.
private fun Metrics.Companion.decodeWithImpl(u: MessageDecoder): Metrics {
    // Every local starts at the proto3 default for its type: 0.0, 0, or null for message fields. A
    // field missing from the input therefore decodes to that default, and an absent field cannot
    // be told apart from one explicitly sent as zero.
    var startTime: kotlin.Double = 0.0
    var endTime: kotlin.Double = 0.0
    var duration: kotlin.Double = 0.0
    var maxSpeed: kotlin.Double = 0.0
    var averageSpeed: kotlin.Double = 0.0
    var transitionMin: kotlin.Double = 0.0
    var transitionMed: kotlin.Double = 0.0
    var skiingDuration: kotlin.Double = 0.0
    var waitingDuration: kotlin.Double = 0.0
    var carvingDuration: kotlin.Double = 0.0
    var gpsDistance: kotlin.Double = 0.0
    var skiingDistance: kotlin.Double = 0.0
    var ascent: kotlin.Double = 0.0
    var descent: kotlin.Double = 0.0
    var maxAltitude: kotlin.Double = 0.0
    var minAltitude: kotlin.Double = 0.0
    // Message-typed fields stay null when absent rather than receiving an empty instance.
    var start: Coordinate? = null
    var end: Coordinate? = null
    var slopeAngleAvg: kotlin.Double = 0.0
    var slopeAngleMax: kotlin.Double = 0.0
    var noOfTurns: kotlin.Int = 0
    var turnsLeftCount: kotlin.Int = 0
    var turnsRightCount: kotlin.Int = 0
    var noOfJumps: kotlin.Int = 0
    var score: kotlin.Int = 0
    var maxGForce: kotlin.Double = 0.0
    var maxTransitionSpeed: kotlin.Double = 0.0
    var maxRoll: kotlin.Double = 0.0
    var insideOutsideRatio: kotlin.Double = 0.0
    var leftRightRatio: kotlin.Double = 0.0
    var frontBackRatio: kotlin.Double = 0.0
    var skiComovementAvg: kotlin.Double = 0.0
    var technique: Technique? = null
    var yawConsistencyAvg: kotlin.Double = 0.0
    var noOfTurnsDiscarded: kotlin.Int = 0
    var oldIq: SkiIq? = null
    var copYInitAvg: kotlin.Double = 0.0
    var copYMidAvg: kotlin.Double = 0.0
    var copYEndAvg: kotlin.Double = 0.0
    var rollCorrMed: kotlin.Double = 0.0
    var turnPctTop: kotlin.Double = 0.0
    var rollRollingStd: kotlin.Double = 0.0
    var yawCorrMed: kotlin.Double = 0.0
    var forceRollingStd: kotlin.Double = 0.0
    var forceInOutMidEnd: kotlin.Double = 0.0
    var forceInOutStart: kotlin.Double = 0.0
    var forceOutInScore2MidEnd: kotlin.Double = 0.0
    var copYMidScore2: kotlin.Double = 0.0
    var copYMidScore: kotlin.Double = 0.0
    var rollSymmetry: kotlin.Double = 0.0
    var forceSymmetry: kotlin.Double = 0.0
    var copYMidScore2Z: kotlin.Double = 0.0
    var rollCorrScoreZ: kotlin.Double = 0.0
    var maxEdgeMedZ: kotlin.Double = 0.0
    var turnPctTopZ: kotlin.Double = 0.0
    var rollRollingStdZ: kotlin.Double = 0.0
    var rollSymmetryZ: kotlin.Double = 0.0
    var yawCorrMedZ: kotlin.Double = 0.0
    var forceRollingStdZ: kotlin.Double = 0.0
    var forceOutInScoreMidEndZ: kotlin.Double = 0.0
    var forceSymmetryZ: kotlin.Double = 0.0
    var oldIqScore: kotlin.Double = 0.0
    var scaledSymNewAlgIq: kotlin.Double = 0.0
    var maxEdgeMedian: kotlin.Double = 0.0
    var maxEdgeMax: kotlin.Double = 0.0
    var newIq: SkiIq? = null
    var gpsSlopeAngleAvg: kotlin.Double = 0.0
    var gpsSlopeAngleMax: kotlin.Double = 0.0
    var edgeSmoothnessCscore: kotlin.Double = 0.0
    var forceSmoothnessCscore: kotlin.Double = 0.0

    // The callback runs once per field read. A field number seen twice simply reassigns its
    // variable, so the last value read wins.
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldValue: Any ->
        when (fieldNum) {
            // Each cast assumes readMessage supplies the declared type for that number. A mismatch
            // throws ClassCastException and aborts the whole decode.
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> duration = fieldValue as Double
            4 -> maxSpeed = fieldValue as Double
            5 -> averageSpeed = fieldValue as Double
            6 -> transitionMin = fieldValue as Double
            7 -> transitionMed = fieldValue as Double
            8 -> skiingDuration = fieldValue as Double
            9 -> waitingDuration = fieldValue as Double
            10 -> carvingDuration = fieldValue as Double
            // Field 11 is skiingDistance, while gpsDistance is 39. Numbers follow the wire schema,
            // not the order the locals are declared in.
            11 -> skiingDistance = fieldValue as Double
            12 -> ascent = fieldValue as Double
            13 -> descent = fieldValue as Double
            14 -> maxAltitude = fieldValue as Double
            15 -> minAltitude = fieldValue as Double
            16 -> start = fieldValue as Coordinate
            17 -> end = fieldValue as Coordinate
            18 -> slopeAngleAvg = fieldValue as Double
            19 -> slopeAngleMax = fieldValue as Double
            20 -> noOfTurns = fieldValue as Int
            21 -> turnsLeftCount = fieldValue as Int
            22 -> turnsRightCount = fieldValue as Int
            23 -> noOfJumps = fieldValue as Int
            24 -> score = fieldValue as Int
            25 -> maxGForce = fieldValue as Double
            26 -> maxTransitionSpeed = fieldValue as Double
            27 -> maxRoll = fieldValue as Double
            28 -> insideOutsideRatio = fieldValue as Double
            29 -> leftRightRatio = fieldValue as Double
            30 -> frontBackRatio = fieldValue as Double
            31 -> skiComovementAvg = fieldValue as Double
            32 -> yawConsistencyAvg = fieldValue as Double
            37 -> technique = fieldValue as Technique
            39 -> gpsDistance = fieldValue as Double
            41 -> noOfTurnsDiscarded = fieldValue as Int
            42 -> oldIq = fieldValue as SkiIq
            50 -> copYInitAvg = fieldValue as Double
            51 -> copYMidAvg = fieldValue as Double
            52 -> copYEndAvg = fieldValue as Double
            53 -> rollCorrMed = fieldValue as Double
            54 -> turnPctTop = fieldValue as Double
            55 -> rollRollingStd = fieldValue as Double
            56 -> yawCorrMed = fieldValue as Double
            57 -> forceRollingStd = fieldValue as Double
            58 -> forceInOutMidEnd = fieldValue as Double
            59 -> forceInOutStart = fieldValue as Double
            60 -> forceOutInScore2MidEnd = fieldValue as Double
            61 -> copYMidScore2 = fieldValue as Double
            62 -> copYMidScore = fieldValue as Double
            63 -> rollSymmetry = fieldValue as Double
            64 -> forceSymmetry = fieldValue as Double
            65 -> copYMidScore2Z = fieldValue as Double
            66 -> rollCorrScoreZ = fieldValue as Double
            67 -> maxEdgeMedZ = fieldValue as Double
            68 -> turnPctTopZ = fieldValue as Double
            69 -> rollRollingStdZ = fieldValue as Double
            70 -> rollSymmetryZ = fieldValue as Double
            71 -> yawCorrMedZ = fieldValue as Double
            72 -> forceRollingStdZ = fieldValue as Double
            73 -> forceOutInScoreMidEndZ = fieldValue as Double
            74 -> forceSymmetryZ = fieldValue as Double
            75 -> oldIqScore = fieldValue as Double
            76 -> scaledSymNewAlgIq = fieldValue as Double
            77 -> maxEdgeMedian = fieldValue as Double
            78 -> maxEdgeMax = fieldValue as Double
            79 -> newIq = fieldValue as SkiIq
            80 -> gpsSlopeAngleAvg = fieldValue as Double
            81 -> gpsSlopeAngleMax = fieldValue as Double
            82 -> edgeSmoothnessCscore = fieldValue as Double
            83 -> forceSmoothnessCscore = fieldValue as Double
        }
    }
    // Arguments are positional and follow the parameter order of Metrics, which differs from
    // field-number order. For example, gpsSlopeAngleAvg (field 80) comes right after slopeAngleMax
    // (field 19). Most arguments are Double, so swapping two still compiles; check any edit
    // against the constructor. unknownFields goes last so that data readMessage did not map to a
    // field is kept on the message.
    return Metrics(startTime, endTime, duration, maxSpeed, averageSpeed, transitionMin, transitionMed, skiingDuration, waitingDuration, carvingDuration, gpsDistance, skiingDistance, ascent, descent, maxAltitude, minAltitude, start, end, slopeAngleAvg, slopeAngleMax, gpsSlopeAngleAvg, gpsSlopeAngleMax, noOfTurns, noOfTurnsDiscarded, turnsLeftCount, turnsRightCount, noOfJumps, score, maxGForce, maxTransitionSpeed, maxRoll, insideOutsideRatio, leftRightRatio, frontBackRatio, skiComovementAvg, yawConsistencyAvg, copYInitAvg, copYMidAvg, copYEndAvg, rollCorrMed, turnPctTop, rollRollingStd, maxEdgeMedian, maxEdgeMax, yawCorrMed, forceRollingStd, forceInOutMidEnd, forceInOutStart, forceOutInScore2MidEnd, copYMidScore2, copYMidScore, rollSymmetry, forceSymmetry, copYMidScore2Z, rollCorrScoreZ, maxEdgeMedZ, turnPctTopZ, rollRollingStdZ, rollSymmetryZ, yawCorrMedZ, forceRollingStdZ, forceOutInScoreMidEndZ, forceSymmetryZ, edgeSmoothnessCscore, forceSmoothnessCscore, oldIqScore, scaledSymNewAlgIq, technique, oldIq, newIq, unknownFields)
}
