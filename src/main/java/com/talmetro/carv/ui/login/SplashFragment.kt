/*
 * Shows the splash layout and, each time the fragment resumes, routes onward using the injected
 * App: a stored user leads to the main activity, and anyone else goes to the get-started screen.
 */
package com.talmetro.carv.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText
import org.koin.android.ext.android.inject

class SplashFragment : Fragment() {

  private val app: App by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_splash, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    transparentStatusBarWithLightText()
  }

  override fun onResume() {
    super.onResume()

    // Users with an account go straight to the main screen; everyone else goes to the
    // get-started screen to sign up or log in.
    if (app.hasUser()) {
      val directions =
        SplashFragmentDirections.actionSplashFragmentToMainActivity()
      findNavController().navigate(directions)
      // Finishing the hosting activity right after launching the main activity takes the splash
      // screen off the back stack, so pressing Back from the main screen does not land here.
      requireActivity().finish()
    } else {
      val directions =
        SplashFragmentDirections.actionSplashFragmentToGetStartedFragment()
      findNavController().navigate(directions)
    }
  }
}
