/*
 * Models the protobuf enum Side, with LEFT as 0 and RIGHT as 1. Any other number becomes an
 * UNRECOGNIZED instance, and equality uses only the number.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message

@Export
public sealed class Side(
  override val `value`: Int,
  override val name: String? = null
) : Message.Enum {
  override fun equals(other: Any?): Boolean = other is Side && other.value == value

  override fun hashCode(): Int = value

  override fun toString(): String = "Side.${name ?: "UNRECOGNIZED"}(value=$value)"

  public object LEFT : Side(0, "LEFT")

  public object RIGHT : Side(1, "RIGHT")

  /**
   * This case has no name, so toString gives, for example, Side.UNRECOGNIZED(value=5).
   */
  public class UNRECOGNIZED(value: Int) : Side(value)

  public companion object : Message.Enum.Companion<Side> {
    public val values: List<Side> by lazy { listOf(LEFT, RIGHT) }

    public override fun fromValue(`value`: Int): Side = values.find { it.value == value }
        ?: UNRECOGNIZED(value)

    /**
     * Unlike fromValue, this lookup throws on an unknown name instead of wrapping it.
     */
    public override fun fromName(name: String): Side = values.find { it.name == name }
        ?: throw IllegalArgumentException("No Side with name: $name")
  }
}
