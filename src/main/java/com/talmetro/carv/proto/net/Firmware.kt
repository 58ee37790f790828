/*
 * Defines an immutable protobuf message with four string fields, plus its pbandk companion, which
 * decodes it and lazily builds a descriptor mapping each Kotlin property to a field number and
 * JSON name. Encoding, decoding, merging and size calculation all run from that descriptor through
 * the generated helper functions the class delegates to.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to the empty string, the proto3 default for strings, so Firmware()
 * equals defaultInstance; unknownFields is keyed by field number.
 */
@Export
public data class Firmware(
    public val uuid: String = "",
    public val tag: String = "",
    public val version: String = "",
    public val changelog: String = "",
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merge delegates to the generated protoMergeImpl, which works from the same field descriptors
     * listed below.
     */
    public override operator fun plus(other: Message?): Firmware = protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<Firmware> get() = Companion.descriptor
    /**
     * Computed once per instance and cached, which stays correct because every property is a val,
     * so the encoded size cannot change after construction.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Firmware> {
        public val defaultInstance: Firmware by lazy { Firmware() }
        public override fun decodeWith(u: MessageDecoder): Firmware = Firmware.decodeWithImpl(u)
        
        /**
         * Built lazily on first access; each FieldDescriptor holds the property reference
         * this@Companion::descriptor rather than its value, so building the list does not re-enter
         * this initializer.
         */
        public override val descriptor: MessageDescriptor<Firmware> by lazy {
            // Capacity 4 matches the four fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Firmware, *>>(4)
            fieldsList.apply {
                // Numbers 1 to 4 are protobuf wire tags; renumbering or reusing one would make
                // previously encoded Firmware bytes decode into the wrong property.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = Firmware::uuid
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tag",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "tag",
                        value = Firmware::tag
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "version",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "version",
                        value = Firmware::version
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "changelog",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "changelog",
                        value = Firmware::changelog
                    )
                )
            }
            MessageDescriptor(
                messageClass = Firmware::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
