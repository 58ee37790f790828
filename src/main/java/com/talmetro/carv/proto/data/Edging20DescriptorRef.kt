package com.talmetro.carv.proto.data

import kotlin.reflect.KProperty0

// Bound reference to the companion's descriptor, as used for a field's messageDescriptor
private val Edging20DescriptorRef: KProperty0<pbandk.MessageDescriptor<Technique.Edging20>> =
  Technique.Edging20.Companion::descriptor
