package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/** Protobuf messages describing a training pack's entries and instructor. */
class TrainingPack {

    /** A single lesson or drill inside a training pack. */
    data class Entry(
        val entryType: Type = Type.fromValue(0),
        val header: String = "",
        val title: String = "",
        val description: String = "",
        val video: Asset? = null,
        val thumbnail: Asset? = null,
        val duration: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        override operator fun plus(other: Message?): Entry = protoMergeImpl(other)
        /**
         * Every instance shares the single lazily built descriptor held by the companion.
         */
        override val descriptor: MessageDescriptor<Entry> get() = Companion.descriptor
        /**
         * The cached size stays valid only because every property is a val. A changed field yields
         * a new instance through copy.
         */
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<Entry> {
            val defaultInstance: Entry by lazy { Entry() }
            override fun decodeWith(u: MessageDecoder): Entry = Entry.decodeWithImpl(u)

            /**
             * Field descriptors point back through a property reference rather than the value.
             * This lets the list be built before the lazy descriptor it belongs to exists.
             */
            override val descriptor: MessageDescriptor<Entry> by lazy {
                // The capacity equals the seven fields added below.
                val fieldsList = ArrayList<FieldDescriptor<Entry, *>>(7)
                fieldsList.apply {
                    // The number is the wire tag and must never change or be reused. The jsonName
                    // is the key used for JSON, and decodeWithImpl matches on the same numbers.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "entry_type",
                            number = 1,
                            type = FieldDescriptor.Type.Enum(enumCompanion = Type.Companion),
                            jsonName = "entryType",
                            value = Entry::entryType,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "header",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "header",
                            value = Entry::header,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "title",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "title",
                            value = Entry::title,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "description",
                            number = 4,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "description",
                            value = Entry::description,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "video",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                            jsonName = "video",
                            value = Entry::video,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "thumbnail",
                            number = 6,
                            type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                            jsonName = "thumbnail",
                            value = Entry::thumbnail,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "duration",
                            number = 7,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "duration",
                            value = Entry::duration,
                        )
                    )
                }
                MessageDescriptor(
                    messageClass = Entry::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }

        /** Kind of a training pack entry. */
        sealed class Type(override val value: Int, override val name: String? = null) : Message.Enum {
            /**
             * Equality and hashing use only the numeric value, so UNRECOGNIZED(1) equals LESSON
             * and both land in the same hash bucket.
             */
            override fun equals(other: Any?): Boolean = other is Type && other.value == value
            override fun hashCode(): Int = value.hashCode()
            override fun toString(): String = "TrainingPack.Entry.Type.${name ?: "UNRECOGNIZED"}(value=$value)"

            object UNSET : Type(0, "UNSET")
            object LESSON : Type(1, "LESSON")
            object DRILL : Type(2, "DRILL")
            /**
             * Holds any number outside UNSET, LESSON and DRILL, with a null name, so toString
             * prints UNRECOGNIZED.
             */
            class UNRECOGNIZED(value: Int) : Type(value)

            companion object : Message.Enum.Companion<Type> {
                val values: List<Type> by lazy { listOf(UNSET, LESSON, DRILL) }
                /**
                 * An unknown number becomes UNRECOGNIZED and keeps its value, so re-encoding
                 * writes the same number back. fromName, by contrast, throws on an unknown name.
                 */
                override fun fromValue(value: Int): Type =
                    values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
                override fun fromName(name: String): Type =
                    values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Type with name: $name")
            }
        }
    }

    /** The instructor presenting a training pack. */
    data class Instructor(
        val name: String = "",
        val subtitle: String = "",
        val bio: String = "",
        val image: Asset? = null,
        val flag: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        override operator fun plus(other: Message?): Instructor = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Instructor> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<Instructor> {
            val defaultInstance: Instructor by lazy { Instructor() }
            override fun decodeWith(u: MessageDecoder): Instructor = Instructor.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Instructor> by lazy {
                // The capacity equals the five fields added below.
                val fieldsList = ArrayList<FieldDescriptor<Instructor, *>>(5)
                fieldsList.apply {
                    // Instructor field numbers 1 to 5 are wire tags. They must stay as they are
                    // and agree with Instructor decodeWithImpl.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "name",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "name",
                            value = Instructor::name,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "subtitle",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "subtitle",
                            value = Instructor::subtitle,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "bio",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "bio",
                            value = Instructor::bio,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "image",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                            jsonName = "image",
                            value = Instructor::image,
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "flag",
                            number = 5,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "flag",
                            value = Instructor::flag,
                        )
                    )
                }
                MessageDescriptor(
                    messageClass = Instructor::class,
                    messageCompanion = this,
                    fields = fieldsList,
                )
            }
        }
    }
}

/**
 * Merging keeps this only when other is not an Entry, null included. Otherwise scalars come from
 * plus, so its values win even when they are defaults. Video and thumbnail merge field by field,
 * and on a clashing unknown field number plus's entry replaces this one.
 */
private fun TrainingPack.Entry.protoMergeImpl(plus: Message?): TrainingPack.Entry =
    (plus as? TrainingPack.Entry)?.let {
        it.copy(
            video = video?.plus(plus.video) ?: plus.video,
            thumbnail = thumbnail?.plus(plus.thumbnail) ?: plus.thumbnail,
            unknownFields = unknownFields + plus.unknownFields,
        )
    } ?: this

/**
 * Starting values match the constructor defaults, so a field missing from the input decodes the
 * same as a default Entry.
 */
private fun TrainingPack.Entry.Companion.decodeWithImpl(u: MessageDecoder): TrainingPack.Entry {
    var entryType: TrainingPack.Entry.Type = TrainingPack.Entry.Type.fromValue(0)
    var header = ""
    var title = ""
    var description = ""
    var video: Asset? = null
    var thumbnail: Asset? = null
    var duration = 0.0

    // Field numbers not matched below are gathered by readMessage into the returned unknown-field
    // map instead of being dropped. This keeps them on re-encode.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each cast relies on the descriptor entry with the same number declaring the matching
            // type. Changing one without the other fails here with ClassCastException. A number
            // seen twice keeps the last value assigned.
            1 -> entryType = fieldValue as TrainingPack.Entry.Type
            2 -> header = fieldValue as String
            3 -> title = fieldValue as String
            4 -> description = fieldValue as String
            5 -> video = fieldValue as Asset
            6 -> thumbnail = fieldValue as Asset
            7 -> duration = fieldValue as Double
        }
    }
    // Arguments are positional and must follow the constructor order, with unknownFields last.
    return TrainingPack.Entry(entryType, header, title, description, video, thumbnail, duration, unknownFields)
}

/**
 * Same merge rule as Entry: plus's scalars win and image merges recursively. Anything that is not
 * an Instructor leaves this unchanged.
 */
private fun TrainingPack.Instructor.protoMergeImpl(plus: Message?): TrainingPack.Instructor =
    (plus as? TrainingPack.Instructor)?.let {
        it.copy(
            image = image?.plus(plus.image) ?: plus.image,
            unknownFields = unknownFields + plus.unknownFields,
        )
    } ?: this

private fun TrainingPack.Instructor.Companion.decodeWithImpl(u: MessageDecoder): TrainingPack.Instructor {
    var name = ""
    var subtitle = ""
    var bio = ""
    var image: Asset? = null
    var flag = ""

    // As with Entry, unmatched field numbers survive in unknownFields, and a repeated number keeps
    // the last assigned value.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> subtitle = fieldValue as String
            3 -> bio = fieldValue as String
            4 -> image = fieldValue as Asset
            5 -> flag = fieldValue as String
        }
    }
    // Arguments are positional and must follow the constructor order, with unknownFields last.
    return TrainingPack.Instructor(name, subtitle, bio, image, flag, unknownFields)
}
