/*
 * Meta is a protobuf message holding a processing time, a list of errors and an optional git
 * record, with fields this schema does not know kept in unknownFields. Decoding goes through the
 * companion's decodeWith and merging through plus. pbandk reads and writes the fields through the
 * lazily built descriptor, whose field numbers 1 to 3 fix the wire format.
 */
package com.talmetro.carv.proto.data

import kotlin.collections.emptyList
import kotlin.collections.emptyMap

@pbandk.Export
data class Meta(
    val processingTime: Double = 0.0,
    val errors: List<Error> = emptyList(),
    val git: Git? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached once per instance, which holds only because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Meta> {
        /**
         * A shared all-default instance, created on first use.
         */
        val defaultInstance by lazy { Meta() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Meta.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Meta> by lazy {
            // Capacity 3 matches the three fields added below, since unknownFields gets no
            // descriptor entry.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Meta, *>>(3)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "processing_time",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "processingTime",
                        value = Meta::processingTime
                    )
                )
                // Each element of field 2 is handled as its own Error message through
                // Error.Companion.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "errors",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated<Error>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Error.Companion)),
                        jsonName = "errors",
                        value = Meta::errors
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "git",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Git.Companion),
                        jsonName = "git",
                        value = Meta::git
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = Meta::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
