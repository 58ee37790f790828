/*
 * Defines an immutable protobuf message built on pbandk. It pairs an optional VideoUser with a
 * list of VideoSessionSection entries and a 64-bit count. Any fields it does not recognize are
 * kept in unknownFields. Merging and decoding are handed to protoMergeImpl and decodeWithImpl. The
 * companion's descriptor ties each property to its field number.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export

@Export
public data class SkierVideoSessionSection(
  public val skier: VideoUser? = null,
  public val sections: List<VideoSessionSection> = emptyList(),
  public val count: Long = 0L,
  override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
  /**
   * Combines this message with other through protoMergeImpl, which is also given a null other.
   */
  override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.ui.SkierVideoSessionSection = protoMergeImpl(other)
  override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.ui.SkierVideoSessionSection>
    get() = Companion.descriptor
  /**
   * Computed once per instance on first access. Because every property is a val, the cached size
   * stays valid.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.ui.SkierVideoSessionSection> {
    override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.ui.SkierVideoSessionSection = SkierVideoSessionSection.decodeWithImpl(u)

    /**
     * Every field is at its default: null skier, empty sections and count 0.
     */
    public val defaultInstance: com.talmetro.carv.proto.ui.SkierVideoSessionSection by lazy { SkierVideoSessionSection() }

    /**
     * The field descriptors take this::descriptor as a property reference rather than a value, so
     * they can point back to a descriptor that is still being built.
     */
    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.ui.SkierVideoSessionSection> by lazy {
        val fields = mutableListOf<pbandk.FieldDescriptor<com.talmetro.carv.proto.ui.SkierVideoSessionSection, *>>()
        fields += pbandk.FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "skier",
            number = 1,
            type = pbandk.FieldDescriptor.Type.Message(VideoUser.Companion),
            jsonName = "skier",
            value = SkierVideoSessionSection::skier
        )
        // Field 2 is repeated, holding one VideoSessionSection message per list element.
        fields += pbandk.FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "sections",
            number = 2,
            type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(VideoSessionSection.Companion)),
            jsonName = "sections",
            value = SkierVideoSessionSection::sections
        )
        // Field 3 is a signed Int64, which matches the Kotlin Long.
        fields += pbandk.FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "count",
            number = 3,
            type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
            jsonName = "count",
            value = SkierVideoSessionSection::count
        )
        pbandk.MessageDescriptor(
            messageClass = com.talmetro.carv.proto.ui.SkierVideoSessionSection::class,
            messageCompanion = this,
            fields = fields
        )
      }
  }
}
