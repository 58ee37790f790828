/*
 * Groups many Country messages into one protobuf message under field 1, so a whole set of
 * countries can be sent or stored at once. Its descriptor refers to Country's companion, so each
 * nested entry is decoded through Country.decodeWith.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class CountryList(
    val all: List<Country> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<CountryList> get() = Companion.descriptor
    /**
     * Computed once per instance on first access, and includes the encoded size of every nested
     * Country.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<CountryList> {
        val defaultInstance: CountryList by lazy { CountryList() }
        override fun decodeWith(u: MessageDecoder): CountryList = CountryList.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<CountryList> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<CountryList, *>>(1)
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "all",
                number = 1,
                type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = Country), packed = false),
                jsonName = "all",
                value = CountryList::all
            )
            MessageDescriptor(
                messageClass = CountryList::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
