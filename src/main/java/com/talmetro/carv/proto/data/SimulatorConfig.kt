/*
 * Defines an immutable protobuf message with a path string and a debug flag, handled by pbandk.
 * The companion lazily builds the descriptor naming both fields, and decoding, merging through
 * plus and size all rely on it. Fields whose numbers the descriptor lacks stay in unknownFields,
 * so they survive a decode and re-encode.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class SimulatorConfig(
    val path: kotlin.String = "",
    val isDebug: kotlin.Boolean = false,
    override val unknownFields: Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): SimulatorConfig = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<SimulatorConfig> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }
    
    companion object : pbandk.Message.Companion<SimulatorConfig> {
        /**
         * Built once with an empty path and false, the same values a message gets when neither
         * field is present.
         */
        val defaultInstance: SimulatorConfig by lazy { SimulatorConfig() }
        override fun decodeWith(u: pbandk.MessageDecoder): SimulatorConfig = SimulatorConfig.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<SimulatorConfig> by lazy {
            val fieldsList = buildList(2) {
                // Field numbers 1 and 2 identify the fields on the wire, so renumbering breaks
                // data that is already encoded.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "path",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "path",
                    value = SimulatorConfig::path
                )
                // The proto name is snake case while JSON uses isDebug, so both spellings have to
                // change together when the field is renamed.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "is_debug",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "isDebug",
                    value = SimulatorConfig::isDebug
                )
            }
            pbandk.MessageDescriptor(
                messageClass = SimulatorConfig::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
