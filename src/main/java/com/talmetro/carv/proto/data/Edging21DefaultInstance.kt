/*
 * Supplies a lambda that builds a new Technique.Edging21 each call.
 */
package com.talmetro.carv.proto.data

internal val edging21DefaultInstance: () -> Technique.Edging21 = { Technique.Edging21() }
