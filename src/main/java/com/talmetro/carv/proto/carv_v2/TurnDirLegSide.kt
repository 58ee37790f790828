/*
 * A protobuf message type built on the pbandk runtime, holding four packed repeated double fields
 * and one packed repeated 32-bit int field, plus any unknown fields carried over from decoding.
 * Decoding enters through the companion's decodeWith, which delegates to decodeWithImpl, and
 * merging goes through plus. Both instances and the companion expose the same lazily built
 * descriptor, whose field numbers and packing set the wire format.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
public data class TurnDirLegSide(
    public val force: List<Double> = emptyList(),
    public val roll: List<Double> = emptyList(),
    public val copY: List<Double> = emptyList(),
    public val copX: List<Double> = emptyList(),
    public val forceHeatmap: List<Int> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Accepts a nullable message and hands the whole merge to protoMergeImpl, so merge behaviour
     * is whatever that helper applies to these five lists.
     */
    override operator fun plus(other: pbandk.Message?): TurnDirLegSide = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TurnDirLegSide> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, so the size reflects the field values at that
     * moment and is not recalculated later.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<TurnDirLegSide> {
        /**
         * Built once on first use, with every list empty and no unknown fields.
         */
        public val defaultInstance: TurnDirLegSide by lazy { TurnDirLegSide() }
        override fun decodeWith(u: pbandk.MessageDecoder): TurnDirLegSide = TurnDirLegSide.decodeWithImpl(u)

        /**
         * Each FieldDescriptor points back through the property reference this::descriptor rather
         * than the value, so it can refer to the descriptor still being built without reading it
         * during construction.
         */
        override val descriptor: pbandk.MessageDescriptor<TurnDirLegSide> by lazy {
            // The numbers 1 to 5 and packed encoding fix the binary layout, so changing them
            // breaks already encoded data. The proto names are snake_case while jsonName uses
            // camelCase, for example cop_y and copY.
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
                    )
                )
            )
        }
    }
}
