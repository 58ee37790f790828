/*
 * Reference to Session's companion descriptor, published for use by public inline functions.
 */
package com.talmetro.carv.proto.carv_v3

@PublishedApi
internal val SessionCompanionDescriptorRef17 = Session.Companion::descriptor
