/*
 * Builds the pbandk message descriptor for Run.DebugSlope, which has four double fields, so the
 * library can encode, decode and map the message to JSON. Each call to invoke creates a new
 * descriptor. Every field entry holds a reference to the companion's descriptor, the proto name
 * and number, a value type, a getter for reading the value and a JSON name.
 */
package com.talmetro.carv.proto.carv_v3

internal object DebugSlopeDescriptor :
    Function0<pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run.DebugSlope>> {
  override fun invoke(): pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v3.Run.DebugSlope> {
    return pbandk.MessageDescriptor(
      fields = kotlin.collections.ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.carv_v3.Run.DebugSlope, *>>(4).apply {
        // Numbers 1 to 4 are the tags written on the wire. Changing one stops older encoded data
        // from reading back into the same field.
        add(pbandk.FieldDescriptor(com.talmetro.carv.proto.carv_v3.Run.DebugSlope.Companion::descriptor,
            "time", 1, pbandk.FieldDescriptor.Type.Primitive.Double(),
            com.talmetro.carv.proto.carv_v3.Run.DebugSlope::time,
            jsonName = "time"))
        add(pbandk.FieldDescriptor(com.talmetro.carv.proto.carv_v3.Run.DebugSlope.Companion::descriptor,
            "latitude", 2, pbandk.FieldDescriptor.Type.Primitive.Double(),
            com.talmetro.carv.proto.carv_v3.Run.DebugSlope::latitude,
            jsonName = "latitude"))
        add(pbandk.FieldDescriptor(com.talmetro.carv.proto.carv_v3.Run.DebugSlope.Companion::descriptor,
            "longitude", 3, pbandk.FieldDescriptor.Type.Primitive.Double(),
            com.talmetro.carv.proto.carv_v3.Run.DebugSlope::longitude,
            jsonName = "longitude"))
        add(pbandk.FieldDescriptor(com.talmetro.carv.proto.carv_v3.Run.DebugSlope.Companion::descriptor,
            "slope", 4, pbandk.FieldDescriptor.Type.Primitive.Double(),
            com.talmetro.carv.proto.carv_v3.Run.DebugSlope::slope, jsonName = "slope"))
      },
      messageCompanion = com.talmetro.carv.proto.carv_v3.Run.DebugSlope.Companion,
      messageClass = com.talmetro.carv.proto.carv_v3.Run.DebugSlope::class
    )
  }
}
