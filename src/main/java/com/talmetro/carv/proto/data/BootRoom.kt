/*
 * Holds a skier record, lists of boots and skis, and two selection numbers as a pbandk protobuf
 * message, so the pbandk runtime can encode, decode and merge it. The companion's descriptor maps
 * each Kotlin property to a wire field number and a JSON name. Decoding, merging and size
 * computation are all driven by that descriptor. The unknownFields property carries wire data
 * whose field numbers the descriptor does not list.
 */
package com.talmetro.carv.proto.data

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
     * The merge is driven by the descriptor and follows protobuf merge rules. Repeated fields such
     * as boots and skis are concatenated rather than replaced.
     */
    override operator fun plus(other: pbandk.Message?): BootRoom = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<BootRoom> get() = Companion.descriptor
    /**
     * Every property is a val, so the encoded size is computed once on first access and then
     * reused.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<BootRoom> {
        /**
         * This instance has a null skier, empty lists and both selections at 0, which are the
         * values protobuf treats as unset.
         */
        val defaultInstance: BootRoom by lazy { BootRoom() }
        override fun decodeWith(u: pbandk.MessageDecoder): BootRoom = decodeWithImpl(u)

        /**
         * The descriptor is built on first use because its field entries refer to this descriptor
         * and to the SkierInfo, SkiBoots and Skis companions.
         */
        override val descriptor: pbandk.MessageDescriptor<BootRoom> by lazy {
            // selected_boots and selected_skis are uint32 on the wire but Kotlin Int here. A wire
            // value of 4294967295 therefore reads back as -1.
            pbandk.MessageDescriptor(
                messageClass = BootRoom::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skier",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = SkierInfo),
                        jsonName = "skier",
                        value = BootRoom::skier
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "boots",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = SkiBoots)
                        ),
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
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Skis)
                        ),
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
