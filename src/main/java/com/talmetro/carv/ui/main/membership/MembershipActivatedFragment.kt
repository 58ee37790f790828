/*
 * Shows the confirmation screen for an activated membership. It inflates a view binding,
 * subscribes to the view model's activated view state, and copies each emitted model's title,
 * email text and renewal date into the views. The view model is resolved lazily from the
 * "userSession" scope, and its state also wires the get-started button. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.talmetro.carv.ui.main.membership

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetro.carv.databinding.FragmentMembershipActivatedBinding
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.android.connect
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class MembershipActivatedFragment : BaseFragment() {
    private var _binding: FragmentMembershipActivatedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    // View model taken from the logged-in user's session scope
    private val viewModel: MembershipActivationViewModel by lazy {
        // Because this is lazy, the scope lookup first happens in onViewCreated, when the state is
        // connected.
        KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session"))
            .getViewModel<MembershipActivationViewModel>(owner = { ViewModelOwner.from(this) })
    }

    /**
     * One rendered state; membershipForEmail is spannable so styled text survives into the
     * TextView.
     */
    data class Model(
        val title: String,
        val membershipForEmail: SpannableStringBuilder,
        val renewalDate: String
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMembershipActivatedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.activatedViewState.connect(this) {
            binding.textviewTitle.text = it.title
            binding.textviewMembershipForEmail.text = it.membershipForEmail
            binding.textviewRenewalDate.text = it.renewalDate
            // The listener is set again on every emission, and each one replaces the previous
            // listener.
            binding.buttonGetStarted.setOnSingleClickListener { viewModel.onTapGetStarted() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
