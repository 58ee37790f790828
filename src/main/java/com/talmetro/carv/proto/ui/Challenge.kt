/*
 * Holds a challenge shown in the user interface as a pbandk protobuf message. The data class keeps
 * seven read-only fields whose defaults are the proto3 zero values. The companion builds, on first
 * use, a descriptor that maps each property to its field number, wire type and JSON name. The kind
 * field names com.talmetro.carv.proto.data.Challenge.Kind in full, because the simple name
 * Challenge here resolves to this class.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.NamedMetric
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Describes a challenge that the user can attempt.
 */
@Export
data class Challenge(
    /** 1. The name of this challenge. */
    val name: String = "",
    /** 2. The graph values of this challenge. */
    val graph: List<Double> = emptyList(),
    /** 3. The score of the challenge. */
    val score: NamedMetric? = null,
    /** 4. The number of attempts at this challenge. */
    val attempts: Int = 0,
    /** 5. The kind of challenge. */
    val kind: com.talmetro.carv.proto.data.Challenge.Kind? = null,
    /** 6. The start time of this challenge. */
    val startTime: NamedMetric? = null,
    /** 7. The end time of this challenge. */
    val endTime: NamedMetric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, which combines this message with another message or
     * null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Challenge> get() = Companion.descriptor
    /**
     * The size is computed once per instance and then cached. All fields are vals, so the cached
     * value stays valid, and copy() gives a new instance with its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Challenge> {
        /**
         * This is built lazily and has every field at its default: empty name and graph, zero
         * attempts, and null for the message fields.
         */
        val defaultInstance by lazy { Challenge() }
        /**
         * Decoding is delegated to decodeWithImpl, which reads from the given decoder.
         */
        override fun decodeWith(u: MessageDecoder) = Challenge.decodeWithImpl(u)
        /**
         * Each field refers back through the property reference this@Companion::descriptor. This
         * avoids reading the descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<Challenge> by lazy {
            // The capacity of 7 matches the seven field descriptors added below.
            val fieldsList = ArrayList<FieldDescriptor<Challenge, *>>(7)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Challenge::name
                    )
                )
                // Packed repeated doubles are written as one length-delimited record of 8 bytes
                // per value, so three points take a 24-byte payload.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "graph",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "graph",
                        value = Challenge::graph
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "score",
                        number = 3,
                        type = FieldDescriptor.Type.Message(NamedMetric),
                        jsonName = "score",
                        value = Challenge::score
                    )
                )
                // The count is encoded as a uint32 varint, although the Kotlin property is an Int.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "attempts",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "attempts",
                        value = Challenge::attempts
                    )
                )
                // The kind is a message type, so an absent kind decodes as null and not as a
                // default value.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "kind",
                        number = 5,
                        type = FieldDescriptor.Type.Message(com.talmetro.carv.proto.data.Challenge.Kind),
                        jsonName = "kind",
                        value = Challenge::kind
                    )
                )
                // The proto name is snake_case while the JSON name is camelCase, following the
                // protobuf JSON mapping.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start_time",
                        number = 6,
                        type = FieldDescriptor.Type.Message(NamedMetric),
                        jsonName = "startTime",
                        value = Challenge::startTime
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "end_time",
                        number = 7,
                        type = FieldDescriptor.Type.Message(NamedMetric),
                        jsonName = "endTime",
                        value = Challenge::endTime
                    )
                )
            }
            // This ties together the Kotlin class, the companion used as decoder, and the ordered
            // field list.
            MessageDescriptor(
                Challenge::class,
                Companion,
                fieldsList
            )
        }
    }
}
