/*
 * Defines a protobuf message with no declared fields, registered with pbandk through a companion
 * whose descriptor has an empty field list, so anything read during decoding can only be kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.ui

@pbandk.Export
public data class Empty(
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Empty = protoMergeImpl(other)
    /**
     * Cached per instance, as in the other messages.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Empty> {
        public val defaultInstance: com.talmetro.carv.proto.ui.Empty by lazy { Empty() }
        override fun decodeWith(u: pbandk.MessageDecoder): Empty = Empty.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Empty> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Empty::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }

    override val descriptor: pbandk.MessageDescriptor<Empty>
        get() = Companion.descriptor
}
