/*
 * Builds the pbandk message descriptor for TrainingPack.Details.ContentDescriptor when invoked as
 * a no-argument function. It lists the message's two fields in field-number order and binds them
 * to the class, its companion and each field's property getter.
 */
package com.talmetro.carv.proto.ui

private object ContentDescriptorCompanionDescriptor :
    () -> pbandk.MessageDescriptor<TrainingPack.Details.ContentDescriptor> {
    override operator fun invoke(): pbandk.MessageDescriptor<TrainingPack.Details.ContentDescriptor> {
        // The capacity of 2 matches the two add calls. Each field points back through a function
        // reference, so the companion's descriptor is not read while this list is built.
        val fields =
            ArrayList<pbandk.FieldDescriptor<TrainingPack.Details.ContentDescriptor, *>>(2).apply {
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.ContentDescriptor.Companion::descriptor,
                    name = "name",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "name",
                    value = TrainingPack.Details.ContentDescriptor::name
                ))
                // Field 2 is typed as an enum through the Icon companion, which maps wire numbers
                // to Icon constants.
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.ContentDescriptor.Companion::descriptor,
                    name = "icon",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Enum(TrainingPack.Details.ContentDescriptor.Icon.Companion),
                    jsonName = "icon",
                    value = TrainingPack.Details.ContentDescriptor::icon
                ))
            }
        // The returned descriptor pairs this field list with the ContentDescriptor class and its
        // companion.
        return pbandk.MessageDescriptor(
            messageClass = TrainingPack.Details.ContentDescriptor::class,
            messageCompanion = TrainingPack.Details.ContentDescriptor.Companion,
            fields = fields
        )
    }
}
