/*
 * Defines BootRoom, an immutable pbandk protobuf message that carries an optional SkierInfo,
 * repeated SkiBoots and Skis entries, and two uint32 selection values. Encoding, decoding and JSON
 * mapping all run through the lazily built companion descriptor, which ties each property to its
 * wire number and JSON name. Merging and decoding are handed to the shared protoMergeImpl and
 * decodeWithImpl helpers.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class BootRoom(
    val skier: SkierInfo? = null,
    val boots: List<SkiBoots> = emptyList(),
    val selectedBoots: Int = 0,
    val skis: List<Skis> = emptyList(),
    val selectedSkis: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): BootRoom = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<BootRoom> get() = Companion.descriptor
    /**
     * Computed once on first access through the default pbandk size calculation. Caching it is
     * only valid because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    
    companion object : pbandk.Message.Companion<BootRoom> {
        /**
         * Has a null skier, empty lists and both selections at 0, matching the constructor
         * defaults.
         */
        val defaultInstance: BootRoom by lazy { BootRoom() }
        override fun decodeWith(u: MessageDecoder): BootRoom = decodeWithImpl(u)
        
        /**
         * Lazy because each FieldDescriptor refers back to ::descriptor and to the SkierInfo,
         * SkiBoots and Skis companions. Building it eagerly could touch them before they are
         * initialised.
         */
        override val descriptor: MessageDescriptor<BootRoom> by lazy {
            // Field numbers 1 to 5 are what appear on the wire, so changing them breaks
            // compatibility with data that was already encoded. The UInt32 fields are held in
            // Kotlin Int, so a wire value above 2147483647 reads back as negative.
            MessageDescriptor(
                messageClass = BootRoom::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "skier",
                        number = 1,
                        type = FieldDescriptor.Type.Message(SkierInfo),
                        value = BootRoom::skier,
                        jsonName = "skier"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "boots",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SkiBoots)),
                        value = BootRoom::boots,
                        jsonName = "boots"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "selected_boots",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        value = BootRoom::selectedBoots,
                        jsonName = "selectedBoots"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "skis",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Skis)),
                        value = BootRoom::skis,
                        jsonName = "skis"
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "selected_skis",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        value = BootRoom::selectedSkis,
                        jsonName = "selectedSkis"
                    )
                )
            )
        }
    }
}
