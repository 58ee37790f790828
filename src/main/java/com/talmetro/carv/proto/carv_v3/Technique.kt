package com.talmetro.carv.proto.carv_v3

/**
 * The nested message types live under this class, which holds no state of its own.
 */
class Technique {
    
    /**
     * A message field left null means it was absent. A score of 0.0 equals the default, so after
     * decoding a zero score looks the same as a missing one.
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
         * Merging is handed to protoMergeImpl. The signature accepts null, and the result is
         * always a new Edging20 because data classes are immutable.
         */
        override operator fun plus(other: pbandk.Message?): Edging20 = protoMergeImpl(other)
        /**
         * Every instance returns the one shared descriptor from the companion, so no descriptor is
         * built per message.
         */
        override val descriptor: pbandk.MessageDescriptor<Edging20> get() = Companion.descriptor

        /**
         * The companion is what pbandk uses to decode this type and to look up its schema.
         */
        companion object : pbandk.Message.Companion<Edging20> {
            /**
             * Decoding is delegated to decodeWithImpl. Equality of the resulting data class also
             * compares unknownFields.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Edging20 = Edging20.decodeWithImpl(u)

            /**
             * The descriptor is built lazily on first access. Each field refers back through the
             * property reference this::descriptor rather than its value, so the list can be built
             * while the descriptor is still unset.
             */
            override val descriptor: pbandk.MessageDescriptor<Edging20> by lazy {
                // Each number is the field's identity on the wire, and jsonName is its key in
                // JSON. Renaming a Kotlin property changes neither of them, but changing a number
                // breaks data already written.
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
    
    /**
     * Field numbers here are 1, 2 and 4, with 3 unused, and score is declared first but numbered
     * last. Wire data is matched by number, never by declaration order. The same Kotlin names
     * carry different numbers in Pressure19, so encoded bytes of one type must not be decoded as
     * the other.
     */
    data class Pressure18(
        val score: Double = 0.0,
        val forceOutInScore: PerformanceMetricScore? = null,
        val forceConsistencyScore: PerformanceMetricScore? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Merging is delegated the same way as in Edging20, and null is accepted.
         */
        override operator fun plus(other: pbandk.Message?): Pressure18 = protoMergeImpl(other)
        /**
         * This returns the shared descriptor from the companion.
         */
        override val descriptor: pbandk.MessageDescriptor<Pressure18> get() = Companion.descriptor

        companion object : pbandk.Message.Companion<Pressure18> {
            /**
             * This instance has every field at its default: score is 0.0, the messages are null
             * and unknownFields is empty. It is created once, on first use.
             */
            val defaultInstance: Pressure18 by lazy { Pressure18() }
            /**
             * Decoding goes through decodeWithImpl.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Pressure18 = Pressure18.decodeWithImpl(u)

            /**
             * The descriptor is built lazily, and its fields point back through this::descriptor,
             * as in Edging20.
             */
            override val descriptor: pbandk.MessageDescriptor<Pressure18> by lazy {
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
    
    /**
     * Here score takes number 3, between the message fields. Keep the numbers as they are, because
     * renumbering would misread data that is already encoded.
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
         * Merging is delegated to protoMergeImpl and accepts null.
         */
        override operator fun plus(other: pbandk.Message?): Pressure19 = protoMergeImpl(other)
        /**
         * All instances share the companion's descriptor.
         */
        override val descriptor: pbandk.MessageDescriptor<Pressure19> get() = Companion.descriptor

        companion object : pbandk.Message.Companion<Pressure19> {
            /**
             * All fields hold their defaults, and the instance is built lazily on first access.
             */
            val defaultInstance: Pressure19 by lazy { Pressure19() }
            /**
             * Decoding goes through decodeWithImpl.
             */
            override fun decodeWith(u: pbandk.MessageDecoder): Pressure19 = Pressure19.decodeWithImpl(u)

            /**
             * The descriptor is created on first access, and each field references it through
             * this::descriptor.
             */
            override val descriptor: pbandk.MessageDescriptor<Pressure19> by lazy {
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
}
