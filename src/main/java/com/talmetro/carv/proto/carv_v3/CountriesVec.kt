/*
 * Models a protobuf message that holds a list of Country messages for the pbandk runtime. The
 * companion's lazily built descriptor tells pbandk that field 1 is a repeated Country, and
 * decoding, merging and size calculation all work from that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class CountriesVec(
    val all: List<Country> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): CountriesVec = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<CountriesVec> get() = Companion.descriptor
    /**
     * Computed once on first read and then reused, since the fields of this data class cannot
     * change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<CountriesVec> {
        val defaultInstance: CountriesVec by lazy { CountriesVec() }
        override val descriptor: MessageDescriptor<CountriesVec> by lazy {
            // Each field refers back through this::descriptor rather than the built value, so the
            // descriptor can point to itself while it is still being created.
            MessageDescriptor(
                messageClass = CountriesVec::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Country)),
                        jsonName = "all",
                        value = CountriesVec::all
                    )
                )
            )
        }
        override fun decodeWith(u: MessageDecoder): CountriesVec = decodeWithImpl(u)
    }
}
