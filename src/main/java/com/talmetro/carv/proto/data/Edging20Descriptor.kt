/*
 * Builds the pbandk message descriptor for Technique.Edging20, which tells pbandk how to map each
 * field of that class to its protobuf wire number, wire type and JSON key. The field descriptors
 * are gathered into one list in field-number order, and that list is then wrapped together with
 * the message class and its companion into a single MessageDescriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Each call builds a fresh descriptor; it holds nine fields, numbered 1 through 9.
 */
private fun edging20Descriptor(): MessageDescriptor<Technique.Edging20> {
    // Capacity 9 matches the nine fields added below, so the list never has to grow.
    val fieldsList = ArrayList<FieldDescriptor<Technique.Edging20, *>>(9)
    // Field 1 is the only primitive field, a double. Every other field holds a nested
    // PerformanceMetricScore message. The descriptor is passed as a function reference, so it is
    // not read while this list is built.
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "score",
        number = 1,
        type = FieldDescriptor.Type.Primitive.Double(),
        jsonName = "score",
        value = Technique.Edging20::score
    )
    // Fields 2 to 9 all decode through the PerformanceMetricScore companion. Each jsonName is the
    // lowerCamelCase form of its proto name, for example edge_similarity becomes edgeSimilarity.
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "edge_similarity",
        number = 2,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "edgeSimilarity",
        value = Technique.Edging20::edgeSimilarity
    )
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "edge_angle",
        number = 3,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "edgeAngle",
        value = Technique.Edging20::edgeAngle
    )
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "edge_duration",
        number = 4,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "edgeDuration",
        value = Technique.Edging20::edgeDuration
    )
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "edge_smoothness",
        number = 5,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "edgeSmoothness",
        value = Technique.Edging20::edgeSmoothness
    )
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "turn_symmetry_edge",
        number = 6,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "turnSymmetryEdge",
        value = Technique.Edging20::turnSymmetryEdge
    )
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "early_edging",
        number = 7,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "earlyEdging",
        value = Technique.Edging20::earlyEdging
    )
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "turn_comparison_edge",
        number = 8,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "turnComparisonEdge",
        value = Technique.Edging20::turnComparisonEdge
    )
    fieldsList += FieldDescriptor(
        messageDescriptor = Technique.Edging20.Companion::descriptor,
        name = "max_edge_max",
        number = 9,
        type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
        jsonName = "maxEdgeMax",
        value = Technique.Edging20::maxEdgeMax
    )
    // The class and companion let pbandk create and read Edging20 instances when it encodes or
    // decodes.
    return MessageDescriptor(
        messageClass = Technique.Edging20::class,
        messageCompanion = Technique.Edging20.Companion,
        fields = fieldsList
    )
}
