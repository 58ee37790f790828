/*
 * Holds a property reference to the edgeSimilarity field of Edging21.
 */
package com.talmetro.carv.proto.data

private val edging21EdgeSimilarity = Technique.Edging21::edgeSimilarity
