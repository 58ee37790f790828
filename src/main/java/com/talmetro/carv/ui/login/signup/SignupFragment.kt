/*
 * Signup screen that shows a registration form, sends the entered details to the shared login
 * store and renders whatever state the store sends back. All wiring happens in onStart: stale
 * errors are cleared first, then the Facebook button and the store's one-off results, state stream
 * and click-to-event mapping are hooked up. Success results navigate to the welcome screen, and
 * errors show a snackbar. State updates set or clear each field's validation error and swap the
 * create button for a progress bar while loading. Activity results are forwarded to the Facebook
 * callback manager so the Facebook login started from here can finish.
 */
package com.talmetro.carv.ui.login.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.net.Code
import com.talmetro.carv.redux.login.LoginStore
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.view.ForwardButton
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.utils.hideSoftKeyboard
import com.talmetro.carv.utils.isDebug
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.android.ext.android.inject

class SignupFragment : BaseFragment(fragmentName = Analytics.screenName(Screen.SIGNUP)) {
    /**
     * Created lazily once per fragment and shared by the Facebook button handler and
     * onActivityResult, which must use the same instance for the login result to reach its
     * callbacks.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private val loginStore: LoginStore by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  = inflater.inflate(R.layout.fragment_signup, container, false)

    override fun onStart() {
        super.onStart()

        // Dispatched before connecting so errors left in the store from an earlier attempt are
        // cleared before the first state is rendered.
        loginStore.dispatch(LoginEvents.ClearErrors)

        requireView().findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            requireActivity().hideSoftKeyboard()
        }

        val facebookButton: Button = requireView().findViewById(R.id.facebookButton)
        facebookButton.setOnSingleClickListener {
            // Gets this fragment, the callback manager and the store, so the result can come back
            // through onActivityResult and then to the store.
            loginWithFacebook(this, callbackManager, loginStore)
        }

        // One-off results, as opposed to the persistent state below; the subscription is scoped to
        // this fragment's lifecycle, so it is disposed at the matching stop event.
        loginStore.actions.actions(AndroidLifecycleScopeProvider.from(this)) {
            when (it) {
                is LoginResults.LoginSuccess -> {
                    navToWelcome()
                }
                is LoginResults.LoginError -> {
                    // if we previously logged in with fb, log out
                    tryFbLogout()

                    // UNAUTHENTICATED gets the fixed validation message; any other code shows the
                    // server's message, or the generic login error when that message is null.
                    Snackbar.make(
                        requireView(),
                        if (it.code == Code.UNAUTHENTICATED) getString(R.string.login_validation_error)
                        else it.message ?: getString(R.string.login_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Runs for every state emission, so each field is set both ways: a non-empty error list is
        // shown joined with ", " (for example ["required", "too short"] becomes "required, too
        // short"), and an empty list clears the error left by an earlier state.
        loginStore.connect(this) { loginState ->
            if (loginState.validationErrors.email.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.emailEditText).error =
                    loginState.validationErrors.email.joinToString()
            } else {
                requireView().findViewById<TextInputEditText>(R.id.emailEditText).error = null
            }

            if (loginState.validationErrors.password.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.passwordEditText).error =
                    loginState.validationErrors.password.joinToString()
            } else {
                requireView().findViewById<TextInputEditText>(R.id.passwordEditText).error = null
            }

            if (loginState.validationErrors.firstName.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.firstNameEditText).error =
                    loginState.validationErrors.firstName.joinToString()
            } else {
                requireView().findViewById<TextInputEditText>(R.id.firstNameEditText).error = null
            }

            if (loginState.validationErrors.lastName.isNotEmpty()) {
                requireView().findViewById<TextInputEditText>(R.id.lastNameEditText).error =
                    loginState.validationErrors.lastName.joinToString()
            } else {
                requireView().findViewById<TextInputEditText>(R.id.lastNameEditText).error = null
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
            // bar is shown.
            requireView().findViewById<ForwardButton>(R.id.createAccountButton).visibility =
                if (loginState.loading) View.INVISIBLE else View.VISIBLE

            requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility =
                if (loginState.loading) View.VISIBLE else View.GONE
        }

        loginStore.events(this) {
            // Field texts are read at the moment of each click, so every RegisterUser event
            // carries the current input.
            requireView().findViewById<ForwardButton>(R.id.createAccountButton).clicks().map {
                LoginEvents.RegisterUser(
                    requireView().findViewById<TextInputEditText>(R.id.emailEditText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.passwordEditText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.firstNameEditText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.lastNameEditText).text.toString(),
                )
            }
        }

        // Debug builds only: long-pressing the create button skips registration and goes straight
        // to the welcome screen; returning true consumes the long press.
        if (isDebug()) {
            requireView().findViewById<ForwardButton>(R.id.createAccountButton).setOnLongClickListener {
                navToWelcome()
                true
            }
        }
    }

    private fun navToWelcome() = findNavController().navigate(SignupFragmentDirections.actionSignupFragmentToWelcomeFragment())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the Facebook SDK, which matches it to the login flow registered with
        // this callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
