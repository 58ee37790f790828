/*
 * Defines a protobuf message with no declared fields, used as the Synced case of SyncVideoRes's
 * oneof. Its lazily built descriptor has an empty field list, so the message carries only
 * unknownFields, and defaultInstance equals any Synced built with no arguments.
 */
package com.talmetro.carv.proto.net

@pbandk.Export
data class Synced(override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Synced> {
        val defaultInstance by lazy { Synced() }
        override fun decodeWith(u: pbandk.MessageDecoder) = decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Synced> get() = descriptorValue
        private val descriptorValue by lazy {
            pbandk.MessageDescriptor(
                messageClass = Synced::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }

}
