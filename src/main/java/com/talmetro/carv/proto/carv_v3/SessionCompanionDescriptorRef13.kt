/*
 * Reference to Session.Companion's descriptor, which @PublishedApi exposes to public inline
 * functions.
 */
package com.talmetro.carv.proto.carv_v3

@PublishedApi
internal val SessionCompanionDescriptorRef13 = Session.Companion::descriptor
