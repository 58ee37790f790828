/*
 * Defines a protobuf message carrying four BLE connection settings as Kotlin Ints, built on the
 * pbandk library. The companion's lazily built descriptor maps each property to a field number and
 * a UInt32 wire type. Decoding goes through decodeWithImpl and merging through protoMergeImpl.
 * unknownFields holds entries, keyed by field number, that the descriptor does not describe.
 */
package com.talmetro.carv.proto.ble

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.Export

@Export
@Suppress(
    "NAME_SHADOWING",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantBackticks",
    "unused"
)
/**
 * Every field defaults to 0, and defaultInstance is built from those defaults.
 */
public data class ConnectionParameters(
    val minConnInterval: Int = 0,
    val maxConnInterval: Int = 0,
    val slaveLatency: Int = 0,
    val connSupTimeout: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Merges other into this message through protoMergeImpl and returns the result as a
     * ConnectionParameters.
     */
    override operator fun plus(other: Message?): ConnectionParameters =
        protoMergeImpl(other)
    /**
     * Each instance returns the companion's single descriptor.
     */
    override val descriptor: MessageDescriptor<ConnectionParameters> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which holds because every property is
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : Message.Companion<ConnectionParameters> {
        public val defaultInstance: ConnectionParameters by lazy { ConnectionParameters() }
        override fun decodeWith(u: MessageDecoder): ConnectionParameters = decodeWithImpl(u)
        /**
         * Each FieldDescriptor takes this::descriptor as a property reference, so it can point
         * back to this descriptor while the descriptor is still being built.
         */
        override val descriptor: MessageDescriptor<ConnectionParameters> by lazy {
            // Field numbers 1 to 4 and their UInt32 types set the wire format, and the names
            // ending in Interval, Latency and Timeout are the JSON keys.
            MessageDescriptor(
                messageClass = ConnectionParameters::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "min_conn_interval",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "minConnInterval",
                        value = ConnectionParameters::minConnInterval
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "max_conn_interval",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "maxConnInterval",
                        value = ConnectionParameters::maxConnInterval
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "slave_latency",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "slaveLatency",
                        value = ConnectionParameters::slaveLatency
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "conn_sup_timeout",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "connSupTimeout",
                        value = ConnectionParameters::connSupTimeout
                    )
                )
            )
        }
    }
}
