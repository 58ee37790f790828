/*
 * Defines support events; contacting membership services is the only one.
 */
package com.talmetro.carv.redux.support

import com.talmetro.carv.redux.SupportEvent

sealed class SupportEvents : SupportEvent {

    object ContactMembershipServices : SupportEvents()
}
