/*
 * Holds a technique record as immutable pbandk protobuf messages. The top-level message has four
 * scored areas in two layouts, two turn counts, a packed list of doubles and eight TurnDirLegSide
 * entries, and eight nested message types sit alongside it. Each type pairs a data class with a
 * companion whose lazily built descriptor maps every property to a field number, a wire type and a
 * JSON name. The parent descriptor names each nested companion as the messageCompanion of its
 * field, which links a parent field to the type that decodes it. Every property is a val, so a
 * changed value always comes from copy() as a new instance.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each of the four scored areas appears twice: the Old classes at field numbers 1 to 4 and the
 * newer classes at 16 to 19. Every nested message is nullable, and null means the field was absent.
 * A reader must therefore handle old, new, both or neither being set. Fields with numbers not
 * listed in the descriptor are kept in unknownFields, keyed by number.
 */
@Export
data class Technique(
    val oldBalance: Technique.OldBalance? = null,
    val oldEdging: Technique.OldEdging? = null,
    val oldRotary: Technique.OldRotary? = null,
    val oldPressure: Technique.OldPressure? = null,
    val newBalance: Technique.Balance? = null,
    val newEdging: Technique.Edging? = null,
    val newRotary: Technique.Rotary? = null,
    val newPressure: Technique.Pressure? = null,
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
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Combining two messages is handed to protoMergeImpl. The parameter is typed Message?, so a
     * null argument or a message of another type both reach that function, and the rules for those
     * cases live there, not here.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the single descriptor held by the companion, so no descriptor is
     * built per instance. The property has only a getter and is declared in the body, so it adds
     * no backing field and takes no part in equals, hashCode or copy.
     */
    override val descriptor: MessageDescriptor<Technique> get() = Companion.descriptor

    /**
     * The encoded size is computed on first access and then cached for the life of the instance.
     * Caching is sound here because every property is a val, and copy() yields a new instance
     * whose size is computed afresh. Kotlin's default lazy is synchronized, so concurrent first
     * reads compute it only once. Being declared in the body, it is ignored by the data class's
     * equals and hashCode.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Balance uses exactly the numbers and types of OldBalance: score at 1 and metrics at 4 and 5.
     * Bytes written for either type therefore decode into the other with nothing lost. Numbers 2
     * and 3 are not described, so a value found at either one lands in unknownFields under that
     * number.
     */
    data class Balance(
        val score: Double = 0.0,
        val frontBackAllAvg: PerformanceMetric? = null,
        val frontBackMidAvg: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Balance> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        /**
         * The parent descriptor passes this companion as the messageCompanion of field 16,
         * new_balance. That makes this companion the route by which field 16 is decoded.
         */
        companion object : Message.Companion<Technique.Balance> {
            /**
             * A shared instance with score 0.0, both metrics null and no unknown fields. It equals
             * Technique.Balance(), because data class equality compares constructor properties
             * only.
             */
            val defaultInstance by lazy { Technique.Balance() }

            /**
             * Decoding is handed to decodeWithImpl for this type. The override lets code that
             * holds only a Message.Companion decode a Balance without naming the class.
             */
            override fun decodeWith(u: MessageDecoder) =
                Technique.Balance.decodeWithImpl(u)

            /**
             * Built once, on first use. Each field passes this@Companion::descriptor as a property
             * reference rather than as a value, because reading descriptor inside this initializer
             * would recurse into the same lazy block before it had produced a value.
             */
            override val descriptor: MessageDescriptor<Technique.Balance> by lazy {
                // The capacity of 3 equals the number of add calls below. It only presizes the
                // list; if a field is added without raising it, the list simply grows.
                val fieldsList = ArrayList<FieldDescriptor<Technique.Balance, *>>(3)
                fieldsList.apply {
                    // Score is always a double. Changing its type would make older bytes for this
                    // message unreadable as a double.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.Balance::score
                        )
                    )
                    // Number 4 follows score's 1, leaving 2 and 3 unused. A nested
                    // PerformanceMetric property stays null whenever its number does not appear in
                    // the bytes.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "front_back_all_avg",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "frontBackAllAvg",
                            value = Technique.Balance::frontBackAllAvg
                        )
                    )
                    // Both metric fields are nullable and independent, so a Balance can carry a
                    // score with either metric, both or neither.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "front_back_mid_avg",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "frontBackMidAvg",
                            value = Technique.Balance::frontBackMidAvg
                        )
                    )
                }
                // fullName is the protobuf-qualified name: the proto package carv_v2, then the
                // enclosing message, then this type. It is a string literal, so renaming the
                // Kotlin class leaves it unchanged; messageClass and messageCompanion are what tie
                // the descriptor to this Kotlin type.
                MessageDescriptor(
                    fullName = "carv_v2.Technique.Balance",
                    messageClass = Technique.Balance::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Edging keeps every number and type of OldEdging (score at 10, metrics at 5, 6 and 7) and
     * adds 8, 12, 13 and 14. OldEdging bytes therefore decode as an Edging with the four extra
     * metrics null. Edging bytes read as OldEdging keep those four values only as unknown fields.
     */
    data class Edging(
        val score: Double = 0.0,
        val rollCorrAvg: PerformanceMetric? = null,
        val rollPeakScore: PerformanceMetric? = null,
        val turnPctWhileEdgeTopsScore: PerformanceMetric? = null,
        val edgeSmoothness: PerformanceMetric? = null,
        val turnSymmetry: PerformanceMetric? = null,
        val turnComparison: PerformanceMetric? = null,
        val maxEdgeMax: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Edging> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Technique.Edging> {
            val defaultInstance by lazy { Technique.Edging() }

            override fun decodeWith(u: MessageDecoder) =
                Technique.Edging.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Technique.Edging> by lazy {
                // Eight entries, one for each property other than unknownFields. The order of the
                // add calls need not follow the field numbers: score, at 10, comes first.
                val fieldsList = ArrayList<FieldDescriptor<Technique.Edging, *>>(8)
                fieldsList.apply {
                    // Score is number 10 here, while Balance uses 1, Rotary 3 and Pressure 4. Code
                    // that treats the four areas alike cannot assume a single field number for
                    // score.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 10,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.Edging::score
                        )
                    )
                    // Numbers 5 to 7 match OldEdging exactly. Changing any of these numbers or
                    // their types would break reading bytes written in one layout with the other.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "roll_corr_avg",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "rollCorrAvg",
                            value = Technique.Edging::rollCorrAvg
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "roll_peak_score",
                            number = 6,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "rollPeakScore",
                            value = Technique.Edging::rollPeakScore
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turn_pct_while_edge_tops_score",
                            number = 7,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "turnPctWhileEdgeTopsScore",
                            value = Technique.Edging::turnPctWhileEdgeTopsScore
                        )
                    )
                    // Number 8 exists only in Edging. An Edging decoded from OldEdging bytes
                    // always has edgeSmoothness null, so null here is an expected value, not a
                    // decoding failure.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "edge_smoothness",
                            number = 8,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "edgeSmoothness",
                            value = Technique.Edging::edgeSmoothness
                        )
                    )
                    // With 12 to 14 in use, Edging leaves 1 to 4, 9 and 11 undescribed. Any value
                    // at those numbers goes to unknownFields.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turn_symmetry",
                            number = 12,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "turnSymmetry",
                            value = Technique.Edging::turnSymmetry
                        )
                    )
                    // Number 13 with JSON key turnComparison also appears in Pressure with the
                    // same PerformanceMetric type. They are still separate fields of separate
                    // messages and share nothing at runtime.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turn_comparison",
                            number = 13,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "turnComparison",
                            value = Technique.Edging::turnComparison
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "max_edge_max",
                            number = 14,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "maxEdgeMax",
                            value = Technique.Edging::maxEdgeMax
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "carv_v2.Technique.Edging",
                    messageClass = Technique.Edging::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Rotary shares 2, 3 and 4 with OldRotary but drops number 1, which OldRotary uses for
     * smoothness_avg. A Rotary decoded from OldRotary bytes exposes that value only through
     * unknownFields at 1, while the other three carry over as named properties.
     */
    data class Rotary(
        val score: Double = 0.0,
        val yawCorrScore: PerformanceMetric? = null,
        val yawChangeAvg: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Rotary> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Technique.Rotary> {
            val defaultInstance by lazy { Technique.Rotary() }

            override fun decodeWith(u: MessageDecoder) =
                Technique.Rotary.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Technique.Rotary> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Technique.Rotary, *>>(3)
                fieldsList.apply {
                    // Score is number 3, above yaw_corr_score at 2, even though it is listed
                    // first. Only the number identifies the field on the wire.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.Rotary::score
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yaw_corr_score",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "yawCorrScore",
                            value = Technique.Rotary::yawCorrScore
                        )
                    )
                    // yaw_change_avg keeps number 4 and the PerformanceMetric type from OldRotary,
                    // so it reads identically from bytes in either layout.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yaw_change_avg",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "yawChangeAvg",
                            value = Technique.Rotary::yawChangeAvg
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "carv_v2.Technique.Rotary",
                    messageClass = Technique.Rotary::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Pressure shares 1, 2 and 4 with OldPressure and adds 12 and 13. Number 2 is
     * force_smoothness_score here but force_consistency_score in OldPressure. The wire carries
     * only the number, so a value at 2 lands in whichever of the two the reading type declares,
     * although their JSON keys differ.
     */
    data class Pressure(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetric? = null,
        val forceSmoothnessScore: PerformanceMetric? = null,
        val forceSymmetry: PerformanceMetric? = null,
        val turnComparison: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Pressure> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Technique.Pressure> {
            val defaultInstance by lazy { Technique.Pressure() }

            override fun decodeWith(u: MessageDecoder) =
                Technique.Pressure.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Technique.Pressure> by lazy {
                // Five entries, one for each property other than unknownFields. Numbers 3 and 5 to
                // 11 are undescribed, so values found there are kept as unknown fields.
                val fieldsList = ArrayList<FieldDescriptor<Technique.Pressure, *>>(5)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.Pressure::score
                        )
                    )
                    // forceOutInScore at 1 has the same name, number and type as in OldPressure,
                    // so it passes between the two layouts unchanged.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "force_out_in_score",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "forceOutInScore",
                            value = Technique.Pressure::forceOutInScore
                        )
                    )
                    // Number 2 and its type match OldPressure's force_consistency_score. Bytes
                    // written by OldPressure therefore fill forceSmoothnessScore when they are
                    // read as Pressure.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "force_smoothness_score",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "forceSmoothnessScore",
                            value = Technique.Pressure::forceSmoothnessScore
                        )
                    )
                    // Numbers 12 and 13 exist only in Pressure. An OldPressure reading these bytes
                    // keeps the two values as unknown fields.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "force_symmetry",
                            number = 12,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "forceSymmetry",
                            value = Technique.Pressure::forceSymmetry
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turn_comparison",
                            number = 13,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "turnComparison",
                            value = Technique.Pressure::turnComparison
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "carv_v2.Technique.Pressure",
                    messageClass = Technique.Pressure::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * OldBalance and Balance are identical field for field and differ only in their type and
     * fullName. The content alone cannot tell the two layouts apart, so the parent gives them
     * separate numbers, 1 and 16.
     */
    data class OldBalance(
        val score: Double = 0.0,
        val frontBackAllAvg: PerformanceMetric? = null,
        val frontBackMidAvg: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<OldBalance> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Technique.OldBalance> {
            val defaultInstance by lazy { Technique.OldBalance() }

            override fun decodeWith(u: MessageDecoder) =
                Technique.OldBalance.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Technique.OldBalance> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Technique.OldBalance, *>>(3)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.OldBalance::score
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "front_back_all_avg",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "frontBackAllAvg",
                            value = Technique.OldBalance::frontBackAllAvg
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "front_back_mid_avg",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "frontBackMidAvg",
                            value = Technique.OldBalance::frontBackMidAvg
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "carv_v2.Technique.OldBalance",
                    messageClass = Technique.OldBalance::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * OldEdging holds score at 10 and three metrics at 5 to 7. Numbers 8, 12, 13 and 14 written by
     * Edging are not described here and are kept as unknown fields.
     */
    data class OldEdging(
        val score: Double = 0.0,
        val rollCorrAvg: PerformanceMetric? = null,
        val rollPeakScore: PerformanceMetric? = null,
        val turnPctWhileEdgeTopsScore: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<OldEdging> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Technique.OldEdging> {
            val defaultInstance by lazy { Technique.OldEdging() }

            override fun decodeWith(u: MessageDecoder) =
                Technique.OldEdging.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Technique.OldEdging> by lazy {
                // Four entries, one for each property other than unknownFields; unknownFields has
                // no descriptor entry of its own.
                val fieldsList = ArrayList<FieldDescriptor<Technique.OldEdging, *>>(4)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 10,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.OldEdging::score
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "roll_corr_avg",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "rollCorrAvg",
                            value = Technique.OldEdging::rollCorrAvg
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "roll_peak_score",
                            number = 6,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "rollPeakScore",
                            value = Technique.OldEdging::rollPeakScore
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turn_pct_while_edge_tops_score",
                            number = 7,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "turnPctWhileEdgeTopsScore",
                            value = Technique.OldEdging::turnPctWhileEdgeTopsScore
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "carv_v2.Technique.OldEdging",
                    messageClass = Technique.OldEdging::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * OldRotary is the only Rotary layout with smoothness_avg, at number 1. Every other field has
     * the same number and type in Rotary.
     */
    data class OldRotary(
        val score: Double = 0.0,
        val smoothnessAvg: PerformanceMetric? = null,
        val yawCorrScore: PerformanceMetric? = null,
        val yawChangeAvg: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<OldRotary> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Technique.OldRotary> {
            val defaultInstance by lazy { Technique.OldRotary() }

            override fun decodeWith(u: MessageDecoder) =
                Technique.OldRotary.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Technique.OldRotary> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Technique.OldRotary, *>>(4)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.OldRotary::score
                        )
                    )
                    // Number 1 is absent from Rotary. A Rotary decoded from these bytes exposes
                    // this value only through unknownFields, not as a named property.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "smoothness_avg",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "smoothnessAvg",
                            value = Technique.OldRotary::smoothnessAvg
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yaw_corr_score",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "yawCorrScore",
                            value = Technique.OldRotary::yawCorrScore
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yaw_change_avg",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "yawChangeAvg",
                            value = Technique.OldRotary::yawChangeAvg
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "carv_v2.Technique.OldRotary",
                    messageClass = Technique.OldRotary::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * OldPressure has score at 4 and metrics at 1 and 2, and Pressure reuses all three numbers
     * with matching types.
     */
    data class OldPressure(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetric? = null,
        val forceConsistencyScore: PerformanceMetric? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<OldPressure> get() = Companion.descriptor

        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Technique.OldPressure> {
            val defaultInstance by lazy { Technique.OldPressure() }

            override fun decodeWith(u: MessageDecoder) =
                Technique.OldPressure.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Technique.OldPressure> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Technique.OldPressure, *>>(3)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Technique.OldPressure::score
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "force_out_in_score",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "forceOutInScore",
                            value = Technique.OldPressure::forceOutInScore
                        )
                    )
                    // Number 2 holds force_consistency_score here, while Pressure uses 2 for
                    // force_smoothness_score with the same PerformanceMetric type. A value written
                    // under one name therefore decodes under the other.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "force_consistency_score",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric.Companion),
                            jsonName = "forceConsistencyScore",
                            value = Technique.OldPressure::forceConsistencyScore
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "carv_v2.Technique.OldPressure",
                    messageClass = Technique.OldPressure::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * The top-level companion through which a whole Technique is decoded. Its descriptor names a
     * nested companion for each message field, and that companion handles the field's bytes.
     */
    companion object : Message.Companion<Technique> {
        /**
         * Every field is at its default: eight null area messages, both counts 0, an empty xcoords
         * list and eight null TurnDirLegSide values.
         */
        val defaultInstance by lazy { Technique() }

        /**
         * Decoding is handed to decodeWithImpl. Nested messages are tied to the companions named
         * as messageCompanion in the descriptor below.
         */
        override fun decodeWith(u: MessageDecoder) =
            Technique.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Technique> by lazy {
            // Nineteen entries: four old and four new area messages, two counts, xcoords and eight
            // TurnDirLegSide fields. Each number from 1 to 19 is used exactly once, so no number
            // below 20 is free for a new field.
            val fieldsList = ArrayList<FieldDescriptor<Technique, *>>(19)
            fieldsList.apply {
                // Numbers 1 to 4 hold the Old layouts. OldBalance and Balance share one wire
                // layout, so the field number, not the bytes, tells a reader which layout a value
                // was written in.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "old_balance",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.OldBalance.Companion),
                        jsonName = "oldBalance",
                        value = Technique::oldBalance
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "old_edging",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.OldEdging.Companion),
                        jsonName = "oldEdging",
                        value = Technique::oldEdging
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "old_rotary",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.OldRotary.Companion),
                        jsonName = "oldRotary",
                        value = Technique::oldRotary
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "old_pressure",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.OldPressure.Companion),
                        jsonName = "oldPressure",
                        value = Technique::oldPressure
                    )
                )
                // The new layouts sit at 16 to 19, even though they are listed before the counts
                // at 5 and 6. Their tags take two bytes instead of one. For example, field 16 as a
                // length-delimited message has tag 16 shifted left 3 bits, plus 2, which is 130;
                // that is above 127, so the varint needs two bytes.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "new_balance",
                        number = 16,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.Balance.Companion),
                        jsonName = "newBalance",
                        value = Technique::newBalance
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "new_edging",
                        number = 17,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.Edging.Companion),
                        jsonName = "newEdging",
                        value = Technique::newEdging
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "new_rotary",
                        number = 18,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary.Companion),
                        jsonName = "newRotary",
                        value = Technique::newRotary
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "new_pressure",
                        number = 19,
                        type = FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure.Companion),
                        jsonName = "newPressure",
                        value = Technique::newPressure
                    )
                )
                // Int32 is encoded as a varint. A count of 5 takes one byte, and under protobuf
                // rules a negative count takes ten bytes. After decoding, a count of 0 cannot be
                // told apart from an absent field, because 0 is also the default.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_turn_count",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "leftTurnCount",
                        value = Technique::leftTurnCount
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_turn_count",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "rightTurnCount",
                        value = Technique::rightTurnCount
                    )
                )
                // Packed encoding writes all the doubles as one length-delimited field, 8 bytes
                // per value. Three values give a 24-byte payload after one tag byte and one length
                // byte. Protobuf decoders accept both the packed and the unpacked form for
                // repeated doubles, and an empty list writes nothing and decodes back as empty.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "xcoords",
                        number = 7,
                        type = FieldDescriptor.Type.Repeated<Double>(
                            valueType = FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "xcoords",
                        value = Technique::xcoords
                    )
                )
                // Numbers 8 to 11 hold the four combinations of turn direction and ski side, each
                // as a TurnDirLegSide. Numbers 12 to 15 repeat the same four combinations, in the
                // same order, for the Unscaled properties.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_turn_left_ski",
                        number = 8,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnLeftSki",
                        value = Technique::leftTurnLeftSki
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_turn_right_ski",
                        number = 9,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnRightSki",
                        value = Technique::leftTurnRightSki
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_turn_left_ski",
                        number = 10,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnLeftSki",
                        value = Technique::rightTurnLeftSki
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_turn_right_ski",
                        number = 11,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnRightSki",
                        value = Technique::rightTurnRightSki
                    )
                )
                // The Unscaled entries use the same TurnDirLegSide type and companion as 8 to 11.
                // Scaled and unscaled values are therefore told apart only by field number.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_turn_left_ski_unscaled",
                        number = 12,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnLeftSkiUnscaled",
                        value = Technique::leftTurnLeftSkiUnscaled
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_turn_right_ski_unscaled",
                        number = 13,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "leftTurnRightSkiUnscaled",
                        value = Technique::leftTurnRightSkiUnscaled
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_turn_left_ski_unscaled",
                        number = 14,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnLeftSkiUnscaled",
                        value = Technique::rightTurnLeftSkiUnscaled
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_turn_right_ski_unscaled",
                        number = 15,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        jsonName = "rightTurnRightSkiUnscaled",
                        value = Technique::rightTurnRightSkiUnscaled
                    )
                )
            }
            // The top-level fullName is carv_v2.Technique, and each nested type's fullName extends
            // it with its own name. All are string literals, so they must be kept in step with the
            // schema by hand.
            MessageDescriptor(
                fullName = "carv_v2.Technique",
                messageClass = Technique::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
