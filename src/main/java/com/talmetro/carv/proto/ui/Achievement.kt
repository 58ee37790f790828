/*
 * Defines the Achievement protobuf message for pbandk: a date split into year, month and day, an
 * optional Membership, and at most one achievement payload held in the kind oneof. Six typed
 * getters read the payload by checking which Kind subclass is stored. The companion's lazily built
 * descriptor maps each property to its field number and wire type, and decoding and merging are
 * handed to the pbandk-style helpers decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Immutable message where every property has a default, so Achievement() is the empty message;
 * unknownFields keeps decoded fields that have no matching property.
 */
@Export
public data class Achievement(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val membership: Membership? = null,
    val kind: Kind<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Models the oneof: a single kind reference holds at most one of the six payload types, so
     * setting one variant excludes the others by construction.
     */
    public sealed class Kind<T>(value: T) : Message.OneOf<T>(value) {
        public class RunHighScore(runHighScore: com.talmetro.carv.proto.ui.RunHighScore) : Kind<com.talmetro.carv.proto.ui.RunHighScore>(runHighScore)
        public class MetricHighScore(metricHighScore: com.talmetro.carv.proto.ui.MetricHighScore) : Kind<com.talmetro.carv.proto.ui.MetricHighScore>(metricHighScore)
        public class ConsistentScorer(consistentScorer: com.talmetro.carv.proto.ui.ConsistentScorer) : Kind<com.talmetro.carv.proto.ui.ConsistentScorer>(consistentScorer)
        public class RunMilestone(runMilestone: com.talmetro.carv.proto.ui.RunMilestone) : Kind<com.talmetro.carv.proto.ui.RunMilestone>(runMilestone)
        public class DistanceSkied(distanceSkied: com.talmetro.carv.proto.ui.DistanceSkied) : Kind<com.talmetro.carv.proto.ui.DistanceSkied>(distanceSkied)
        public class SeasonFirstSession(seasonFirstSession: com.talmetro.carv.proto.ui.SeasonFirstSession) : Kind<com.talmetro.carv.proto.ui.SeasonFirstSession>(seasonFirstSession)
    }

    /**
     * Merging is delegated to protoMergeImpl with a nullable other, so callers can fold optional
     * messages into this one without checking for null first.
     */
    override operator fun plus(other: Message?): Achievement = protoMergeImpl(other)

    /**
     * Each oneof getter returns the payload only when kind is that variant, else null; for example
     * with kind = Kind.RunMilestone(m), runMilestone gives m while runHighScore and the other four
     * give null.
     */
    val runHighScore: com.talmetro.carv.proto.ui.RunHighScore?
        get() = (kind as? Kind.RunHighScore)?.value

    val metricHighScore: com.talmetro.carv.proto.ui.MetricHighScore?
        get() = (kind as? Kind.MetricHighScore)?.value

    val consistentScorer: com.talmetro.carv.proto.ui.ConsistentScorer?
        get() = (kind as? Kind.ConsistentScorer)?.value

    val runMilestone: com.talmetro.carv.proto.ui.RunMilestone?
        get() = (kind as? Kind.RunMilestone)?.value

    val distanceSkied: com.talmetro.carv.proto.ui.DistanceSkied?
        get() = (kind as? Kind.DistanceSkied)?.value

    val seasonFirstSession: com.talmetro.carv.proto.ui.SeasonFirstSession?
        get() = (kind as? Kind.SeasonFirstSession)?.value

    override val descriptor: MessageDescriptor<Achievement>
        get() = Achievement.descriptor

    /**
     * Caching the computed size once is sound because the data class's properties cannot change
     * after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Achievement> {
        /**
         * Shared empty instance, created on first use, with every field at its default.
         */
        public val defaultInstance: Achievement by lazy { Achievement() }

        /**
         * Companion entry point used when parsing; the field-by-field work happens in
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Achievement = Achievement.decodeWithImpl(u)

        /**
         * Built lazily on first access; the instance descriptor getter above returns this same
         * object.
         */
        override val descriptor: MessageDescriptor<Achievement> by lazy {
            // Capacity 10 matches the ten field descriptors added below, numbered 1 through 10.
            val fields = ArrayList<FieldDescriptor<Achievement, *>>(10)
            // Each entry passes this::descriptor as a property reference rather than reading
            // descriptor, since that value is still being built inside this initializer.
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "year",
                number = 1,
                type = FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "year",
                value = Achievement::year
            )
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "month",
                number = 2,
                type = FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "month",
                value = Achievement::month
            )
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "day",
                number = 3,
                type = FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "day",
                value = Achievement::day
            )
            // Message-typed fields take the nested type's companion, here Membership, so nested
            // bytes can be decoded into that type.
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "membership",
                number = 4,
                type = FieldDescriptor.Type.Message(Membership),
                jsonName = "membership",
                value = Achievement::membership
            )
            // Fields 5 through 10 are flagged oneofMember and read through the kind getters, so at
            // most one of them holds a value in any instance.
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "run_high_score",
                number = 5,
                type = FieldDescriptor.Type.Message(RunHighScore),
                oneofMember = true,
                jsonName = "runHighScore",
                value = Achievement::runHighScore
            )
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "metric_high_score",
                number = 6,
                type = FieldDescriptor.Type.Message(MetricHighScore),
                oneofMember = true,
                jsonName = "metricHighScore",
                value = Achievement::metricHighScore
            )
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "consistent_scorer",
                number = 7,
                type = FieldDescriptor.Type.Message(ConsistentScorer),
                oneofMember = true,
                jsonName = "consistentScorer",
                value = Achievement::consistentScorer
            )
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "run_milestone",
                number = 8,
                type = FieldDescriptor.Type.Message(RunMilestone),
                oneofMember = true,
                jsonName = "runMilestone",
                value = Achievement::runMilestone
            )
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "distance_skied",
                number = 9,
                type = FieldDescriptor.Type.Message(DistanceSkied),
                oneofMember = true,
                jsonName = "distanceSkied",
                value = Achievement::distanceSkied
            )
            fields += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "season_first_session",
                number = 10,
                type = FieldDescriptor.Type.Message(SeasonFirstSession),
                oneofMember = true,
                jsonName = "seasonFirstSession",
                value = Achievement::seasonFirstSession
            )
            // Binds the field list to the Achievement class and this companion to form the
            // finished descriptor.
            MessageDescriptor(Achievement::class, this, fields)
        }
    }
}
