/*
 * Pairs a double timestamp with an optional Acceleration in one pbandk protobuf message, with time
 * as field 1 and acceleration as field 2. The companion's lazy descriptor ties each field number
 * to its property. Its nested field names Acceleration's companion, so decoding can build the
 * inner message. Fields the descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.event

@pbandk.Export
data class AccelerationSample(
    val time: Double = 0.0,
    val acceleration: Acceleration? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<AccelerationSample> {
        /**
         * Shared sample with time 0.0 and no acceleration.
         */
        val defaultInstance by lazy { AccelerationSample() }
        override fun decodeWith(u: pbandk.MessageDecoder) = AccelerationSample.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<AccelerationSample> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<AccelerationSample, *>>(2)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = AccelerationSample::time
                    )
                )
                // Typed as a message with Acceleration.Companion, so the nested value is read and
                // written through Acceleration's own descriptor. Here null stands for the field
                // being absent, whereas time falls back to 0.0.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "acceleration",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Acceleration.Companion),
                        jsonName = "acceleration",
                        value = AccelerationSample::acceleration
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = AccelerationSample::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
