/*
 * Holds a reference to the Edging21 descriptor without reading it.
 */
package com.talmetro.carv.proto.data

private val edging21Descriptor = Technique.Edging21.Companion::descriptor
