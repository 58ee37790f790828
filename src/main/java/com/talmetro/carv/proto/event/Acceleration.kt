/*
 * Holds a three-component float vector as a pbandk protobuf message, with x, y and z as field
 * numbers 1 to 3. The companion's lazily built descriptor ties each field number to its name, JSON
 * name, wire type and property getter. The instance's descriptor, merge and size all route through
 * that descriptor. Decoding goes through the companion's decodeWith, and fields the descriptor
 * does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.event

@pbandk.Export
data class Acceleration(
    val x: Float = 0f,
    val y: Float = 0f,
    val z: Float = 0f,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first read and then reused, since all of the message's properties are
     * read-only vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Acceleration> {
        /**
         * Shared instance with every component at 0f and no unknown fields.
         */
        val defaultInstance by lazy { Acceleration() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Acceleration.decodeWithImpl(u)

        /**
         * Built only on first access. Each field points back through the property reference
         * this@Companion::descriptor, so the descriptor does not have to exist yet while its own
         * field list is being filled.
         */
        override val descriptor: pbandk.MessageDescriptor<Acceleration> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Acceleration, *>>(3)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "x",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "x",
                        value = Acceleration::x
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "y",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "y",
                        value = Acceleration::y
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "z",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "z",
                        value = Acceleration::z
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = Acceleration::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
