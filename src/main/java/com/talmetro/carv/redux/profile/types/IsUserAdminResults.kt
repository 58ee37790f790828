/*
 * Reports whether the user is an admin, or the Status that stopped the check.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.redux.ProfileResult

sealed class IsUserAdminResults : ProfileResult {
    data class IsUserAdminResult(val isAdmin: Boolean) : IsUserAdminResults()
    data class IsUserAdminError(val status: Status) : IsUserAdminResults()
}
