package com.talmetro.carv.proto.carv_v2

/**
 * Holds no state; it only scopes StateChange so it is referred to as Run.StateChange.
 */
class Run {
    @pbandk.Export
    data class StateChange(
        val state: com.talmetro.carv.proto.carv_v2.Activity = com.talmetro.carv.proto.carv_v2.Activity.fromValue(0),
        val startTime: Double = 0.0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): StateChange = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<StateChange> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<StateChange> {
            val defaultInstance by lazy { StateChange() }
            override fun decodeWith(u: pbandk.MessageDecoder): StateChange = StateChange.decodeWithImpl(u)

            override val descriptor: pbandk.MessageDescriptor<StateChange> by lazy {
                // Capacity 2 matches the two fields added below.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<StateChange, *>>(2)
                fieldsList.add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "state",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v2.Activity),
                        jsonName = "state",
                        value = StateChange::state
                    )
                )
                fieldsList.add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start_time",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "startTime",
                        value = StateChange::startTime
                    )
                )
                pbandk.MessageDescriptor(
                    messageClass = StateChange::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }
}
