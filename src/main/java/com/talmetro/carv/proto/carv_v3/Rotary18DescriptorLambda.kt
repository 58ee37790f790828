/*
 * Assembles the pbandk descriptor for Technique.Rotary18 when invoked: each of four fields is
 * described by proto name, wire number, type, JSON name and property getter, and the list is then
 * wrapped with the message class and companion. Three fields hold nested PerformanceMetricScore
 * messages and one holds a double.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.PublicForGeneratedCode

/**
 * Builds the message descriptor of [Technique.Rotary18].
 */
@OptIn(PublicForGeneratedCode::class)
internal object Rotary18DescriptorLambda : Function0<MessageDescriptor<Technique.Rotary18>> {
  public override operator fun invoke(): MessageDescriptor<Technique.Rotary18> {
    // Capacity 4 matches the four fields appended below, so the list does not need to grow while
    // it is filled.
    val fields = ArrayList<FieldDescriptor<Technique.Rotary18, *>>(4)
    // The back-reference to the owning descriptor is a callable reference, so it is not invoked
    // while this descriptor is still being built.
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary18.Companion::descriptor,
          name = "smoothness_avg",
          number = 1,
          type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetricScore.Companion
              
              
              
            ),
          jsonName = "smoothnessAvg",
          value = Technique.Rotary18::smoothnessAvg
        )
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary18.Companion::descriptor,
          name = "yaw_corr_score",
          number = 2,
          type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetricScore.Companion
              
              
              
            ),
          jsonName = "yawCorrScore",
          value = Technique.Rotary18::yawCorrScore
        )
    // Field 3 is a plain double read straight from score, while the Message fields around it are
    // decoded through PerformanceMetricScore.Companion.
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary18.Companion::descriptor,
          name = "score",
          number = 3,
          type = FieldDescriptor.Type.Primitive.Double(
                
              
              
              
            ),
          jsonName = "score",
          value = Technique.Rotary18::score
        )
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary18.Companion::descriptor,
          name = "yaw_change_avg",
          number = 4,
          type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetricScore.Companion
              
              
              
            ),
          jsonName = "yawChangeAvg",
          value = Technique.Rotary18::yawChangeAvg
        )
    // The fields were appended in order of their numbers, 1 to 4, and messageClass and
    // messageCompanion tie the descriptor to Rotary18's own type.
    return MessageDescriptor(
          messageClass = Technique.Rotary18::class,
          messageCompanion = Technique.Rotary18.Companion,
          fields = fields
        )
  }
}
