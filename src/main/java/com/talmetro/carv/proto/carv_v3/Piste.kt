/*
 * Defines an immutable protobuf message for the pbandk runtime. It carries an id, a name, a list
 * of way ids, four latitude and longitude bounds, a resort id, two lengths and a validity flag.
 * The companion's descriptor maps each property to its wire field number, type and JSON name, and
 * pbandk walks that table to encode, size and print an instance. Decoding enters through the
 * companion's decodeWith and merging through plus, which hand off to decodeWithImpl and
 * protoMergeImpl. Equality and hashing cover every property plus unknownFields, so two messages
 * compare by content.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to the proto3 zero value for its type, so Piste() is the empty message.
 */
@Export
data class Piste(
    val id: Long = 0L,
    val name: String = "",
    val waysId: List<Long> = emptyList(),
    val latitudeMin: Double = 0.0,
    val latitudeMax: Double = 0.0,
    val longitudeMin: Double = 0.0,
    val longitudeMax: Double = 0.0,
    val resortId: Long = 0L,
    val totalLength: Double = 0.0,
    val coveredLength: Double = 0.0,
    val valid: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * The + operator delegates to protoMergeImpl. The argument is nullable and is passed through
     * unchanged.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Each instance returns the one companion descriptor, so all Piste values share a single field
     * table.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * The Message default size computation runs once, on first access, and the result is cached
     * for the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    // Doubles are compared boxed, so NaN equals NaN and 0.0 differs from -0.0
    override fun equals(other: Any?) = other is Piste &&
        id == other.id &&
        name == other.name &&
        waysId == other.waysId &&
        latitudeMin.equals(other.latitudeMin) &&
        latitudeMax.equals(other.latitudeMax) &&
        longitudeMin.equals(other.longitudeMin) &&
        longitudeMax.equals(other.longitudeMax) &&
        resortId == other.resortId &&
        totalLength.equals(other.totalLength) &&
        coveredLength.equals(other.coveredLength) &&
        valid == other.valid &&
        unknownFields == other.unknownFields

    /**
     * Folds each property with the usual multiply-by-31 scheme, in the same order as equals.
     * Double.hashCode works on the bit pattern, so it agrees with the boxed comparison in equals:
     * NaN values hash alike, while 0.0 and -0.0 can hash differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + waysId.hashCode()
        result = 31 * result + latitudeMin.hashCode()
        result = 31 * result + latitudeMax.hashCode()
        result = 31 * result + longitudeMin.hashCode()
        result = 31 * result + longitudeMax.hashCode()
        result = 31 * result + resortId.hashCode()
        result = 31 * result + totalLength.hashCode()
        result = 31 * result + coveredLength.hashCode()
        // valid maps to 1 or 0. Flipping only this flag shifts the final result by 31, because the
        // next step multiplies by 31 once more.
        result = 31 * result + (if (valid) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order, unknownFields included, and embeds the name
     * without quotes.
     */
    override fun toString() =
        "Piste(id=$id, name=$name, waysId=$waysId, latitudeMin=$latitudeMin, latitudeMax=$latitudeMax, longitudeMin=$longitudeMin, longitudeMax=$longitudeMax, resortId=$resortId, totalLength=$totalLength, coveredLength=$coveredLength, valid=$valid, unknownFields=$unknownFields)"

    /**
     * Serves as the Message.Companion for Piste and supplies the decoder entry point and the
     * descriptor.
     */
    companion object : Message.Companion<Piste> {
        /**
         * Built on first use, this holds the all-defaults message.
         */
        val defaultInstance by lazy { Piste() }
        override fun decodeWith(u: MessageDecoder) = Piste.decodeWithImpl(u)

        /**
         * Built lazily, once. Each field passes this::descriptor, a reference back to this same
         * property, so it can name the descriptor before this initializer returns.
         */
        override val descriptor: MessageDescriptor<Piste> by lazy {
            // The capacity of 11 matches the eleven fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Piste, *>>(11)
            // Numbers here are the wire tags and are not contiguous. After 3 the list continues at
            // 6, so list position and field number differ from the fourth entry on.
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "id",
                number = 1,
                type = FieldDescriptor.Type.Primitive.Int64(),
                jsonName = "id",
                value = Piste::id
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "name",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "name",
                value = Piste::name
            ))
            // Packed encoding writes all ids under one tag as a single length-delimited record.
            // For example, ids 5, 7 and 9 become one tag, a length of 3, then three one-byte
            // varints.
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "ways_id",
                number = 3,
                type = FieldDescriptor.Type.Repeated<Long>(valueType = FieldDescriptor.Type.Primitive.Int64(), packed = true),
                jsonName = "waysId",
                value = Piste::waysId
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "latitude_min",
                number = 6,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "latitudeMin",
                value = Piste::latitudeMin
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "latitude_max",
                number = 7,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "latitudeMax",
                value = Piste::latitudeMax
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "longitude_min",
                number = 8,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "longitudeMin",
                value = Piste::longitudeMin
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "longitude_max",
                number = 9,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "longitudeMax",
                value = Piste::longitudeMax
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "resort_id",
                number = 10,
                type = FieldDescriptor.Type.Primitive.Int64(),
                jsonName = "resortId",
                value = Piste::resortId
            ))
            // total_length and covered_length are plain doubles, and this class applies no unit or
            // range check to them.
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "total_length",
                number = 11,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "totalLength",
                value = Piste::totalLength
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "covered_length",
                number = 12,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "coveredLength",
                value = Piste::coveredLength
            ))
            fieldsList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "valid",
                number = 13,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "valid",
                value = Piste::valid
            ))
            // Binds the field list to the Piste class and this companion, and pbandk sees the
            // fields in the order of fieldsList.
            MessageDescriptor(Piste::class, this, fieldsList)
        }
    }
}
