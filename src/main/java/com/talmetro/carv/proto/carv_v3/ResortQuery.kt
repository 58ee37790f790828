/*
 * Holds a protobuf message carrying one 64-bit id as field number 1; pbandk's generated helpers
 * decode it and merge it, and fields not listed in the descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

@pbandk.Export
public data class ResortQuery(
    public val id: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
  /**
   * Returns a new merged ResortQuery from protoMergeImpl rather than changing this one.
   */
  override operator fun plus(other: pbandk.Message?): ResortQuery = protoMergeImpl(other)
  override val descriptor: pbandk.MessageDescriptor<ResortQuery> get() = Companion.descriptor

  override val protoSize: Int by lazy { super.protoSize }

  public companion object : pbandk.Message.Companion<ResortQuery> {
    /**
     * Built once on demand; id is 0, the default an empty message decodes to.
     */
    public val defaultInstance: ResortQuery by lazy { ResortQuery() }

    override fun decodeWith(u: pbandk.MessageDecoder): ResortQuery = ResortQuery.decodeWithImpl(u)

    override val descriptor: pbandk.MessageDescriptor<ResortQuery> by lazy {
      pbandk.MessageDescriptor(
          ResortQuery::class,
          ResortQuery,
          listOf(
          pbandk.FieldDescriptor(
              messageDescriptor = this::descriptor,
              name = "id",
              number = 1,
              type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
              jsonName = "id",
              value = ResortQuery::id
          )
      )
      )
    }
  }
}
