/*
 * Defines an immutable protobuf message holding a version string and a reprocess flag, with a
 * companion that describes both fields to the pbandk runtime. Encoding and JSON mapping read
 * values through the descriptor's property references, decoding goes through decodeWith, and
 * merging goes through plus. The descriptor is built lazily once, and each instance caches its own
 * size.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Version(
    val version: String = "",
    val shouldReprocess: Boolean = false, // field 2
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Caching is sound because every property is a val, so the encoded size cannot change after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }
    
    companion object : Message.Companion<Version> {
        
        val defaultInstance by lazy { Version() }
        
        override fun decodeWith(u: MessageDecoder): Version = Version.decodeWithImpl(u)
        
        /**
         * Numbers 1 and 2 are the wire tags, while jsonName gives the camelCase key used in JSON
         * instead of the snake_case proto name.
         */
        override val descriptor: MessageDescriptor<Version> by lazy {
            MessageDescriptor(
                messageClass = Version::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "version",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "version",
                        value = Version::version
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "should_reprocess",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "shouldReprocess",
                        value = Version::shouldReprocess
                    )
                )
            )
        }
        
    }
    
}
