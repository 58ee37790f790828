/*
 * Models a protobuf message for a UI challenge entry that wraps a data-layer Challenge and
 * ChallengeInfo, together with a locked flag and a requirement string. The pbandk library reads
 * and writes the message through the companion's descriptor, which maps each property to its field
 * number and wire type. Decoding and merging are passed to protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Shares its simple name with com.talmetro.carv.proto.data.ChallengeInfo, so the data types
 * are written fully qualified throughout.
 */
@Export
data class ChallengeInfo(
    val challenge: com.talmetro.carv.proto.data.Challenge? = null,
    val info: com.talmetro.carv.proto.data.ChallengeInfo? = null,
    val locked: Boolean = false,
    val requirement: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is passed to protoMergeImpl, which lets callers combine messages as a + b.
     */
    override fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the one descriptor held by the companion, so the field table is built
     * only once.
     */
    override val descriptor: MessageDescriptor<ChallengeInfo> get() = Companion.descriptor
    /**
     * The instance is immutable, so its encoded size is computed on first use and then reused.
     */
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<ChallengeInfo> {
        /**
         * Holds all the constructor defaults: both nested messages are null and locked is false.
         */
        val defaultInstance by lazy { ChallengeInfo() }
        override fun decodeWith(u: MessageDecoder) = ChallengeInfo.decodeWithImpl(u)
        
        /**
         * Built lazily because each field descriptor needs a link back to this descriptor.
         */
        override val descriptor: MessageDescriptor<ChallengeInfo> by lazy {
            MessageDescriptor(
                messageClass = ChallengeInfo::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<ChallengeInfo, *>>(4).apply {
                    // The field descriptors use a property reference to descriptor, which defers
                    // the read and avoids touching the descriptor while it is still being built.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "challenge",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Challenge),
                            jsonName = "challenge",
                            value = ChallengeInfo::challenge
                        )
                    )
                    // Field 2's type names the data ChallengeInfo companion in full, so it does
                    // not resolve to this UI class.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "info",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.ChallengeInfo),
                            jsonName = "info",
                            value = ChallengeInfo::info
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "locked",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Bool(),
                            jsonName = "locked",
                            value = ChallengeInfo::locked
                        )
                    )
                    // Field numbers 1 to 4 are the wire tags, and changing one makes existing
                    // encoded data read into the wrong field.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "requirement",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "requirement",
                            value = ChallengeInfo::requirement
                        )
                    )
                }
            )
        }
        
    }
}
