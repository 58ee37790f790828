/*
 * Defines an immutable protobuf message holding three float components, x, y and z, as fields 1 to
 * 3. pbandk does the encoding, decoding and merging. The companion builds a single descriptor
 * once, lazily, and the instance descriptor getter returns that same object to every instance.
 * Fields not in the schema are kept in unknownFields instead of being dropped, and each component
 * defaults to 0.0f.
 */
package com.talmetro.carv.proto.event

@pbandk.Export
data class Gyroscope(
    val x: Float = 0.0f,
    val y: Float = 0.0f,
    val z: Float = 0.0f,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and then reused. This holds because every property is a
     * val, so the size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Gyroscope.descriptor

    companion object : pbandk.Message.Companion<Gyroscope> {
        val defaultInstance by lazy { Gyroscope() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Gyroscope.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Gyroscope> by lazy {
            // The initial capacity of 3 matches the three fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Gyroscope, *>>(3).apply {
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "x",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "x",
                    value = Gyroscope::x
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "y",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "y",
                    value = Gyroscope::y
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "z",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "z",
                    value = Gyroscope::z
                ))
            }
            pbandk.MessageDescriptor(
                messageClass = Gyroscope::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
