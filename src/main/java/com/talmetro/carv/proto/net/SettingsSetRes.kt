/*
 * Defines an empty pbandk protobuf message: it declares no fields, so its only content is the
 * unknownFields map, and equality, hashing and text form all depend on that map alone. Each
 * instance reads its descriptor from the companion, which builds it lazily.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public data class SettingsSetRes(
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override val descriptor: pbandk.MessageDescriptor<SettingsSetRes> get() = Companion.descriptor
    public override operator fun plus(other: pbandk.Message?): SettingsSetRes = protoMergeImpl(other)
    /**
     * The size is cached on first read. This is sound only because the instance is immutable, so
     * the size cannot change after it is built.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean = other is SettingsSetRes && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SettingsSetRes(unknownFields=$unknownFields)"

    public companion object : pbandk.Message.Companion<SettingsSetRes> {
        public val defaultInstance: SettingsSetRes by lazy { SettingsSetRes() }
        override fun decodeWith(u: pbandk.MessageDecoder): SettingsSetRes = SettingsSetRes.decodeWithImpl(u)

        public override val descriptor: pbandk.MessageDescriptor<SettingsSetRes> by lazy {
            pbandk.MessageDescriptor<SettingsSetRes>(
                messageClass = SettingsSetRes::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
