/*
 * Defines what the referral epic emits: a fetched URL, or an error whose popup shows a snackbar to
 * the user.
 */
package com.talmetro.carv.redux.referral

import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.redux.ui.PopupEvent
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.zenreria.rxredux.core.Event

sealed class ReferralResults : Event {
    sealed class GetReferralUrl : ReferralResults() {
        data class GotReferralUrl(
                val url: String
        ) : GetReferralUrl()

        /**
         * Keeps the failure status, but the snackbar text is fixed and does not use it.
         */
        data class GetReferralUrlError(
                val status: Status
        ) : GetReferralUrl(), PopupEvent {
            override fun popup(): ShowSnackbar =
                    ShowSnackbar(
                            "Error getting referral link, please try again later or contact support"
                    )
        }
    }
}
