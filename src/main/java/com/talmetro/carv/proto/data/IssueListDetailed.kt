/*
 * Holds a set of issue records as an immutable protobuf message handled by the pbandk runtime.
 * Some issue kinds are lists of nested detailed messages, others are lists of double values,
 * unsigned 64-bit counters stored as Long, or a list of strings. The class only carries the data
 * and hands merging and decoding to protoMergeImpl and decodeWithImpl. The companion's lazily
 * built descriptor tells the runtime each property's field number, wire type and JSON name, so the
 * descriptor list and the constructor parameters must be kept in step. Fields read from the wire
 * that the descriptor does not list are kept in unknownFields, keyed by field number.
 */
package com.talmetro.carv.proto.data

@pbandk.Export
data class IssueListDetailed(
    val trackerResets: List<TrackerResetDetailed> = emptyList(),
    val trackerDisconnections: List<TrackerDisconnectionDetailed> = emptyList(),
    val deadFish: List<DeadFishDetailed> = emptyList(),
    val forceBlips: List<ForceBlipDetailed> = emptyList(),
    val zeroQuaternions: Long = 0L,
    val adsTimes: List<Double> = emptyList(),
    val imuTimes: List<Double> = emptyList(),
    val cableTimes: List<Double> = emptyList(),
    val blipTimes: List<Double> = emptyList(),
    val brokenTraces: Long = 0L,
    val connectionOnlyTimes: List<Double> = emptyList(),
    val megaBlips: Long = 0L,
    val insertInfoErrs: List<String> = emptyList(),
    val constantForces: List<ConstantForceDetailed> = emptyList(),
    val i2ctimeoutTimes: List<Double> = emptyList(),
    val decreasingTimeSteps: Long = 0L,
    val forceDataRateWarnings: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The operator accepts any Message or null, but it always returns this class, and the result
     * is a new instance because every property is a val. How each field is combined, and what
     * happens with null or a message of another type, is decided inside protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.IssueListDetailed = protoMergeImpl(other)
    /**
     * The encoded size is computed on first read and then cached for this instance. This is sound
     * because every constructor property is a val. A changed value needs a new instance, for
     * example copy(megaBlips = 5), and that instance gets its own lazy, so a cached size is never
     * reused for different contents.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Forwards to the companion, so every instance shares the one descriptor object, which is
     * built only once.
     */
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.IssueListDetailed>
        get() = Companion.descriptor

    /**
     * The companion is the Message.Companion the runtime uses to decode this type. The nested
     * field types reference their own companions in the same way, for example TrackerResetDetailed
     * and ConstantForceDetailed.
     */
    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.IssueListDetailed> {
        /**
         * Decoding is delegated to decodeWithImpl, which reads from the given decoder u and builds
         * the instance.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.IssueListDetailed = IssueListDetailed.decodeWithImpl(u)

        /**
         * Each FieldDescriptor receives this::descriptor, a reference to this property rather than
         * its value. With lazy initialisation, every field can point back at the descriptor that
         * contains it without reading it while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.IssueListDetailed> by lazy {
            // The number on each field is its identity on the wire; name and jsonName only affect
            // text and JSON forms, so renumbering breaks compatibility with existing encoded data
            // while renaming the Kotlin property does not. The UInt64 counters live in a signed
            // Long, so a wire value of 2^64−1 reads back as -1L. The double lists are declared
            // packed and are written as one length-delimited block. The string list at 13 and the
            // message lists at 1–4 and 14 have no packed flag.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.IssueListDetailed::class,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_resets",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = TrackerResetDetailed)),
                        jsonName = "trackerResets",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::trackerResets
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tracker_disconnections",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = TrackerDisconnectionDetailed)),
                        jsonName = "trackerDisconnections",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::trackerDisconnections
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "dead_fish",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = DeadFishDetailed)),
                        jsonName = "deadFish",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::deadFish
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "force_blips",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = ForceBlipDetailed)),
                        jsonName = "forceBlips",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::forceBlips
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "zero_quaternions",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "zeroQuaternions",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::zeroQuaternions
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "ads_times",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "adsTimes",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::adsTimes
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "imu_times",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "imuTimes",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::imuTimes
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "cable_times",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "cableTimes",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::cableTimes
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "blip_times",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "blipTimes",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::blipTimes
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "broken_traces",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "brokenTraces",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::brokenTraces
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "connection_only_times",
                        number = 11,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "connectionOnlyTimes",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::connectionOnlyTimes
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "mega_blips",
                        number = 12,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "megaBlips",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::megaBlips
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "insert_info_errs",
                        number = 13,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.String()),
                        jsonName = "insertInfoErrs",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::insertInfoErrs
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "constant_forces",
                        number = 14,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = ConstantForceDetailed)),
                        jsonName = "constantForces",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::constantForces
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "i2ctimeout_times",
                        number = 15,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                        jsonName = "i2ctimeoutTimes",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::i2ctimeoutTimes
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "decreasing_time_steps",
                        number = 16,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "decreasingTimeSteps",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::decreasingTimeSteps
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "force_data_rate_warnings",
                        number = 17,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "forceDataRateWarnings",
                        value = com.talmetro.carv.proto.data.IssueListDetailed::forceDataRateWarnings
                    )
                ),
                messageCompanion = this
            )
        }
        /**
         * Built from the constructor defaults: every list empty, every counter 0L and no unknown
         * fields. It is created lazily, so it is made only once, on first use, and then shared.
         */
        val defaultInstance: com.talmetro.carv.proto.data.IssueListDetailed by lazy { com.talmetro.carv.proto.data.IssueListDetailed() }
    }
}
