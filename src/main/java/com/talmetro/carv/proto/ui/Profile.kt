/*
 * Profile is a protobuf message for pbandk that groups a user, XP, IQ, a list of stats and a
 * membership, and keeps any fields it does not recognise in unknownFields. Encoding, decoding,
 * merging, JSON and size all go through the companion's descriptor, which maps each property to
 * its wire number and JSON name. Decoding and merging are handed to decodeWithImpl and
 * protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Profile(
    public val user: User? = null,
    public val xp: Xp? = null,
    public val iq: Iq? = null,
    public val stats: List<Stat> = emptyList(),
    public val membership: Membership? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is done by protoMergeImpl, with this Profile and other as its inputs.
     */
    override operator fun plus(other: Message?): Profile = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<Profile> get() = Companion.descriptor

    /**
     * The size is worked out on first access and then cached, so it relies on the instance not
     * changing after that.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Profile> {
        /**
         * This instance is built once, on first use, with every message field null and stats
         * empty.
         */
        public val defaultInstance: Profile by lazy { Profile() }

        override fun decodeWith(u: MessageDecoder): Profile = Profile.decodeWithImpl(u)

        /**
         * The descriptor is built lazily. Each field refers back to it through the property
         * reference this@Companion::descriptor, so no field reads the descriptor while it is still
         * being built. The list capacity of 5 matches the five fields added below.
         */
        override val descriptor: MessageDescriptor<Profile> by lazy {
            MessageDescriptor(
                messageClass = Profile::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<Profile, *>>(5).apply {
                    // The number is the protobuf field tag used on the wire. Changing any number
                    // here breaks compatibility with data that was already encoded.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "user",
                            number = 1,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = User.Companion
                            ),
                            jsonName = "user",
                            value = Profile::user
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "xp",
                            number = 2,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = Xp.Companion
                            ),
                            jsonName = "xp",
                            value = Profile::xp
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "iq",
                            number = 3,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = Iq.Companion
                            ),
                            jsonName = "iq",
                            value = Profile::iq
                        )
                    )
                    // The field is repeated, and each element is encoded as a separate Stat
                    // message under tag 4. When stats is empty, it is absent from the encoded
                    // output.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "stats",
                            number = 4,
                            type = FieldDescriptor.Type.Repeated<Stat>(
                                valueType = FieldDescriptor.Type.Message(
                                    messageCompanion = Stat.Companion
                                )
                            ),
                            jsonName = "stats",
                            value = Profile::stats
                        )
                    )
                    // The membership field is nullable like the other message fields, and null
                    // means the field was not present.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "membership",
                            number = 5,
                            type = FieldDescriptor.Type.Message(
                                messageCompanion = Membership.Companion
                            ),
                            jsonName = "membership",
                            value = Profile::membership
                        )
                    )
                }
            )
        }
    }
}
