/*
 * Immutable pbandk protobuf message pairing an Activity state with two double timestamps. Decoding
 * enters through the companion's decodeWith. The companion's lazily built descriptor lists the
 * three fields with their wire numbers and JSON names, and every instance returns that same
 * descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class StateChange(
    val state: Activity = Activity.fromValue(0),
    val time: Double = 0.0,
    val detectionTime: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Lazy is enough here because every field is a val, so the size computed on first access stays
     * valid.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<StateChange> {
        val defaultInstance by lazy { StateChange() }

        override fun decodeWith(u: MessageDecoder) = StateChange.decodeWithImpl(u)

        /**
         * Each field points back through this::descriptor, a property reference rather than a
         * read, so building the lazy value does not re-enter itself.
         */
        override val descriptor: MessageDescriptor<StateChange> by lazy {
            // Wire tags are 1 to 3. detection_time keeps its snake_case proto name, and jsonName
            // supplies the camelCase key.
            MessageDescriptor(
                messageClass = StateChange::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "state",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Activity),
                        jsonName = "state",
                        value = StateChange::state
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = StateChange::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "detection_time",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "detectionTime",
                        value = StateChange::detectionTime
                    )
                )
            )
        }
    }

    override val descriptor get() = StateChange.descriptor
}
