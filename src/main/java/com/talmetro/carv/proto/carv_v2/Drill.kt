/*
 * Holds a drill record as a protobuf message built on pbandk: a Kind (category enum plus numeric
 * level), name, subtitle, summary, optional video and image Assets, and a skills string. The
 * companion descriptors map each Kotlin property to a protobuf field number and wire type. pbandk
 * uses these descriptors when it encodes, decodes, sizes and merges messages. decodeWith and plus
 * hand off to decodeWithImpl and protoMergeImpl, while each instance's descriptor points back to
 * its companion's single lazily built copy.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Drill(
    val kind: Kind? = null,
    val name: String = "",
    val subtitle: String = "",
    val summary: String = "",
    val video: Asset? = null,
    val image: Asset? = null,
    val skills: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl. The argument is nullable, so callers may pass a
     * missing message.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The encoded size is computed once, on first access, and then cached. That is consistent
     * because every constructor property is a val.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Returns the companion's shared descriptor, so instances never build their own.
     */
    override val descriptor: pbandk.MessageDescriptor<Drill> get() = Companion.descriptor
    
    
    /**
     * Pairs a drill category with an integer level. With no arguments, kind comes from
     * fromValue(0), which finds BALANCE in values.
     */
    data class Kind(
        val kind: Drill.Kind.KindEnum = 
        Drill.Kind.KindEnum.fromValue(0),
        val level: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: pbandk.MessageDescriptor<Kind> get() = Companion.descriptor
        
        /**
         * Wraps the raw wire number, so numbers outside the named constants decode to UNRECOGNIZED
         * instead of failing.
         */
        sealed class KindEnum(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
            /**
             * Equality compares only the number. For example, UNRECOGNIZED(3) equals OUTSIDE_SKI,
             * and two UNRECOGNIZED(9) instances are equal.
             */
            override fun equals(other: Any?) = other is KindEnum && value == other.value
            /**
             * Hashes the same number that equals compares, keeping the two consistent.
             */
            override fun hashCode() = value.hashCode()
                /**
                 * When name is null, as it is for UNRECOGNIZED, the text shows "UNRECOGNIZED". For
                 * example, UNRECOGNIZED(9) prints as ...KindEnum.UNRECOGNIZED(value=9).
                 */
                override fun toString() = "com.talmetro.carv.proto.carv_v2.Drill.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"                
  object BALANCE : KindEnum(0, "BALANCE")
                object CARVING_LEAPER : KindEnum(1, "CARVING_LEAPER")
                object CARVING : KindEnum(2, "CARVING")
                object OUTSIDE_SKI : KindEnum(3, "OUTSIDE_SKI")
                object THOUSAND_STEPS : KindEnum(4, "THOUSAND_STEPS")
                object PIVOT_SLIP : KindEnum(5, "PIVOT_SLIP")
                
/**
 * Carries an unknown number with a null name, so the number survives a decode/encode round trip.
 */
class UNRECOGNIZED(value: Int) : KindEnum(value)
            
            companion object : pbandk.Message.Enum.Companion<KindEnum> {
                /**
                 * Lists the named constants only, not UNRECOGNIZED. Both lookups below search this
                 * list.
                 */
                val values: List<KindEnum> by lazy { listOf(BALANCE, CARVING_LEAPER, CARVING, OUTSIDE_SKI, THOUSAND_STEPS, PIVOT_SLIP) }
                /**
                 * Scans values linearly and never throws. For example, fromValue(4) returns
                 * THOUSAND_STEPS, while fromValue(7) returns a new UNRECOGNIZED(7).
                 */
                override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
                /**
                 * Requires an exact, case-sensitive name match. Unlike fromValue, it throws on a
                 * miss: both "carving" and "UNRECOGNIZED" raise IllegalArgumentException.
                 */
                override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No KindEnum with name: $name")
            }
        }
        companion object : pbandk.Message.Companion<Kind> {
            /**
             * A Kind with every field at its default, created once on first use.
             */
            val defaultInstance by lazy { Kind() }
            override fun decodeWith(u: pbandk.MessageDecoder): Kind = Kind.decodeWithImpl(u)
            
            /**
             * Field numbers 1 and 2 identify the fields on the wire, so renumbering breaks data
             * that is already encoded. level is declared as UInt32 on the wire but stored as a
             * Kotlin Int.
             */
            override val descriptor: pbandk.MessageDescriptor<Kind> by lazy {
                // Each field gets this::descriptor as a property reference rather than a value.
                // This lets fields point back to the descriptor that is still being built inside
                // lazy.
                pbandk.MessageDescriptor(
                    messageClass = Kind::class,
                    messageCompanion = this,
                    fields = listOf(
                                pbandk.FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "kind",
                                number = 1,
                                type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Drill.Kind.KindEnum),
                                jsonName = "kind",
                                value = Kind::kind
                            ),
                            pbandk.FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "level",
                                number = 2,
                                type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                                jsonName = "level",
                                value = Kind::level
                            )
                                                    )
                )
            }
        }
    }
    companion object : pbandk.Message.Companion<Drill> {
        /**
         * A Drill with empty strings and null kind, video and image, created once on first use.
         */
        val defaultInstance by lazy { Drill() }
        override fun decodeWith(u: pbandk.MessageDecoder): Drill = Drill.decodeWithImpl(u)
        
        /**
         * Maps the seven properties to field numbers 1 through 7. kind, video and image are nested
         * messages, and null means the field is absent. The strings default to empty.
         */
        override val descriptor: pbandk.MessageDescriptor<Drill> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Drill::class,
                messageCompanion = this,
                fields = listOf(
                            pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "kind",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = Drill.Kind.Companion
                            ),
                            jsonName = "kind",
                            value = Drill::kind
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "name",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "name",
                            value = Drill::name
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "subtitle",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "subtitle",
                            value = Drill::subtitle
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "summary",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "summary",
                            value = Drill::summary
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "video",
                            number = 5,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = Asset.Companion
                            ),
                            jsonName = "video",
                            value = Drill::video
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "image",
                            number = 6,
                            type = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = Asset.Companion
                            ),
                            jsonName = "image",
                            value = Drill::image
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "skills",
                            number = 7,
                            type = pbandk.FieldDescriptor.Type.Primitive.String(),
                            jsonName = "skills",
                            value = Drill::skills
                        )
                                )
            )
        }
    }
}
