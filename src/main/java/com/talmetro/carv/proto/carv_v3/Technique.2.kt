package com.talmetro.carv.proto.carv_v3

class Technique {
  /**
   * Wire numbers 1, 2, 3 and 4 do not follow the constructor order. The descriptor and decodeWith
   * both map numbers to properties by name, so reordering the properties changes neither the wire
   * nor the JSON form.
   */
  data class Rotary18(
    val score: Double = 0.0,
    val smoothnessAvg: PerformanceMetricScore? = null,
    val yawCorrScore: PerformanceMetricScore? = null,
    val yawChangeAvg: PerformanceMetricScore? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
  ) : pbandk.Message {
    /**
     * Merge rule: a non-null nested message from other replaces this one whole; it is not merged
     * field by field. Because score is a non-null Double, the elvis never falls back when other is
     * a Rotary18, so other's 0.0 overwrites this.score. This is kept only when other is null or
     * another message type.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.carv_v3.Technique.Rotary18 {
      val otherRotary = other as? com.talmetro.carv.proto.carv_v3.Technique.Rotary18
      return Rotary18(
        score = otherRotary?.score ?: this.score,
        smoothnessAvg = otherRotary?.smoothnessAvg ?: this.smoothnessAvg,
        yawCorrScore = otherRotary?.yawCorrScore ?: this.yawCorrScore,
        yawChangeAvg = otherRotary?.yawChangeAvg ?: this.yawChangeAvg,
        unknownFields = this.unknownFields + (otherRotary?.unknownFields ?: emptyMap())
      )
    }

    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Technique.Rotary18> get() = Companion.descriptor

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v3.Technique.Rotary18> {

      /**
       * Lazy because each FieldDescriptor takes this::descriptor as a reference. Building eagerly
       * inside the companion initializer would reach a descriptor that is not yet set.
       */
      override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Technique.Rotary18> by lazy {
        pbandk.MessageDescriptor(
          messageClass = com.talmetro.carv.proto.carv_v3.Technique.Rotary18::class,
          messageCompanion = this,
          fields = listOf(
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "smoothness_avg", number = 1, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "smoothnessAvg", value = com.talmetro.carv.proto.carv_v3.Technique.Rotary18::smoothnessAvg),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "yaw_corr_score", number = 2, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "yawCorrScore", value = com.talmetro.carv.proto.carv_v3.Technique.Rotary18::yawCorrScore),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 3, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = com.talmetro.carv.proto.carv_v3.Technique.Rotary18::score),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "yaw_change_avg", number = 4, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "yawChangeAvg", value = com.talmetro.carv.proto.carv_v3.Technique.Rotary18::yawChangeAvg)
          )
        )
      }

      /**
       * Absent fields keep their defaults, null or 0.0, so an empty message decodes equal to
       * Rotary18(). A field seen twice keeps its last value.
       */
      override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v3.Technique.Rotary18 {
        var smoothnessAvg: PerformanceMetricScore? = null
        var yawCorrScore: PerformanceMetricScore? = null
        var score = 0.0
        var yawChangeAvg: PerformanceMetricScore? = null
        // Numbers not matched below are not dropped. readMessage returns them, and they are
        // carried in unknownFields so re-encoding keeps them.
        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
          when (fieldNumber) {
            1 -> smoothnessAvg = fieldValue as PerformanceMetricScore
            2 -> yawCorrScore = fieldValue as PerformanceMetricScore
            // The cast assumes the decoder produced the type the descriptor declares for number 3.
            // If the descriptor and this branch disagree, decoding throws ClassCastException.
            3 -> score = fieldValue as Double
            4 -> yawChangeAvg = fieldValue as PerformanceMetricScore
          }
        }
        // Arguments are positional and must follow the constructor order (score first), not
        // wire-number order.
        return Rotary18(score, smoothnessAvg, yawCorrScore, yawChangeAvg, unknownFields)
      }

      /**
       * Shared empty instance, built on first use. Every field is null or 0.0.
       */
      val defaultInstance: com.talmetro.carv.proto.carv_v3.Technique.Rotary18 by lazy { com.talmetro.carv.proto.carv_v3.Technique.Rotary18() }
    }
  }

  /**
   * Wire numbers are 1, 2, 4, 12 and 13. Fields arriving as 3 or 5–11 have no property and land in
   * unknownFields.
   */
  data class Pressure19(
    val forceOutInScore: PerformanceMetricScore? = null,
    val forceSmoothnessScore: PerformanceMetricScore? = null,
    val score: Double = 0.0,
    val forceSymmetry: PerformanceMetricScore? = null,
    val turnComparison: PerformanceMetricScore? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
  ) : pbandk.Message {
    /**
     * Same rule as Rotary18.plus: other's score always wins when other is a Pressure19, even at
     * 0.0, and nested messages are replaced, not merged.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.carv_v3.Technique.Pressure19 {
      val otherPressure = other as? com.talmetro.carv.proto.carv_v3.Technique.Pressure19
      return Pressure19(
        forceOutInScore = otherPressure?.forceOutInScore ?: this.forceOutInScore,
        forceSmoothnessScore = otherPressure?.forceSmoothnessScore ?: this.forceSmoothnessScore,
        score = otherPressure?.score ?: this.score,
        forceSymmetry = otherPressure?.forceSymmetry ?: this.forceSymmetry,
        turnComparison = otherPressure?.turnComparison ?: this.turnComparison,
        unknownFields = this.unknownFields + (otherPressure?.unknownFields ?: emptyMap())
      )
    }

    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Technique.Pressure19> get() = Companion.descriptor

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v3.Technique.Pressure19> {

      override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Technique.Pressure19> by lazy {
        pbandk.MessageDescriptor(
          messageClass = com.talmetro.carv.proto.carv_v3.Technique.Pressure19::class,
          messageCompanion = this,
          fields = listOf(
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "force_out_in_score", number = 1, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "forceOutInScore", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure19::forceOutInScore),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "force_smoothness_score", number = 2, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "forceSmoothnessScore", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure19::forceSmoothnessScore),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 4, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure19::score),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "force_symmetry", number = 12, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "forceSymmetry", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure19::forceSymmetry),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "turn_comparison", number = 13, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "turnComparison", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure19::turnComparison)
          )
        )
      }

      /**
       * As in Rotary18: missing fields stay null or 0.0, and a repeated field keeps its last
       * value.
       */
      override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v3.Technique.Pressure19 {
        var forceOutInScore: PerformanceMetricScore? = null
        var forceSmoothnessScore: PerformanceMetricScore? = null
        var score = 0.0
        var forceSymmetry: PerformanceMetricScore? = null
        var turnComparison: PerformanceMetricScore? = null
        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
          when (fieldNumber) {
            1 -> forceOutInScore = fieldValue as PerformanceMetricScore
            2 -> forceSmoothnessScore = fieldValue as PerformanceMetricScore
            4 -> score = fieldValue as Double
            12 -> forceSymmetry = fieldValue as PerformanceMetricScore
            13 -> turnComparison = fieldValue as PerformanceMetricScore
          }
        }
        // Positional order matches the constructor: score third, then forceSymmetry and
        // turnComparison.
        return Pressure19(forceOutInScore, forceSmoothnessScore, score, forceSymmetry, turnComparison, unknownFields)
      }
    }
  }

  /**
   * Here score is wire number 1 and also first in the constructor, unlike the other two messages.
   */
  data class Pressure20(
    val score: Double = 0.0,
    val outsideSkiPressure: PerformanceMetricScore? = null,
    val turnSymmetryPressure: PerformanceMetricScore? = null,
    val turnComparisonPressure: PerformanceMetricScore? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
  ) : pbandk.Message {
    /**
     * Other's score replaces this.score whenever other is a Pressure20, including 0.0. Nested
     * messages and shared unknown field numbers also take other's value.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.carv_v3.Technique.Pressure20 {
      val otherPressure = other as? com.talmetro.carv.proto.carv_v3.Technique.Pressure20
      return Pressure20(
        score = otherPressure?.score ?: this.score,
        outsideSkiPressure = otherPressure?.outsideSkiPressure ?: this.outsideSkiPressure,
        turnSymmetryPressure = otherPressure?.turnSymmetryPressure ?: this.turnSymmetryPressure,
        turnComparisonPressure = otherPressure?.turnComparisonPressure ?: this.turnComparisonPressure,
        unknownFields = this.unknownFields + (otherPressure?.unknownFields ?: emptyMap())
      )
    }

    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Technique.Pressure20> get() = Companion.descriptor

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v3.Technique.Pressure20> {

      override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Technique.Pressure20> by lazy {
        pbandk.MessageDescriptor(
          messageClass = com.talmetro.carv.proto.carv_v3.Technique.Pressure20::class,
          messageCompanion = this,
          fields = listOf(
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "score", number = 1, type = pbandk.FieldDescriptor.Type.Primitive.Double(), jsonName = "score", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure20::score),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "outside_ski_pressure", number = 2, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "outsideSkiPressure", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure20::outsideSkiPressure),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "turn_symmetry_pressure", number = 3, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "turnSymmetryPressure", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure20::turnSymmetryPressure),
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "turn_comparison_pressure", number = 4, type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.carv_v3.PerformanceMetricScore.Companion), jsonName = "turnComparisonPressure", value = com.talmetro.carv.proto.carv_v3.Technique.Pressure20::turnComparisonPressure)
          )
        )
      }

      /**
       * Unmatched numbers go to unknownFields. A repeated field keeps the last value read.
       */
      override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v3.Technique.Pressure20 {
        var score = 0.0
        var outsideSkiPressure: PerformanceMetricScore? = null
        var turnSymmetryPressure: PerformanceMetricScore? = null
        var turnComparisonPressure: PerformanceMetricScore? = null
        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
          when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> outsideSkiPressure = fieldValue as PerformanceMetricScore
            3 -> turnSymmetryPressure = fieldValue as PerformanceMetricScore
            4 -> turnComparisonPressure = fieldValue as PerformanceMetricScore
          }
        }
        // Positional order must match the constructor: score, outsideSkiPressure,
        // turnSymmetryPressure, turnComparisonPressure, unknownFields.
        return Pressure20(score, outsideSkiPressure, turnSymmetryPressure, turnComparisonPressure, unknownFields)
      }

      val defaultInstance: com.talmetro.carv.proto.carv_v3.Technique.Pressure20 by lazy { com.talmetro.carv.proto.carv_v3.Technique.Pressure20() }
    }
  }
}
