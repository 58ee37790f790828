/*
 * Drives the email and password login screen. User input becomes events dispatched to an injected
 * LoginStore, and each store state is drawn back onto the views. Result actions decide whether to
 * leave the screen or show an error. Facebook login runs through helper functions in the same
 * package, and activity results are forwarded to a shared CallbackManager so the Facebook SDK can
 * finish its flow.
 */
package com.talmetro.carv.ui.login.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.net.Code
import com.talmetro.carv.redux.login.LoginStore
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.hideSoftKeyboard
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import com.zenreria.rxredux.core.Event
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.merge
import io.reactivex.rxkotlin.ofType
import kotlinx.android.synthetic.main.fragment_login.*
import org.koin.android.ext.android.inject

class LoginFragment : BaseFragment(
    fragmentName = Analytics.screenName(
        screen = Screen.LOGIN
    )
) {
    /**
     * Created lazily and kept for the fragment's lifetime, because the same instance must both
     * receive onActivityResult and hold the callback that loginWithFacebook registers.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private val loginStore by inject<LoginStore>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        whiteStatusBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears errors already held by the store, so messages from an earlier attempt are not
        // drawn once this fragment connects.
        loginStore.dispatch(LoginEvents.ClearErrors)
    }

    override fun onResume() {
        super.onResume()

        // Tapping the background dismisses the soft keyboard.
        root.setOnClickListener {
            requireActivity().hideSoftKeyboard()
        }

        facebookButton.setOnSingleClickListener {
            loginWithFacebook(this, callbackManager, loginStore)
        }

        // Renders each store state. While loading is true, the spinner is visible and the login
        // button is disabled at half opacity. Otherwise the spinner is gone and the button is
        // enabled at full opacity.
        loginStore.connect(this) {
            loadingIndicator.visibility = when {
                it.loading -> View.VISIBLE
                else -> View.GONE
            }

            loginButton.isEnabled = !it.loading

            if (loginButton.isEnabled) {
                loginButton.alpha = 1f
            } else {
                loginButton.alpha = 0.5f
            }

            // Each field shows all of its messages in one string. For example, two email messages
            // become one line separated by a comma and a space, the joinToString default. An empty
            // list clears the field's error.
            if (it.validationErrors.email.isNotEmpty()) {
                emailEditText.error = it.validationErrors.email.joinToString()
            } else {
                emailEditText.error = null
            }

            if (it.validationErrors.password.isNotEmpty()) {
                passwordEditText.error = it.validationErrors.password.joinToString()
            } else {
                passwordEditText.error = null
            }

        }

        // Dispatch login and forgotten password events when buttons are pressed
        loginStore.events(this) {
            listOf(
                loginButton.clicks()
                    .map {
                        // Field text is read at click time, so the event carries whatever is typed
                        // when the button is pressed.
                        LoginEvents.Login(
                            emailEditText.text.toString(),
                            passwordEditText.text.toString()
                        )
                    },
                forgottenPassword.clicks().map { LoginEvents.ForgotPassword }
            ).merge()
                .cast<Event>()
        }

        // observe network results
        loginStore.actions.ofType<LoginResults>().actions(this) {
            // On success, navigates to the main activity and then finishes the hosting activity.
            // Any result that is neither success nor error is ignored.
            if (it is LoginResults.LoginSuccess) {
                findNavController()
                    .navigate(LoginFragmentDirections.actionLoginFragmentToMainActivity())
                requireActivity().finish()
            } else if (it is LoginResults.LoginError) {
                // Every login error also signs out of Facebook, so no Facebook session is left
                // behind after a failed login.
                tryFbLogout()
                // UNAUTHENTICATED maps to the validation message, and every other code gets the
                // generic login error.
                val reason = if (it.code == Code.UNAUTHENTICATED) {
                    R.string.login_validation_error
                } else {
                    R.string.login_error
                }
                Snackbar.make(requireView(), reason, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the Facebook CallbackManager. Without this, the callback registered
        // in loginWithFacebook never receives the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
