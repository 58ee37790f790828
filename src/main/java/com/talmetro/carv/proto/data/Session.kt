package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class Session {
    class StateDebug {
        companion object {
            /**
             * Built lazily because every field descriptor points back to this property through
             * Companion::descriptor. Passing a property reference instead of the value keeps the
             * first access from recursing into an unfinished descriptor.
             */
            val descriptor: MessageDescriptor<Session.StateDebug> by lazy {
                val fields: MutableList<FieldDescriptor<Session.StateDebug, *>> = arrayListOf()
                // Every field here except state is a Double. A new field needs its own unused
                // number.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 1,
                    name = "time",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = StateDebug::time
                )
                // The state field is an enum, so it is read and written through the Activity
                // companion rather than as a plain integer.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 2,
                    name = "state",
                    type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Activity),
                    jsonName = "state",
                    value = StateDebug::state
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 3,
                    name = "altitude",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "altitude",
                    value = StateDebug::altitude
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 4,
                    name = "lat",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "lat",
                    value = StateDebug::lat
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 5,
                    name = "speed",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "speed",
                    value = StateDebug::speed
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 6,
                    name = "bearing",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearing",
                    value = StateDebug::bearing
                )
                // lon has tag 7, not the slot after lat (4). Field numbers are the wire tags, so
                // they must never be renumbered or reused, or data that is already encoded will
                // decode into the wrong fields.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 7,
                    name = "lon",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "lon",
                    value = StateDebug::lon
                )
                // name keeps the proto snake_case form, while jsonName is the camelCase key used
                // in JSON. Both must stay in step with the schema.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 8,
                    name = "altitude_diff_mean",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "altitudeDiffMean",
                    value = StateDebug::altitudeDiffMean
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 9,
                    name = "bearing_diff",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearingDiff",
                    value = StateDebug::bearingDiff
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 10,
                    name = "bearing_diff_std",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearingDiffStd",
                    value = StateDebug::bearingDiffStd
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 11,
                    name = "bearing_std",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearingStd",
                    value = StateDebug::bearingStd
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 12,
                    name = "speed_mean",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "speedMean",
                    value = StateDebug::speedMean
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 13,
                    name = "speed_std",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "speedStd",
                    value = StateDebug::speedStd
                )
                // Wire tags come from each field's number, not from where it sits in this list.
                // The list order only reflects the order the fields were added.
                MessageDescriptor(
                    messageClass = StateDebug::class,
                    messageCompanion = Companion,
                    fields = fields
                )
            }
        }
    }
}
