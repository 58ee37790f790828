/*
 * Models a protobuf message that pairs two optional InsertInfo values as fields 1 and 2, using the
 * pbandk runtime. The companion builds the field list once, and each instance's descriptor returns
 * that same object. Decoding and merging are handed to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class InsertRewrite(
  val old: InsertInfo? = null,
  val new: InsertInfo? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): InsertRewrite = protoMergeImpl(other)
  override val descriptor: MessageDescriptor<InsertRewrite>
    get() = Companion.descriptor

  /**
   * Computed on first access and then reused, which holds because every property is a val and the
   * encoded size cannot change after construction.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<InsertRewrite> {
    public val defaultInstance: InsertRewrite by lazy { InsertRewrite() }
    override fun decodeWith(u: MessageDecoder): InsertRewrite = InsertRewrite.decodeWithImpl(u)

    /**
     * Built lazily, so the InsertInfo companion is only touched on first use; each FieldDescriptor
     * points back to this descriptor through this::descriptor.
     */
    override val descriptor: MessageDescriptor<InsertRewrite> by lazy {
      MessageDescriptor(
        messageClass = InsertRewrite::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "old",
            number = 1,
            type = FieldDescriptor.Type.Message(messageCompanion = InsertInfo),
            jsonName = "old",
            value = InsertRewrite::old
          ),
          FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "new",
            number = 2,
            type = FieldDescriptor.Type.Message(messageCompanion = InsertInfo),
            jsonName = "new",
            value = InsertRewrite::new
          )
        )
      )
    }
  }
}
