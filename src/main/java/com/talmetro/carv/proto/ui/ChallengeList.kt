/*
 * Wraps a list of ChallengeInfo messages as a protobuf message under repeated field number 1,
 * which pbandk decodes, merges and sizes through the descriptor built in the companion. Decoding
 * goes through the companion's decodeWith, and fields read from the wire that the descriptor does
 * not recognise are kept in unknownFields rather than dropped.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class ChallengeList(
    public val all: List<ChallengeInfo> = emptyList(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): ChallengeList = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<ChallengeList>
        get() = ChallengeList.descriptor

    /**
     * Computed once on first read; the class is immutable, so the cached size stays valid.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object Companion : Message.Companion<ChallengeList> {
        public val defaultInstance: ChallengeList by lazy { ChallengeList() }

        public override fun decodeWith(u: MessageDecoder): ChallengeList = decodeWithImpl(u)

        /**
         * Lazy because each FieldDescriptor points back to this property through
         * Companion::descriptor, so the descriptor is only built when it is first needed.
         */
        public override val descriptor: MessageDescriptor<ChallengeList> by lazy {
            MessageDescriptor(
                    messageClass = ChallengeList::class,
                    messageCompanion = Companion,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = Companion::descriptor,
                            name = "all",
                            number = 1,
                            type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion =
                                    ChallengeInfo.Companion)),
                            jsonName = "all",
                            value = ChallengeList::all
                        )
                    )
                )
        }
    }
}
