/*
 * Builds the pbandk message descriptor for Run.StateChange, which has two fields, state and
 * start_time. Each entry reaches the companion's descriptor and the field's value through the
 * property-reference classes in this package. It casts them to the KProperty types that the
 * FieldDescriptor constructor takes.
 */
package com.talmetro.carv.proto.carv_v3

internal object StateChangeDescriptor :
    Function0<pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run.StateChange>> {
  /**
   * The casts to KProperty0 and KProperty1 have generic type arguments that cannot be checked at
   * run time, so the unchecked warning is suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run.StateChange> {
    return pbandk.MessageDescriptor(
      fields = kotlin.collections.ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.carv_v3.Run.StateChange, *>>(2).apply {
        add(pbandk.FieldDescriptor(
            com.talmetro.carv.proto.carv_v3.StateChangeStateDescriptorRef(
                com.talmetro.carv.proto.carv_v3.Run.StateChange.Companion)
                as kotlin.reflect.KProperty0<pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run.StateChange>>,
            "state", 1, pbandk.FieldDescriptor.Type.Enum(com.talmetro.carv.proto.carv_v3.Activity.Companion),
            com.talmetro.carv.proto.carv_v3.StateChangeStateRef
                as kotlin.reflect.KProperty1<com.talmetro.carv.proto.carv_v3.Run.StateChange, com.talmetro.carv.proto.carv_v3.Activity>,
            jsonName = "state"))
        add(pbandk.FieldDescriptor(
            com.talmetro.carv.proto.carv_v3.StateChangeStartTimeDescriptorRef(
                com.talmetro.carv.proto.carv_v3.Run.StateChange.Companion)
                as kotlin.reflect.KProperty0<pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run.StateChange>>,
            "start_time", 2, pbandk.FieldDescriptor.Type.Primitive.Double(),
            com.talmetro.carv.proto.carv_v3.StateChangeStartTimeRef
                as kotlin.reflect.KProperty1<com.talmetro.carv.proto.carv_v3.Run.StateChange, kotlin.Double>,
            jsonName = "startTime"))
      },
      messageCompanion = com.talmetro.carv.proto.carv_v3.Run.StateChange.Companion,
      messageClass = com.talmetro.carv.proto.carv_v3.Run.StateChange::class
    )
  }
}
