/*
 * Protobuf message that carries a list of Session messages as repeated field 1, wired into pbandk
 * through the companion descriptor for encoding, JSON names and decoding. The default is an empty
 * list, which is what defaultInstance holds.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class Unsynced(
    val sessions: List<Session> = listOf(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * Uses protobuf merge rules, under which repeated fields concatenate, so merging two Unsynced
     * messages appends the other's sessions after these.
     */
    override operator fun plus(other: pbandk.Message?): Unsynced = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Unsynced> get() = Companion.descriptor
    /**
     * Computed once on first access and then reused.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Unsynced> {
        val defaultInstance by lazy { Unsynced() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Unsynced.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Unsynced> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Unsynced::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sessions",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            pbandk.FieldDescriptor.Type.Message(
                                Session
                            )
                        ),
                        jsonName = "sessions",
                        value = Unsynced::sessions
                    )
                )
            )
        }
    }
}
