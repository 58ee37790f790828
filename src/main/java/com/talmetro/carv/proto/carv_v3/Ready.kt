/*
 * Holds a protobuf message with one string field, path, as field number 1; pbandk's generated
 * helpers handle its decoding and merging, and fields not in the descriptor are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

@pbandk.Export
public data class Ready(
    public val path: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
  override operator fun plus(other: pbandk.Message?): Ready = protoMergeImpl(other)
  override val descriptor: pbandk.MessageDescriptor<Ready> get() = Companion.descriptor

  /**
   * Size is computed on first access and cached; every field is a read-only val, so the cached
   * size cannot go stale.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : pbandk.Message.Companion<Ready> {
    public val defaultInstance: Ready by lazy { Ready() }

    override fun decodeWith(u: pbandk.MessageDecoder): Ready = Ready.decodeWithImpl(u)

    /**
     * The field descriptor refers back through the property reference this::descriptor, which is
     * not read while this lazy value is being built.
     */
    override val descriptor: pbandk.MessageDescriptor<Ready> by lazy {
      pbandk.MessageDescriptor(
          Ready::class,
          Ready,
          listOf(
          pbandk.FieldDescriptor(
              messageDescriptor = this::descriptor,
              name = "path",
              number = 1,
              type = pbandk.FieldDescriptor.Type.Primitive.String(),
              jsonName = "path",
              value = Ready::path
          )
      )
      )
    }
  }
}
