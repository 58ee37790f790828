/*
 * Sealed result values for profile operations: redeeming a code, fetching and updating
 * memberships, deleting the account, purging user data, the metric display order and the
 * improvement modal. Most operations are a nested sealed class with an in-progress object, a
 * success carrying data, a Fail holding an optional Status (null by default) and an Error wrapping
 * a Throwable, so a `when` over one group must cover each case. Only the delete-account failures
 * and the improvement-modal failure change logging, and only the delete failures show a snackbar.
 */
package com.talmetro.carv.redux.profile.types

import android.util.Log
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.net.Membership
import com.talmetro.carv.proto.net.RedeemCodeStatus
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.redux.ProfileResult
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.proto.ui.Membership as UiMembership

sealed class ProfileResults : ProfileResult {

    sealed class RedeemMembership : ProfileResults() {
        object RedeemingMembership : RedeemMembership()
        data class RedeemMembershipSuccess(val status: RedeemCodeStatus) : RedeemMembership()
        data class RedeemMembershipFail(val status: Status? = null) : RedeemMembership()
        data class RedeemMembershipValidationError(val errorMessage: String) : RedeemMembership()
        data class RedeemMembershipError(val error: Throwable) : RedeemMembership()
        data class RedeemMembershipNoNetwork(val message: String) : RedeemMembership()
    }

    sealed class GetAvailableMemberships : ProfileResults() {
        object GettingAvailableMemberships : GetAvailableMemberships()

        data class GetAvailableMembershipsSuccess(
            val updated: Double,
            val memberships: List<Membership>
        ) : GetAvailableMemberships()

        data class GetAvailableMembershipsFail(val status: Status? = null) : GetAvailableMemberships()
        data class GetAvailableMembershipsError(val error: Throwable) : GetAvailableMemberships()
    }

    sealed class UpdateMembershipStatus : ProfileResults() {
        object UpdatingMembershipStatus : UpdateMembershipStatus()

        data class UpdateMembershipStatusSuccess(
            val updated: Double,
            val memberships: List<Membership>
        ) : UpdateMembershipStatus()

        data class UpdateMembershipStatusFail(val status: Status? = null) : UpdateMembershipStatus()
        data class UpdateMembershipStatusError(val error: Throwable) : UpdateMembershipStatus()
    }

    sealed class DeleteAccount : ProfileResults() {
        object DeletingAccount : DeleteAccount()
        object DeleteAccountSuccess : DeleteAccount()

        /**
         * Implements both DeleteAccount and PopupEvent, so the result reaches reducers as a
         * ProfileResult and can also surface a popup.
         */
        data class DeleteAccountError(val error: Throwable) :
            DeleteAccount(),
            PopupEvent {
            /**
             * The same snackbar text is used for DeleteAccountFail, so the user sees one message
             * whether the call threw or the server refused.
             */
            override fun popup() = ShowSnackbar("Deleting account failed, please try again or contact support")
            /**
             * log() is inherited from both supertypes, so Kotlin requires an override that names
             * super<DeleteAccount>; it keeps that message text and sets the priority to Log.WARN.
             */
            override fun log(): Pair<Int, String> = Log.WARN to super<DeleteAccount>.log().second
        }

        data class DeleteAccountFail(val status: Status? = null) :
            DeleteAccount(),
            PopupEvent {
            override fun popup() = ShowSnackbar("Deleting account failed, please try again or contact support")
            override fun log(): Pair<Int, String> = Log.WARN to super<DeleteAccount>.log().second
        }
    }

    object PurgedUser : ProfileResults()
    object PurgedUserServerMetrics : ProfileResults()

    data class RefreshedCurrentUserMembership(val membership: UiMembership) : ProfileResults()

    object RequestShowImprovementModal : ProfileResults()

    data class MetricsDisplay(val order: List<MetricType>) : ProfileResults()

    /**
     * As a data-class property, devModeAction takes part in equals and hashCode, and lambdas
     * compare by identity, so two instances with different lambdas are unequal.
     */
    data class ShowMembershipRequiredDialog(
        val devMode: Boolean = false,
        val devModeAction: () -> Unit = {},
    ) : ProfileResults()

    sealed class ShowImprovementModal : ProfileResults() {
        data class ShowImprovementModalFail(val reason: String) : ShowImprovementModal() {
            /**
             * Only one supertype supplies log(), so a plain super call reuses its message while
             * the level becomes Log.WARN.
             */
            override fun log(): Pair<Int, String> = Log.WARN to super.log().second
        }

        data class ShowImprovementModalSuccess(val improvements: List<MetricImprovement>) :
            ShowImprovementModal()
    }
}
