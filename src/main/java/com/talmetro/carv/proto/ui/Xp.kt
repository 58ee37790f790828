/*
 * Holds a user's experience progress as a pbandk protobuf message: four unsigned 64-bit counters,
 * a double percentage and a map of unknown fields. The companion's descriptor records each field's
 * proto name, number, wire type, JSON name and property getter. pbandk uses that descriptor to
 * encode, decode and size the message, while merging and decoding go through protoMergeImpl and
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Experience progress of the current user.
 *
 * @property level Current level of the user.
 * @property nextLevel The level that follows the current one.
 * @property noOfTurns Total number of turns the user has completed.
 * @property turnsToNext Number of turns remaining to reach the next level.
 * @property percentage Percentage progress to the next level.
 */
@Export
data class Xp(
  val level: Long = 0L,
  val nextLevel: Long = 0L,
  val noOfTurns: Long = 0L,
  val turnsToNext: Long = 0L,
  val percentage: Double = 0.0,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?) = protoMergeImpl(other)
  override val descriptor get() = Companion.descriptor
  /**
   * Computed once on first access and then cached, which stays correct because every property of
   * the instance is a val.
   */
  override val protoSize by lazy { super.protoSize }

  companion object : Message.Companion<Xp> {
    /**
     * Built lazily with every field at its default, so it equals a plain Xp() with all counters 0
     * and percentage 0.0.
     */
    val defaultInstance by lazy { Xp() }
    override fun decodeWith(u: MessageDecoder) = Xp.decodeWithImpl(u)

    /**
     * Lazy, so the descriptor is built on first use. Each field refers back through the property
     * reference this@Companion::descriptor rather than the value, so it can point at the
     * descriptor while that descriptor is still being built.
     */
    override val descriptor: MessageDescriptor<Xp> by lazy {
        MessageDescriptor(
            Xp::class,
            Xp,
            ArrayList<FieldDescriptor<Xp, *>>(5).apply {
                // UInt64 values are kept in a signed Long, so any wire value above Long.MAX_VALUE
                // reads as negative in Kotlin.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "level",
                        number = 1,
                        type =  FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "level",
                        value = Xp::level
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "next_level",
                        number = 2,
                        type =  FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "nextLevel",
                        value = Xp::nextLevel
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "no_of_turns",
                        number = 3,
                        type =  FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "noOfTurns",
                        value = Xp::noOfTurns
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "turns_to_next",
                        number = 4,
                        type =  FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "turnsToNext",
                        value = Xp::turnsToNext
                    )
                )
                // Unlike the four counters, this field uses the double wire type and maps to a
                // Kotlin Double.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "percentage",
                        number = 5,
                        type =  FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "percentage",
                        value = Xp::percentage
                    )
                )
            }
        )
    }
  }
}
