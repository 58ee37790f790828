/*
 * Carries a single fault code as an immutable protobuf message on field number 1, with
 * unrecognised fields kept in unknownFields. The companion decodes instances and exposes one
 * lazily built descriptor shared by every instance.
 */
package com.talmetro.carv.proto.ble

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class NrfFault(
    val code: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?): NrfFault = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<NrfFault> get() = Companion.descriptor

    companion object : Message.Companion<NrfFault> {
        override fun decodeWith(u: MessageDecoder): NrfFault = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<NrfFault> by lazy {
            // The wire type is uint32 but the property is a Kotlin Int, so codes above
            // Int.MAX_VALUE come out negative: a wire value of 4294967295 reads as -1.
            MessageDescriptor(
                messageClass = NrfFault::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        value = NrfFault::code,
                        jsonName = "code",
                    ),
                ),
            )
        }

        /**
         * Code 0 is the uint32 default, so this instance encodes to zero bytes.
         */
        val defaultInstance: NrfFault by lazy { NrfFault() }
    }
}
