/*
 * Bottom sheet dialog that hosts the membership activation flow in a single child container. On
 * view creation it expands the sheet and places MembershipActivationFragment in that container. On
 * start it can ask the view model to refresh, then listens for navigation events that either swap
 * in MembershipActivatedFragment or dismiss the dialog. The close icon and a dialog cancel both
 * dispatch the same dismiss event to the store. newInstance carries the flag that decides whether
 * a refresh happens.
 */
package com.talmetro.carv.ui.main.membership

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talmetro.carv.R
import com.talmetro.carv.databinding.BottomsheetMembershipActivationBinding
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.util.expand
import com.talmetro.carv.ui.util.replaceFragmentWithAnimation
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class MembershipActivationBottomSheet : BaseBottomSheetDialogFragment() {
    private var _binding: BottomsheetMembershipActivationBinding? = null
    private val binding get() = _binding!!

    // View model taken from the logged-in user's session scope
    private val viewModel: MembershipActivationViewModel by lazy {
        KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session"))
            .getViewModel<MembershipActivationViewModel>(owner = { ViewModelOwner.from(this) })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetMembershipActivationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.run {
            // The safe cast skips expanding when the dialog is not a BottomSheetDialog.
            expand()
        }
        binding.imageviewCloseIcon.setOnSingleClickListener {
            store.dispatch(ProfileEvents.MembershipActivation.MembershipActivationDialogDismiss)
        }
        // Runs on every view creation, so a recreated view starts again on the activation screen.
        loadActivationFragment()
    }

    override fun onStart() {
        super.onStart()
        arguments?.let {
            // A missing argument counts as false, so only newInstance(true) triggers the refresh.
            // Because this is in onStart, the refresh repeats each time the sheet starts again.
            if (it.getBoolean(IS_ADDING_NEW_CODE, false)) {
                viewModel.refreshMembership()
            }
        }
        // Subscribed in onStart, AutoDispose ends this subscription at the matching onStop, and
        // the next onStart subscribes again.
        viewModel.navigation.connect(AndroidLifecycleScopeProvider.from(this)) {
            when (it) {
                MembershipActivationViewModel.Navigation.LoadActivatedFragment -> loadActivatedFragment()
                MembershipActivationViewModel.Navigation.DismissMembershipActivationDialog -> dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap sends the same event as the close icon, so both paths are
        // handled the same way.
        store.dispatch(ProfileEvents.MembershipActivation.MembershipActivationDialogDismiss)
    }

    private fun loadActivationFragment() {
        childFragmentManager.replaceFragmentWithAnimation(
            MembershipActivationFragment(),
            R.id.fragment_container_membership,
            "MembershipActivationBottomSheet"
        ) {
            // Arguments are enter, exit, pop-enter and pop-exit, in that order.
            setCustomAnimations(
                android.R.anim.fade_in,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        }
    }

    /**
     * Called on LoadActivatedFragment and replaces the activation screen in the same container
     * under its own tag.
     */
    private fun loadActivatedFragment() {
        childFragmentManager.replaceFragmentWithAnimation(
            MembershipActivatedFragment(),
            R.id.fragment_container_membership,
            "MembershipActivatedFragment"
        )
    }

    companion object {
        private const val IS_ADDING_NEW_CODE = "is_adding_new_code"
        /**
         * The flag defaults to false, which opens the sheet without refreshing.
         */
        fun newInstance(addingNewCode: Boolean = false) =
            MembershipActivationBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_ADDING_NEW_CODE, addingNewCode)
                }
            }
    }
}
