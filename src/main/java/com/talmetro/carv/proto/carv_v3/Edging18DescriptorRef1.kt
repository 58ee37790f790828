package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty0
import pbandk.MessageDescriptor

// Bound reference to the Edging18 companion's descriptor property
internal val edging18DescriptorRef1: KProperty0<MessageDescriptor<Technique.Edging18>>
  get() = Technique.Edging18.Companion::descriptor
