/*
 * Builds the descriptor for the TestingFlags message, which lists three boolean fields numbered 1
 * to 3, each with a snake_case proto name and a camelCase JSON name. Each field reads its value
 * through a property-reference object, and its link back to the message descriptor goes through a
 * different reference each time. All of those links resolve to the same companion descriptor
 * property.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Each call of this lambda constructs a fresh descriptor, because nothing here caches it.
 */
internal object TestingFlagsDescriptorProvider : () -> MessageDescriptor<SessionConfig.TestingFlags> by { MessageDescriptor(
    messageCompanion = SessionConfig.TestingFlags.Companion,
    messageClass = SessionConfig.TestingFlags::class,
    fields = listOf<pbandk.FieldDescriptor<SessionConfig.TestingFlags, *>>(
        FieldDescriptor(
            messageDescriptor = SessionConfig.TestingFlags.Companion::descriptor,
            name = "use_roll_based_detection",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "useRollBasedDetection",
            value = TestingFlagsUseRollBasedDetectionRef
        ),
        FieldDescriptor(
            messageDescriptor = TestingFlagsCompanionDescriptorRef,
            name = "indoor",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "indoor",
            value = TestingFlagsIndoorRef
        ),
        FieldDescriptor(
            messageDescriptor = TestingFlagsCompanionDescriptorRef2,
            name = "use_wide_angle_detection",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Bool(),
            jsonName = "useWideAngleDetection",
            value = TestingFlagsUseWideAngleDetectionRef
        )
    )
) }
