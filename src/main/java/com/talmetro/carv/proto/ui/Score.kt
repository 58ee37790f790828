/*
 * Defines an immutable protobuf message on the pbandk runtime that holds a double value and an
 * optional nested Limits message. As with the other messages here, a lazily built companion
 * descriptor names each field's tag, wire type and JSON name. pbandk's encoding, decoding and
 * merging are driven by that descriptor, while unknownFields keeps any tags the schema does not
 * declare.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Score(
    val value: Double = 0.0,
    val limits: Limits? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Score = protoMergeImpl(other)
    /**
     * Every instance forwards to the single descriptor held by the companion instead of building
     * its own.
     */
    override val descriptor: MessageDescriptor<Score> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    
    public companion object : Message.Companion<Score> {
        /**
         * The default has value 0.0 and limits null, so a decoded Score with neither field set is
         * equal to it.
         */
        public val defaultInstance: Score by lazy { Score() }
        override fun decodeWith(u: MessageDecoder): Score = Score.decodeWithImpl(u)
        
        override val descriptor: MessageDescriptor<Score> by lazy {
            // Field 2 is typed as a nested message that names the Limits companion, so the nested
            // value is read and written through that companion's own descriptor. A null limits
            // means that field is absent. The double on field 1 defaults to 0.0.
            MessageDescriptor(
                messageClass = Score::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = Score::value
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "limits",
                        number = 2,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Limits
                        ),
                        jsonName = "limits",
                        value = Score::limits
                    )
                )
            )
        }
    }
}
