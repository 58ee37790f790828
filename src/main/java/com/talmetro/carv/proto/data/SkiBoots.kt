/*
 * Defines an immutable protobuf message describing a pair of ski boots, plus four enum types for
 * its make and modification fields, all built on the pbandk runtime. Encoding, decoding, merging
 * and size computation go through the companion's MessageDescriptor. Its field list maps each
 * proto field number and JSON name to a property getter. Decoding enters through the companion's
 * decodeWith. Each enum companion's fromValue turns wire numbers into enum objects and keeps
 * numbers it does not know as UNRECOGNIZED instead of failing.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a proto3-style default (zero, empty string, false or empty list), so
 * SkiBoots() equals defaultInstance. bootMake defaults to fromValue(0), which resolves to
 * UNSET_BOOT_MAKE.
 */
@Export
data class SkiBoots(
  val bootMake: BootMake = BootMake.fromValue(0),
  val bootModel: String = "",
  val mondopoint: Int = 0,
  val yearOfPurchase: Int = 0,
  val bootFlex: Int = 0,
  val bootWarmersInstalled: Boolean = false,
  val bootShellModifications: List<BootShellModifications> = emptyList(),
  val bootBoardModifications: List<BootBoardModifications> = emptyList(),
  val linerModifications: List<LinerModifications> = emptyList(),
  val insoleMake: String = "",
  val insoleModifications: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Merging is delegated to pbandk's protoMergeImpl. The result is typed as a new SkiBoots, since
   * this class has only val properties.
   */
  override operator fun plus(other: Message?): SkiBoots = protoMergeImpl(other)
  /**
   * Lazy so the encoded size is computed at most once per instance; caching is sound because no
   * property can change after construction.
   */
  override val protoSize by lazy { super.protoSize }
  /**
   * The instance descriptor is the shared companion one, so every SkiBoots uses a single field
   * table.
   */
  override val descriptor: MessageDescriptor<SkiBoots>
    get() = SkiBoots.descriptor
  companion object : Message.Companion<SkiBoots> {
    /**
     * Lazily built all-defaults instance, created on first access and then reused.
     */
    val defaultInstance: SkiBoots by lazy { SkiBoots() }
    /**
     * Entry point for decoding; the field-by-field work happens in decodeWithImpl, which is not
     * declared here.
     */
    override fun decodeWith(u: MessageDecoder): SkiBoots = SkiBoots.decodeWithImpl(u)
    /**
     * Each FieldDescriptor receives this::descriptor as a property reference rather than its
     * value. That lets the field list be built inside this lazy initializer without reading
     * descriptor before it exists.
     */
    override val descriptor: MessageDescriptor<SkiBoots> by lazy {
      // Field numbers run 1 to 8 and then 10 to 12, and no field numbered 9 is declared. The wire
      // format keys on these numbers, not on list position. The three repeated enum fields are
      // marked packed, so each list is written as one length-delimited run of varints.
      MessageDescriptor(
        messageClass = SkiBoots::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(messageDescriptor = this::descriptor, name = "boot_make", number = 1, type = FieldDescriptor.Type.Enum(enumCompanion = BootMake), jsonName = "bootMake", value = SkiBoots::bootMake),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "boot_model", number = 2, type = FieldDescriptor.Type.Primitive.String(), jsonName = "bootModel", value = SkiBoots::bootModel),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "mondopoint", number = 3, type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "mondopoint", value = SkiBoots::mondopoint),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "year_of_purchase", number = 4, type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "yearOfPurchase", value = SkiBoots::yearOfPurchase),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "boot_flex", number = 5, type = FieldDescriptor.Type.Primitive.Int32(), jsonName = "bootFlex", value = SkiBoots::bootFlex),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "boot_warmers_installed", number = 6, type = FieldDescriptor.Type.Primitive.Bool(), jsonName = "bootWarmersInstalled", value = SkiBoots::bootWarmersInstalled),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "boot_shell_modifications", number = 7, type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Enum(enumCompanion = BootShellModifications), packed = true), jsonName = "bootShellModifications", value = SkiBoots::bootShellModifications),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "boot_board_modifications", number = 8, type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Enum(enumCompanion = BootBoardModifications), packed = true), jsonName = "bootBoardModifications", value = SkiBoots::bootBoardModifications),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "liner_modifications", number = 10, type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Enum(enumCompanion = LinerModifications), packed = true), jsonName = "linerModifications", value = SkiBoots::linerModifications),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "insole_make", number = 11, type = FieldDescriptor.Type.Primitive.String(), jsonName = "insoleMake", value = SkiBoots::insoleMake),
          FieldDescriptor(messageDescriptor = this::descriptor, name = "insole_modifications", number = 12, type = FieldDescriptor.Type.Primitive.String(), jsonName = "insoleModifications", value = SkiBoots::insoleModifications)
        )
      )
    }
  }
  /**
   * Each known make is a singleton carrying its wire number. OTHER uses 99, leaving 13 to 98
   * without names.
   */
  sealed class BootMake(override val value: Int, override val name: String? = null) : Message.Enum {
    object UNSET_BOOT_MAKE : BootMake(0, "UNSET_BOOT_MAKE")
    object SALOMON : BootMake(1, "SALOMON")
    object HEAD : BootMake(2, "HEAD")
    object FISCHER : BootMake(3, "FISCHER")
    object DALBELLO : BootMake(4, "DALBELLO")
    object TECNICA : BootMake(5, "TECNICA")
    object ATOMIC : BootMake(6, "ATOMIC")
    object ROSSIGNOL : BootMake(7, "ROSSIGNOL")
    object LANGE : BootMake(8, "LANGE")
    object HASON : BootMake(9, "HASON")
    object K2 : BootMake(10, "K2")
    object NORDICA : BootMake(11, "NORDICA")
    object FULL_TILT : BootMake(12, "FULL_TILT")
    object OTHER : BootMake(99, "OTHER")
    /**
     * Holds any wire number not in values, so decoding an unknown make keeps its number instead of
     * failing; its name is null.
     */
    class UNRECOGNIZED(value: Int) : BootMake(value)
    companion object : Message.Enum.Companion<BootMake> {
      /**
       * Lists the named members in declaration order. fromValue and fromName search it linearly,
       * and UNRECOGNIZED instances never appear in it.
       */
      val values: List<BootMake> by lazy { listOf(UNSET_BOOT_MAKE, SALOMON, HEAD, FISCHER, DALBELLO, TECNICA, ATOMIC, ROSSIGNOL, LANGE, HASON, K2, NORDICA, FULL_TILT, OTHER) }
      /**
       * For example, 12 gives FULL_TILT, 99 gives OTHER, and 13 gives a new UNRECOGNIZED(13).
       */
      override fun fromValue(value: Int): BootMake = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
      /**
       * Matching is exact and case-sensitive, so "salomon" throws. "UNRECOGNIZED" also throws
       * because no listed member has that name.
       */
      override fun fromName(name: String): BootMake = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No BootMake with name: $name")
    }
    /**
     * Equality is by number alone, so an UNRECOGNIZED(3) built directly equals FISCHER, and two
     * separate UNRECOGNIZED(42) instances are equal.
     */
    override fun equals(other: Any?): Boolean = other is BootMake && other.value == value
    /**
     * Using the number as the hash keeps hashCode consistent with the number-only equals.
     */
    override fun hashCode(): Int = value
    /**
     * A null name prints as UNRECOGNIZED; for example, UNRECOGNIZED(13) prints as
     * ...BootMake.UNRECOGNIZED(value=13).
     */
    override fun toString(): String = "com.talmetro.carv.proto.data.SkiBoots.BootMake.${name ?: "UNRECOGNIZED"}(value=$value)"
  }
  /**
   * Follows the same pattern as BootMake. Named singletons cover 0 to 3, with 0 meaning no shell
   * modification, and any other number is kept as UNRECOGNIZED.
   */
  sealed class BootShellModifications(override val value: Int, override val name: String? = null) : Message.Enum {
    object NONE_BOOT_SHELL_MODIFICATION : BootShellModifications(0, "NONE_BOOT_SHELL_MODIFICATION")
    object HEAT_MOULDED_SHELL : BootShellModifications(1, "HEAT_MOULDED_SHELL")
    object VACCUM_MOULDED : BootShellModifications(2, "VACCUM_MOULDED")
    object PUNCHED_OUT : BootShellModifications(3, "PUNCHED_OUT")
    class UNRECOGNIZED(value: Int) : BootShellModifications(value)
    companion object : Message.Enum.Companion<BootShellModifications> {
      val values: List<BootShellModifications> by lazy { listOf(NONE_BOOT_SHELL_MODIFICATION, HEAT_MOULDED_SHELL, VACCUM_MOULDED, PUNCHED_OUT) }
      /**
       * For example, 3 gives PUNCHED_OUT and 4 gives UNRECOGNIZED(4).
       */
      override fun fromValue(value: Int): BootShellModifications = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
      override fun fromName(name: String): BootShellModifications = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No BootShellModifications with name: $name")
    }
    override fun equals(other: Any?): Boolean = other is BootShellModifications && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "com.talmetro.carv.proto.data.SkiBoots.BootShellModifications.${name ?: "UNRECOGNIZED"}(value=$value)"
  }
  /**
   * Named members cover 0 to 2. 0 is the no-modification entry, which is also what a zero on the
   * wire decodes to.
   */
  sealed class BootBoardModifications(override val value: Int, override val name: String? = null) : Message.Enum {
    object NONE_BOOT_BOARD_MODIFICATION : BootBoardModifications(0, "NONE_BOOT_BOARD_MODIFICATION")
    object HEEL_LIFTS : BootBoardModifications(1, "HEEL_LIFTS")
    object GROUNDED : BootBoardModifications(2, "GROUNDED")
    class UNRECOGNIZED(value: Int) : BootBoardModifications(value)
    companion object : Message.Enum.Companion<BootBoardModifications> {
      val values: List<BootBoardModifications> by lazy { listOf(NONE_BOOT_BOARD_MODIFICATION, HEEL_LIFTS, GROUNDED) }
      /**
       * For example, 2 gives GROUNDED and 5 gives UNRECOGNIZED(5).
       */
      override fun fromValue(value: Int): BootBoardModifications = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
      override fun fromName(name: String): BootBoardModifications = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No BootBoardModifications with name: $name")
    }
    /**
     * Compares by number only, as in the other enums, so a directly built UNRECOGNIZED(1) equals
     * HEEL_LIFTS.
     */
    override fun equals(other: Any?): Boolean = other is BootBoardModifications && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "com.talmetro.carv.proto.data.SkiBoots.BootBoardModifications.${name ?: "UNRECOGNIZED"}(value=$value)"
  }
  /**
   * Liner choices, with the same lookup, equality and printing rules as the other enums here.
   */
  sealed class LinerModifications(override val value: Int, override val name: String? = null) : Message.Enum {
    object NONE_LINER_MODIFICATIONS : LinerModifications(0, "NONE_LINER_MODIFICATIONS")
    object HEAT_MOULDED_LINER : LinerModifications(1, "HEAT_MOULDED_LINER")
    object FOAM_INJECTED : LinerModifications(2, "FOAM_INJECTED")
    class UNRECOGNIZED(value: Int) : LinerModifications(value)
    companion object : Message.Enum.Companion<LinerModifications> {
      val values: List<LinerModifications> by lazy { listOf(NONE_LINER_MODIFICATIONS, HEAT_MOULDED_LINER, FOAM_INJECTED) }
      /**
       * For example, 1 gives HEAT_MOULDED_LINER and -1 gives UNRECOGNIZED(-1).
       */
      override fun fromValue(value: Int): LinerModifications = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
      override fun fromName(name: String): LinerModifications = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No LinerModifications with name: $name")
    }
    override fun equals(other: Any?): Boolean = other is LinerModifications && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "com.talmetro.carv.proto.data.SkiBoots.LinerModifications.${name ?: "UNRECOGNIZED"}(value=$value)"
  }
}
