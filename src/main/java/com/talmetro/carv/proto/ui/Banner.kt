/*
 * Defines an immutable protobuf message for a banner, with an analytics event string, an optional
 * Asset background and a link string, for use with pbandk. The companion builds one shared
 * descriptor that maps each property to its wire number, type and JSON name. Decoding is handed to
 * decodeWithImpl and merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Banner(
  val analyticsEvent: String = "",
  val background: Asset? = null,
  val link: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?) = protoMergeImpl(other)
  /**
   * Computed once on first access, which holds because every property is a read-only val.
   */
  override val protoSize by lazy { super.protoSize }

  override val descriptor get() = Banner.descriptor

  companion object : Message.Companion<Banner> {
    val defaultInstance: Banner by lazy { Banner() }

    /**
     * Each field points back to this descriptor through a property reference, so the fields can be
     * built before this lazy value exists.
     */
    override val descriptor: MessageDescriptor<Banner> by lazy {
      // The capacity of 3 matches the three fields added below.
      val fields = ArrayList<FieldDescriptor<Banner, *>>(3)
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "analytics_event",
        number = 1,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "analyticsEvent",
        value = Banner::analyticsEvent
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "background",
        number = 2,
        type = FieldDescriptor.Type.Message(messageCompanion = Asset),
        jsonName = "background",
        value = Banner::background
      )
      fields += FieldDescriptor(
        messageDescriptor = this@Companion::descriptor,
        name = "link",
        number = 3,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "link",
        value = Banner::link
      )
      MessageDescriptor(
        messageClass = Banner::class,
        messageCompanion = this@Companion,
        fields = fields
      )
    }

    override fun decodeWith(u: MessageDecoder): Banner = decodeWithImpl(u)
  }
}
