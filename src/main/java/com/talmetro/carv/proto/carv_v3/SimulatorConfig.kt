/*
 * Defines an immutable protobuf message carrying a path string and a debug flag, laid out in the
 * companion's descriptor so the pbandk runtime can encode, decode, merge and map it to JSON. Unset
 * fields read as "" and false, and field numbers it does not recognise are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

@pbandk.Export
data class SimulatorConfig(
    val path: String = "",
    val isDebug: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging goes through protoMergeImpl and yields a new SimulatorConfig, leaving both inputs
     * unchanged.
     */
    override operator fun plus(other: pbandk.Message?): SimulatorConfig = protoMergeImpl(other)
    override val descriptor get() = SimulatorConfig.descriptor
    /**
     * The encoded size is cached after the first read, which holds because the message never
     * changes.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<SimulatorConfig> {
        override fun decodeWith(u: pbandk.MessageDecoder) = this.decodeWithImpl(u)

        /**
         * Field numbers 1 and 2 identify the fields on the wire, so renumbering them would misread
         * data that is already encoded.
         */
        override val descriptor: pbandk.MessageDescriptor<SimulatorConfig> by lazy {
            pbandk.MessageDescriptor(
                messageClass = SimulatorConfig::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "path",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "path",
                        value = SimulatorConfig::path
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_debug",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isDebug",
                        value = SimulatorConfig::isDebug
                    )
                )
            )
        }

        /**
         * Shared instance with every field at its default.
         */
        val defaultInstance by lazy { SimulatorConfig() }
    }
}
