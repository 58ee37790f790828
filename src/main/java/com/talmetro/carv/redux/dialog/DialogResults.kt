/*
 * Result types for the dialog flow: each variant either asks for the membership activation or app
 * update dialog, or records that it is not shown, with the accompanying data.
 */
package com.talmetro.carv.redux.dialog

import com.talmetro.carv.proto.ui.Membership
import com.zenreria.rxredux.core.Result

sealed class DialogResults: Result {
    sealed class MembershipActivationDialog: DialogResults() {
        data class ShowMembershipActivationDialog(
            val automatically: Boolean,
            val newCode: Boolean = false
        ): MembershipActivationDialog()

        data class NotShowingMembershipActivationDialog(
            val membership: Membership,
            val hasAlreadySeenDialogAutomatically: Boolean
        ): MembershipActivationDialog()

        /**
         * Wraps another Result, so the error carries whatever result the membership update
         * produced.
         */
        data class ShowMembershipActivationError(
            val updateMembershipResult: Result
        ): MembershipActivationDialog()
    }

    sealed class AppUpdateDialog: DialogResults() {
        object WaitingForUpdateCheck: AppUpdateDialog()

        data class ShowAppUpdateDialog(
            val type: UpdateDialogType
        ): AppUpdateDialog()

        /**
         * reason is nullable, so a skip can be reported without an explanation.
         */
        data class NotShowingAppUpdateDialog(
            val reason: String?
        ): AppUpdateDialog()
    }
}
