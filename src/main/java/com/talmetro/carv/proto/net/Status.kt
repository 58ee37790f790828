/*
 * Models a status as a pbandk protobuf message that holds an enum code as field 1, a text message
 * as field 2, and any unrecognised fields. The companion builds the descriptor lazily, and its
 * field list maps each wire number to a Kotlin property through a property reference. Because
 * equality is not overridden, the data class compares instances on code, message and unknownFields
 * together.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public data class Status(
    public val code: com.talmetro.carv.proto.net.Code = Code.fromValue(0),
    public val message: String = "",
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override val descriptor: pbandk.MessageDescriptor<Status> get() = Companion.descriptor
    public override operator fun plus(other: pbandk.Message?): Status = protoMergeImpl(other)
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Status> {
        public val defaultInstance: Status by lazy { Status() }
        override fun decodeWith(u: pbandk.MessageDecoder): Status = Status.decodeWithImpl(u)

        public override val descriptor: pbandk.MessageDescriptor<Status> by lazy {
            pbandk.MessageDescriptor<Status>(
                messageClass = Status::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor<Status, com.talmetro.carv.proto.net.Code>(
                        messageDescriptor = Companion::descriptor,
                        name = "code",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.net.Code.Companion),
                        jsonName = "code",
                        value = Status::code
                    ),
                    pbandk.FieldDescriptor<Status, String>(
                        messageDescriptor = Companion::descriptor,
                        name = "message",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "message",
                        value = Status::message
                    )
                )
            )
        }
    }
}
