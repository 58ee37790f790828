/*
 * Builds the pbandk descriptor for Technique.Rotary19 from three field descriptors, each giving
 * proto name, wire number, type, JSON name and getter, and then wraps them with the message class
 * and companion. The fields carry numbers 2, 3 and 4, so no field number 1 is described here.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.PublicForGeneratedCode

/**
 * Builds the message descriptor of [Technique.Rotary19].
 */
@OptIn(PublicForGeneratedCode::class)
internal object Rotary19DescriptorLambda : Function0<MessageDescriptor<Technique.Rotary19>> {
  public override operator fun invoke(): MessageDescriptor<Technique.Rotary19> {
    // Capacity 3 equals the number of fields appended below.
    val fields = ArrayList<FieldDescriptor<Technique.Rotary19, *>>(3)
    // JSON names are the lowerCamelCase forms of the proto names; for example, yaw_corr_score
    // becomes yawCorrScore.
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary19.Companion::descriptor,
          name = "yaw_corr_score",
          number = 2,
          type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetricScore.Companion
              
              
              
            ),
          jsonName = "yawCorrScore",
          value = Technique.Rotary19::yawCorrScore
        )
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary19.Companion::descriptor,
          name = "score",
          number = 3,
          type = FieldDescriptor.Type.Primitive.Double(
                
              
              
              
            ),
          jsonName = "score",
          value = Technique.Rotary19::score
        )
    // Like field 2, yaw_change_avg is a nested message that is read and written through
    // PerformanceMetricScore.Companion.
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary19.Companion::descriptor,
          name = "yaw_change_avg",
          number = 4,
          type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetricScore.Companion
              
              
              
            ),
          jsonName = "yawChangeAvg",
          value = Technique.Rotary19::yawChangeAvg
        )
    return MessageDescriptor(
          messageClass = Technique.Rotary19::class,
          messageCompanion = Technique.Rotary19.Companion,
          fields = fields
        )
  }
}
