/*
 * Defines an immutable protobuf message, built on pbandk, that holds a title string and a repeated
 * list of FlowMode messages. The companion builds a descriptor once, on first use, listing both
 * fields with their wire numbers and JSON names. Decoding is handed to decodeWithImpl and merging
 * to protoMergeImpl. Wire tags not named in the descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class FlowSection(
    public val title: String = "",
    public val modes: List<FlowMode> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): FlowSection = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<FlowSection>
        get() = Companion.descriptor

    /**
     * Computed on first read and cached for the instance, which is safe because the class is
     * immutable, so the cached size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<FlowSection> {
        public val defaultInstance: FlowSection by lazy { FlowSection() }

        override fun decodeWith(u: MessageDecoder): FlowSection = FlowSection.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<FlowSection> by lazy {
            // The capacity of 2 matches the two field descriptors added below.
            val fieldsList = ArrayList<FieldDescriptor<FlowSection, *>>(2)
            fieldsList.apply {
                // The back-reference is a property reference, so building it does not re-enter
                // this lazy initializer while the descriptor is still being built.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "title",
                        value = FlowSection::title
                    )
                )
                // Each element of field 2 is typed as a FlowMode message through
                // FlowMode.Companion, which supplies that message's own descriptor and decoder.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "modes",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<FlowMode>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = FlowMode.Companion)
                        ),
                        jsonName = "modes",
                        value = FlowSection::modes
                    )
                )
            }
            MessageDescriptor(
                messageClass = FlowSection::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
