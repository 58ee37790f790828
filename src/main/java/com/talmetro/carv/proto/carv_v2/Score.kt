/*
 * Defines the Score message, an enum star rating plus a list of booleans, as an immutable pbandk
 * data class. Its companion lazily assembles the descriptor that pbandk reads to encode and decode
 * the message.
 */
package com.talmetro.carv.proto.carv_v2

@pbandk.Export
data class Score(
    val stars: com.talmetro.carv.proto.carv_v2.Stars = com.talmetro.carv.proto.carv_v2.Stars.fromValue(0),
    val history: List<Boolean> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Score = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Score> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Score> {
        /**
         * A Score with stars numbered 0 and an empty history, created on first use and then
         * reused.
         */
        val defaultInstance by lazy { Score() }
        override fun decodeWith(u: pbandk.MessageDecoder): Score = Score.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Score> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Score, *>>(2)
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "stars",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v2.Stars),
                    jsonName = "stars",
                    value = Score::stars
                )
            )
            // Packed encoding writes all booleans in one length-delimited record. For example,
            // history [true, false, true] becomes the tag, a length of 3, then bytes 01 00 01,
            // instead of three tag-value pairs.
            fieldsList.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "history",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Repeated(
                        valueType = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        packed = true
                    ),
                    jsonName = "history",
                    value = Score::history
                )
            )
            // Fields are listed in number order, 1 then 2, matching the ArrayList capacity of 2.
            pbandk.MessageDescriptor(
                messageClass = Score::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
