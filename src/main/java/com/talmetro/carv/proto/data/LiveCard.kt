/*
 * A protobuf message that carries at most one of five card payloads as a oneof, for the pbandk
 * runtime. The sealed Card class wraps the chosen payload, and each typed property unwraps it by a
 * safe cast, giving null for the other variants. The companion builds a descriptor lazily that
 * maps field numbers 1 to 5 onto those properties. Merging and decoding are handed to
 * protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class LiveCard(
    val card: Card<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Only the property that matches the held variant is non-null. For example, a LiveCard built
     * with Card.Drill gives a non-null drill, while freeski, monitor, challenge and spacer are all
     * null.
     */
    val freeski: FreeskiLiveCard? get() = (card as? Card.Freeski)?.value

    val drill: DrillLiveCard? get() = (card as? Card.Drill)?.value

    val monitor: MonitorLiveCard? get() = (card as? Card.Monitor)?.value

    val challenge: ChallengeLiveCard? get() = (card as? Card.Challenge)?.value

    val spacer: Empty? get() = (card as? Card.Spacer)?.value

    override operator fun plus(other: Message?): LiveCard = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<LiveCard> get() = Companion.descriptor

    /**
     * The size is computed on first read and then reused for this instance, which depends on card
     * and unknownFields being read-only properties.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each subclass holds exactly one value, so a LiveCard can carry only one payload at a time. A
     * null card means none of the five fields is present.
     */
    sealed class Card<V>(value: V) : Message.OneOf<V>(value) {
        class Freeski(freeski: FreeskiLiveCard) : Card<FreeskiLiveCard>(freeski)
        class Drill(drill: DrillLiveCard) : Card<DrillLiveCard>(drill)
        class Monitor(monitor: MonitorLiveCard) : Card<MonitorLiveCard>(monitor)
        class Challenge(challenge: ChallengeLiveCard) : Card<ChallengeLiveCard>(challenge)
        class Spacer(spacer: Empty) : Card<Empty>(spacer)
    }

    companion object : Message.Companion<LiveCard> {
        /**
         * Holds a LiveCard with no card and no unknown fields, created once on first use.
         */
        val defaultInstance: LiveCard by lazy { LiveCard() }

        override fun decodeWith(u: MessageDecoder): LiveCard = LiveCard.decodeWithImpl(u)

        /**
         * Each field passes this@Companion::descriptor as a property reference rather than a
         * value, because the descriptor is still being built when the fields are created. Every
         * entry is marked oneofMember and reads through its matching property.
         */
        override val descriptor: MessageDescriptor<LiveCard> by lazy {
            // The capacity of 5 matches the five fields added below.
            val fieldsList = ArrayList<FieldDescriptor<LiveCard, *>>(5)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "freeski",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = FreeskiLiveCard.Companion),
                    value = LiveCard::freeski,
                    oneofMember = true,
                    jsonName = "freeski"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "drill",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = DrillLiveCard.Companion),
                    value = LiveCard::drill,
                    oneofMember = true,
                    jsonName = "drill"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "monitor",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = MonitorLiveCard.Companion),
                    value = LiveCard::monitor,
                    oneofMember = true,
                    jsonName = "monitor"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "challenge",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = ChallengeLiveCard.Companion),
                    value = LiveCard::challenge,
                    oneofMember = true,
                    jsonName = "challenge"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "spacer",
                    number = 5,
                    type = FieldDescriptor.Type.Message(messageCompanion = Empty.Companion),
                    value = LiveCard::spacer,
                    oneofMember = true,
                    jsonName = "spacer"
                )
            )
            // Combines the field list with LiveCard's class and this companion, so the runtime can
            // build and decode LiveCard instances.
            MessageDescriptor(
                messageClass = LiveCard::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
