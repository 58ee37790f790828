/*
 * A protobuf message for one ski path point, with five double fields that default to 0.0 and a map
 * of unknown fields. The companion builds one shared descriptor lazily. It links each field's wire
 * number, proto name and JSON name to its property getter. Instances return that descriptor, and
 * decoding and merging are handed to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

/**
 * One point of a ski path.
 */
@pbandk.Export
data class SkiPathPoint(
    /**
     * The x-coordinate of the point.
     */
    val x: Double = 0.0,
    /**
     * The y-coordinate of the point.
     */
    val y: Double = 0.0,
    /**
     * The left-side value at this point.
     */
    val leftValue: Double = 0.0,
    /**
     * The right-side value at this point.
     */
    val rightValue: Double = 0.0,
    /**
     * The time at this point.
     */
    val time: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * The size is computed on first access and then cached. Every field is a val, so the cached
     * value cannot go stale for an instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Merging is delegated to protoMergeImpl, and a null argument is accepted by the signature.
     */
    override operator fun plus(other: pbandk.Message?): SkiPathPoint = protoMergeImpl(other)
    /**
     * Every instance returns the companion's single lazily built descriptor instead of building
     * its own.
     */
    override val descriptor: pbandk.MessageDescriptor<SkiPathPoint>
        get() = SkiPathPoint.descriptor
    companion object : pbandk.Message.Companion<SkiPathPoint> {
        /**
         * Built once on first use, with all five doubles at 0.0 and an empty unknown-field map.
         */
        val defaultInstance: SkiPathPoint by lazy { SkiPathPoint() }
        override fun decodeWith(u: pbandk.MessageDecoder): SkiPathPoint = SkiPathPoint.decodeWithImpl(u)
        /**
         * Each field descriptor points back to this descriptor through a property reference.
         * Because of that, construction does not have to read the descriptor while it is still
         * being initialized.
         */
        override val descriptor: pbandk.MessageDescriptor<SkiPathPoint> by lazy {
            // The initial capacity of 5 matches the five fields added below.
            val fields = ArrayList<pbandk.FieldDescriptor<SkiPathPoint, *>>(5).apply {
                // The numbers 1 to 5 are the protobuf wire tags. Renumbering a field changes how
                // existing encoded data maps onto these properties.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "x",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "x",
                        value = SkiPathPoint::x
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "y",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "y",
                        value = SkiPathPoint::y
                    )
                )
                // The proto name uses snake_case ("left_value"), while the JSON name uses
                // camelCase ("leftValue").
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_value",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "leftValue",
                        value = SkiPathPoint::leftValue
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_value",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "rightValue",
                        value = SkiPathPoint::rightValue
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = SkiPathPoint::time
                    )
                )
            }
            // Ties the class, the companion and the ordered field list into the descriptor that
            // instances return.
            pbandk.MessageDescriptor(
                messageClass = SkiPathPoint::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
