/*
 * Holds a property reference to the turnComparisonEdge field of Edging21.
 */
package com.talmetro.carv.proto.data

private val edging21TurnComparisonEdge = Technique.Edging21::turnComparisonEdge
