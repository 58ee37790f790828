/*
 * Represents one section of a challenge as an immutable pbandk protobuf message. It holds a nested
 * Challenge, three Double values (start, end, best), a NamedMetric score, a Run, and any fields
 * the decoder did not recognise. The companion lazily builds a descriptor that maps each property
 * to its wire number and JSON name. Decoding, merging and size computation are all delegated to
 * pbandk helpers, so the field numbers listed there must stay stable for encoded data to read back
 * correctly.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ChallengeSection(
  val challenge: Challenge? = null,
  val start: Double = 0.0,
  val end: Double = 0.0,
  val best: Double = 0.0,
  val score: NamedMetric? = null,
  val run: Run? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Merging is delegated to protoMergeImpl and yields a new ChallengeSection; this instance is
   * left unchanged.
   */
  override operator fun plus(other: Message?): ChallengeSection = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<ChallengeSection>
    get() = ChallengeSection.descriptor

  /**
   * The size is computed once, on first access, and then cached; this holds because every property
   * is a val and cannot change afterwards.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<ChallengeSection> {

    /**
     * A shared empty message: the three Doubles are 0.0 and the three nested messages are null.
     */
    val defaultInstance: ChallengeSection by lazy { ChallengeSection() }

    override fun decodeWith(u: MessageDecoder): ChallengeSection = ChallengeSection.decodeWithImpl(u)

    /**
     * The field descriptors point back through the property reference this@Companion::descriptor,
     * so they can refer to this descriptor before its lazy initialiser finishes.
     */
    override val descriptor: MessageDescriptor<ChallengeSection> by lazy {
      // The capacity of 6 matches the six fields added below.
      val fieldsList = ArrayList<FieldDescriptor<ChallengeSection, *>>(6)
      fieldsList.apply {
        // Field 1 holds a nested Challenge message and stays null when it is absent from the
        // input.
        add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "challenge",
                number = 1,
                type = FieldDescriptor.Type.Message(Challenge.Companion),
                jsonName = "challenge",
                value = ChallengeSection::challenge
            )
        )
        // Fields 2 to 4 are plain doubles that default to 0.0 when they are not present.
        add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "start",
                number = 2,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "start",
                value = ChallengeSection::start
            )
        )
        add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "end",
                number = 3,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "end",
                value = ChallengeSection::end
            )
        )
        add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "best",
                number = 4,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "best",
                value = ChallengeSection::best
            )
        )
        // Fields 5 and 6 are nested NamedMetric and Run messages, each nullable like field 1.
        add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "score",
                number = 5,
                type = FieldDescriptor.Type.Message(NamedMetric.Companion),
                jsonName = "score",
                value = ChallengeSection::score
            )
        )
        add(
            FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "run",
                number = 6,
                type = FieldDescriptor.Type.Message(Run.Companion),
                jsonName = "run",
                value = ChallengeSection::run
            )
        )
      }
      // Ties the Kotlin class, this companion and the ordered field list into one descriptor.
      MessageDescriptor(
          ChallengeSection::class,
          this,
          fieldsList
      )
    }
  }

}
