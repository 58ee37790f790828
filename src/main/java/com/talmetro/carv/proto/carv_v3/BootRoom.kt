/*
 * Defines BootRoom, an immutable protobuf message built on pbandk that holds an optional
 * SkierInfo, lists of SkiBoots and Skis, and two unsigned counters named selectedBoots and
 * selectedSkis. Encoding, decoding, merging and JSON mapping are all driven by the companion's
 * lazily built descriptor, which links each wire field number to a Kotlin property. Fields the
 * descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class BootRoom(
    val skier: SkierInfo? = null,
    val boots: List<SkiBoots> = emptyList(),
    val selectedBoots: Int = 0,
    val skis: List<Skis> = emptyList(),
    val selectedSkis: Int = 0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging delegates to protoMergeImpl, which works from the descriptor's field list.
     */
    override operator fun plus(other: pbandk.Message?): BootRoom = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<BootRoom> get() = Companion.descriptor
    /**
     * The size is computed once, on first access, and then reused; this is sound only because
     * every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<BootRoom> {
        /**
         * Built lazily, with every property at its default: null skier, empty lists, zero counters
         * and no unknown fields.
         */
        val defaultInstance: BootRoom by lazy { BootRoom() }
        override fun decodeWith(u: pbandk.MessageDecoder): BootRoom = decodeWithImpl(u)

        /**
         * Each field descriptor takes the property reference this::descriptor rather than its
         * value, so building the list does not read this lazy value while it is still being
         * initialized.
         */
        override val descriptor: pbandk.MessageDescriptor<BootRoom> by lazy {
            // Fields 3 and 5 are uint32 on the wire but Int in Kotlin. Snake_case proto names map
            // to camelCase JSON names, for example selected_boots becomes selectedBoots.
            pbandk.MessageDescriptor(
                messageClass = BootRoom::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skier",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(SkierInfo),
                        jsonName = "skier",
                        value = BootRoom::skier
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "boots",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(SkiBoots)),
                        jsonName = "boots",
                        value = BootRoom::boots
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "selected_boots",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "selectedBoots",
                        value = BootRoom::selectedBoots
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skis",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(Skis)),
                        jsonName = "skis",
                        value = BootRoom::skis
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "selected_skis",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "selectedSkis",
                        value = BootRoom::selectedSkis
                    )
                )
            )
        }
    }
}
