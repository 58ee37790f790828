/*
 * Defines an immutable protobuf message holding three double values for the pbandk runtime: phone
 * request, phone response and tracker. The companion's lazily built descriptor lists each field's
 * wire number, type and JSON name. pbandk's encoding, decoding and merging all work from that
 * descriptor. decodeWith is the entry point for reading a message, and plus combines two messages.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SyncTimestamp(
    val phoneRequest: Double = 0.0,
    val phoneResponse: Double = 0.0,
    val tracker: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging goes through pbandk's descriptor-driven merge. other may be null or any Message, and
     * the declared result is always a SyncTimestamp.
     */
    override operator fun plus(other: pbandk.Message?): SyncTimestamp = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SyncTimestamp> get() = Companion.descriptor
    /**
     * The size is computed once per instance on first use. This is sound because every property is
     * a val, so the encoded length cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<SyncTimestamp> {
        val defaultInstance: SyncTimestamp by lazy { SyncTimestamp() }
        override fun decodeWith(u: MessageDecoder): SyncTimestamp = SyncTimestamp.decodeWithImpl(u)

        /**
         * The descriptor is built on first access and shared by every instance through the
         * descriptor getter above.
         */
        override val descriptor: MessageDescriptor<SyncTimestamp> by lazy {
            // Numbers 1 to 3 are the wire tags, so renumbering them would make previously encoded
            // messages decode into the wrong fields. Each field points back through
            // this::descriptor, a property reference, so building the list does not re-enter this
            // lazy initializer.
            MessageDescriptor(
                messageClass = SyncTimestamp::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "phone_request",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "phoneRequest",
                        value = SyncTimestamp::phoneRequest
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "phone_response",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "phoneResponse",
                        value = SyncTimestamp::phoneResponse
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "tracker",
                        value = SyncTimestamp::tracker
                    )
                )
            )
        }
    }
}
