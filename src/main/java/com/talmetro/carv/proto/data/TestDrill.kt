/*
 * An immutable protobuf message for the pbandk runtime with two string fields, name (tag 1) and
 * summary (tag 2). Decoding goes through the companion's decodeWith and merging through plus. The
 * lazily built companion descriptor lists the fields, and tags not in that list are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.data

import kotlin.collections.emptyMap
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
    override operator fun plus(other: Message?) = protoMergeImpl(
        other
    )
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once per instance; every property is a val, so the encoded size cannot change after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<TestDrill> {
        val defaultInstance by lazy { TestDrill() }
        override fun decodeWith(u: MessageDecoder) = TestDrill.decodeWithImpl(
            u
        )
        /**
         * Each field passes the property reference this::descriptor, not its value, so building
         * the list does not re-enter this lazy initializer; the numbers are wire tags that
         * already-encoded data depends on.
         */
        override val descriptor: MessageDescriptor<TestDrill> by lazy {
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
