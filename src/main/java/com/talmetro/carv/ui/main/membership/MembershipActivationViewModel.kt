/*
 * Turns the app store's profile state and action stream into observables for a membership
 * activation screen, and sends the screen's taps back to the store as profile events. The
 * activated screen's model comes from profile state passed through the injected mapper.
 * Navigation, redemption outcomes and a loading flag are each derived separately from the same
 * action stream, all built once in init.
 */
package com.talmetro.carv.ui.main.membership

import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.getUserFacingString
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.profile.types.isMember
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.ui.main.membership.model.ActivationEvents
import com.talmetro.carv.utils.mapNullable
import com.zenreria.rxredux.android.AutoDisposeViewModel
import io.reactivex.Observable

class MembershipActivationViewModel(
        val store: AppStore,
        private val stringProvider: StringResourceProvider,
        private val membershipMapper: Mapper<ProfileState, MembershipActivatedFragment.Model>) : AutoDisposeViewModel() {

    val activatedViewState: Observable<MembershipActivatedFragment.Model>
    val navigation: Observable<Navigation>
    val activationResults: Observable<ActivationEvents>
    val activationIsLoading: Observable<Boolean>

    sealed class Navigation {
        object LoadActivatedFragment : Navigation()
        object DismissMembershipActivationDialog : Navigation()
    }

    init {
        // distinctUntilChanged stops the mapper from running again when an update leaves the
        // profile state equal to the previous one.
        val stateUpdates = store.updates.mapNullable { it.profileState }.distinctUntilChanged()

        activatedViewState = stateUpdates
                .mapNullable { membershipMapper.map(it) }

        navigation = store.actions
                .mapNullable {
                    return@mapNullable when (it) {
                        is ProfileResults.RefreshedCurrentUserMembership, is ProfileResults.RedeemMembership.RedeemMembershipSuccess -> {
                            // A refresh navigates only when the refreshed membership kind counts
                            // as a member, while a successful redemption always navigates. For
                            // example, a refresh returning a non-member kind maps to null, so no
                            // navigation is sent.
                            if ((it is ProfileResults.RefreshedCurrentUserMembership && it.membership.kind.isMember()) || it is ProfileResults.RedeemMembership.RedeemMembershipSuccess) {
                                Navigation.LoadActivatedFragment
                            } else {
                                null
                            }
                        }
                        is ProfileEvents.MembershipActivation.MembershipActivationDialogDismiss,
                        is ProfileEvents.MembershipActivation.TappedGetStarted -> {
                            // Closing the dialog and tapping Get Started lead to the same
                            // dismissal, so the event dispatched by onTapGetStarted closes the
                            // dialog once it appears on store.actions.
                            Navigation.DismissMembershipActivationDialog
                        }
                        else -> {
                            null
                        }
                    }
                }

        activationResults = store.actions
                .filter { ProfileResults.RedeemMembership::class.java.isInstance(it) }
                .cast(ProfileResults.RedeemMembership::class.java)
                .filter {
                    // The in-progress result is dropped here because activationIsLoading reports
                    // it; the when below has no else, so its RedeemingMembership branch is still
                    // needed to keep the expression exhaustive.
                    it !is ProfileResults.RedeemMembership.RedeemingMembership
                }
                .mapNullable {
                    return@mapNullable when (it) {
                        is ProfileResults.RedeemMembership.RedeemMembershipSuccess -> {
                            ActivationEvents.Success
                        }
                        is ProfileResults.RedeemMembership.RedeemMembershipValidationError -> {
                            // Validation errors keep the result's own message for the screen to
                            // show, instead of a snackbar.
                            ActivationEvents.VaildationError(message = it.errorMessage)
                        }
                        is ProfileResults.RedeemMembership.RedeemMembershipNoNetwork -> {
                            // The no-network case reuses the message carried by the result.
                            ActivationEvents.Error(
                                    snackbar = ShowSnackbar(
                                            message = it.message
                                    )
                            )
                        }
                        is ProfileResults.RedeemMembership.RedeemMembershipError -> {
                            // A general error hides its details behind the generic error string.
                            ActivationEvents.Error(
                                    snackbar = ShowSnackbar(
                                            message = stringProvider.getString(R.string.error_generic)
                                    )
                            )
                        }
                        is ProfileResults.RedeemMembership.RedeemingMembership -> {
                            null
                        }
                        is ProfileResults.RedeemMembership.RedeemMembershipFail -> {
                            // A failed redemption puts the status's user-facing text into the
                            // error_with_info format string.
                            ActivationEvents.Error(
                                    snackbar = ShowSnackbar(
                                            message = stringProvider.getString(R.string.error_with_info, it.status.getUserFacingString())
                                    )
                            )
                        }
                    }
                }

        // Emits once for every redemption result: true only while redeeming, false for any other
        // outcome. For example, Redeeming then Success gives true, then false.
        activationIsLoading = store.actions
                .filter { it is ProfileResults.RedeemMembership }
                .mapNullable { it is ProfileResults.RedeemMembership.RedeemingMembership }
    }

    fun onTapGetStarted() {
        store.dispatch(ProfileEvents.MembershipActivation.TappedGetStarted)
    }

    fun refreshMembership() {
        // The refreshed result this leads to can drive navigation to the activated fragment above.
        store.dispatch(ProfileEvents.RefreshUserMembershipStatus)
    }
}
