/*
 * Defines immutable protobuf message classes for the pbandk runtime: a top-level Technique
 * message, sixteen nested score groups, two Int32 turn counts, a packed list of doubles and eight
 * TurnDirLegSide slots. Each class has a companion that lazily builds one MessageDescriptor,
 * listing every field's proto name, wire number, type, JSON name and property getter, plus a
 * decodeWith entry point that pbandk calls when it meets that message type. Most classes hand
 * merging and decoding to protoMergeImpl and decodeWithImpl. Pressure18, Pressure19 and Edging21
 * write both by hand, so in those three the descriptor's field numbers and the `when` branches in
 * decodeWith must be changed together.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Groups the technique score messages. Each nested class has its own field numbers, so score is
 * field 4 in Pressure18, 6 in Pressure19 and 1 in Edging21.
 *
 * Top-level message. Fields 1–16 hold four nested groups (balance, edging, rotary, pressure) for
 * each of the suffixes 18 to 21. They are nullable, so an absent group decodes as null rather than
 * as an empty instance. The descriptor list in the companion maps each property to its wire
 * number. A property without an entry there is not encoded or decoded.
 */
@Export
data class Technique(
    val balance18: Balance18? = null,
    val edging18: Edging18? = null,
    val rotary18: Rotary18? = null,
    val pressure18: Pressure18? = null,
    val balance19: Balance19? = null,
    val edging19: Edging19? = null,
    val rotary19: Rotary19? = null,
    val pressure19: Pressure19? = null,
    val balance20: Balance20? = null,
    val edging20: Edging20? = null,
    val rotary20: Rotary20? = null,
    val pressure20: Pressure20? = null,
    val balance21: Balance21? = null,
    val edging21: Edging21? = null,
    val rotary21: Rotary21? = null,
    val pressure21: Pressure21? = null,
    val leftTurnCount: Int = 0,
    val rightTurnCount: Int = 0,
    val xcoords: List<Double> = emptyList(),
    val leftTurnLeftSki: TurnDirLegSide? = null,
    val leftTurnRightSki: TurnDirLegSide? = null,
    val rightTurnLeftSki: TurnDirLegSide? = null,
    val rightTurnRightSki: TurnDirLegSide? = null,
    val leftTurnLeftSkiUnscaled: TurnDirLegSide? = null,
    val leftTurnRightSkiUnscaled: TurnDirLegSide? = null,
    val rightTurnLeftSkiUnscaled: TurnDirLegSide? = null,
    val rightTurnRightSkiUnscaled: TurnDirLegSide? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging for the top-level message is delegated to protoMergeImpl. `other` is passed as
     * received, so a null or foreign message reaches it unchanged.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

    /**
     * Score is wire field 1 and the two PerformanceMetricScore fields are 2 and 3, in declaration
     * order. A metric that is absent on the wire stays null, not an empty PerformanceMetricScore.
     * Because this is a data class, equals also compares unknownFields, so two messages that
     * differ only in unrecognised fields are not equal.
     */
    data class Balance18(
        val score: Double = 0.0,
        val frontBackAllAvg: PerformanceMetricScore? = null,
        val frontBackMidAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        // Merging is delegated to protoMergeImpl. Unlike the hand-written Pressure18.plus further
        // down, the rule for combining the score is not stated in this class.
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        // The companion is the Message.Companion that Technique's descriptor names as field 1's
        // messageCompanion. When pbandk decodes a Technique and meets field 1, it comes here to
        // build the nested value.
        companion object : pbandk.Message.Companion<Balance18> {
            // Holds an instance with score 0.0 and both metrics null. It is created on first
            // access and then shared, which works because every property is a val.
            val defaultInstance by lazy { Balance18() }
            // Decoding is delegated to decodeWithImpl. pbandk calls this with a decoder positioned
            // on the nested message's bytes.
            override fun decodeWith(u: pbandk.MessageDecoder) = Balance18.decodeWithImpl(u)

            // Each FieldDescriptor points back at this@Companion::descriptor as a property
            // reference rather than a value. That way the descriptor list can be built inside the
            // lazy block without reading the lazy property that is still being initialised.
            override val descriptor: MessageDescriptor<Balance18> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Balance18",
                    messageClass = Balance18::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Balance18, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Balance18::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "front_back_all_avg", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "frontBackAllAvg", value = Balance18::frontBackAllAvg),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "front_back_mid_avg", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "frontBackMidAvg", value = Balance18::frontBackMidAvg)
                    )
                )
            }
        }

        // Each instance returns the companion's single descriptor, so pbandk walks the same field
        // list for every Balance18 it encodes or sizes.
        override val descriptor get() = Companion.descriptor

        // The encoded size is computed by the Message interface the first time it is read and then
        // cached for this instance. The cache stays valid because no property can change after
        // construction. copy() produces a new instance with its own empty cache.
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Score is field 1 and the three metrics are fields 2 to 4. The field layout matches the first
     * four fields of Edging19, which adds more metrics at 5 to 8.
     */
    data class Edging18(
        val score: Double = 0.0,
        val rollCorrAvg: PerformanceMetricScore? = null,
        val rollPeakScore: PerformanceMetricScore? = null,
        val turnPctWhileEdgeTopsScore: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl with `other` passed through unchanged.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced as the messageCompanion of Technique's field 2, so decoding
         * that field builds an Edging18 through here.
         */
        companion object : pbandk.Message.Companion<Edging18> {
            // A shared instance with score 0.0 and all three metrics null, created on first
            // access.
            val defaultInstance by lazy { Edging18() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Edging18.decodeWithImpl(u)

            // The four entries are numbered 1 to 4 in the same order as the constructor
            // parameters. Renumbering one would change the wire layout and break reading of bytes
            // that were written with the old numbers.
            override val descriptor: MessageDescriptor<Edging18> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Edging18",
                    messageClass = Edging18::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Edging18, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Edging18::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_corr_avg", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "rollCorrAvg", value = Edging18::rollCorrAvg),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_peak_score", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "rollPeakScore", value = Edging18::rollPeakScore),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_pct_while_edge_tops_score", number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnPctWhileEdgeTopsScore", value = Edging18::turnPctWhileEdgeTopsScore)
                    )
                )
            }
        }

        /**
         * Returns the companion's lazily built descriptor, so it is shared by all instances.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size computed by the Message interface on first access. This relies on the
         * class being immutable.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Score is field 1, then smoothnessAvg at 2, yawCorrScore at 3 and yawChangeAvg at 4. Rotary19
     * drops smoothnessAvg and moves the yaw fields to 2 and 3, so the same bytes decoded as the
     * other type land the yaw values in different properties.
     */
    data class Rotary18(
        val score: Double = 0.0,
        val smoothnessAvg: PerformanceMetricScore? = null,
        val yawCorrScore: PerformanceMetricScore? = null,
        val yawChangeAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 3 descriptor.
         */
        companion object : pbandk.Message.Companion<Rotary18> {
            // A shared all-default instance: score 0.0 and the metrics null.
            val defaultInstance by lazy { Rotary18() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Rotary18.decodeWithImpl(u)

            // Four entries numbered 1 to 4, matching constructor order. The metric entries use
            // PerformanceMetricScore.Companion, so pbandk decodes them as nested messages.
            override val descriptor: MessageDescriptor<Rotary18> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Rotary18",
                    messageClass = Rotary18::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Rotary18, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Rotary18::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "smoothness_avg", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "smoothnessAvg", value = Rotary18::smoothnessAvg),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_corr_score", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "yawCorrScore", value = Rotary18::yawCorrScore),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_change_avg", number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "yawChangeAvg", value = Rotary18::yawChangeAvg)
                    )
                )
            }
        }

        /**
         * Returns the single companion descriptor for all Rotary18 instances.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access. Valid because the instance never changes.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Written by hand rather than delegated. On the wire forceOutInScore is field 1,
     * forceConsistencyScore is 2 and score is 4, while the constructor declares score first. No
     * field 3 is declared, so a field 3 in the input ends up in unknownFields.
     */
    data class Pressure18(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetricScore? = null,
        val forceConsistencyScore: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        /**
         * Returns the companion's descriptor. The lazy descriptor is built the first time this or
         * the companion property is read.
         */
        override val descriptor get() = Companion.descriptor

        // Message fields are merged, the score is taken from the other message
        override operator fun plus(other: Message?): Pressure18 {
            // A null `other`, or a message of any other type, returns this instance unchanged. So
            // `p + null` and `p + someEdging18` both give back `p`.
            val plus = other as? Pressure18 ?: return this
            // Builds a new instance from the two inputs. Score always comes from `other`, even its
            // default: 7.5 + a Pressure18 with score 0.0 gives 0.0. A metric present here is
            // merged with other's through PerformanceMetricScore.plus. A metric missing here takes
            // other's, which may itself be null. Map addition on unknownFields lets other's entry
            // win when both have the same field number.
            return Pressure18(
                plus.score,
                forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
                forceConsistencyScore?.plus(plus.forceConsistencyScore) ?: plus.forceConsistencyScore,
                unknownFields + plus.unknownFields,
            )
        }

        /**
         * Hand-written companion. Its decodeWith and descriptor must agree on every field number
         * and type.
         */
        companion object : Message.Companion<Pressure18> {
            /**
             * A shared instance with score 0.0 and both metrics null, created lazily.
             */
            val defaultInstance: Pressure18 by lazy { Pressure18() }
            /**
             * Each local starts at the value an absent field should have, so input without field 4
             * yields score 0.0 and input without fields 1 or 2 leaves those metrics null.
             */
            override fun decodeWith(u: MessageDecoder): Pressure18 {
                var score = 0.0
                var forceOutInScore: PerformanceMetricScore? = null
                var forceConsistencyScore: PerformanceMetricScore? = null
                // readMessage uses this companion's descriptor to decode each known field. It
                // calls the lambda with the field number and the decoded value, and returns the
                // fields the descriptor does not list as the unknown-field map. The casts below
                // hold only because the descriptor declares field 4 as Double and fields 1 and 2
                // as PerformanceMetricScore messages.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // If field 1 occurs more than once, each occurrence reassigns the
                        // variable, so the last one decoded is kept.
                        1 -> forceOutInScore = fieldValue as PerformanceMetricScore
                        2 -> forceConsistencyScore = fieldValue as PerformanceMetricScore
                        // The `when` has no else branch. Numbers outside 1, 2 and 4 never reach
                        // here through the descriptor, because readMessage reports them in
                        // unknownFields instead.
                        4 -> score = fieldValue as Double
                    }
                }
                // Arguments go in constructor order (score, force out-in, force consistency,
                // unknown fields), not wire-number order (4, 1, 2), so adding a property means
                // updating both this call and the `when`.
                return Pressure18(score, forceOutInScore, forceConsistencyScore, unknownFields)
            }
            /**
             * Three entries, numbered 1, 2 and 4. If a number or type changed here but not in
             * decodeWith, a value would reach the wrong branch and its cast would throw a
             * ClassCastException, or the field would be dropped into unknownFields.
             */
            override val descriptor: MessageDescriptor<Pressure18> by lazy { MessageDescriptor(messageClass = Pressure18::class, messageCompanion = this, fields = listOf(FieldDescriptor(messageDescriptor = this::descriptor, name = "force_out_in_score", number = 1, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceOutInScore", value = Pressure18::forceOutInScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "force_consistency_score", number = 2, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceConsistencyScore", value = Pressure18::forceConsistencyScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 4, type = FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Pressure18::score))) }
        }
    }

    /**
     * Same shape and field numbers as Balance18 (score 1, metrics 2 and 3) but with its own
     * descriptor name, "Technique.Balance19". Technique stores it at field 5.
     */
    data class Balance19(
        val score: Double = 0.0,
        val frontBackAllAvg: PerformanceMetricScore? = null,
        val frontBackMidAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 5 descriptor.
         */
        companion object : pbandk.Message.Companion<Balance19> {
            // A shared instance with score 0.0 and null metrics.
            val defaultInstance by lazy { Balance19() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Balance19.decodeWithImpl(u)

            // Three entries numbered 1 to 3, built once on first access and shared.
            override val descriptor: MessageDescriptor<Balance19> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Balance19",
                    messageClass = Balance19::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Balance19, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Balance19::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "front_back_all_avg", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "frontBackAllAvg", value = Balance19::frontBackAllAvg),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "front_back_mid_avg", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "frontBackMidAvg", value = Balance19::frontBackMidAvg)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size after the first computation. Valid because the instance is immutable.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Score is field 1, followed by seven metrics numbered 2 to 8. The first four fields line up
     * with Edging18's numbering.
     */
    data class Edging19(
        val score: Double = 0.0,
        val rollCorrAvg: PerformanceMetricScore? = null,
        val rollPeakScore: PerformanceMetricScore? = null,
        val turnPctWhileEdgeTopsScore: PerformanceMetricScore? = null,
        val edgeSmoothness: PerformanceMetricScore? = null,
        val turnSymmetry: PerformanceMetricScore? = null,
        val turnComparison: PerformanceMetricScore? = null,
        val maxEdgeMax: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 6 descriptor.
         */
        companion object : pbandk.Message.Companion<Edging19> {
            // A shared instance with score 0.0 and all seven metrics null.
            val defaultInstance by lazy { Edging19() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Edging19.decodeWithImpl(u)

            // Eight entries numbered 1 to 8 in constructor order. Each metric entry points pbandk
            // at PerformanceMetricScore.Companion for nested decoding.
            override val descriptor: MessageDescriptor<Edging19> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Edging19",
                    messageClass = Edging19::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Edging19, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Edging19::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_corr_avg", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "rollCorrAvg", value = Edging19::rollCorrAvg),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "roll_peak_score", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "rollPeakScore", value = Edging19::rollPeakScore),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_pct_while_edge_tops_score", number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnPctWhileEdgeTopsScore", value = Edging19::turnPctWhileEdgeTopsScore),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_smoothness", number = 5,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "edgeSmoothness", value = Edging19::edgeSmoothness),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_symmetry", number = 6,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnSymmetry", value = Edging19::turnSymmetry),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_comparison", number = 7,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnComparison", value = Edging19::turnComparison),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "max_edge_max", number = 8,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "maxEdgeMax", value = Edging19::maxEdgeMax)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size computed on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Score is field 1, yawCorrScore is 2 and yawChangeAvg is 3, so the yaw fields sit one number
     * lower than in Rotary18.
     */
    data class Rotary19(
        val score: Double = 0.0,
        val yawCorrScore: PerformanceMetricScore? = null,
        val yawChangeAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 7 descriptor.
         */
        companion object : pbandk.Message.Companion<Rotary19> {
            // A shared instance with score 0.0 and both metrics null.
            val defaultInstance by lazy { Rotary19() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Rotary19.decodeWithImpl(u)

            // Three entries numbered 1 to 3, in the same order as the constructor.
            override val descriptor: MessageDescriptor<Rotary19> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Rotary19",
                    messageClass = Rotary19::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Rotary19, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Rotary19::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_corr_score", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "yawCorrScore", value = Rotary19::yawCorrScore),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "yaw_change_avg", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "yawChangeAvg", value = Rotary19::yawChangeAvg)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Written by hand. On the wire forceOutInScore is field 1, forceSmoothnessScore is 4,
     * forceSymmetry is 5, score is 6 and turnComparison is 7. Fields 2 and 3 are not declared, so
     * they are kept only in unknownFields.
     */
    data class Pressure19(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetricScore? = null,
        val forceSmoothnessScore: PerformanceMetricScore? = null,
        val forceSymmetry: PerformanceMetricScore? = null,
        val turnComparison: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        /**
         * Returns the lazily built companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        // Message fields are merged, the score is taken from the other message
        override operator fun plus(other: Message?): Pressure19 {
            // A null `other`, or one that is not a Pressure19, returns this instance unchanged.
            val plus = other as? Pressure19 ?: return this
            // Score is taken from `other` unconditionally, so 4.0 + a Pressure19 with score 9.0
            // gives 9.0, and a default 0.0 from `other` also replaces the current score. Each of
            // the four metrics is merged through PerformanceMetricScore.plus when present here,
            // and otherwise taken from `other`. On unknownFields, other's entries win for the same
            // number.
            return Pressure19(
                plus.score,
                forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
                forceSmoothnessScore?.plus(plus.forceSmoothnessScore) ?: plus.forceSmoothnessScore,
                forceSymmetry?.plus(plus.forceSymmetry) ?: plus.forceSymmetry,
                turnComparison?.plus(plus.turnComparison) ?: plus.turnComparison,
                unknownFields + plus.unknownFields,
            )
        }

        /**
         * Hand-written companion. The five numbers in its descriptor must match the `when` in
         * decodeWith.
         */
        companion object : Message.Companion<Pressure19> {
            /**
             * A shared instance with score 0.0 and all four metrics null.
             */
            val defaultInstance: Pressure19 by lazy { Pressure19() }
            /**
             * The locals hold the results for absent fields: score 0.0 and null metrics.
             */
            override fun decodeWith(u: MessageDecoder): Pressure19 {
                var score = 0.0
                var forceOutInScore: PerformanceMetricScore? = null
                var forceSmoothnessScore: PerformanceMetricScore? = null
                var forceSymmetry: PerformanceMetricScore? = null
                var turnComparison: PerformanceMetricScore? = null
                // readMessage decodes each field the descriptor lists, passes the number and value
                // to the lambda, and returns the rest as unknownFields. The casts match the
                // descriptor's declared types.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // A repeated occurrence of field 1 overwrites the earlier one, so the last
                        // decoded value is kept.
                        1 -> forceOutInScore = fieldValue as PerformanceMetricScore
                        4 -> forceSmoothnessScore = fieldValue as PerformanceMetricScore
                        5 -> forceSymmetry = fieldValue as PerformanceMetricScore
                        // Score arrives as a Double because the descriptor declares field 6 as
                        // Primitive.Double.
                        6 -> score = fieldValue as Double
                        // Numbers other than 1, 4, 5, 6 and 7 are not handled here. They are
                        // collected by readMessage as unknown fields.
                        7 -> turnComparison = fieldValue as PerformanceMetricScore
                    }
                }
                // Constructor order is score, out-in, smoothness, symmetry, turn comparison,
                // unknown fields. This differs from wire order 6, 1, 4, 5, 7, so the arguments are
                // passed by position rather than by field number.
                return Pressure19(score, forceOutInScore, forceSmoothnessScore, forceSymmetry, turnComparison, unknownFields)
            }
            /**
             * The entries are listed as 1, 4, 6, 5, 7. decodeWith matches on the field number, not
             * on the position in this list. Changing a number or type here without changing the
             * `when` would make its cast throw, or would send the field to unknownFields.
             */
            override val descriptor: MessageDescriptor<Pressure19> by lazy { MessageDescriptor(messageClass = Pressure19::class, messageCompanion = this, fields = listOf(FieldDescriptor(messageDescriptor = this::descriptor, name = "force_out_in_score", number = 1, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceOutInScore", value = Pressure19::forceOutInScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "force_smoothness_score", number = 4, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceSmoothnessScore", value = Pressure19::forceSmoothnessScore), FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 6, type = FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Pressure19::score), FieldDescriptor(messageDescriptor = this::descriptor, name = "force_symmetry", number = 5, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "forceSymmetry", value = Pressure19::forceSymmetry), FieldDescriptor(messageDescriptor = this::descriptor, name = "turn_comparison", number = 7, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "turnComparison", value = Pressure19::turnComparison))) }
        }
    }

    /**
     * Same numbering pattern as Balance18 (score 1, metrics 2 and 3) but with different metric
     * properties. Technique stores it at field 9.
     */
    data class Balance20(
        val score: Double = 0.0,
        val dynamicBalance: PerformanceMetricScore? = null,
        val dynamicFootRoll: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 9 descriptor.
         */
        companion object : pbandk.Message.Companion<Balance20> {
            // A shared instance with score 0.0 and both metrics null.
            val defaultInstance by lazy { Balance20() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Balance20.decodeWithImpl(u)

            // Three entries numbered 1 to 3 in constructor order, built once on first access.
            override val descriptor: MessageDescriptor<Balance20> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Balance20",
                    messageClass = Balance20::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Balance20, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Balance20::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "dynamic_balance", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "dynamicBalance", value = Balance20::dynamicBalance),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "dynamic_foot_roll", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "dynamicFootRoll", value = Balance20::dynamicFootRoll)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Score is field 1 and eight metrics follow as fields 2 to 9. This is the largest nested group
     * in the message.
     */
    data class Edging20(
        val score: Double = 0.0,
        val edgeSimilarity: PerformanceMetricScore? = null,
        val edgeAngle: PerformanceMetricScore? = null,
        val edgeDuration: PerformanceMetricScore? = null,
        val edgeSmoothness: PerformanceMetricScore? = null,
        val turnSymmetryEdge: PerformanceMetricScore? = null,
        val earlyEdging: PerformanceMetricScore? = null,
        val turnComparisonEdge: PerformanceMetricScore? = null,
        val maxEdgeMax: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 10 descriptor.
         */
        companion object : pbandk.Message.Companion<Edging20> {
            // A shared instance with score 0.0 and all eight metrics null.
            val defaultInstance by lazy { Edging20() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Edging20.decodeWithImpl(u)

            // Nine entries numbered 1 to 9 in constructor order. Each metric entry uses
            // PerformanceMetricScore.Companion.
            override val descriptor: MessageDescriptor<Edging20> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Edging20",
                    messageClass = Edging20::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Edging20, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Edging20::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_similarity", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "edgeSimilarity", value = Edging20::edgeSimilarity),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_angle", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "edgeAngle", value = Edging20::edgeAngle),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_duration", number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "edgeDuration", value = Edging20::edgeDuration),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edge_smoothness", number = 5,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "edgeSmoothness", value = Edging20::edgeSmoothness),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_symmetry_edge", number = 6,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnSymmetryEdge", value = Edging20::turnSymmetryEdge),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "early_edging", number = 7,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "earlyEdging", value = Edging20::earlyEdging),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_comparison_edge", number = 8,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnComparisonEdge", value = Edging20::turnComparisonEdge),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "max_edge_max", number = 9,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "maxEdgeMax", value = Edging20::maxEdgeMax)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * The smallest group: score at field 1 and a single metric at field 2.
     */
    data class Rotary20(
        val score: Double = 0.0,
        val parallelIndex: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 11 descriptor.
         */
        companion object : pbandk.Message.Companion<Rotary20> {
            // A shared instance with score 0.0 and parallelIndex null.
            val defaultInstance by lazy { Rotary20() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Rotary20.decodeWithImpl(u)

            // Two entries, numbered 1 and 2.
            override val descriptor: MessageDescriptor<Rotary20> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Rotary20",
                    messageClass = Rotary20::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Rotary20, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Rotary20::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "parallel_index", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "parallelIndex", value = Rotary20::parallelIndex)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Unlike Pressure18 and Pressure19, score here is field 1 and the three metrics are fields 2
     * to 4. Pressure messages therefore cannot be decoded as one another.
     */
    data class Pressure20(
        val score: Double = 0.0,
        val outsideSkiPressure: PerformanceMetricScore? = null,
        val turnSymmetryPressure: PerformanceMetricScore? = null,
        val turnComparisonPressure: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl, not to a hand-written rule like the one in
         * Pressure18 and Pressure19.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 12 descriptor.
         */
        companion object : pbandk.Message.Companion<Pressure20> {
            // A shared instance with score 0.0 and all three metrics null.
            val defaultInstance by lazy { Pressure20() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Pressure20.decodeWithImpl(u)

            // Four entries numbered 1 to 4 in constructor order.
            override val descriptor: MessageDescriptor<Pressure20> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Pressure20",
                    messageClass = Pressure20::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Pressure20, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Pressure20::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "outside_ski_pressure", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "outsideSkiPressure", value = Pressure20::outsideSkiPressure),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_symmetry_pressure", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnSymmetryPressure", value = Pressure20::turnSymmetryPressure),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_comparison_pressure", number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnComparisonPressure", value = Pressure20::turnComparisonPressure)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Score is field 1 and the three metrics are fields 2 to 4. Technique stores it at field 13.
     */
    data class Balance21(
        val score: Double = 0.0,
        val startOfTurn: PerformanceMetricScore? = null,
        val endOfTurn: PerformanceMetricScore? = null,
        val topple: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 13 descriptor.
         */
        companion object : pbandk.Message.Companion<Balance21> {
            // A shared instance with score 0.0 and all three metrics null.
            val defaultInstance by lazy { Balance21() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Balance21.decodeWithImpl(u)

            // Four entries numbered 1 to 4, built once on first access.
            override val descriptor: MessageDescriptor<Balance21> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Balance21",
                    messageClass = Balance21::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Balance21, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Balance21::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "start_of_turn", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "startOfTurn", value = Balance21::startOfTurn),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "end_of_turn", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "endOfTurn", value = Balance21::endOfTurn),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "topple", number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "topple", value = Balance21::topple)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Written by hand. Wire numbers 1 to 6 follow the constructor order, with score at 1 and the
     * five metrics at 2 to 6, so the positional constructor call in decodeWith lines up with the
     * field numbers.
     */
    data class Edging21(
        val score: Double = 0.0,
        val edgeSimilarity: PerformanceMetricScore? = null,
        val edgeAngle: PerformanceMetricScore? = null,
        val edgeSmoothness: PerformanceMetricScore? = null,
        val earlyEdging: PerformanceMetricScore? = null,
        val turnComparisonEdge: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        /**
         * Returns the companion's lazily built descriptor.
         */
        override val descriptor get() = Companion.descriptor

        // Message fields are merged, the score is taken from the other message
        override operator fun plus(other: Message?): Edging21 {
            // A null `other`, or a message of another type, leaves this instance unchanged.
            val plus = other as? Edging21 ?: return this
            // Score always comes from `other`: 6.0 + an Edging21 with score 2.5 gives 2.5. Each of
            // the five metrics is merged through PerformanceMetricScore.plus when present here,
            // and otherwise copied from `other`, possibly as null. Other's unknown fields replace
            // this instance's entries that have the same number.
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

        /**
         * Hand-written companion. Its descriptor and decodeWith must keep numbers 1 to 6 in step.
         */
        companion object : Message.Companion<Edging21> {
            /**
             * A shared instance with score 0.0 and all five metrics null.
             */
            val defaultInstance: Edging21 by lazy { Edging21() }
            /**
             * The locals start at the values an absent field leaves in place: 0.0 for score and
             * null for each metric.
             */
            override fun decodeWith(u: MessageDecoder): Edging21 {
                var score = 0.0
                var edgeSimilarity: PerformanceMetricScore? = null
                var edgeAngle: PerformanceMetricScore? = null
                var edgeSmoothness: PerformanceMetricScore? = null
                var earlyEdging: PerformanceMetricScore? = null
                var turnComparisonEdge: PerformanceMetricScore? = null
                // readMessage decodes each field the descriptor lists and hands the number and
                // value to the lambda. Fields it does not list come back in the returned
                // unknownFields map.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // The cast to Double matches the descriptor's Primitive.Double type for
                        // field 1.
                        1 -> score = fieldValue as Double
                        2 -> edgeSimilarity = fieldValue as PerformanceMetricScore
                        3 -> edgeAngle = fieldValue as PerformanceMetricScore
                        4 -> edgeSmoothness = fieldValue as PerformanceMetricScore
                        5 -> earlyEdging = fieldValue as PerformanceMetricScore
                        // A repeated field number keeps the last decoded value, because each
                        // occurrence reassigns the variable. Any number above 6 is left to
                        // unknownFields.
                        6 -> turnComparisonEdge = fieldValue as PerformanceMetricScore
                    }
                }
                // Arguments follow constructor order, which here equals wire order 1 to 6.
                return Edging21(score, edgeSimilarity, edgeAngle, edgeSmoothness, earlyEdging, turnComparisonEdge, unknownFields)
            }
            /**
             * Six entries numbered 1 to 6. A number or type changed here without the matching
             * `when` branch would make a cast throw, or would send the field to unknownFields.
             */
            override val descriptor: MessageDescriptor<Edging21> by lazy { MessageDescriptor(messageClass = Edging21::class, messageCompanion = this, fields = listOf(FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 1, type = FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Edging21::score), FieldDescriptor(messageDescriptor = this::descriptor, name = "edge_similarity", number = 2, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "edgeSimilarity", value = Edging21::edgeSimilarity), FieldDescriptor(messageDescriptor = this::descriptor, name = "edge_angle", number = 3, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "edgeAngle", value = Edging21::edgeAngle), FieldDescriptor(messageDescriptor = this::descriptor, name = "edge_smoothness", number = 4, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "edgeSmoothness", value = Edging21::edgeSmoothness), FieldDescriptor(messageDescriptor = this::descriptor, name = "early_edging", number = 5, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "earlyEdging", value = Edging21::earlyEdging), FieldDescriptor(messageDescriptor = this::descriptor, name = "turn_comparison_edge", number = 6, type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion), jsonName = "turnComparisonEdge", value = Edging21::turnComparisonEdge))) }
        }
    }

    /**
     * Score is field 1 and the two metrics are fields 2 and 3. Technique stores it at field 15.
     */
    data class Rotary21(
        val score: Double = 0.0,
        val turnShape: PerformanceMetricScore? = null,
        val parallelSkis: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 15 descriptor.
         */
        companion object : pbandk.Message.Companion<Rotary21> {
            // A shared instance with score 0.0 and both metrics null.
            val defaultInstance by lazy { Rotary21() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Rotary21.decodeWithImpl(u)

            // Three entries numbered 1 to 3 in constructor order.
            override val descriptor: MessageDescriptor<Rotary21> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Rotary21",
                    messageClass = Rotary21::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Rotary21, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Rotary21::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_shape", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnShape", value = Rotary21::turnShape),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "parallel_skis", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "parallelSkis", value = Rotary21::parallelSkis)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * Score is field 1, and pressureSmoothness, outsideSkiPressure and turnComparisonPressure are
     * fields 2 to 4. outsideSkiPressure is field 3 here but field 2 in Pressure20.
     */
    data class Pressure21(
        val score: Double = 0.0,
        val pressureSmoothness: PerformanceMetricScore? = null,
        val outsideSkiPressure: PerformanceMetricScore? = null,
        val turnComparisonPressure: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

        /**
         * This companion is referenced from Technique's field 16 descriptor.
         */
        companion object : pbandk.Message.Companion<Pressure21> {
            // A shared instance with score 0.0 and all three metrics null.
            val defaultInstance by lazy { Pressure21() }
            // Decoding is delegated to decodeWithImpl.
            override fun decodeWith(u: pbandk.MessageDecoder) = Pressure21.decodeWithImpl(u)

            // Four entries numbered 1 to 4, built once on first access.
            override val descriptor: MessageDescriptor<Pressure21> by lazy {
                MessageDescriptor(
                    fullName = "Technique.Pressure21",
                    messageClass = Pressure21::class,
                    messageCompanion = this,
                    fields = listOf<pbandk.FieldDescriptor<Pressure21, *>>(
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "score", number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = Pressure21::score),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pressure_smoothness", number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "pressureSmoothness", value = Pressure21::pressureSmoothness),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "outside_ski_pressure", number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "outsideSkiPressure", value = Pressure21::outsideSkiPressure),
                        pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "turn_comparison_pressure", number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            jsonName = "turnComparisonPressure", value = Pressure21::turnComparisonPressure)
                    )
                )
            }
        }

        /**
         * All instances share the companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Caches the size on first access.
         */
        override val protoSize by lazy {
            super.protoSize
        }
    }

    /**
     * This is the entry point pbandk uses to decode a top-level Technique. The messageCompanion of
     * each nested group entry sends that field's bytes to the matching nested companion.
     */
    companion object : pbandk.Message.Companion<Technique> {
        /**
         * A shared instance with every group and ski slot null, both counts 0 and an empty xcoords
         * list.
         */
        val defaultInstance by lazy { Technique() }
        /**
         * Top-level decoding is delegated to decodeWithImpl.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) = Technique.decodeWithImpl(u)

        /**
         * The descriptor has 27 entries. Fields 1 to 16 hold the nested groups (balance, edging,
         * rotary and pressure for suffixes 18 to 21). Fields 17 and 18 are Int32 counts, where a
         * negative value takes the standard ten-byte varint. Field 19 is a packed repeated double,
         * so three xcoords are written as one length-delimited record with a 24-byte payload.
         * Fields 20 to 27 hold TurnDirLegSide messages.
         */
        override val descriptor: MessageDescriptor<Technique> by lazy {
            MessageDescriptor(
                fullName = "Technique",
                messageClass = Technique::class,
                messageCompanion = this,
                fields = listOf<pbandk.FieldDescriptor<Technique, *>>(
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "balance18", number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance18.Companion),
                        jsonName = "balance18", value = Technique::balance18),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edging18", number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging18.Companion),
                        jsonName = "edging18", value = Technique::edging18),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "rotary18", number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary18.Companion),
                        jsonName = "rotary18", value = Technique::rotary18),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pressure18", number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure18.Companion),
                        jsonName = "pressure18", value = Technique::pressure18),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "balance19", number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance19.Companion),
                        jsonName = "balance19", value = Technique::balance19),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edging19", number = 6,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging19.Companion),
                        jsonName = "edging19", value = Technique::edging19),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "rotary19", number = 7,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary19.Companion),
                        jsonName = "rotary19", value = Technique::rotary19),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pressure19", number = 8,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure19.Companion),
                        jsonName = "pressure19", value = Technique::pressure19),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "balance20", number = 9,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance20.Companion),
                        jsonName = "balance20", value = Technique::balance20),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edging20", number = 10,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging20.Companion),
                        jsonName = "edging20", value = Technique::edging20),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "rotary20", number = 11,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary20.Companion),
                        jsonName = "rotary20", value = Technique::rotary20),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pressure20", number = 12,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure20.Companion),
                        jsonName = "pressure20", value = Technique::pressure20),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "balance21", number = 13,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance21.Companion),
                        jsonName = "balance21", value = Technique::balance21),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "edging21", number = 14,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging21.Companion),
                        jsonName = "edging21", value = Technique::edging21),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "rotary21", number = 15,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary21.Companion),
                        jsonName = "rotary21", value = Technique::rotary21),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "pressure21", number = 16,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure21.Companion),
                        jsonName = "pressure21", value = Technique::pressure21),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "left_turn_count", number = 17,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "leftTurnCount", value = Technique::leftTurnCount),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "right_turn_count", number = 18,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "rightTurnCount", value = Technique::rightTurnCount),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "xcoords", number = 19,
                        type = pbandk.FieldDescriptor.Type.Repeated<Double>(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "xcoords", value = Technique::xcoords),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "left_turn_left_ski", number = 20,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnLeftSki", value = Technique::leftTurnLeftSki),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "left_turn_right_ski", number = 21,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnRightSki", value = Technique::leftTurnRightSki),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "right_turn_left_ski", number = 22,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnLeftSki", value = Technique::rightTurnLeftSki),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "right_turn_right_ski", number = 23,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnRightSki", value = Technique::rightTurnRightSki),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "left_turn_left_ski_unscaled", number = 24,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnLeftSkiUnscaled", value = Technique::leftTurnLeftSkiUnscaled),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "left_turn_right_ski_unscaled", number = 25,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnRightSkiUnscaled", value = Technique::leftTurnRightSkiUnscaled),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "right_turn_left_ski_unscaled", number = 26,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnLeftSkiUnscaled", value = Technique::rightTurnLeftSkiUnscaled),
                    pbandk.FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "right_turn_right_ski_unscaled", number = 27,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnRightSkiUnscaled", value = Technique::rightTurnRightSkiUnscaled)
                )
            )
        }
    }

    /**
     * Returns the companion's single descriptor, shared by every Technique instance.
     */
    override val descriptor get() = Companion.descriptor

    /**
     * Caches the encoded size after the first computation. Because the nested groups are immutable
     * too, their own sizes cannot change after this value is cached.
     */
    override val protoSize by lazy {
        super.protoSize
    }
}
