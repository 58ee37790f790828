/*
 * Defines an immutable protobuf message whose one repeated string field, number 1, is held as a
 * Kotlin list, built on pbandk. Merging, size and decoding go through pbandk helpers that read the
 * field layout from the companion's lazily built descriptor. Unlisted fields are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Texts(val all: List<String> = emptyList(), override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    /**
     * Merges through protoMergeImpl and returns a new Texts instead of changing this one.
     */
    override operator fun plus(other: Message?): Texts = protoMergeImpl(other)
    /**
     * Cached after the first call, which holds because all and unknownFields are vals and cannot
     * change.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<com.talmetro.carv.proto.ui.Texts> get() = Companion.descriptor
    
    companion object : Message.Companion<com.talmetro.carv.proto.ui.Texts> {
        /**
         * A shared instance with an empty list, created only when first asked for.
         */
        val defaultInstance: Texts by lazy { Texts() }
        override fun decodeWith(u: MessageDecoder): com.talmetro.carv.proto.ui.Texts = decodeWithImpl(u)
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.ui.Texts> by lazy {
            // The capacity of 1 fits the single field added below.
            val fieldsList = ArrayList<FieldDescriptor<com.talmetro.carv.proto.ui.Texts, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "all",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<String>(valueType = FieldDescriptor.Type.Primitive.String()),
                    jsonName = "all",
                    value = com.talmetro.carv.proto.ui.Texts::all
                )
            )
            // Links the class, this companion and the field list so that pbandk can decode into
            // Texts and encode from it.
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.ui.Texts::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
