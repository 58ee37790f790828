/*
 * Immutable protobuf message with a single string field, uuid, read and written through the pbandk
 * runtime. Binary decoding and merging go to decodeWithImpl and protoMergeImpl. The companion's
 * descriptor gives the runtime the field's wire number and names.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public data class Session(
    val uuid: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    @Suppress("UNCHECKED_CAST")
    override operator fun plus(other: pbandk.Message?): Session = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Session> get() = Companion.descriptor
    /**
     * Computed once per instance on first read, then reused on later reads.
     */
    override val protoSize by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<Session> {
        public val defaultInstance: Session by lazy { Session() }
        override fun decodeWith(u: pbandk.MessageDecoder): Session = com.talmetro.carv.proto.net.Session.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Session> by lazy {
            // Capacity 1 matches the single field added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Session, *>>(1)
            // The property reference this::descriptor lets the field point back to the descriptor
            // still being built, without reading it during construction.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "uuid",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "uuid",
                    value = Session::uuid
                )
            )
            pbandk.MessageDescriptor(
                messageClass = Session::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
