/*
 * Defines the immutable protobuf messages for one training entry: a title, subtitle, optional
 * background asset and "new" flag, plus a content slot holding a video carousel, a training pack,
 * or an upcoming-pack marker. The nested VideoCarousel and VideoThumbnail messages describe the
 * carousel's ordered list of videos and their assets. Each message's companion lazily builds a
 * MessageDescriptor that maps properties to field numbers, wire types and JSON names. Decoding
 * goes through decodeWith to decodeWithImpl, and merging goes through plus to protoMergeImpl, both
 * driven by that descriptor.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to its protobuf empty value, so TrainingEntry() equals the decoded form
 * of an empty payload. unknownFields holds fields whose numbers are not in the descriptor below,
 * such as tag 4, which no descriptor entry here uses.
 */
@Export
data class TrainingEntry(
    val title: String = "",
    val subtitle: String = "",
    val backgroundImage: Asset? = null,
    val isNew: Boolean = false,
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Keeping the content choice in a single nullable property means at most one branch can be set
     * at a time; null means no content at all.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class VideoCarousel(videoCarousel: TrainingEntry.VideoCarousel) : Content<TrainingEntry.VideoCarousel>(videoCarousel)
        class TrainingPack(trainingPack: com.talmetro.carv.proto.ui.TrainingPack) : Content<com.talmetro.carv.proto.ui.TrainingPack>(trainingPack)
        /**
         * This branch wraps an Empty message, so the fact that it is selected is the whole
         * payload.
         */
        class UpcomingTrainingPack(upcomingTrainingPack: Empty) : Content<Empty>(upcomingTrainingPack)
    }

    /**
     * Returns the carousel only when content is the VideoCarousel branch and null for any other
     * branch or for null content. The descriptor uses this getter as the field accessor for field
     * 5, so inactive branches read as null.
     */
    val videoCarousel: TrainingEntry.VideoCarousel?
        get() {
            if (content !is Content.VideoCarousel) {
                return null
            }
            return (content as? Content.VideoCarousel)?.value
        }

    /**
     * Same unwrapping as videoCarousel, for field 6; it yields null unless content is the
     * TrainingPack branch.
     */
    val trainingPack: com.talmetro.carv.proto.ui.TrainingPack?
        get() {
            if (content !is Content.TrainingPack) {
                return null
            }
            return (content as? Content.TrainingPack)?.value
        }

    /**
     * Same unwrapping for field 8; a non-null Empty here is the only signal that the upcoming
     * branch is active.
     */
    val upcomingTrainingPack: Empty?
        get() {
            if (content !is Content.UpcomingTrainingPack) {
                return null
            }
            return (content as? Content.UpcomingTrainingPack)?.value
        }

    /**
     * Merges other into this entry through protoMergeImpl and returns a new TrainingEntry; neither
     * operand is modified.
     */
    override operator fun plus(other: Message?): TrainingEntry = protoMergeImpl(other)
    /**
     * Computed on first access from the descriptor-driven size and then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Each instance shares the single descriptor held by the companion.
     */
    override val descriptor: MessageDescriptor<TrainingEntry> get() = TrainingEntry.descriptor
    companion object : Message.Companion<TrainingEntry> {
        /**
         * Built once on first use and holds every field at its default value.
         */
        val defaultInstance: TrainingEntry by lazy { TrainingEntry() }
        override fun decodeWith(u: MessageDecoder): TrainingEntry = TrainingEntry.decodeWithImpl(u)
        /**
         * Built lazily because each field points back to it through this@Companion::descriptor, a
         * reference resolved later rather than a value read while the descriptor is still being
         * built. The capacity of 7 matches the seven entries added.
         */
        override val descriptor: MessageDescriptor<TrainingEntry> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<TrainingEntry, *>>(7)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "title",
                        value = TrainingEntry::title
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "subtitle",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "subtitle",
                        value = TrainingEntry::subtitle
                    )
                )
                // As a message-typed field, background_image is nullable; null means the field is
                // absent from the encoding.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "background_image",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                        jsonName = "backgroundImage",
                        value = TrainingEntry::backgroundImage
                    )
                )
                // The three oneofMember entries, numbers 5, 6 and 8, correspond to the three
                // Content branches. Their value accessors are the unwrapping getters, not the
                // content property itself.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "video_carousel",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = TrainingEntry.VideoCarousel.Companion),
                        oneofMember = true,
                        jsonName = "videoCarousel",
                        value = TrainingEntry::videoCarousel
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "training_pack",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.ui.TrainingPack.Companion),
                        oneofMember = true,
                        jsonName = "trainingPack",
                        value = TrainingEntry::trainingPack
                    )
                )
                // is_new has number 7 even though it is declared among the plain properties, so
                // the descriptor order runs by number: 1 title, 2 subtitle, 3 background_image, 5,
                // 6, 7 is_new, 8.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_new",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isNew",
                        value = TrainingEntry::isNew
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "upcoming_training_pack",
                        number = 8,
                        type = FieldDescriptor.Type.Message(messageCompanion = Empty.Companion),
                        oneofMember = true,
                        jsonName = "upcomingTrainingPack",
                        value = TrainingEntry::upcomingTrainingPack
                    )
                )
            }
            // Binds the field list to the TrainingEntry class and this companion, which the
            // encode, decode and merge paths read.
            MessageDescriptor(
                messageClass = TrainingEntry::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * Holds the carousel's videos in display order; an empty list means no thumbnails, and it is
     * the default.
     */
    data class VideoCarousel(
        val videoThumbnails: List<VideoThumbnail> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Merges through protoMergeImpl; under protobuf merge rules, repeated fields are
         * concatenated rather than replaced.
         */
        override operator fun plus(other: Message?): VideoCarousel = protoMergeImpl(other)
        override val protoSize: Int by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<VideoCarousel> get() = VideoCarousel.descriptor
        companion object : Message.Companion<VideoCarousel> {
            val defaultInstance: VideoCarousel by lazy { VideoCarousel() }
            override fun decodeWith(u: MessageDecoder): VideoCarousel = VideoCarousel.decodeWithImpl(u)
            /**
             * Declares one field, so the list is sized to 1.
             */
            override val descriptor: MessageDescriptor<VideoCarousel> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<VideoCarousel, *>>(1)
                fieldsList.apply {
                    // A repeated message field: each VideoThumbnail is written as its own field-1
                    // record, and decoding appends them in the order they arrive.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "video_thumbnails",
                            number = 1,
                            type = FieldDescriptor.Type.Repeated<VideoThumbnail>(
                                valueType = FieldDescriptor.Type.Message(messageCompanion = VideoThumbnail.Companion)
                            ),
                            jsonName = "videoThumbnails",
                            value = VideoCarousel::videoThumbnails
                        )
                    )
                }
                MessageDescriptor(
                    messageClass = VideoCarousel::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Describes one carousel item: its text plus separate nullable assets for the playable video
     * and its preview image.
     */
    data class VideoThumbnail(
        val title: String = "",
        val subtitle: String = "",
        val video: Asset? = null,
        val thumbnail: Asset? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Merges through protoMergeImpl, like the other messages in this file.
         */
        override operator fun plus(other: Message?): VideoThumbnail = protoMergeImpl(other)
        override val protoSize: Int by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<VideoThumbnail> get() = VideoThumbnail.descriptor
        companion object : Message.Companion<VideoThumbnail> {
            val defaultInstance: VideoThumbnail by lazy { VideoThumbnail() }
            override fun decodeWith(u: MessageDecoder): VideoThumbnail = VideoThumbnail.decodeWithImpl(u)
            /**
             * Four fields are declared, matching the capacity of 4.
             */
            override val descriptor: MessageDescriptor<VideoThumbnail> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<VideoThumbnail, *>>(4)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "title",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "title",
                            value = VideoThumbnail::title
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "subtitle",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "subtitle",
                            value = VideoThumbnail::subtitle
                        )
                    )
                    // video and thumbnail both reuse the Asset companion, so both decode to the
                    // same Asset type.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "video",
                            number = 3,
                            type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                            jsonName = "video",
                            value = VideoThumbnail::video
                        )
                    )
                    // thumbnail uses number 5, and no field here has number 4. The wire tag and
                    // JSON name come from this entry, so renaming the Kotlin property leaves the
                    // encoding unchanged, but changing the number would break compatibility with
                    // existing data.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "thumbnail",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                            jsonName = "thumbnail",
                            value = VideoThumbnail::thumbnail
                        )
                    )
                }
                // Binds VideoThumbnail's four fields to its class and companion, just as the outer
                // descriptor does for TrainingEntry.
                MessageDescriptor(
                    messageClass = VideoThumbnail::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }
}
