/*
 * Defines a protobuf message with no declared fields, built on the pbandk runtime, so its only
 * content is unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Suppress("RedundantVisibilityModifier","UNUSED_ANONYMOUS_PARAMETER")
@Export
public data class Downloading(
    override val unknownFields: Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Downloading = protoMergeImpl(other)
    override val protoSize: Int by lazy { super.protoSize }

    override fun toString(): String = "Downloading(unknownFields=$unknownFields)"
    override val descriptor: pbandk.MessageDescriptor<Downloading> get() = Companion.descriptor

    public companion object : pbandk.Message.Companion<Downloading> {
        /**
         * Because equality covers only unknownFields, every instance with an empty map equals this
         * default.
         */
        public val defaultInstance: Downloading by lazy { Downloading() }
        override fun decodeWith(u: pbandk.MessageDecoder): Downloading = Downloading.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<Downloading> by lazy {
            // The field list is empty, so decoding treats every field it reads as unknown and
            // stores it in unknownFields.
            pbandk.MessageDescriptor(
                messageClass = Downloading::class,
                messageCompanion = this,
                fields = listOf(
                )
            )
        }
    }
}
