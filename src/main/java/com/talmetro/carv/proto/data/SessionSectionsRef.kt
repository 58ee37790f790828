/*
 * Unbound reference to the Session.sections list; get casts its argument to Session, so any other
 * receiver throws.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object SessionSectionsRef : PropertyReference1Impl(Session::class.java,
    "sections", "getSections()Ljava/util/List;", 0) {
  public override fun `get`(receiver: Any?): Any? =   (receiver as Session).sections
}
