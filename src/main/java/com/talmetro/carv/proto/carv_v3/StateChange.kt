/*
 * Holds one protobuf message that records a change to an Activity state, with two double
 * timestamps. pbandk does the encoding, decoding and merging, guided by the descriptor built in
 * the companion. Fields that the descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class StateChange(
    val state: Activity = Activity.fromValue(0),
    val time: Double = 0.0,
    val detectionTime: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * The size is computed once, on first read, and then cached; this relies on every property
     * being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Combines this message with another by delegating the field-by-field merge to protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<StateChange>
        get() = Companion.descriptor

    companion object : pbandk.Message.Companion<StateChange> {
        /**
         * Shared instance with every field at its default, created on first use.
         */
        val defaultInstance: StateChange by lazy { StateChange() }

        override fun decodeWith(u: pbandk.MessageDecoder): StateChange = decodeWithImpl(u)

        /**
         * Built lazily. Each field holds a reference to this property rather than its value, so
         * the descriptor can point back into itself.
         */
        override val descriptor: pbandk.MessageDescriptor<StateChange> by lazy {
            // Field numbers 1 to 3 are the wire tags. detection_time keeps its snake_case proto
            // name, while JSON uses detectionTime.
            pbandk.MessageDescriptor(
                messageClass = StateChange::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "state",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Activity.Companion),
                        jsonName = "state",
                        value = StateChange::state
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = StateChange::time
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "detection_time",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "detectionTime",
                        value = StateChange::detectionTime
                    )
                )
            )
        }
    }
}
