/*
 * Entry screen for signed-out users, with three routes out: log in, sign up, or open a bottom
 * sheet offering a hardware setup video or quick setup instructions. onCreate makes back finish
 * the activity instead of popping navigation. onViewCreated wires every button through the
 * navigation controller using generated LandingFragmentDirections actions. Debug builds also get a
 * hidden long-press that switches the server environment stored in AppPreferences.
 */
package com.talmetro.carv.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.ServerEnvironment
import com.talmetro.carv.rust.App
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.components.view.ForwardButton
import com.talmetro.carv.ui.main.more.settings.pickServerEnv
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText
import com.talmetro.carv.utils.isDebug
import com.talmetro.carv.utils.navigateSafely
import org.koin.android.ext.android.inject

class LandingFragment : Fragment() {

    private val prefs by inject<AppPreferences>()

    /**
     * The callback is registered with this fragment as lifecycle owner. It is only active while
     * the fragment is started and is dropped when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback removes itself before finishing, so it cannot intercept a later
                // back press.
                this.remove()
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        transparentStatusBarWithLightText()

        // The long-press listener only exists in debug builds.
        if (isDebug()) {
            view.findViewById<View>(R.id.include).setOnLongClickListener {
                pickServerEnv(childFragmentManager) {
                    // The picked value is resolved with ServerEnvironment.valueOf, which throws
                    // IllegalArgumentException for a name that matches no constant. Its rpcUrl is
                    // then stored as the server preference.
                    prefs.server = ServerEnvironment.valueOf(it).rpcUrl
                }
                // Returning true marks the long-press as consumed.
                true
            }
        }

        view.findViewById<ForwardButton>(R.id.loginButton).setOnSingleClickListener {
            // The landing destination id is passed together with the action to navigateSafely.
            findNavController().navigateSafely(
                R.id.nav_landingFragment,
                LandingFragmentDirections.actionGetStartedFragmentToLoginFragment(),
            )
        }

        view.findViewById<ForwardButton>(R.id.fittingButton).setOnSingleClickListener {
            // The sheet wraps its content height. Binding lifecycleOwner to this fragment lets the
            // dialog be dismissed when the fragment is destroyed. getCustomView returns the
            // inflated bottom_sheet_login so its buttons can be wired below.
            val customView = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(R.layout.bottom_sheet_login)
                lifecycleOwner(this@LandingFragment)
            }.getCustomView()

            customView.findViewById<Button>(R.id.watchVideoButton).setOnSingleClickListener {
                // The hardware setup video is converted with toProtoParcel so it can travel as a
                // navigation argument, with "Hardware setup" passed alongside it.
                findNavController().navigateSafely(
                    R.id.nav_landingFragment,
                    LandingFragmentDirections.actionGetStartedFragmentToFullScreenVideoFragment(App.hardwareSetupVideo().toProtoParcel(), "Hardware setup")
                )
            }

            customView.findViewById<Button>(R.id.quickSetupButton).setOnSingleClickListener {
                // Unlike the other buttons, this one calls navigate directly rather than
                // navigateSafely.
                findNavController().navigate(LandingFragmentDirections.actionLandingFragmentToInstructionsFragment())
            }
        }

        // Sign-up goes first to the warning notice screen, not straight to a registration form.
        view.findViewById<ForwardButton>(R.id.signup).setOnSingleClickListener {
            findNavController().navigateSafely(
                R.id.nav_landingFragment,
                LandingFragmentDirections.actionLandingFragmentToWarningNoticeFragment()
            )
        }
    }
}
