/*
 * Displays the warning notice layout, reported under the T_AND_C analytics screen name passed to
 * BaseFragment, and moves on to sign-up when the agree button is tapped.
 */
package com.talmetro.carv.ui.login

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
import com.talmetro.carv.ui.util.whiteStatusBar

class WarningNoticeFragment : BaseFragment(Analytics.screenName(Screen.T_AND_C)) {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_warning_notice, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    whiteStatusBar()

    // The lookup is typed as ForwardButton, so agreeButton in fragment_warning_notice must be that
    // view type; requireView is safe to call here because onViewCreated only runs once the view
    // exists.
    requireView().findViewById<ForwardButton>(R.id.agreeButton).setOnSingleClickListener {
      findNavController().navigate(WarningNoticeFragmentDirections.actionWarningNoticeFragmentToSignupFragment())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
