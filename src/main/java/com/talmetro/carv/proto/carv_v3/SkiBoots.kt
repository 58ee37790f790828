/*
 * Models a ski boot setup as an immutable pbandk protobuf message: scalar fields, a boot make
 * enum, three repeated enum lists of modifications, two insole strings, and a map of unknown
 * fields. Each nested enum is a sealed class with fixed objects matched by integer value. Any
 * other number becomes an UNRECOGNIZED instance instead of an error, so out-of-range input still
 * yields a value. The companion holds the default instance, the decode entry point and a lazily
 * built descriptor. That descriptor ties each property to its wire number, type and JSON name, and
 * every instance reads its descriptor from there.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Every property has a default, so SkiBoots() is the empty message. For example, bootMake defaults
 * through fromValue(0) to UNSET_BOOT_MAKE, the numbers default to 0, and the lists default to
 * empty.
 */
@Export
data class SkiBoots(
    val bootMake: SkiBoots.BootMake = SkiBoots.BootMake.fromValue(0),
    val bootModel: String = "",
    val mondopoint: Int = 0,
    val yearOfPurchase: Int = 0,
    val bootFlex: Int = 0,
    val bootWarmersInstalled: Boolean = false,
    val bootShellModifications: List<SkiBoots.BootShellModifications> = emptyList(),
    val bootBoardModifications: List<SkiBoots.BootBoardModifications> = emptyList(),
    val linerModifications: List<SkiBoots.LinerModifications> = emptyList(),
    val insoleMake: String = "",
    val insoleModifications: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The return type is narrowed to SkiBoots, so callers combining two boot messages get a
     * SkiBoots back without casting.
     */
    override operator fun plus(other: pbandk.Message?): SkiBoots =
        protoMergeImpl(other)

    /**
     * This getter returns the companion's single lazy descriptor, so all instances share one
     * descriptor object rather than building their own.
     */
    override val descriptor: MessageDescriptor<SkiBoots> get() = Companion.descriptor

    /**
     * The encoded size is computed by the inherited logic on first read and then reused. This
     * relies on the properties being vals that do not change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Equality and hashing use only the numeric value, never the name. So fromValue(42) called
     * twice returns two distinct UNRECOGNIZED objects that are still equal, and both have hashCode
     * 42.
     */
    sealed class BootMake(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: kotlin.Any?): Boolean = other is SkiBoots.BootMake && other.value == value
        override fun hashCode(): Int = value
        /**
         * UNRECOGNIZED carries a null name, so fromValue(42) prints as
         * com.talmetro.carv.proto.carv_v3.SkiBoots.BootMake.UNRECOGNIZED(value=42).
         */
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.SkiBoots.BootMake.${name ?: "UNRECOGNIZED"}(value=$value)"

        object UNSET_BOOT_MAKE : SkiBoots.BootMake(0, "UNSET_BOOT_MAKE")
        object SALOMON : SkiBoots.BootMake(1, "SALOMON")
        object HEAD : SkiBoots.BootMake(2, "HEAD")
        object FISCHER : SkiBoots.BootMake(3, "FISCHER")
        object DALBELLO : SkiBoots.BootMake(4, "DALBELLO")
        object TECNICA : SkiBoots.BootMake(5, "TECNICA")
        object ATOMIC : SkiBoots.BootMake(6, "ATOMIC")
        object ROSSIGNOL : SkiBoots.BootMake(7, "ROSSIGNOL")
        object LANGE : SkiBoots.BootMake(8, "LANGE")
        object HASON : SkiBoots.BootMake(9, "HASON")
        object K2 : SkiBoots.BootMake(10, "K2")
        object NORDICA : SkiBoots.BootMake(11, "NORDICA")
        object FULL_TILT : SkiBoots.BootMake(12, "FULL_TILT")
        /**
         * The numbers skip from 12 to 99, so an input of 13 through 98 maps to UNRECOGNIZED rather
         * than to any named make.
         */
        object OTHER : SkiBoots.BootMake(99, "OTHER")
        /**
         * This class is not in the values list. It can therefore only come from fromValue, or from
         * direct construction, and fromName can never return it.
         */
        class UNRECOGNIZED(value: Int) : SkiBoots.BootMake(value)

        companion object : pbandk.Message.Enum.Companion<SkiBoots.BootMake> {
            /**
             * This list is what fromValue and fromName search. A named object left out of it could
             * not be produced by either lookup.
             */
            val values: List<SkiBoots.BootMake> by lazy { listOf(UNSET_BOOT_MAKE, SALOMON, HEAD, FISCHER, DALBELLO, TECNICA, ATOMIC, ROSSIGNOL, LANGE, HASON, K2, NORDICA, FULL_TILT, OTHER) }
            /**
             * The lookup is a linear scan by number. For example, 11 returns NORDICA, while -1 or
             * 100 returns a new UNRECOGNIZED holding that number.
             */
            override fun fromValue(value: Int): SkiBoots.BootMake = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * The name must match exactly, including case. Unlike fromValue, an unknown name
             * throws, so fromName("salomon") or fromName("UNRECOGNIZED") fails with
             * IllegalArgumentException.
             */
            override fun fromName(name: String): SkiBoots.BootMake = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No BootMake with name: $name")
        }
    }

    /**
     * This enum uses the same value-based equality, UNRECOGNIZED fallback and exact-name lookup as
     * BootMake, with numbers 0 through 3.
     */
    sealed class BootShellModifications(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: kotlin.Any?): Boolean = other is SkiBoots.BootShellModifications && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.SkiBoots.BootShellModifications.${name ?: "UNRECOGNIZED"}(value=$value)"

        object NONE_BOOT_SHELL_MODIFICATION : SkiBoots.BootShellModifications(0, "NONE_BOOT_SHELL_MODIFICATION")
        object HEAT_MOULDED_SHELL : SkiBoots.BootShellModifications(1, "HEAT_MOULDED_SHELL")
        object VACCUM_MOULDED : SkiBoots.BootShellModifications(2, "VACCUM_MOULDED")
        object PUNCHED_OUT : SkiBoots.BootShellModifications(3, "PUNCHED_OUT")
        class UNRECOGNIZED(value: Int) : SkiBoots.BootShellModifications(value)

        companion object : pbandk.Message.Enum.Companion<SkiBoots.BootShellModifications> {
            val values: List<SkiBoots.BootShellModifications> by lazy { listOf(NONE_BOOT_SHELL_MODIFICATION, HEAT_MOULDED_SHELL, VACCUM_MOULDED, PUNCHED_OUT) }
            /**
             * Inside bootShellModifications, any element number above 3 or below 0 decodes to its
             * own UNRECOGNIZED entry, so the list keeps its length and order.
             */
            override fun fromValue(value: Int): SkiBoots.BootShellModifications = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): SkiBoots.BootShellModifications = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No BootShellModifications with name: $name")
        }
    }

    /**
     * This enum follows the same pattern with numbers 0 to 2. Here 0,
     * NONE_BOOT_BOARD_MODIFICATION, is a listed value that can sit in a list alongside the others.
     */
    sealed class BootBoardModifications(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: kotlin.Any?): Boolean = other is SkiBoots.BootBoardModifications && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.SkiBoots.BootBoardModifications.${name ?: "UNRECOGNIZED"}(value=$value)"

        object NONE_BOOT_BOARD_MODIFICATION : SkiBoots.BootBoardModifications(0, "NONE_BOOT_BOARD_MODIFICATION")
        object HEEL_LIFTS : SkiBoots.BootBoardModifications(1, "HEEL_LIFTS")
        object GROUNDED : SkiBoots.BootBoardModifications(2, "GROUNDED")
        class UNRECOGNIZED(value: Int) : SkiBoots.BootBoardModifications(value)

        companion object : pbandk.Message.Enum.Companion<SkiBoots.BootBoardModifications> {
            val values: List<SkiBoots.BootBoardModifications> by lazy { listOf(NONE_BOOT_BOARD_MODIFICATION, HEEL_LIFTS, GROUNDED) }
            override fun fromValue(value: Int): SkiBoots.BootBoardModifications = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): SkiBoots.BootBoardModifications = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No BootBoardModifications with name: $name")
        }
    }

    /**
     * This enum follows the same pattern as the others, with numbers 0 to 2 for liner changes.
     */
    sealed class LinerModifications(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: kotlin.Any?): Boolean = other is SkiBoots.LinerModifications && other.value == value
        override fun hashCode(): Int = value
        override fun toString(): String = "com.talmetro.carv.proto.carv_v3.SkiBoots.LinerModifications.${name ?: "UNRECOGNIZED"}(value=$value)"

        object NONE_LINER_MODIFICATIONS : SkiBoots.LinerModifications(0, "NONE_LINER_MODIFICATIONS")
        object HEAT_MOULDED_LINER : SkiBoots.LinerModifications(1, "HEAT_MOULDED_LINER")
        object FOAM_INJECTED : SkiBoots.LinerModifications(2, "FOAM_INJECTED")
        class UNRECOGNIZED(value: Int) : SkiBoots.LinerModifications(value)

        companion object : pbandk.Message.Enum.Companion<SkiBoots.LinerModifications> {
            val values: List<SkiBoots.LinerModifications> by lazy { listOf(NONE_LINER_MODIFICATIONS, HEAT_MOULDED_LINER, FOAM_INJECTED) }
            override fun fromValue(value: Int): SkiBoots.LinerModifications = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String): SkiBoots.LinerModifications = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No LinerModifications with name: $name")
        }
    }

    /**
     * The companion is the entry point pbandk uses to decode SkiBoots and to look up its field
     * layout.
     */
    companion object : pbandk.Message.Companion<SkiBoots> {
        /**
         * This instance is built once, on first use, with every property at its default:
         * UNSET_BOOT_MAKE, empty strings, zero numbers, false and empty lists.
         */
        val defaultInstance: SkiBoots by lazy { SkiBoots() }
        /**
         * Decoding is handed to decodeWithImpl, which receives the decoder positioned for this
         * message.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): SkiBoots = SkiBoots.decodeWithImpl(u)

        /**
         * The descriptor is built lazily on first access. Each field's messageDescriptor is the
         * property reference this::descriptor, which is not read while the list is being built, so
         * there is no recursive initialisation.
         */
        override val descriptor: MessageDescriptor<SkiBoots> by lazy {
            // The initial capacity of 11 matches the eleven fields added below, so the list does
            // not grow while it is filled.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<SkiBoots, *>>(11)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_make",
                    number = 1,
                    type = FieldDescriptor.Type.Enum(BootMake),
                    jsonName = "bootMake",
                    value = SkiBoots::bootMake
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_model",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "bootModel",
                    value = SkiBoots::bootModel
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "mondopoint",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "mondopoint",
                    value = SkiBoots::mondopoint
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "year_of_purchase",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "yearOfPurchase",
                    value = SkiBoots::yearOfPurchase
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_flex",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "bootFlex",
                    value = SkiBoots::bootFlex
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_warmers_installed",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "bootWarmersInstalled",
                    value = SkiBoots::bootWarmersInstalled
                )
            )
            // The repeated enums are marked packed. Under protobuf's packed encoding, the elements
            // are written as one length-delimited run of varints instead of one tag per element.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_shell_modifications",
                    number = 7,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Enum(BootShellModifications), packed = true),
                    jsonName = "bootShellModifications",
                    value = SkiBoots::bootShellModifications
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_board_modifications",
                    number = 8,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Enum(BootBoardModifications), packed = true),
                    jsonName = "bootBoardModifications",
                    value = SkiBoots::bootBoardModifications
                )
            )
            // The wire numbers go from 8 straight to 10. Fields are identified by these numbers
            // rather than by their position in the list, so the order of this list does not change
            // the encoding.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "liner_modifications",
                    number = 10,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Enum(LinerModifications), packed = true),
                    jsonName = "linerModifications",
                    value = SkiBoots::linerModifications
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "insole_make",
                    number = 11,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "insoleMake",
                    value = SkiBoots::insoleMake
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "insole_modifications",
                    number = 12,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "insoleModifications",
                    value = SkiBoots::insoleModifications
                )
            )
            // The JSON names are lowerCamelCase forms of the snake_case proto names, for example
            // year_of_purchase becomes yearOfPurchase. Both forms are kept in each field
            // descriptor.
            MessageDescriptor(
                messageClass = SkiBoots::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
