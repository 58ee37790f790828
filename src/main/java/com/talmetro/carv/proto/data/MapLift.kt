/*
 * MapLift is a pbandk protobuf message describing a lift: string id, name, resort id and lift
 * type, an optional nested LiftGeometry, and a boolean flag. Decoding goes through the companion's
 * decodeWith, and merging goes through plus. The lazily built descriptor maps each property to its
 * wire number and JSON name. Fields not in the descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class MapLift(
    val id: String = "",

    val name: String = "",

    val geometry: LiftGeometry? = null,

    val resortId: String = "",

    val liftType: String = "",

    val isNameGenerated: Boolean = false,

    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging delegates to protoMergeImpl, which takes other as a nullable Message and returns a
     * new MapLift.
     */
    override operator fun plus(other: Message?): MapLift = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<MapLift> get() = Companion.descriptor

    /**
     * The size is computed once per instance on first read, which holds because every property is
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MapLift> {
        /**
         * Holds every field at its default value and is built only on first access.
         */
        val defaultInstance: MapLift by lazy { MapLift() }

        override fun decodeWith(u: MessageDecoder): MapLift = MapLift.decodeWithImpl(u)

        /**
         * Each field receives this::descriptor as a reference rather than a value, so fields can
         * point back to their message without reading descriptor while it is still being
         * initialized.
         */
        override val descriptor: MessageDescriptor<MapLift> by lazy {
            // The capacity of 6 matches the six fields added below.
            val fieldsList = ArrayList<FieldDescriptor<MapLift, *>>(6)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "id",
                    value = MapLift::id
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "name",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "name",
                    value = MapLift::name
                )
            )
            // Nested messages are decoded through LiftGeometry.Companion, and geometry stays null
            // when the field is absent.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "geometry",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = LiftGeometry.Companion),
                    jsonName = "geometry",
                    value = MapLift::geometry
                )
            )
            // The wire name stays snake_case (resort_id), while JSON uses the camelCase jsonName
            // (resortId).
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "resort_id",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "resortId",
                    value = MapLift::resortId
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "lift_type",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "liftType",
                    value = MapLift::liftType
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "is_name_generated",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "isNameGenerated",
                    value = MapLift::isNameGenerated
                )
            )
            // Binds the class, the companion and the ordered field list into the descriptor
            // returned above.
            MessageDescriptor(
                messageClass = MapLift::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
