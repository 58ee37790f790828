/*
 * Post-signup welcome screen with two choices. Its status bar is made transparent once the view
 * exists, and the buttons are wired in onStart. Personalize goes on to the questions screen. Skip
 * opens the main activity and finishes the login activity, so pressing Back afterwards does not
 * return to this flow.
 */
package com.talmetro.carv.ui.login.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.view.ForwardButton
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText

class WelcomeFragment : BaseFragment(fragmentName = Analytics.screenName(Screen.WELCOME)) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transparentStatusBarWithLightText()
    }

    override fun onStart() {
        super.onStart()

        val personalizeButton: ForwardButton = requireView().findViewById(R.id.personalizeButton)
        personalizeButton.setOnSingleClickListener {
            findNavController().navigate(WelcomeFragmentDirections.actionWelcomeFragmentToQuestionsFragment())
        }
        val skipButton: ForwardButton = requireView().findViewById(R.id.skipButton)
        skipButton.setOnSingleClickListener {
            findNavController().navigate(WelcomeFragmentDirections.actionWelcomeFragmentToMainActivity())
            // Finishing right after navigating removes the login activity from the back stack, so
            // Back from the main activity does not return here.
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
