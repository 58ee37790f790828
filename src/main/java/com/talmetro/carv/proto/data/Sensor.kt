/*
 * Holds a protobuf message of three doubles, x, y and size, and gives pbandk the field table it
 * uses to encode, decode and merge that message.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Sensor(
  public val x: Double = 0.0,
  public val y: Double = 0.0,
  public val size: Double = 0.0,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
  override operator fun plus(other: pbandk.Message?): Sensor = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<Sensor> get() = Companion.descriptor

  /**
   * Computed once and cached, which stays correct because every property is a val and the instance
   * never changes after construction.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : pbandk.Message.Companion<Sensor> {
    /**
     * Shared instance with every field at 0.0 and no unknown fields.
     */
    public val defaultInstance: Sensor by lazy { Sensor() }

    override fun decodeWith(u: MessageDecoder): Sensor = decodeWithImpl(u)

    /**
     * Field numbers 1 to 3 are the wire tags pbandk reads and writes, so renumbering breaks
     * already-encoded data.
     */
    override val descriptor: MessageDescriptor<Sensor> by lazy {
      val fields = ArrayList<FieldDescriptor<Sensor, *>>(3)
      // Each field points back through this::descriptor, a property reference, because the lazy
      // descriptor is still being built here.
      fields += FieldDescriptor(
        messageDescriptor = this::descriptor, name = "x", number = 1, type =
        FieldDescriptor.Type.Primitive.Double(), jsonName = "x", value = Sensor::x
      )
      fields += FieldDescriptor(
        messageDescriptor = this::descriptor, name = "y", number = 2, type =
        FieldDescriptor.Type.Primitive.Double(), jsonName = "y", value = Sensor::y
      )
      fields += FieldDescriptor(
        messageDescriptor = this::descriptor, name = "size", number = 3, type =
        FieldDescriptor.Type.Primitive.Double(), jsonName = "size", value = Sensor::size
      )
      MessageDescriptor(
        messageClass = Sensor::class,
        messageCompanion = this,
        fields = fields
      )
    }
  }
}
