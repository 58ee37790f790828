package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Groups the technique score messages. Each nested class has its own field numbers, so score is
 * field 4 in Pressure18, 6 in Pressure19 and 1 in Edging21.
 */
class Technique {
    class Pressure18(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetricScore? = null,
        val forceConsistencyScore: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        override val descriptor get() = Companion.descriptor

        // Message fields are merged, the score is taken from the other message
        override operator fun plus(other: Message?): Pressure18 {
            // A null argument, or a message of any other class, returns this message unchanged.
            val plus = other as? Pressure18 ?: return this
            // The score has no presence check, so a default 0.0 in the other message still wins:
            // 3.5 plus 0.0 gives 0.0. For a message field that is null on this side, the other
            // side's value is used as it is. Unknown fields with the same number keep the other
            // message's entry, so {3: a} plus {3: b} gives {3: b}.
            return Pressure18(
                plus.score,
                forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
                forceConsistencyScore?.plus(plus.forceConsistencyScore) ?: plus.forceConsistencyScore,
                unknownFields + plus.unknownFields,
            )
        }

        companion object : Message.Companion<Pressure18> {
            /**
             * Created on first access and shared. All properties are vals, so sharing cannot leak
             * changes.
             */
            override val defaultInstance: Pressure18 by lazy { Pressure18() }
            override fun decodeWith(u: MessageDecoder): Pressure18 {
                // These defaults apply to fields absent from the input: 0.0 for the score and null
                // for each sub-score.
                var score = 0.0
                var forceOutInScore: PerformanceMetricScore? = null
                var forceConsistencyScore: PerformanceMetricScore? = null
                // If a number occurs more than once, the later value overwrites the earlier one in
                // these locals.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> forceOutInScore = fieldValue as PerformanceMetricScore
                        2 -> forceConsistencyScore = fieldValue as PerformanceMetricScore
                        // Each cast must match the type declared for that number in the
                        // descriptor. Changing one without the other throws a ClassCastException
                        // during decoding.
                        4 -> score = fieldValue as Double
                    }
                }
                return Pressure18(score, forceOutInScore, forceConsistencyScore, unknownFields)
            }
            /**
             * Names, numbers and types here must agree with decodeWith. Number 3 is not declared
             * for this message.
             */
            override val descriptor: MessageDescriptor<Pressure18> by lazy { MessageDescriptor(messageClass = Pressure18::class, messageCompanion = this, fields = listOf(FieldDescriptor(messageDescriptor = this::descriptor, name = "force_out_in_score", number = 1, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceOutInScore", value = Pressure18::forceOutInScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "force_consistency_score", number = 2, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceConsistencyScore", value = Pressure18::forceConsistencyScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 4, type = FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Pressure18::score))) }
        }
    }

    class Pressure19(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetricScore? = null,
        val forceSmoothnessScore: PerformanceMetricScore? = null,
        val forceSymmetry: PerformanceMetricScore? = null,
        val turnComparison: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        override val descriptor get() = Companion.descriptor

        // Message fields are merged, the score is taken from the other message
        override operator fun plus(other: Message?): Pressure19 {
            val plus = other as? Pressure19 ?: return this
            // As in Pressure18, the other message's score replaces this one even when it is 0.0.
            // Each sub-score merges when this side has one and otherwise takes the other side's.
            return Pressure19(
                plus.score,
                forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
                forceSmoothnessScore?.plus(plus.forceSmoothnessScore) ?: plus.forceSmoothnessScore,
                forceSymmetry?.plus(plus.forceSymmetry) ?: plus.forceSymmetry,
                turnComparison?.plus(plus.turnComparison) ?: plus.turnComparison,
                unknownFields + plus.unknownFields,
            )
        }

        companion object : Message.Companion<Pressure19> {
            override val defaultInstance: Pressure19 by lazy { Pressure19() }
            override fun decodeWith(u: MessageDecoder): Pressure19 {
                var score = 0.0
                var forceOutInScore: PerformanceMetricScore? = null
                var forceSmoothnessScore: PerformanceMetricScore? = null
                var forceSymmetry: PerformanceMetricScore? = null
                var turnComparison: PerformanceMetricScore? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> forceOutInScore = fieldValue as PerformanceMetricScore
                        4 -> forceSmoothnessScore = fieldValue as PerformanceMetricScore
                        5 -> forceSymmetry = fieldValue as PerformanceMetricScore
                        // The score is field 6, not field 4 as in Pressure18, so bytes from one
                        // class do not decode as the other.
                        6 -> score = fieldValue as Double
                        7 -> turnComparison = fieldValue as PerformanceMetricScore
                    }
                }
                return Pressure19(score, forceOutInScore, forceSmoothnessScore, forceSymmetry, turnComparison, unknownFields)
            }
            /**
             * The list is not in number order, but every number still matches a case in
             * decodeWith.
             */
            override val descriptor: MessageDescriptor<Pressure19> by lazy { MessageDescriptor(messageClass = Pressure19::class, messageCompanion = this, fields = listOf(FieldDescriptor(messageDescriptor = this::descriptor, name = "force_out_in_score", number = 1, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceOutInScore", value = Pressure19::forceOutInScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "force_smoothness_score", number = 4, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceSmoothnessScore", value = Pressure19::forceSmoothnessScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 6, type = FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Pressure19::score), FieldDescriptor(messageDescriptor = this::descriptor, name = "force_symmetry", number = 5, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceSymmetry", value = Pressure19::forceSymmetry), FieldDescriptor(messageDescriptor = this::descriptor, name = "turn_comparison", number = 7, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "turnComparison", value = Pressure19::turnComparison))) }
        }
    }

    class Edging21(
        val score: Double = 0.0,
        val edgeSimilarity: PerformanceMetricScore? = null,
        val edgeAngle: PerformanceMetricScore? = null,
        val edgeSmoothness: PerformanceMetricScore? = null,
        val earlyEdging: PerformanceMetricScore? = null,
        val turnComparisonEdge: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        override val descriptor get() = Companion.descriptor

        // Message fields are merged, the score is taken from the other message
        override operator fun plus(other: Message?): Edging21 {
            val plus = other as? Edging21 ?: return this
            // The other message's score always replaces this one. Unknown fields from the other
            // message override those with equal numbers.
            return Edging21(
                plus.score,
                edgeSimilarity?.plus(plus.edgeSimilarity) ?: plus.edgeSimilarity,
                edgeAngle?.plus(plus.edgeAngle) ?: plus.edgeAngle,
                edgeSmoothness?.plus(plus.edgeSmoothness) ?: plus.edgeSmoothness,
                earlyEdging?.plus(plus.earlyEdging) ?: plus.earlyEdging,
                turnComparisonEdge?.plus(plus.turnComparisonEdge) ?: plus.turnComparisonEdge,
                unknownFields + plus.unknownFields,
            )
        }

        companion object : Message.Companion<Edging21> {
            override val defaultInstance: Edging21 by lazy { Edging21() }
            override fun decodeWith(u: MessageDecoder): Edging21 {
                var score = 0.0
                var edgeSimilarity: PerformanceMetricScore? = null
                var edgeAngle: PerformanceMetricScore? = null
                var edgeSmoothness: PerformanceMetricScore? = null
                var earlyEdging: PerformanceMetricScore? = null
                var turnComparisonEdge: PerformanceMetricScore? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Here the score is field 1, and the sub-scores use 2 through 6.
                        1 -> score = fieldValue as Double
                        2 -> edgeSimilarity = fieldValue as PerformanceMetricScore
                        3 -> edgeAngle = fieldValue as PerformanceMetricScore
                        4 -> edgeSmoothness = fieldValue as PerformanceMetricScore
                        5 -> earlyEdging = fieldValue as PerformanceMetricScore
                        6 -> turnComparisonEdge = fieldValue as PerformanceMetricScore
                    }
                }
                return Edging21(score, edgeSimilarity, edgeAngle, edgeSmoothness, earlyEdging, turnComparisonEdge, unknownFields)
            }
            override val descriptor: MessageDescriptor<Edging21> by lazy { MessageDescriptor(messageClass = Edging21::class, messageCompanion = this, fields = listOf(FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 1, type = FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Edging21::score), FieldDescriptor(messageDescriptor = this::descriptor, name = "edge_similarity", number = 2, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "edgeSimilarity", value = Edging21::edgeSimilarity), FieldDescriptor(messageDescriptor = this::descriptor, name = "edge_angle", number = 3, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "edgeAngle", value = Edging21::edgeAngle), FieldDescriptor(messageDescriptor = this::descriptor, name = "edge_smoothness", number = 4, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "edgeSmoothness", value = Edging21::edgeSmoothness), FieldDescriptor(messageDescriptor = this::descriptor, name = "early_edging", number = 5, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "earlyEdging", value = Edging21::earlyEdging), FieldDescriptor(messageDescriptor = this::descriptor, name = "turn_comparison_edge", number = 6, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "turnComparisonEdge", value = Edging21::turnComparisonEdge))) }
        }
    }
}
