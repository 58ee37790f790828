package com.talmetro.carv.proto.carv_v3

/**
 * Bound reference to the property Session.Companion.descriptor
 */
public val sessionDescriptorReference49: kotlin.reflect.KProperty0<pbandk.MessageDescriptor<*>> =
    Session.Companion::descriptor
