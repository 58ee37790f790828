/*
 * Defines a protobuf message with a string id and two doubles, which pbandk decodes, encodes and
 * merges through the descriptor built in the companion. Each field descriptor pairs a wire number
 * and JSON name with a property getter, and serialization reads values through those getters.
 * Fields that the descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class BannerResort(
    public val id: String = "",
    public val skiedAfter: Double = 0.0,
    public val skiedBefore: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Merging walks the same descriptor that decoding uses, so a field added to the descriptor is
     * merged with no change here.
     */
    override operator fun plus(other: Message?): BannerResort = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<BannerResort> get() = Companion.descriptor

    /**
     * Computed once per instance, which holds because every property is a val and the encoded size
     * cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<BannerResort> {
        override fun decodeWith(u: MessageDecoder): BannerResort = decodeWithImpl(u)

        /**
         * Built lazily on first use. The field descriptors take a reference to this property
         * rather than its value, so building them does not re-enter this initializer.
         */
        override val descriptor: MessageDescriptor<BannerResort> by lazy {
            MessageDescriptor(
                messageClass = BannerResort::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<BannerResort, *>>(3).apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "id",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                            jsonName = "id",
                            value = BannerResort::id
                        )
                    )
                    // With hasPresence false, 0.0 is the default and is not written, so after
                    // decoding a zero cannot be told apart from an unset field.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "skied_after",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                            jsonName = "skiedAfter",
                            value = BannerResort::skiedAfter
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "skied_before",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
                            jsonName = "skiedBefore",
                            value = BannerResort::skiedBefore
                        )
                    )
                }
            )
        }
        /**
         * Shared all-default instance, with an empty id and both doubles 0.0.
         */
        public val defaultInstance: BannerResort by lazy { BannerResort() }
    }
}
