/*
 * Holds a property reference to the score field of Edging21.
 */
package com.talmetro.carv.proto.data

private val edging21Score = Technique.Edging21::score
