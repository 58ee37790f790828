/*
 * Declares a protobuf message with no declared fields, so any field read from the wire lands in
 * unknownFields. The companion's descriptor holds an empty field list.
 */
package com.talmetro.carv.proto.carv_v2

@pbandk.Export
data class Empty(override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Empty = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Empty> get() = Companion.descriptor
    /**
     * Computed once and cached; with no declared fields, only unknownFields can add to it.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Empty> {
        @Suppress("unused")
        val defaultInstance: Empty by lazy { Empty() }
        override fun decodeWith(u: pbandk.MessageDecoder): Empty = Empty.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Empty> by lazy {
            // The list is empty on purpose: this message declares no field numbers.
            val props = listOf<pbandk.FieldDescriptor<Empty, *>>(
            )
            pbandk.MessageDescriptor(
                messageClass = Empty::class,
                messageCompanion = this,
                fields = props
            )
        }
    }
}
