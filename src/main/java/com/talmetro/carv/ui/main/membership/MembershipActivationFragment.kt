/*
 * Lets the user type a membership activation code, sends it to the shared store, and shows the
 * outcome reported by a session-scoped view model. Input is limited to letters, digits and spaces,
 * and every edit resets the error styling. In onStart the fragment subscribes to the activation
 * results and the loading flag. Validation errors colour the input red and show a message beneath
 * it, while other errors appear as a snackbar. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.talmetro.carv.ui.main.membership

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentMembershipActivationBinding
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.main.membership.model.ActivationEvents
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.utils.hideSoftKeyboard
import com.talmetro.carv.utils.snackbar
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class MembershipActivationFragment : BaseFragment() {

    private var _binding: FragmentMembershipActivationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle callbacks
     * may use it.
     */
    private val binding get() = _binding!!

    val intercom: IntercomDelegate by inject()

    // Resolved from the logged-in user session scope
    private val viewModel: MembershipActivationViewModel by lazy {
        // getOrCreateScope creates the "userSession" scope if it is absent. The view model's owner
        // is this fragment, so it lives as long as the fragment does.
        KoinJavaComponent.getKoin()
            .getOrCreateScope("userSession", named("session"))
            .getViewModel(
                owner = { ViewModelOwner.from(this@MembershipActivationFragment) },
                clazz = MembershipActivationViewModel::class
            )
    }

    // Rejects any input chunk that contains characters other than letters, digits or spaces
    private val codeInputFilter = arrayOf(
        InputFilter { source, _, _, _, _, _ ->
            if (source != "") {
                val sourceStr = source.toString()
                // The whole chunk is checked at once. Pasting "AB-12" returns "" and drops all of
                // it, not just the hyphen. An empty source, as in a deletion, skips the check.
                if (!sourceStr.matches("[a-zA-Z 0-9]+".toRegex())) {
                    return@InputFilter ""
                }
            }
            source
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMembershipActivationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            buttonActivate.setOnSingleClickListener {
                val code = edittextCodeInput.text.toString()
                // Sends the raw text with no length or format check; any rejection comes back as
                // an ActivationEvents value.
                store.dispatch(
                    ProfileEvents.MembershipActivation.RequestMembershipActivation(
                        code
                    )
                )
            }

            textviewHelp.setOnSingleClickListener {
                intercom.displayMessenger()
            }

            edittextCodeInput.filters = codeInputFilter
            edittextCodeInput.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // Only gaining focus dispatches an event; losing focus does nothing.
                    store.dispatch(ProfileEvents.MembershipActivation.FocusMembershipActivationCode)
                }
            }

            edittextCodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Fires only when the length is exactly 6. The filter sets no maximum, so
                        // a paste that jumps past 6 leaves the keyboard open.
                        if (it.length == 6) {
                            requireActivity().hideSoftKeyboard(edittextCodeInput)
                        }
                    }
                    // Runs on every change, so a shown validation error disappears as soon as the
                    // user edits the code.
                    clearErrorStatus()
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()

        // Subscribed in onStart, so AutoDispose ends both streams at onStop, and each later start
        // subscribes again.
        viewModel.activationResults
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                handleActivationEvents(it)
            }

        viewModel.activationIsLoading
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                handleLoadingState(it)
            }
    }

    private fun handleActivationEvents(status: ActivationEvents) {
        val inputView = binding.edittextCodeInput
        when (status) {
            ActivationEvents.Success -> {
                clearErrorStatus()
            }
            is ActivationEvents.VaildationError -> {
                // The red tint, text colour and visible message together form the error state that
                // clearErrorStatus undoes.
                inputView.backgroundTintList = inputView.context.getColorStateList(R.color.red01)
                inputView.setTextColor(inputView.context.getColorStateList(R.color.red07))
               binding.textviewCodeInputError
                    .apply {
                        setText(status.message)
                        visibility = View.VISIBLE
                    }
            }
            is ActivationEvents.Error -> {
                // Errors other than validation leave the input styling unchanged and only show a
                // snackbar.
                snackbar(binding.root, status.snackbar).show()
            }
        }
    }

    private fun clearErrorStatus() {
        val inputView = binding.edittextCodeInput
        inputView.backgroundTintList = inputView.context.getColorStateList(R.color.grey01)
        inputView.setTextColor(inputView.context.getColorStateList(R.color.blue06))
        binding.textviewCodeInputError.visibility = View.GONE
    }

    private fun handleLoadingState(isLoading: Boolean) {
        binding.progressbarLoadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Lifts the progress bar above the button. The button's text is blanked while loading and
        // restored afterwards.
        binding.progressbarLoadingIndicator.translationZ = 20f
        binding.buttonActivate.text = if (isLoading) "" else getString(R.string.button_activate_membership)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view can be released while the fragment lives
        // on.
        _binding = null
    }
}
