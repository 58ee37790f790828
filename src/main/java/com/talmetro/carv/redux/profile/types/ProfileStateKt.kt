/*
 * Membership helpers: any non-null kind other than Noob counts as membership.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.proto.ui.Membership

fun Membership.Kind<*>?.isMember() = when (this) {
  null -> false
  is Membership.Kind.Noob -> false
  else -> true
}

fun Membership.isMember() = kind.isMember()
