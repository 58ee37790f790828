/*
 * Models a protobuf message whose only payload is a oneof choosing among four message types:
 * Normal, Flexipass, Founder and Noob. The chosen variant lives in kind as a Kind wrapper, and the
 * four typed getters unwrap it for callers and for the field descriptors. The lazily built
 * companion descriptor lists the four fields as oneof members, and decoding and merging pass
 * through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Membership(
    val kind: Kind<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each getter returns the wrapped value only when kind holds its own variant, so at most one
     * of the four is non-null; for example, with kind = Kind.Flexipass(x), flexipass is x and
     * normal, founder and noob are null.
     */
    val normal: Normal? get() = (kind as? Kind.Normal)?.value
    val flexipass: Flexipass? get() = (kind as? Kind.Flexipass)?.value
    val founder: Founder? get() = (kind as? Kind.Founder)?.value
    val noob: Noob? get() = (kind as? Kind.Noob)?.value

    /**
     * The sealed hierarchy lets kind hold one variant at a time, and each subclass names the
     * message type it wraps.
     */
    sealed class Kind<V>(value: V) : Message.OneOf<V>(value) {
        class Normal(normal: com.talmetro.carv.proto.ui.Normal) : Kind<com.talmetro.carv.proto.ui.Normal>(normal)
        class Flexipass(flexipass: com.talmetro.carv.proto.ui.Flexipass) : Kind<com.talmetro.carv.proto.ui.Flexipass>(flexipass)
        class Founder(founder: com.talmetro.carv.proto.ui.Founder) : Kind<com.talmetro.carv.proto.ui.Founder>(founder)
        class Noob(noob: com.talmetro.carv.proto.ui.Noob) : Kind<com.talmetro.carv.proto.ui.Noob>(noob)
    }

    override operator fun plus(other: Message?): Membership = protoMergeImpl(other)
    /**
     * Every instance returns the one shared companion descriptor rather than building its own.
     */
    override val descriptor: MessageDescriptor<Membership> get() = Companion.descriptor
    /**
     * Every property is a val, so the size is computed on first read and the cached value stays
     * valid for the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Membership> {
        /**
         * Has kind null, so all four getters return null.
         */
        val defaultInstance: Membership by lazy { Membership() }
        override fun decodeWith(u: MessageDecoder): Membership = Membership.decodeWithImpl(u)

        /**
         * Each field refers back through a property reference rather than a value, so it can point
         * at this descriptor while the descriptor is still being built.
         */
        override val descriptor: MessageDescriptor<Membership> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Membership, *>>(4)
            fieldsList.apply {
                // The oneofMember flag on all four entries groups them as one choice, and each
                // value getter yields null unless its variant is set.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "normal",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Normal.Companion),
                        oneofMember = true,
                        jsonName = "normal",
                        value = Membership::normal
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "flexipass",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Flexipass.Companion),
                        oneofMember = true,
                        jsonName = "flexipass",
                        value = Membership::flexipass
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "founder",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Founder.Companion),
                        oneofMember = true,
                        jsonName = "founder",
                        value = Membership::founder
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "noob",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Noob.Companion),
                        oneofMember = true,
                        jsonName = "noob",
                        value = Membership::noob
                    )
                )
            }
            // Pairs the four fields with the class and this companion, which supplies decodeWith.
            MessageDescriptor(
                messageClass = Membership::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
