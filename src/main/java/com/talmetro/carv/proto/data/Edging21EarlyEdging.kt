/*
 * Holds a property reference to the earlyEdging field of Edging21.
 */
package com.talmetro.carv.proto.data

private val edging21EarlyEdging = Technique.Edging21::earlyEdging
