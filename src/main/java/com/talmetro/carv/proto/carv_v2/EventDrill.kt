/*
 * Represents a protobuf message with two string fields as an immutable data class that pbandk
 * decodes through the companion's decodeWith. The lazily built descriptor lists those fields for
 * pbandk, and unknownFields holds wire fields that match no descriptor entry.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class EventDrill(
    val name: String = "",
    val summary: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first read and then reused, which holds only because every property is fixed at
     * construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v2.EventDrill> {
        /**
         * Built on first use from all constructor defaults, so both strings and unknownFields are
         * empty.
         */
        val defaultInstance: com.talmetro.carv.proto.carv_v2.EventDrill by lazy { com.talmetro.carv.proto.carv_v2.EventDrill() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.EventDrill = com.talmetro.carv.proto.carv_v2.EventDrill.decodeWithImpl(u)

        /**
         * Each field entry points back through the property reference this@Companion::descriptor
         * rather than its value, so building the list never reads the descriptor while it is still
         * being initialized. Numbers 1 and 2 are the wire tags, and already encoded data only
         * decodes correctly if they stay the same.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v2.EventDrill> by lazy {
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v2.EventDrill::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = com.talmetro.carv.proto.carv_v2.EventDrill::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "summary",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = com.talmetro.carv.proto.carv_v2.EventDrill::summary
                    )
                )
            )
        }
    }
}
