/*
 * Defines an immutable protobuf message for the pbandk library that holds five lists of doubles
 * and one list of 32-bit ints, each defaulting to empty. The companion's descriptor maps each
 * property to its wire field number, its JSON name and its packed repeated type. Decoding goes
 * through decodeWith and merging through plus, and both hand off to generated helpers. Fields the
 * schema does not know are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

/**
 * Represents data for a specific leg side for a turn direction.
 */
@Export
data class TurnDirLegSide(
    val force: List<Double> = emptyList(),
    val yawDiff: List<Double> = emptyList(),
    val roll: List<Double> = emptyList(),
    val copY: List<Double> = emptyList(),
    val copX: List<Double> = emptyList(),
    val forceHeatmap: List<Int> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is handed to protoMergeImpl, which works from the same companion descriptor.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then reused for this instance.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<TurnDirLegSide> {
        /**
         * Built once on first use, with every list empty and no unknown fields.
         */
        val defaultInstance by lazy { TurnDirLegSide() }
        /**
         * Decoding is handed to decodeWithImpl, which reads fields by the numbers declared in the
         * descriptor below.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) = TurnDirLegSide.decodeWithImpl(u)

        /**
         * Each field passes this::descriptor as a property reference, so it can point back to the
         * descriptor that contains it before that lazy value has finished building.
         */
        override val descriptor: pbandk.MessageDescriptor<TurnDirLegSide> by lazy {
            // Field numbers are separate from constructor order. yawDiff is declared second but is
            // wire field 6, and roll is field 2. Renumbering a field would make data encoded
            // earlier decode into the wrong list. Every field is packed, so [1.0, 2.0] in force is
            // written as a single length-delimited entry under field 1.
            pbandk.MessageDescriptor(
                messageClass = TurnDirLegSide::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "force",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "force",
                        value = TurnDirLegSide::force
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "roll",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "roll",
                        value = TurnDirLegSide::roll
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "cop_y",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "copY",
                        value = TurnDirLegSide::copY
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "cop_x",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "copX",
                        value = TurnDirLegSide::copX
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "force_heatmap",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                            packed = true
                        ),
                        jsonName = "forceHeatmap",
                        value = TurnDirLegSide::forceHeatmap
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "yaw_diff",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "yawDiff",
                        value = TurnDirLegSide::yawDiff
                    )
                )
            )
        }
    }
}
