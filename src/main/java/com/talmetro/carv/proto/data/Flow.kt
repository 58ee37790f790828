/*
 * Models a protobuf message, serialized through the pbandk library, whose single oneof field holds
 * exactly one of seven alternative sub-messages or nothing at all. The chosen alternative is
 * stored as one wrapper object in flows, and seven nullable getters each unwrap it only when it
 * matches their own case. The companion's lazily built descriptor maps field numbers 1 to 7 to
 * those getters, and pbandk reads through them when encoding. Decoding and merging are handed to
 * generated helpers.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Flow(
    val flows: Flows<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * Because flows holds one wrapper reference, no instance can have two alternatives set at
     * once; OneOf keeps the wrapped message in value.
     */
    sealed class Flows<V>(value: V) : pbandk.Message.OneOf<V>(value) {

        class FreeSki(freeSki: com.talmetro.carv.proto.data.FreeSki) :
            Flows<com.talmetro.carv.proto.data.FreeSki>(freeSki)

        class Monitor(monitor: com.talmetro.carv.proto.data.Monitor) :
            Flows<com.talmetro.carv.proto.data.Monitor>(monitor)

        class Challenge(challenge: com.talmetro.carv.proto.data.Challenge) :
            Flows<com.talmetro.carv.proto.data.Challenge>(challenge)

        class Drill(drill: com.talmetro.carv.proto.data.Drill) :
            Flows<com.talmetro.carv.proto.data.Drill>(drill)

        /**
         * Event, Test and Gesture carry the EventDrill, TestDrill and GestureDrill message types
         * instead of types named after the case.
         */
        class Event(event: EventDrill) : Flows<EventDrill>(event)

        class Test(test: TestDrill) : Flows<TestDrill>(test)

        class Gesture(gesture: GestureDrill) : Flows<GestureDrill>(gesture)
    }

    /**
     * The safe cast yields null unless the active case is FreeSki, so for any instance at most one
     * of these seven getters is non-null, and none is when flows is null.
     */
    val freeSki: com.talmetro.carv.proto.data.FreeSki? get() = (flows as? Flows.FreeSki)?.value

    val monitor: com.talmetro.carv.proto.data.Monitor? get() = (flows as? Flows.Monitor)?.value

    val challenge: com.talmetro.carv.proto.data.Challenge? get() = (flows as? Flows.Challenge)?.value

    val drill: com.talmetro.carv.proto.data.Drill? get() = (flows as? Flows.Drill)?.value

    val event: EventDrill? get() = (flows as? Flows.Event)?.value

    val test: TestDrill? get() = (flows as? Flows.Test)?.value

    val gesture: GestureDrill? get() = (flows as? Flows.Gesture)?.value
    /**
     * Merging is delegated to the generated protoMergeImpl and returns a new Flow rather than
     * changing this one.
     */
    override operator fun plus(other: pbandk.Message?): Flow = protoMergeImpl(other)
    /**
     * The size is computed once on first access and then cached, which holds because every
     * constructor property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Each instance returns the one shared companion descriptor instead of building its own.
     */
    override val descriptor: pbandk.MessageDescriptor<Flow> get() = Companion.descriptor
    companion object : pbandk.Message.Companion<Flow> {
        /**
         * The default has flows set to null, so no case is chosen, and has no unknown fields.
         */
        val defaultInstance: Flow by lazy { Flow() }
        /**
         * Builds a Flow from the given decoder through the generated decodeWithImpl helper.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): Flow = Flow.decodeWithImpl(u)

        /**
         * Lazy construction lets each field descriptor hold the property reference
         * this::descriptor back to the descriptor that is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<Flow> by lazy {
            // All seven fields carry oneofMember = true and read their value through the matching
            // getter, so an unchosen case reads as null; jsonName gives the camelCase key used in
            // JSON.
            pbandk.MessageDescriptor(
                messageClass = Flow::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "free_ski",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.FreeSki),
                        oneofMember = true,
                        jsonName = "freeSki",
                        value = Flow::freeSki
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "monitor",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Monitor),
                        oneofMember = true,
                        jsonName = "monitor",
                        value = Flow::monitor
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "challenge",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Challenge),
                        oneofMember = true,
                        jsonName = "challenge",
                        value = Flow::challenge
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "drill",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Drill),
                        oneofMember = true,
                        jsonName = "drill",
                        value = Flow::drill
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "event",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = EventDrill),
                        oneofMember = true,
                        jsonName = "event",
                        value = Flow::event
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "test",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TestDrill),
                        oneofMember = true,
                        jsonName = "test",
                        value = Flow::test
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "gesture",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = GestureDrill),
                        oneofMember = true,
                        jsonName = "gesture",
                        value = Flow::gesture
                    )
                )
            )
        }
    }
}
