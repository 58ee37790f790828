/*
 * Models a technique-feature record as immutable pbandk protobuf messages. The outer Technique
 * holds optional per-version groups (18, 19 and 20) for balance, edging, rotary and pressure, plus
 * two turn counts, a packed list of doubles and eight TurnDirLegSide slots. Each class pairs its
 * constructor properties with a companion whose lazily built MessageDescriptor gives every
 * property a wire number and type. Nested groups are linked through their companions, so the outer
 * descriptor names Balance18.Companion and the others. A property is tied to its bytes by wire
 * number, not by declaration or list order, so numbers must stay fixed once data is stored.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

/** This record contains technique features. */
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
    /** Number of left turns */
    val leftTurnCount: Int = 0,
    /** Number of right turns */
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
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * Delegates the merge to protoMergeImpl and narrows the result from pbandk.Message to
     * Technique, so callers can chain a + b without a cast. Every property is a val, so the
     * receiver itself cannot be changed by the merge.
     */
    override operator fun plus(other: pbandk.Message?): Technique =
        protoMergeImpl(other)

    /**
     * A getter rather than a stored field: each read forwards to the companion's lazy descriptor,
     * so all Technique instances share one descriptor object and none is built per instance.
     */
    override val descriptor get() = Companion.descriptor

    /**
     * Caches the encoded size on first read for this instance and reuses it afterwards. The cache
     * holds only because every property is a val, so the values the size was computed from cannot
     * change; the default lazy mode also synchronizes that first computation across threads.
     */
    override val protoSize by lazy { super.protoSize }

    /** Features related to balance for ver 18 */
    data class Balance18(
        val score: Double = 0.0,
        /** Percentage of time front and back loaded */
        val frontBackAllAvg: PerformanceMetricScore? = null,
        /** Percentage of mid-turn time front and back loaded */
        val frontBackMidAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Balance18, so a merged value can be stored back into
         * Technique.balance18 without a cast.
         */
        override operator fun plus(other: pbandk.Message?): Balance18 =
            protoMergeImpl(other)

        /**
         * Forwards to Balance18.Companion.descriptor, so the field table is built at most once and
         * shared by every Balance18.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Memoized per instance. Under proto3 rules a Balance18 with score 0.0, both metrics null
         * and no unknown fields writes nothing, so its size is 0.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * The pbandk companion for Balance18; Technique's descriptor passes this object to
         * FieldDescriptor.Type.Message for the balance18 field.
         */
        companion object : pbandk.Message.Companion<Balance18> {
            /**
             * Shared all-default instance, created on first access: score 0.0, both metrics null,
             * no unknown fields. Because the class is immutable, one instance can be handed to
             * every caller.
             */
            val defaultInstance by lazy { Balance18() }

            /**
             * Reads a Balance18 from the decoder pbandk supplies, through the decodeWithImpl
             * extension.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Balance18 =
                decodeWithImpl(u)

            /**
             * Built lazily because each field descriptor below refers back to this property, and
             * the table is only assembled the first time any code asks for it.
             */
            override val descriptor: pbandk.MessageDescriptor<Balance18> by lazy {
                // Capacity 3 matches the three add calls below; adding a field means raising it,
                // though ArrayList grows anyway if it is missed.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Balance18, *>>(3)
                // apply runs the adds with fieldsList as receiver, so each entry is appended in
                // the order written; that is list order only, and the wire mapping comes from each
                // number.
                fieldsList.apply {
                    // Wire field 1, a 64-bit double. Example: score 0.75 encodes as tag byte 9 ((1
                    // << 3) | 1) plus 8 value bytes, 9 bytes in all, while 0.0 is the default and
                    // is not written. messageDescriptor is a property reference, so its read is
                    // deferred and does not re-enter this lazy initializer while it is still
                    // running.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Balance18::score
                        )
                    )
                    // Wire field 2, a nested message typed by PerformanceMetricScore.Companion;
                    // the property stays null when the field is absent from the input.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "frontBackAllAvg",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Balance18::frontBackAllAvg
                        )
                    )
                    // Wire field 3, the same nested type as field 2. The two are told apart only
                    // by number, so swapping the numbers would silently swap frontBackAllAvg and
                    // frontBackMidAvg in stored data.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "frontBackMidAvg",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Balance18::frontBackMidAvg
                        )
                    )
                }
                // fullName Technique.Balance18 names the type as nested in Technique, and
                // messageCompanion = this links the descriptor back to this companion.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Balance18",
                    messageClass = Balance18::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /** Features related to edging for ver 18 */
    data class Edging18(
        val score: Double = 0.0,
        val rollCorrAvg: PerformanceMetricScore? = null,
        val rollPeakScore: PerformanceMetricScore? = null,
        val turnPctWhileEdgeTopsScore: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Edging18 through protoMergeImpl, so the result fits Technique.edging18
         * directly.
         */
        override operator fun plus(other: pbandk.Message?): Edging18 =
            protoMergeImpl(other)

        /**
         * Delegates to the companion, so the descriptor is shared rather than held per instance.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Computed once per instance; each non-null metric adds its tag, a length prefix and its
         * nested bytes.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion named by Technique's descriptor for outer wire field 2.
         */
        companion object : pbandk.Message.Companion<Edging18> {
            /**
             * Lazily created all-default Edging18: score 0.0 and three null metrics.
             */
            val defaultInstance by lazy { Edging18() }

            override fun decodeWith(u: pbandk.MessageDecoder): Edging18 =
                decodeWithImpl(u)

            /**
             * Created on first use and then reused; descriptor reads on any Edging18 instance end
             * up here.
             */
            override val descriptor: pbandk.MessageDescriptor<Edging18> by lazy {
                // Four slots for the four entries added below.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Edging18, *>>(4)
                fieldsList.apply {
                    // score is wire field 1 here, as in every group in this file except Pressure18
                    // and Pressure19, which put it at 4 and 3.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Edging18::score
                        )
                    )
                    // Wire field 2, rollCorrAvg; Edging19 keeps this name at this number, while
                    // Edging20 gives number 2 to edgeSimilarity.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "rollCorrAvg",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging18::rollCorrAvg
                        )
                    )
                    // Wire field 3, rollPeakScore; in this descriptor the name string matches the
                    // Kotlin property exactly and no separate jsonName is set.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "rollPeakScore",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging18::rollPeakScore
                        )
                    )
                    // Wire field 4, the highest number in Edging18, so a new field here needs a
                    // number not already listed, such as 5.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turnPctWhileEdgeTopsScore",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging18::turnPctWhileEdgeTopsScore
                        )
                    )
                }
                // Wraps the four entries with the nested name Technique.Edging18 and the Kotlin
                // class it describes.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Edging18",
                    messageClass = Edging18::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /** Features related to rotary for ver 18 */
    data class Rotary18(
        val score: Double = 0.0,
        /** Smoothness on averaged rotational velocity */
        val smoothnessAvg: PerformanceMetricScore? = null,
        /** Angular rate correlation score */
        val yawCorrScore: PerformanceMetricScore? = null,
        val yawChangeAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Rotary18, delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?): Rotary18 =
            protoMergeImpl(other)

        /**
         * Companion-backed descriptor shared by every Rotary18.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Lazy per-instance cache of the encoded size.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion referenced from Technique wire field 3 (rotary18).
         */
        companion object : pbandk.Message.Companion<Rotary18> {
            /**
             * All-default Rotary18, built on first access.
             */
            val defaultInstance by lazy { Rotary18() }

            override fun decodeWith(u: pbandk.MessageDecoder): Rotary18 =
                decodeWithImpl(u)

            /**
             * Lazy for the same reason as the other descriptors: each entry refers back to this
             * property.
             */
            override val descriptor: pbandk.MessageDescriptor<Rotary18> by lazy {
                // Capacity 4, one per entry: score and three metrics.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Rotary18, *>>(4)
                fieldsList.apply {
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Rotary18::score
                        )
                    )
                    // Field 2 is smoothnessAvg in version 18 only; Rotary19 has no such property
                    // and gives number 2 to yawCorrScore.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "smoothnessAvg",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Rotary18::smoothnessAvg
                        )
                    )
                    // Field 3 here, but yawCorrScore is field 2 in Rotary19. Because numbers, not
                    // names, decide placement, a Rotary18 yawCorrScore read with the Rotary19
                    // descriptor would land in yawChangeAvg.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yawCorrScore",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Rotary18::yawCorrScore
                        )
                    )
                    // Field 4, yawChangeAvg; Rotary19 carries the same property under number 3.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yawChangeAvg",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Rotary18::yawChangeAvg
                        )
                    )
                }
                // Builds the Technique.Rotary18 descriptor from the four entries.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Rotary18",
                    messageClass = Rotary18::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /**
     * Pressure group for version 18. Its companion builds the descriptor with listOf and explicit
     * jsonName values rather than the ArrayList pattern, and assigns numbers 1 and 2 to the
     * metrics and 4 to score, with 3 not assigned.
     */
    data class Pressure18(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetricScore? = null,
        val forceConsistencyScore: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merge narrowed to Pressure18, delegated to protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?): Pressure18 = protoMergeImpl(other)
        /**
         * Explicitly typed getter over the companion descriptor; each read goes to the companion's
         * lazy value.
         */
        override val descriptor: pbandk.MessageDescriptor<Pressure18> get() = Companion.descriptor

        /**
         * Companion given to Technique's descriptor for outer wire field 4.
         */
        companion object : pbandk.Message.Companion<Pressure18> {
            /**
             * Shared default Pressure18 with score 0.0 and both metrics null, created when first
             * read.
             */
            val defaultInstance: Pressure18 by lazy { Pressure18() }
            /**
             * Qualified call to the decodeWithImpl extension; inside the companion, Pressure18 as
             * an expression is this same companion, so it resolves as an unqualified call would.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Pressure18 = Pressure18.decodeWithImpl(u)

            /**
             * Lazy so that the entries inside can point back at this property before it has a
             * value.
             */
            override val descriptor: pbandk.MessageDescriptor<Pressure18> by lazy {
                // this::descriptor is equivalent to the this@Companion::descriptor form used
                // elsewhere, since this is the companion here. Names are snake_case with camelCase
                // jsonName values. score is registered under number 4, so a score of 0.5 is
                // written after tag byte 33 ((4 << 3) | 1).
                pbandk.MessageDescriptor(
                    messageCompanion = this,
                    messageClass = Pressure18::class,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "force_out_in_score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "forceOutInScore",
                            value = Pressure18::forceOutInScore
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "force_consistency_score",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "forceConsistencyScore",
                            value = Pressure18::forceConsistencyScore
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "score",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Pressure18::score
                        )
                    )
                )
            }
        }
    }

    /** Features related to balance for ver 19 */
    data class Balance19(
        val score: Double = 0.0,
        val frontBackAllAvg: PerformanceMetricScore? = null,
        val frontBackMidAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Balance19 through protoMergeImpl.
         */
        override operator fun plus(other: pbandk.Message?): Balance19 =
            protoMergeImpl(other)

        /**
         * Shared companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Size computed on first read, then reused.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion for Technique wire field 5 (balance19).
         */
        companion object : pbandk.Message.Companion<Balance19> {
            /**
             * Default Balance19, built lazily.
             */
            val defaultInstance by lazy { Balance19() }

            override fun decodeWith(u: pbandk.MessageDecoder): Balance19 =
                decodeWithImpl(u)

            /**
             * Same three numbers, names and types as Balance18's table; only fullName and the
             * bound class differ, so the byte layout of the two versions matches field for field.
             */
            override val descriptor: pbandk.MessageDescriptor<Balance19> by lazy {
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Balance19, *>>(3)
                fieldsList.apply {
                    // Field 1, double score; a nonzero value takes 9 bytes on the wire, one tag
                    // byte and eight value bytes.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Balance19::score
                        )
                    )
                    // Field 2, frontBackAllAvg, a nested message.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "frontBackAllAvg",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Balance19::frontBackAllAvg
                        )
                    )
                    // Field 3, frontBackMidAvg, the last entry in this table.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "frontBackMidAvg",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Balance19::frontBackMidAvg
                        )
                    )
                }
                // Descriptor named Technique.Balance19 over the three entries.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Balance19",
                    messageClass = Balance19::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /** Features related to edging for ver 19 */
    data class Edging19(
        val score: Double = 0.0,
        val rollCorrAvg: PerformanceMetricScore? = null,
        val rollPeakScore: PerformanceMetricScore? = null,
        val turnPctWhileEdgeTopsScore: PerformanceMetricScore? = null,
        /** smoothness of edging */
        val edgeSmoothness: PerformanceMetricScore? = null,
        /** Turn symmetry */
        val turnSymmetry: PerformanceMetricScore? = null,
        /** compare turn right and left */
        val turnComparison: PerformanceMetricScore? = null,
        val maxEdgeMax: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Edging19.
         */
        override operator fun plus(other: pbandk.Message?): Edging19 =
            protoMergeImpl(other)

        /**
         * Reads the companion's descriptor on each access.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Lazy encoded-size cache; of the seven optional metrics, only the non-null ones
         * contribute bytes.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion used by Technique wire field 6.
         */
        companion object : pbandk.Message.Companion<Edging19> {
            /**
             * Default Edging19: score 0.0 and all seven metrics null.
             */
            val defaultInstance by lazy { Edging19() }

            override fun decodeWith(u: pbandk.MessageDecoder): Edging19 =
                decodeWithImpl(u)

            /**
             * Eight-entry table: numbers 1 to 4 repeat Edging18's names and numbers, and 5 to 8
             * are new in this version.
             */
            override val descriptor: pbandk.MessageDescriptor<Edging19> by lazy {
                // Capacity 8, matching the eight add calls.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Edging19, *>>(8)
                fieldsList.apply {
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Edging19::score
                        )
                    )
                    // Field 2, rollCorrAvg, the same number as in Edging18.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "rollCorrAvg",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging19::rollCorrAvg
                        )
                    )
                    // Field 3, rollPeakScore.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "rollPeakScore",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging19::rollPeakScore
                        )
                    )
                    // Field 4, turnPctWhileEdgeTopsScore, the last number shared with Edging18.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turnPctWhileEdgeTopsScore",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging19::turnPctWhileEdgeTopsScore
                        )
                    )
                    // Field 5, edgeSmoothness; Edging20 also keeps edgeSmoothness at number 5.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "edgeSmoothness",
                            number = 5,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging19::edgeSmoothness
                        )
                    )
                    // Field 6, turnSymmetry; Edging20 uses 6 for turnSymmetryEdge instead.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turnSymmetry",
                            number = 6,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging19::turnSymmetry
                        )
                    )
                    // Field 7, turnComparison; a present value is written after tag 58 ((7 << 3) |
                    // 2), then a length varint and the nested bytes.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turnComparison",
                            number = 7,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging19::turnComparison
                        )
                    )
                    // Field 8, maxEdgeMax; in Edging20 the same property name sits at number 9.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "maxEdgeMax",
                            number = 8,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Edging19::maxEdgeMax
                        )
                    )
                }
                // Builds the Technique.Edging19 descriptor from the eight entries.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Edging19",
                    messageClass = Edging19::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /** Features related to rotary for ver 19 */
    data class Rotary19(
        val score: Double = 0.0,
        /** Angular rate correlation score */
        val yawCorrScore: PerformanceMetricScore? = null,
        val yawChangeAvg: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Rotary19.
         */
        override operator fun plus(other: pbandk.Message?): Rotary19 =
            protoMergeImpl(other)

        /**
         * Companion-backed descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Per-instance size cache.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion for Technique wire field 7.
         */
        companion object : pbandk.Message.Companion<Rotary19> {
            /**
             * All-default Rotary19: score 0.0, both metrics null.
             */
            val defaultInstance by lazy { Rotary19() }

            override fun decodeWith(u: pbandk.MessageDecoder): Rotary19 =
                decodeWithImpl(u)

            /**
             * Three entries renumbered from Rotary18: smoothnessAvg is absent and the two
             * remaining metrics sit one number lower.
             */
            override val descriptor: pbandk.MessageDescriptor<Rotary19> by lazy {
                // Capacity 3, one per entry.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Rotary19, *>>(3)
                fieldsList.apply {
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Rotary19::score
                        )
                    )
                    // Field 2, yawCorrScore, which is field 3 in Rotary18.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yawCorrScore",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Rotary19::yawCorrScore
                        )
                    )
                    // Field 3, yawChangeAvg, which is field 4 in Rotary18.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "yawChangeAvg",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Rotary19::yawChangeAvg
                        )
                    )
                }
                // Builds the Technique.Rotary19 descriptor.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Rotary19",
                    messageClass = Rotary19::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /**
     * Pressure group for version 19 with four metrics. Like Pressure18, its descriptor uses listOf
     * with explicit jsonName values, and score sits at wire number 3 between the metrics rather
     * than at 1.
     */
    data class Pressure19(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetricScore? = null,
        val forceSmoothnessScore: PerformanceMetricScore? = null,
        val forceSymmetry: PerformanceMetricScore? = null,
        val turnComparison: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merge narrowed to Pressure19.
         */
        override operator fun plus(other: pbandk.Message?): Pressure19 = protoMergeImpl(other)
        /**
         * Explicitly typed forwarder to the companion descriptor.
         */
        override val descriptor: pbandk.MessageDescriptor<Pressure19> get() = Companion.descriptor

        /**
         * Companion for Technique wire field 8.
         */
        companion object : pbandk.Message.Companion<Pressure19> {
            /**
             * Default Pressure19: score 0.0 and four null metrics.
             */
            val defaultInstance: Pressure19 by lazy { Pressure19() }
            /**
             * Decodes through the decodeWithImpl extension on this companion.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Pressure19 = Pressure19.decodeWithImpl(u)

            /**
             * Lazy descriptor; its entries refer back to it through this::descriptor.
             */
            override val descriptor: pbandk.MessageDescriptor<Pressure19> by lazy {
                // Listed in number order 1 to 5. forceOutInScore keeps number 1 from Pressure18,
                // but forceSmoothnessScore takes number 2, which Pressure18 gives to
                // forceConsistencyScore, so a version-18 forceConsistencyScore read with this
                // descriptor would land in forceSmoothnessScore.
                pbandk.MessageDescriptor(
                    messageCompanion = this,
                    messageClass = Pressure19::class,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "force_out_in_score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "forceOutInScore",
                            value = Pressure19::forceOutInScore
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "force_smoothness_score",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "forceSmoothnessScore",
                            value = Pressure19::forceSmoothnessScore
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "score",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Pressure19::score
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "force_symmetry",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "forceSymmetry",
                            value = Pressure19::forceSymmetry
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "turn_comparison",
                            number = 5,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "turnComparison",
                            value = Pressure19::turnComparison
                        )
                    )
                )
            }
        }
    }

    /** Features related to balance for ver 20 */
    data class Balance20(
        val score: Double = 0.0,
        /** Front-Back Balance (dynamic) */
        val dynamicBalance: PerformanceMetricScore? = null,
        /** Foot Roll (dynamic) */
        val dynamicFootRoll: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Balance20.
         */
        override operator fun plus(other: pbandk.Message?): Balance20 =
            protoMergeImpl(other)

        /**
         * Shared companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Size cached per instance on first read.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion for Technique wire field 9.
         */
        companion object : pbandk.Message.Companion<Balance20> {
            /**
             * Default Balance20, built on first access.
             */
            val defaultInstance by lazy { Balance20() }

            override fun decodeWith(u: pbandk.MessageDecoder): Balance20 =
                decodeWithImpl(u)

            /**
             * Three entries with the same numbers and types as Balance18 and Balance19, but
             * numbers 2 and 3 now carry dynamicBalance and dynamicFootRoll, so older Balance bytes
             * read here would fill these properties.
             */
            override val descriptor: pbandk.MessageDescriptor<Balance20> by lazy {
                // Capacity 3, one per entry.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Balance20, *>>(3)
                fieldsList.apply {
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Balance20::score
                        )
                    )
                    // Field 2, dynamicBalance.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "dynamicBalance",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Balance20::dynamicBalance
                        )
                    )
                    // Field 3, dynamicFootRoll.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "dynamicFootRoll",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Balance20::dynamicFootRoll
                        )
                    )
                }
                // Builds the Technique.Balance20 descriptor.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Balance20",
                    messageClass = Balance20::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /**
     * Edging group for version 20, with score at number 1 and eight metrics at numbers 2 to 9; its
     * companion builds the descriptor with listOf, snake_case names and camelCase jsonName values.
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
         * Merge narrowed to Edging20.
         */
        override operator fun plus(other: pbandk.Message?): Edging20 = protoMergeImpl(other)
        /**
         * Typed forwarder to the companion descriptor.
         */
        override val descriptor: pbandk.MessageDescriptor<Edging20> get() = Companion.descriptor

        /**
         * Companion for Technique wire field 10.
         */
        companion object : pbandk.Message.Companion<Edging20> {
            /**
             * Decodes through the decodeWithImpl extension.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Edging20 = Edging20.decodeWithImpl(u)

            /**
             * Lazy so the entries can refer back to this property.
             */
            override val descriptor: pbandk.MessageDescriptor<Edging20> by lazy {
                // Nine entries in number order. A reused name does not mean a reused number:
                // edgeSmoothness stays at 5 as in Edging19, but maxEdgeMax moves from 8 to 9 and 8
                // now carries turnComparisonEdge. The tag for maxEdgeMax is 74 ((9 << 3) | 2).
                pbandk.MessageDescriptor(
                    messageCompanion = this,
                    messageClass = Edging20::class,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "score",
                            value = Edging20::score
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "edge_similarity",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "edgeSimilarity",
                            value = Edging20::edgeSimilarity
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "edge_angle",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "edgeAngle",
                            value = Edging20::edgeAngle
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "edge_duration",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "edgeDuration",
                            value = Edging20::edgeDuration
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "edge_smoothness",
                            number = 5,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "edgeSmoothness",
                            value = Edging20::edgeSmoothness
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "turn_symmetry_edge",
                            number = 6,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "turnSymmetryEdge",
                            value = Edging20::turnSymmetryEdge
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "early_edging",
                            number = 7,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "earlyEdging",
                            value = Edging20::earlyEdging
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "turn_comparison_edge",
                            number = 8,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "turnComparisonEdge",
                            value = Edging20::turnComparisonEdge
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "max_edge_max",
                            number = 9,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = PerformanceMetricScore.Companion
                            ),
                            jsonName = "maxEdgeMax",
                            value = Edging20::maxEdgeMax
                        )
                    )
                )
            }
        }
    }

    /** Features related to rotary for ver 20 */
    data class Rotary20(
        val score: Double = 0.0,
        val parallelIndex: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Rotary20.
         */
        override operator fun plus(other: pbandk.Message?): Rotary20 =
            protoMergeImpl(other)

        /**
         * Companion-backed descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Lazy per-instance size cache.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion for Technique wire field 14, not 11, because outer numbers 11 to 13 hold the
         * turn counts and xcoords.
         */
        companion object : pbandk.Message.Companion<Rotary20> {
            /**
             * All-default Rotary20: score 0.0 and parallelIndex null.
             */
            val defaultInstance by lazy { Rotary20() }

            override fun decodeWith(u: pbandk.MessageDecoder): Rotary20 =
                decodeWithImpl(u)

            /**
             * Two-entry table, the smallest in this file.
             */
            override val descriptor: pbandk.MessageDescriptor<Rotary20> by lazy {
                // Capacity 2, one per entry.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Rotary20, *>>(2)
                fieldsList.apply {
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Rotary20::score
                        )
                    )
                    // Field 2, parallelIndex; in Rotary19 this number holds yawCorrScore.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "parallelIndex",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Rotary20::parallelIndex
                        )
                    )
                }
                // Builds the Technique.Rotary20 descriptor.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Rotary20",
                    messageClass = Rotary20::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /** Features related to pressure for ver 20 */
    data class Pressure20(
        val score: Double = 0.0,
        val outsideSkiPressure: PerformanceMetricScore? = null,
        /** Turn symmetry */
        val turnSymmetryPressure: PerformanceMetricScore? = null,
        /** compare turn right and left */
        val turnComparisonPressure: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ) : pbandk.Message {
        /**
         * Merge narrowed to Pressure20.
         */
        override operator fun plus(other: pbandk.Message?): Pressure20 =
            protoMergeImpl(other)

        /**
         * Shared companion descriptor.
         */
        override val descriptor get() = Companion.descriptor

        /**
         * Size computed once per instance.
         */
        override val protoSize by lazy { super.protoSize }

        /**
         * Companion for Technique wire field 15.
         */
        companion object : pbandk.Message.Companion<Pressure20> {
            /**
             * Default Pressure20: score 0.0 and three null metrics.
             */
            val defaultInstance by lazy { Pressure20() }

            override fun decodeWith(u: pbandk.MessageDecoder): Pressure20 =
                decodeWithImpl(u)

            /**
             * Built in the ArrayList pattern, unlike the listOf form of Pressure18 and Pressure19,
             * and with score back at number 1.
             */
            override val descriptor: pbandk.MessageDescriptor<Pressure20> by lazy {
                // Capacity 4, one per entry.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<Pressure20, *>>(4)
                fieldsList.apply {
                    // Field 1, score, where Pressure18 and Pressure19 use 4 and 3.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "score",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            value = Pressure20::score
                        )
                    )
                    // Field 2, outsideSkiPressure.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "outsideSkiPressure",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Pressure20::outsideSkiPressure
                        )
                    )
                    // Field 3, turnSymmetryPressure.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turnSymmetryPressure",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Pressure20::turnSymmetryPressure
                        )
                    )
                    // Field 4, turnComparisonPressure, the last entry.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "turnComparisonPressure",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                            value = Pressure20::turnComparisonPressure
                        )
                    )
                }
                // Builds the Technique.Pressure20 descriptor.
                pbandk.MessageDescriptor(
                    fullName = "Technique.Pressure20",
                    messageClass = Pressure20::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }

    /**
     * Companion of the top-level message, the pbandk entry point for decoding a whole Technique;
     * its descriptor links every nested companion defined above.
     */
    companion object : pbandk.Message.Companion<Technique> {
        /**
         * Lazily built default: every group null, both counts 0, xcoords empty and no unknown
         * fields.
         */
        val defaultInstance by lazy { Technique() }

        /**
         * Reads a Technique from the supplied decoder through decodeWithImpl.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): Technique =
            decodeWithImpl(u)

        /**
         * Lazy table of the 23 outer fields. The numbers used are 1 to 15, 21 to 24 and 31 to 34;
         * a field found in the input under any other number, such as 16, has no property here and
         * is what unknownFields is for.
         */
        override val descriptor: pbandk.MessageDescriptor<Technique> by lazy {
            // Capacity 23 equals the number of add calls below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Technique, *>>(23)
            // Entries are appended in declaration order, which differs from number order: 14 and
            // 15 (rotary20, pressure20) come before 11 to 13.
            fieldsList.apply {
                // Field 1, balance18, typed through Balance18.Companion; numbers 1 to 4 cover the
                // version 18 groups.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "balance18",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Balance18.Companion),
                        value = Technique::balance18
                    )
                )
                // Field 2, edging18.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "edging18",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Edging18.Companion),
                        value = Technique::edging18
                    )
                )
                // Field 3, rotary18.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rotary18",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Rotary18.Companion),
                        value = Technique::rotary18
                    )
                )
                // Field 4, pressure18.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pressure18",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Pressure18.Companion),
                        value = Technique::pressure18
                    )
                )
                // Field 5, balance19; numbers 5 to 8 cover the version 19 groups.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "balance19",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Balance19.Companion),
                        value = Technique::balance19
                    )
                )
                // Field 6, edging19.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "edging19",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Edging19.Companion),
                        value = Technique::edging19
                    )
                )
                // Field 7, rotary19.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rotary19",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Rotary19.Companion),
                        value = Technique::rotary19
                    )
                )
                // Field 8, pressure19.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pressure19",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Pressure19.Companion),
                        value = Technique::pressure19
                    )
                )
                // Field 9, balance20; the version 20 groups use 9, 10, 14 and 15 because 11 to 13
                // hold the counts and xcoords.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "balance20",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Balance20.Companion),
                        value = Technique::balance20
                    )
                )
                // Field 10, edging20.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "edging20",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Edging20.Companion),
                        value = Technique::edging20
                    )
                )
                // Field 14, rotary20, listed ahead of 11 to 13; its position in the list does not
                // change its number.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rotary20",
                        number = 14,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Rotary20.Companion),
                        value = Technique::rotary20
                    )
                )
                // Field 15, pressure20; 15 is the largest number whose tag fits in one byte (122,
                // from (15 << 3) | 2), while numbers 16 and up need two.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pressure20",
                        number = 15,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Pressure20.Companion),
                        value = Technique::pressure20
                    )
                )
                // Field 11, an int32 varint. Example: 12 left turns encode as tag 88 ((11 << 3) |
                // 0) and value byte 12, 2 bytes; 0 is the default and is not written, and a
                // negative value takes 10 value bytes because int32 is sign-extended.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "leftTurnCount",
                        number = 11,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        value = Technique::leftTurnCount
                    )
                )
                // Field 12, rightTurnCount, tag 96, with the same encoding as leftTurnCount.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rightTurnCount",
                        number = 12,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                        value = Technique::rightTurnCount
                    )
                )
                // Field 13, packed doubles: all values go into one length-delimited record.
                // Example: three values give tag 106 ((13 << 3) | 2), length 24 and 24 value
                // bytes, 26 bytes in all; an empty list writes nothing.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "xcoords",
                        number = 13,
                        type = pbandk.FieldDescriptor.Type.Repeated<Double>(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        value = Technique::xcoords
                    )
                )
                // Field 21, leftTurnLeftSki; numbers 21 to 24 hold the four turn-direction and ski
                // combinations, each a TurnDirLegSide, and take two-byte tags because they exceed
                // 15.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "leftTurnLeftSki",
                        number = 21,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::leftTurnLeftSki
                    )
                )
                // Field 22, leftTurnRightSki.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "leftTurnRightSki",
                        number = 22,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::leftTurnRightSki
                    )
                )
                // Field 23, rightTurnLeftSki.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rightTurnLeftSki",
                        number = 23,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::rightTurnLeftSki
                    )
                )
                // Field 24, rightTurnRightSki.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rightTurnRightSki",
                        number = 24,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::rightTurnRightSki
                    )
                )
                // Field 31, leftTurnLeftSkiUnscaled; numbers 31 to 34 mirror 21 to 24 one for one,
                // each pair 10 apart, e.g. rightTurnLeftSki at 23 and rightTurnLeftSkiUnscaled at
                // 33.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "leftTurnLeftSkiUnscaled",
                        number = 31,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::leftTurnLeftSkiUnscaled
                    )
                )
                // Field 32, pairs with leftTurnRightSki at 22.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "leftTurnRightSkiUnscaled",
                        number = 32,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::leftTurnRightSkiUnscaled
                    )
                )
                // Field 33, pairs with rightTurnLeftSki at 23.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rightTurnLeftSkiUnscaled",
                        number = 33,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::rightTurnLeftSkiUnscaled
                    )
                )
                // Field 34, the last entry; a new outer field must take a number not listed above.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rightTurnRightSkiUnscaled",
                        number = 34,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                        value = Technique::rightTurnRightSkiUnscaled
                    )
                )
            }
            // Top-level descriptor named Technique, with no enclosing type in its name, built from
            // the 23 entries above.
            pbandk.MessageDescriptor(
                fullName = "Technique",
                messageClass = Technique::class,
                messageCompanion = this,
                fields = fieldsList,
            )
        }
    }
}
