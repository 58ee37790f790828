/*
 * Models a simulator setup as an immutable protobuf message, built on the pbandk runtime, that
 * holds a path string, a debug flag and two optional force masks named left and right. The
 * companion's lazily built descriptor lists the four fields with their wire numbers, proto names,
 * JSON names and property getters. Decoding goes through decodeWithImpl and merging through
 * protoMergeImpl, so the descriptor must keep matching the constructor's properties.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

/**
 * Each default matches the proto3 default, so a decoded message with a field absent gets an empty
 * path, false or a null mask; unknownFields keeps tags that the descriptor does not list.
 */
@Export
data class SimulatorConfig(
    val path: kotlin.String = "",
    val isDebug: kotlin.Boolean = false,
    val left: com.talmetro.carv.proto.carv_v2.ForceMask? = null,
    val right: com.talmetro.carv.proto.carv_v2.ForceMask? = null,
    override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.carv_v2.SimulatorConfig = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v2.SimulatorConfig> get() = Companion.descriptor
    /**
     * Computed at most once per instance, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v2.SimulatorConfig> {
        /**
         * All-default instance built once on first use, with an empty path, false and both masks
         * null.
         */
        val defaultInstance by lazy { com.talmetro.carv.proto.carv_v2.SimulatorConfig() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.SimulatorConfig = com.talmetro.carv.proto.carv_v2.SimulatorConfig.decodeWithImpl(u)

        /**
         * Kept lazy because each field descriptor holds this@Companion::descriptor, a property
         * reference that points back to this descriptor without reading it during construction.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v2.SimulatorConfig> by lazy {
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v2.SimulatorConfig::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.carv_v2.SimulatorConfig, *>>(4).apply {
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "path",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "path",
                            value = com.talmetro.carv.proto.carv_v2.SimulatorConfig::path
                        )
                    )
                    // The proto name is_debug maps to the JSON name isDebug.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "is_debug",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "isDebug",
                            value = com.talmetro.carv.proto.carv_v2.SimulatorConfig::isDebug
                        )
                    )
                    // Left and right share ForceMask.Companion, so each nested mask is read with
                    // ForceMask's own descriptor, and only the wire numbers 3 and 4 tell the two
                    // apart.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "left",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = com.talmetro.carv.proto.carv_v2.ForceMask.Companion
                            ),
                            jsonName = "left",
                            value = com.talmetro.carv.proto.carv_v2.SimulatorConfig::left
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "right",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = com.talmetro.carv.proto.carv_v2.ForceMask.Companion
                            ),
                            jsonName = "right",
                            value = com.talmetro.carv.proto.carv_v2.SimulatorConfig::right
                        )
                    )
                }
            )
        }
    }
}
