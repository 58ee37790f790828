/*
 * Holds a protobuf message with two string fields and plugs it into pbandk. The companion's
 * descriptor maps field numbers 1 and 2 to the name and summary properties. decodeWith builds
 * instances from a MessageDecoder, and plus merges another message into this one. Fields not
 * listed in the descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class TestDrill(
    val name: String = "",
    val summary: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?): TestDrill = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<TestDrill> get() = Companion.descriptor
    /**
     * Computed on first access and then reused; the cached value stays correct because every
     * property is a read-only val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<TestDrill> {

        val defaultInstance by lazy { TestDrill() }

        override fun decodeWith(u: MessageDecoder): TestDrill = TestDrill.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<TestDrill> by lazy {
            // Each field points back through the this::descriptor reference instead of its value,
            // so building the descriptor never reads itself while this lazy initializer runs;
            // numbers 1 and 2 identify the fields in encoded data.
            MessageDescriptor(
                messageClass = TestDrill::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = TestDrill::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = TestDrill::summary
                    )
                )
            )
        }
    }
}
