/*
 * Builds the pbandk message descriptor for TrainingPack from five field descriptors. Each one
 * pairs a proto name, a field number and a type with a property reference that reads the value.
 * Each also carries a bound reference back to TrainingPack.Companion.descriptor.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.TipFlowKind
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The reference objects are cast to KProperty0 and KProperty1 with generic type arguments that the
 * runtime cannot check, so these warnings are suppressed.
 */
@Suppress("UNCHECKED_CAST")
internal object TrainingPackDescriptor : Function0<MessageDescriptor<TrainingPack>> {
    // Builds the message descriptor with one field descriptor per proto field, in field-number order.
    override fun invoke(): MessageDescriptor<TrainingPack> {
        // The value type is left as a star projection so that fields of different types can share
        // one list.
        val fields = mutableListOf<FieldDescriptor<TrainingPack, *>>()
        fields += FieldDescriptor(
            TrainingPackCompanionDescriptorRef1(TrainingPack.Companion) as KProperty0<MessageDescriptor<TrainingPack>>,
            "details",
            1,
            FieldDescriptor.Type.Message(TrainingPack.Details.Companion),
            TrainingPackDetailsProperty as KProperty1<TrainingPack, Any?>,
            false,
            "details"
        )
        // The proto name header_image and the JSON name headerImage differ only in case style. The
        // value is the shared Asset message from the data package.
        fields += FieldDescriptor(
            TrainingPackCompanionDescriptorRef2(TrainingPack.Companion) as KProperty0<MessageDescriptor<TrainingPack>>,
            "header_image",
            2,
            FieldDescriptor.Type.Message(Asset.Companion),
            TrainingPackHeaderImageProperty as KProperty1<TrainingPack, Any?>,
            false,
            "headerImage"
        )
        fields += FieldDescriptor(
            TrainingPackCompanionDescriptorRef3(TrainingPack.Companion) as KProperty0<MessageDescriptor<TrainingPack>>,
            "instructor",
            3,
            FieldDescriptor.Type.Message(TrainingPack.Instructor.Companion),
            TrainingPackInstructorProperty as KProperty1<TrainingPack, Any?>,
            false,
            "instructor"
        )
        // Repeated wrapping Message makes field 4 a list of Entry messages, read through
        // TrainingPackEntriesProperty.
        fields += FieldDescriptor(
            TrainingPackCompanionDescriptorRef4(TrainingPack.Companion) as KProperty0<MessageDescriptor<TrainingPack>>,
            "entries",
            4,
            FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(TrainingPack.Entry.Companion)),
            TrainingPackEntriesProperty as KProperty1<TrainingPack, Any?>,
            false,
            "entries"
        )
        // Field 5 is also repeated, holding TipFlowKind messages from the data package rather than
        // a nested TrainingPack type.
        fields += FieldDescriptor(
            TrainingPackCompanionDescriptorRef5(TrainingPack.Companion) as KProperty0<MessageDescriptor<TrainingPack>>,
            "associated_flows",
            5,
            FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(TipFlowKind.Companion)),
            TrainingPackAssociatedFlowsProperty as KProperty1<TrainingPack, Any?>,
            false,
            "associatedFlows"
        )
        // Ties the collected field list to the TrainingPack class and its companion.
        return MessageDescriptor(
            TrainingPack::class,
            TrainingPack.Companion,
            fields
        )
    }
}
