/*
 * Holds one piste record as a pbandk protobuf message: an id, a name, a list of way ids, a
 * latitude and longitude min/max box, a resort id, total and covered lengths and a validity flag.
 * The companion's descriptor maps each property to its wire field number, type and JSON name.
 * Encoding, size and JSON handling in pbandk are driven by that descriptor, while decoding and
 * merging go through the generated helpers the class calls. Field numbers jump from 3 to 6, so 4
 * and 5 belong to no property here; wire data under those numbers would be kept in unknownFields
 * by protobuf's usual rules.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Piste(
    public val id: Long = 0L,
    public val name: String = "",
    public val waysId: List<Long> = emptyList(),
    public val latitudeMin: Double = 0.0,
    public val latitudeMax: Double = 0.0,
    public val longitudeMin: Double = 0.0,
    public val longitudeMax: Double = 0.0,
    public val resortId: Long = 0L,
    public val totalLength: Double = 0.0,
    public val coveredLength: Double = 0.0,
    public val valid: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl and returns a new Piste rather than changing this
     * one.
     */
    override operator fun plus(other: pbandk.Message?): Piste = protoMergeImpl(other)
    /**
     * The size is computed by the base implementation on first access and then reused, which
     * relies on the instance not changing after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Every instance returns the one descriptor held by the companion, so field metadata is built
     * once per class, not once per message.
     */
    public override val descriptor: MessageDescriptor<Piste>
        get() = Companion.descriptor
    public companion object : pbandk.Message.Companion<Piste> {
        /**
         * The default instance is created with every constructor default on first use and then
         * shared.
         */
        private val defaultInstanceLazy: Lazy<Piste> = lazy { Piste() }
        public val defaultInstance: Piste by defaultInstanceLazy
        /**
         * Each FieldDescriptor refers back through the property reference this::descriptor rather
         * than a value, so building the list inside this lazy block does not need the finished
         * descriptor. For the packed ways_id field, waysId [5, 7] is written as one record: tag (3
         * << 3) | 2 = 26, length 2, then the varint bytes 5 and 7.
         */
        override val descriptor: MessageDescriptor<Piste> by lazy {
            // Names use the snake_case proto spelling, while jsonName gives the camelCase key used
            // in JSON.
            MessageDescriptor(
                messageClass = Piste::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "id",
                        value = Piste::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Piste::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ways_id",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Int64(),
                            packed = true
                        ),
                        jsonName = "waysId",
                        value = Piste::waysId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "latitude_min",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitudeMin",
                        value = Piste::latitudeMin
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "latitude_max",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitudeMax",
                        value = Piste::latitudeMax
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "longitude_min",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitudeMin",
                        value = Piste::longitudeMin
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "longitude_max",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitudeMax",
                        value = Piste::longitudeMax
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "resort_id",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "resortId",
                        value = Piste::resortId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "total_length",
                        number = 11,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "totalLength",
                        value = Piste::totalLength
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "covered_length",
                        number = 12,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "coveredLength",
                        value = Piste::coveredLength
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "valid",
                        number = 13,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "valid",
                        value = Piste::valid
                    )
                )
            )
        }

        /**
         * This is the entry point the pbandk runtime calls to build a Piste from encoded input,
         * and the work is delegated to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Piste = decodeWithImpl(u)
    }
}
