/*
 * Defines a protobuf message with two doubles, value at field number 9 and score at field number
 * 10, which both default to 0.0. As with the other pbandk messages, plus, decodeWith and protoSize
 * hand their work to pbandk's generic implementations. Those implementations are driven by the
 * field list in the lazily built descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class PerformanceMetricScore(
    val value: Double = 0.0,
    val score: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

  override operator fun plus(other: Message?): PerformanceMetricScore = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<PerformanceMetricScore>
    get() = PerformanceMetricScore.descriptor

  /**
   * Computed on first access and then cached, so repeated size queries during encoding do not walk
   * the fields again.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<PerformanceMetricScore> {

    /**
     * A single shared instance with value and score at 0.0 and no unknown fields.
     */
    val defaultInstance: PerformanceMetricScore by lazy { PerformanceMetricScore() }

    /**
     * Decoding goes through the descriptor below, so a field is only recognised if it has an entry
     * there.
     */
    override fun decodeWith(u: MessageDecoder): PerformanceMetricScore = PerformanceMetricScore.decodeWithImpl(
        u)

    /**
     * Field numbers 9 and 10 are the tags written on the wire. Renumbering either one makes data
     * that was already encoded decode into the wrong field, or into unknownFields.
     */
    override val descriptor: MessageDescriptor<PerformanceMetricScore> by lazy {
      MessageDescriptor(
          messageClass = com.talmetro.carv.proto.data.PerformanceMetricScore::class,
          messageCompanion = this,
          fields = listOf(
              FieldDescriptor(
                  messageDescriptor = this::descriptor,
                  name = "value",
                  number = 9,
                  type = FieldDescriptor.Type.Primitive.Double(),
                  jsonName = "value",
                  value = com.talmetro.carv.proto.data.PerformanceMetricScore::value
              ),
              FieldDescriptor(
                  messageDescriptor = this::descriptor,
                  name = "score",
                  number = 10,
                  type = FieldDescriptor.Type.Primitive.Double(),
                  jsonName = "score",
                  value = com.talmetro.carv.proto.data.PerformanceMetricScore::score
              )
          )
      )
    }
  }
}
