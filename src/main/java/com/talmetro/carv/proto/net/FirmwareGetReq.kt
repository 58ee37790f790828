/*
 * Defines a one-field protobuf request carrying a uuid string, with a companion that decodes it
 * and lazily builds its descriptor, following the same pbandk layout as Firmware.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class FirmwareGetReq(
    public val uuid: String = "",
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): FirmwareGetReq = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<FirmwareGetReq> get() = Companion.descriptor
    /**
     * Cached once per instance, which stays correct since uuid and unknownFields are immutable
     * vals.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FirmwareGetReq> {
        public val defaultInstance: FirmwareGetReq by lazy { FirmwareGetReq() }
        public override fun decodeWith(u: MessageDecoder): FirmwareGetReq = FirmwareGetReq.decodeWithImpl(u)
        
        /**
         * Lazy so the self-reference this@Companion::descriptor in the field descriptor is only
         * read after this property has been built.
         */
        public override val descriptor: MessageDescriptor<FirmwareGetReq> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<FirmwareGetReq, *>>(1)
            fieldsList.apply {
                // Field number 1 is the wire tag for uuid; changing it breaks decoding of requests
                // already encoded.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = FirmwareGetReq::uuid
                    )
                )
            }
            MessageDescriptor(
                messageClass = FirmwareGetReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
