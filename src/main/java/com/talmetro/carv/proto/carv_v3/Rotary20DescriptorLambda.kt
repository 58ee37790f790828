/*
 * Builds the pbandk descriptor for Technique.Rotary20 from two fields: score, a double with number
 * 1, and parallel_index, a nested PerformanceMetricScore with number 2. Both are collected in a
 * list and wrapped with the message class and companion.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.PublicForGeneratedCode

/**
 * Builds the message descriptor of [Technique.Rotary20].
 */
@OptIn(PublicForGeneratedCode::class)
internal object Rotary20DescriptorLambda : Function0<MessageDescriptor<Technique.Rotary20>> {
  public override operator fun invoke(): MessageDescriptor<Technique.Rotary20> {
    val fields = ArrayList<FieldDescriptor<Technique.Rotary20, *>>(2)
    // Here score takes number 1, whereas the Rotary18 and Rotary19 descriptors give it number 3,
    // so the same name maps to a different wire tag in each message.
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary20.Companion::descriptor,
          name = "score",
          number = 1,
          type = FieldDescriptor.Type.Primitive.Double(
                
              
              
              
            ),
          jsonName = "score",
          value = Technique.Rotary20::score
        )
    fields += FieldDescriptor(
          messageDescriptor = Technique.Rotary20.Companion::descriptor,
          name = "parallel_index",
          number = 2,
          type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetricScore.Companion
              
              
              
            ),
          jsonName = "parallelIndex",
          value = Technique.Rotary20::parallelIndex
        )
    return MessageDescriptor(
          messageClass = Technique.Rotary20::class,
          messageCompanion = Technique.Rotary20.Companion,
          fields = fields
        )
  }
}
