/*
 * Holds a protobuf message that records an Activity state together with two double timestamps,
 * built on pbandk. Merging and decoding are delegated to protoMergeImpl and decodeWithImpl. The
 * companion's lazily built descriptor lists the three fields with their wire numbers and JSON
 * names.
 */
package com.talmetro.carv.proto.carv_v2

@pbandk.Export
data class StateChange(
    val state: Activity = Activity.fromValue(0),
    val time: Double = 0.0,
    val detectionTime: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access from the base Message implementation, then cached; this works
     * because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<StateChange> {
        /**
         * Shared all-default instance: state from wire value 0, both times 0.0, and no unknown
         * fields.
         */
        val defaultInstance by lazy { StateChange() }
        override fun decodeWith(u: pbandk.MessageDecoder) = StateChange.decodeWithImpl(u)

        /**
         * Lazy because each field descriptor points back to this descriptor through
         * this::descriptor.
         */
        override val descriptor: pbandk.MessageDescriptor<StateChange> by lazy {
            // Numbers 1 to 3 are the wire tags, and detection_time uses the JSON name
            // detectionTime.
            pbandk.MessageDescriptor(
                messageClass = StateChange::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "state",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Activity),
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
