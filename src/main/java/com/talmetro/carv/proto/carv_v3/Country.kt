/*
 * Models a protobuf country record with a code, a name and a list of resort ids, read and written
 * by the pbandk runtime. The companion's descriptor lists the three fields with their wire numbers
 * and JSON names, and decoding, merging and size calculation are driven by that list. Fields
 * absent from the input keep the constructor defaults.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Country(
    val code: String = "",
    val name: String = "",
    val resortsId: List<Long> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Country = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Country> get() = Companion.descriptor
    /**
     * Computed once on first read and then reused, since the message cannot change after
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Country> {
        val defaultInstance: Country by lazy { Country() }
        override val descriptor: MessageDescriptor<Country> by lazy {
            // Field numbers 1 to 3 are what the encoded bytes carry, so changing them stops
            // existing data from decoding correctly. The true flag on resorts_id makes it a packed
            // repeated int64, and its JSON name is resortsId rather than the wire name.
            MessageDescriptor(
                messageClass = Country::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "code",
                        value = Country::code
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Country::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "resorts_id",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Int64(), true),
                        jsonName = "resortsId",
                        value = Country::resortsId
                    )
                )
            )
        }
        override fun decodeWith(u: MessageDecoder): Country = decodeWithImpl(u)
    }
}
