/*
 * Holds one piste record as an immutable protobuf message for the pbandk runtime, with every
 * constructor parameter defaulting to its proto3 empty value. The companion's descriptor maps each
 * property to its field number, wire type and JSON name. Decoding enters through decodeWith and
 * hands off to decodeWithImpl, while merging enters through plus and hands off to protoMergeImpl.
 * Field data the decoder does not recognise is kept in unknownFields rather than dropped.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Piste(
    val id: String = "",
    val name: String = "",
    val difficulty: PisteDifficulty = PisteDifficulty.fromValue(0),
    val geometry: PisteGeometry? = null,
    val resortId: String = "",
    val pisteTypes: List<String> = emptyList(),
    val isNameGenerated: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    public companion object : pbandk.Message.Companion<Piste> {
        /**
         * Built on first access. Every field holds the constructor default, so a null geometry and
         * empty strings and lists.
         */
        public val defaultInstance: Piste by lazy { Piste() }

        /**
         * Called by the pbandk decoding machinery. The actual field parsing lives in
         * decodeWithImpl, which is declared outside this class body.
         */
        public override fun decodeWith(u: pbandk.MessageDecoder): Piste = Piste.decodeWithImpl(u)

        /**
         * Lazy because each FieldDescriptor refers back to this property through the reference
         * this::descriptor. A reference does not read the value while the list is being built, so
         * the cycle resolves without a null descriptor.
         */
        public override val descriptor: pbandk.MessageDescriptor<Piste> by lazy {
            // Field numbers 1 to 7 define the wire format, and jsonName defines the camelCase JSON
            // keys. Renumbering or retyping a field makes already encoded data decode into the
            // wrong property.
            pbandk.MessageDescriptor(
                messageClass = Piste::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = Piste::id
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Piste::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "difficulty",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = PisteDifficulty),
                        jsonName = "difficulty",
                        value = Piste::difficulty
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "geometry",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = PisteGeometry),
                        jsonName = "geometry",
                        value = Piste::geometry
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "resort_id",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "resortId",
                        value = Piste::resortId
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "piste_types",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.String()),
                        jsonName = "pisteTypes",
                        value = Piste::pisteTypes
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_name_generated",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isNameGenerated",
                        value = Piste::isNameGenerated
                    )
                )
            )
        }
    }

    /**
     * Merges other into this message through protoMergeImpl and returns a new Piste. The parameter
     * is nullable, so callers may pass null.
     */
    override operator fun plus(other: pbandk.Message?): Piste = protoMergeImpl(other)

    // Computed once with the interface's default size calculation.
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each instance returns the companion's single lazily built descriptor instead of constructing
     * its own.
     */
    override val descriptor: pbandk.MessageDescriptor<Piste> get() = Piste.descriptor
}
