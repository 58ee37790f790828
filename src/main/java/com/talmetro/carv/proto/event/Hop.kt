/*
 * Defines an immutable protobuf message that carries two double values, azTime and landingTime, as
 * fields 1 and 2, with pbandk doing the encoding, decoding and merging. A lazily built companion
 * descriptor maps each Kotlin property to its proto name, field number and JSON name. All
 * instances share that descriptor through the descriptor getter.
 */
package com.talmetro.carv.proto.event

@pbandk.Export
data class Hop(
    val azTime: Double = 0.0,
    val landingTime: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Hop.descriptor

    companion object : pbandk.Message.Companion<Hop> {
        val defaultInstance by lazy { Hop() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Hop.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Hop> by lazy {
            // Each JSON name is the camelCase form of its snake_case proto name, so az_time is
            // read and written as azTime in JSON. The capacity of 2 matches the two fields added.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Hop, *>>(2).apply {
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "az_time",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "azTime",
                    value = Hop::azTime
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "landing_time",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "landingTime",
                    value = Hop::landingTime
                ))
            }
            pbandk.MessageDescriptor(
                messageClass = Hop::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
