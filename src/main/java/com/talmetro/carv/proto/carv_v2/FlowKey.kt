/*
 * Defines an immutable protobuf message for the pbandk runtime with a string id as field 1 and a
 * byte key as field 2. Unrecognized fields read during decoding are kept in unknownFields. The
 * companion's lazily built descriptor gives each field's number, type and JSON name. Decoding and
 * merging delegate to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class FlowKey(
    public val id: String = "",
    public val key: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging returns a new FlowKey built by protoMergeImpl and leaves this instance unchanged.
     */
    override operator fun plus(other: Message?): FlowKey = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FlowKey> get() = Companion.descriptor

    /**
     * The size is computed once, on first access; this relies on every property being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FlowKey> {
        /**
         * Holds an empty id, an empty key and no unknown fields.
         */
        public val defaultInstance: FlowKey by lazy { FlowKey() }

        override fun decodeWith(u: MessageDecoder): FlowKey = FlowKey.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<FlowKey> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<FlowKey, *>>(2)
            fieldsList.apply {
                // Each field refers back to descriptor through a property reference, not its
                // value, so nothing reads descriptor while this lazy block is still running.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = FlowKey::id,
                        oneofMember = false,
                        jsonName = "id"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "key",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        value = FlowKey::key,
                        oneofMember = false,
                        jsonName = "key"
                    )
                )
            }
            MessageDescriptor(
                messageClass = FlowKey::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
