/*
 * Defines a protobuf message, built on the pbandk library, holding a disconnection time and two
 * strings for its source and code. A descriptor in the companion, built on first use, links field
 * numbers 1 to 3 to these properties and their JSON names. Decoding and merging are handed to the
 * decodeWithImpl and protoMergeImpl helpers.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class TrackerDisconnectionDetailed(
    val time: Double = 0.0,
    val sourceString: String = "",
    val codeString: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the single descriptor held by the companion.
     */
    override val descriptor
        get() = Companion.descriptor

    /**
     * All properties are val, so the size worked out on first access is cached and reused.
     */
    @ExperimentalUnsignedTypes
    override val protoSize by lazy { super.protoSize }

    override fun plus(other: Message?) = protoMergeImpl(other)

    companion object : Message.Companion<TrackerDisconnectionDetailed> {
        // Has time 0.0, empty strings and no unknown fields, and is made once on first use.
        val defaultInstance by lazy { TrackerDisconnectionDetailed() }

        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        // Each field receives this::descriptor as a property reference rather than its value, so
        // building the descriptor does not read the lazy property while it is still being set up.
        override val descriptor: MessageDescriptor<TrackerDisconnectionDetailed> by lazy {
            MessageDescriptor(
                messageClass = TrackerDisconnectionDetailed::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = TrackerDisconnectionDetailed::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "source_string",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "sourceString",
                        value = TrackerDisconnectionDetailed::sourceString
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code_string",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "codeString",
                        value = TrackerDisconnectionDetailed::codeString
                    )
                )
            )
        }
    }
}
