/*
 * Defines Run, an immutable protobuf message for the pbandk runtime that groups a run's SkiIq,
 * several NamedMetric values, a berp, a path, a tip card, a piste, session links and metadata. Its
 * companion supplies the decoding entry point and a lazily built descriptor that lists sixteen
 * fields. Each field entry pairs a wire number and type with the property getter used to read its
 * value. pbandk's generic size, merge and JSON code reads fields through that descriptor, so the
 * constructor parameters, the descriptor entries and their numbers have to stay in step.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.Meta
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.data.SkiIq
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to its proto3 empty value (0, empty string, null message, empty list),
 * so Run() is the all-default message. unknownFields holds wire entries, keyed by number, whose
 * numbers match none of the descriptor fields below.
 */
@Export
public data class Run(
    val index: Int = 0,
    val iq: SkiIq? = null,
    val descent: NamedMetric? = null,
    val distance: NamedMetric? = null,
    val maxSpeed: NamedMetric? = null,
    val berp: Berp? = null,
    val path: Path? = null,
    val metrics: List<NamedMetric> = emptyList(),
    val tip: FreeskiLiveCard? = null,
    val sessionId: String = "",
    val piste: Piste? = null,
    val sessionConfig: SessionConfig? = null,
    val indexInSession: Int = 0,
    val startTime: NamedMetric? = null,
    val endTime: NamedMetric? = null,
    val meta: Meta? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges this message with another, which may be null; the work is delegated to
     * protoMergeImpl.
     */
    override operator fun plus(other: Message?): Run = protoMergeImpl(other)
    /**
     * Every instance reports the same descriptor, the one held by the companion, so all Runs share
     * a single field table.
     */
    override val descriptor: MessageDescriptor<Run> get() = Companion.descriptor
    /**
     * Encoded size in bytes, computed by the Message default on first access and then cached for
     * this instance; caching holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * The companion serves both as the Message.Companion used for decoding and as the owner of the
     * shared descriptor and default instance.
     */
    public companion object : Message.Companion<Run> {
        /**
         * Shared all-default Run, created on first use and reused afterward.
         */
        public val defaultInstance: Run by lazy { Run() }

        /**
         * Decoding entry point that hands the decoder to decodeWithImpl, which builds a Run from
         * the fields it reads.
         */
        override fun decodeWith(u: MessageDecoder): Run = Run.decodeWithImpl(u)

        /**
         * Built lazily on first access. Each FieldDescriptor receives a reference to this property
         * rather than its value, so no entry reads descriptor while that descriptor is still being
         * initialized.
         */
        override val descriptor: MessageDescriptor<Run> by lazy {
            MessageDescriptor(
                messageClass = Run::class,
                messageCompanion = this,
                fields = buildList(16) {
                    // Field 1 is an int32. In every entry, name is the proto field name and
                    // jsonName is its lowerCamel JSON form; for single-word names like this one,
                    // the two are identical.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "index",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            value = Run::index,
                            jsonName = "index"
                        )
                    )
                    // Nested-message fields name the companion of their type, so decoding can
                    // build a SkiIq for number 2 and assign it to iq.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "iq",
                            number = 2,
                            type = FieldDescriptor.Type.Message(SkiIq.Companion),
                            value = Run::iq,
                            jsonName = "iq"
                        )
                    )
                    // Fields 3, 4, 5, 15 and 16 all share the NamedMetric type, so only the number
                    // tells them apart on the wire.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "descent",
                            number = 3,
                            type = FieldDescriptor.Type.Message(NamedMetric.Companion),
                            value = Run::descent,
                            jsonName = "descent"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "distance",
                            number = 4,
                            type = FieldDescriptor.Type.Message(NamedMetric.Companion),
                            value = Run::distance,
                            jsonName = "distance"
                        )
                    )
                    // The proto name max_speed becomes the jsonName maxSpeed; each pair must
                    // follow the proto3 snake_case to lowerCamel rule.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "max_speed",
                            number = 5,
                            type = FieldDescriptor.Type.Message(NamedMetric.Companion),
                            value = Run::maxSpeed,
                            jsonName = "maxSpeed"
                        )
                    )
                    // Numbers jump from 5 to 7, so this message declares no field 6. A field 6
                    // read from the wire is bound to no property.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "berp",
                            number = 7,
                            type = FieldDescriptor.Type.Message(Berp.Companion),
                            value = Run::berp,
                            jsonName = "berp"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "path",
                            number = 8,
                            type = FieldDescriptor.Type.Message(Path.Companion),
                            value = Run::path,
                            jsonName = "path"
                        )
                    )
                    // This is the only repeated field. Its elements are NamedMetric messages
                    // collected into metrics, which stays an empty list rather than null when no
                    // element is present.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "metrics",
                            number = 9,
                            type = FieldDescriptor.Type.Repeated<NamedMetric>(
                                FieldDescriptor.Type.Message(NamedMetric.Companion)
                            ),
                            value = Run::metrics,
                            jsonName = "metrics"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tip",
                            number = 10,
                            type = FieldDescriptor.Type.Message(FreeskiLiveCard.Companion),
                            value = Run::tip,
                            jsonName = "tip"
                        )
                    )
                    // String field that defaults to empty. Under proto3 rules, an empty sessionId
                    // cannot be told apart from one that was never set.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "session_id",
                            number = 11,
                            type = FieldDescriptor.Type.Primitive.String(),
                            value = Run::sessionId,
                            jsonName = "sessionId"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "piste",
                            number = 12,
                            type = FieldDescriptor.Type.Message(Piste.Companion),
                            value = Run::piste,
                            jsonName = "piste"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "session_config",
                            number = 13,
                            type = FieldDescriptor.Type.Message(SessionConfig.Companion),
                            value = Run::sessionConfig,
                            jsonName = "sessionConfig"
                        )
                    )
                    // An int32 like index (field 1), and it also defaults to 0, so a zero here
                    // means unset as well as first.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "index_in_session",
                            number = 14,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            value = Run::indexInSession,
                            jsonName = "indexInSession"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "start_time",
                            number = 15,
                            type = FieldDescriptor.Type.Message(NamedMetric.Companion),
                            value = Run::startTime,
                            jsonName = "startTime"
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "end_time",
                            number = 16,
                            type = FieldDescriptor.Type.Message(NamedMetric.Companion),
                            value = Run::endTime,
                            jsonName = "endTime"
                        )
                    )
                    // This is the last of sixteen entries, matching the capacity of 16 given to
                    // buildList. Adding a field means adding a constructor parameter and an entry
                    // here with a number not already used.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "meta",
                            number = 17,
                            type = FieldDescriptor.Type.Message(Meta.Companion),
                            value = Run::meta,
                            jsonName = "meta"
                        )
                    )
                }
            )
        }
    }
}
